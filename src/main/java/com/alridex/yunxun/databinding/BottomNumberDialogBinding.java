/*
 * Gives typed access to the single RecyclerView, numberDialogListview, inside the
 * bottom_number_dialog layout under a LinearLayout root. Both inflate overloads end in bind, which
 * finds the list by ID and throws a NullPointerException carrying the resource name of
 * number_dialog_listview when it is missing.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class BottomNumberDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView numberDialogListview;

  private BottomNumberDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView numberDialogListview) {
    this.rootView = rootView;
    this.numberDialogListview = numberDialogListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached so bind searches the layout itself; addView runs only for
    // attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_number_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNumberDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A single lookup means id can only be R.id.number_dialog_listview when the block is left by
    // break.
    missingId: {
      id = R.id.number_dialog_listview;
      RecyclerView numberDialogListview = ViewBindings.findChildViewById(rootView, id);
      if (numberDialogListview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the list is found; a different root type
      // throws ClassCastException here.
      return new BottomNumberDialogBinding((LinearLayout) rootView, numberDialogListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
