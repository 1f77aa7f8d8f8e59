/*
 * Wraps the bottom_letter_dialog layout, whose LinearLayout root holds one RecyclerView reached
 * through letterDialogListview. inflate inflates the layout and passes the root to bind, which
 * does a single lookup and throws a NullPointerException naming letter_dialog_listview if that
 * view is absent.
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

public final class BottomLetterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView letterDialogListview;

  private BottomLetterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView letterDialogListview) {
    this.rootView = rootView;
    this.letterDialogListview = letterDialogListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomLetterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLetterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root for bind; it is added to
    // parent only when asked, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.bottom_letter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomLetterDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required view the labeled block has a single exit, so any failure here names
    // letter_dialog_listview.
    missingId: {
      id = R.id.letter_dialog_listview;
      RecyclerView letterDialogListview = ViewBindings.findChildViewById(rootView, id);
      if (letterDialogListview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new BottomLetterDialogBinding((LinearLayout) rootView, letterDialogListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
