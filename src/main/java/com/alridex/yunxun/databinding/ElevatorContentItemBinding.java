/*
 * Wraps the elevator_content_item layout, a LinearLayout whose only looked-up child is the
 * itemContent text view. With one required child, bind checks it directly instead of using a
 * labelled block, and it exposes the root a second time as itemParent.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class ElevatorContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemContent;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout itemParent;

  private ElevatorContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemContent, @NonNull LinearLayout itemParent) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemParent = itemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevatorContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevatorContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.elevator_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevatorContentItemBinding bind(@NonNull View rootView) {
    TextView itemContent = ViewBindings.findChildViewById(rootView, R.id.itemContent);
    if (itemContent == null) {
      // Reports the view by its full resource name, and no object is built when it is missing.
      String missingId = rootView.getResources().getResourceName(R.id.itemContent);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // If the root is not a LinearLayout, this cast throws ClassCastException, but only after the
    // itemContent check has passed.
    LinearLayout itemParent = (LinearLayout) rootView;

    return new ElevatorContentItemBinding((LinearLayout) rootView, itemContent, itemParent);
  }
}
