/*
 * Holds the views of the proceeding_add_other_item layout: three TextViews, an ImageView for
 * itemRemove, and the LinearLayout root. Either inflate overload creates the layout and passes its
 * root to bind. bind finds each child by ID and throws if any is absent, so every field of a built
 * instance is non-null.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class ProceedingAddOtherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCate;

  @NonNull
  public final TextView itemMoney;

  /**
   * Typed as ImageView, so the view with this ID must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView itemRemove;

  @NonNull
  public final TextView itemTime;

  private ProceedingAddOtherItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCate,
      @NonNull TextView itemMoney, @NonNull ImageView itemRemove, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemCate = itemCate;
    this.itemMoney = itemMoney;
    this.itemRemove = itemRemove;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call; it is the view to place into a hierarchy.
    return rootView;
  }

  @NonNull
  public static ProceedingAddOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProceedingAddOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false in every case. When attachToParent is true,
    // the parent must be non-null, since addView is then called on it directly.
    View root = inflater.inflate(R.layout.proceeding_add_other_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProceedingAddOtherItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemCate;
      TextView itemCate = ViewBindings.findChildViewById(rootView, id);
      if (itemCate == null) {
        break missingId;
      }

      id = R.id.itemMoney;
      TextView itemMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemMoney == null) {
        break missingId;
      }

      id = R.id.itemRemove;
      // A view with this ID that is not an ImageView passes the null check but fails with
      // ClassCastException at this assignment.
      ImageView itemRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemRemove == null) {
        break missingId;
      }

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      return new ProceedingAddOtherItemBinding((LinearLayout) rootView, itemCate, itemMoney,
          itemRemove, itemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
