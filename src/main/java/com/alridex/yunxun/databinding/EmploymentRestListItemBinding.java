/*
 * Binds the four child views of the employment_rest_list_item layout, rooted in a LinearLayout,
 * into final fields so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, which finds each required child by id in a fixed order and either builds the binding or
 * throws naming the first id it could not find.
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

public final class EmploymentRestListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCreatetime;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final TextView itemRemark;

  private EmploymentRestListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCreatetime, @NonNull TextView itemDate, @NonNull ImageView itemDelete,
      @NonNull TextView itemRemark) {
    this.rootView = rootView;
    this.itemCreatetime = itemCreatetime;
    this.itemDate = itemDate;
    this.itemDelete = itemDelete;
    this.itemRemark = itemRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmploymentRestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params declared on the item's root tag are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmploymentRestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and attaching is left
    // to the addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.employment_rest_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmploymentRestListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // A missing view breaks to the throw with id still set to it: if itemDate is absent, the
    // message ends in ":id/itemDate".
    missingId: {
      id = R.id.itemCreatetime;
      TextView itemCreatetime = ViewBindings.findChildViewById(rootView, id);
      if (itemCreatetime == null) {
        break missingId;
      }

      id = R.id.itemDate;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.itemDelete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.itemRemark;
      TextView itemRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemRemark == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new EmploymentRestListItemBinding((LinearLayout) rootView, itemCreatetime, itemDate,
          itemDelete, itemRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
