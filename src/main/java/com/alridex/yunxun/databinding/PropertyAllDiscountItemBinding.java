/*
 * Wraps the property_all_discount_item layout, exposing four TextViews, a generic View named
 * itemSpace and the LinearLayout root. The inflate overloads create the view tree and hand it to
 * bind. bind resolves each child by ID and throws NullPointerException naming the first absent
 * one. A built instance therefore holds no null fields, and it holds references only: it sets no
 * text or listeners.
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

public final class PropertyAllDiscountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDiscount;

  @NonNull
  public final TextView itemMonth;

  @NonNull
  public final TextView itemName;

  /**
   * Held as a plain View, so this ID may sit on any view type; only its presence is checked.
   */
  @NonNull
  public final View itemSpace;

  @NonNull
  public final TextView itemType;

  private PropertyAllDiscountItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDiscount, @NonNull TextView itemMonth, @NonNull TextView itemName,
      @NonNull View itemSpace, @NonNull TextView itemType) {
    this.rootView = rootView;
    this.itemDiscount = itemDiscount;
    this.itemMonth = itemMonth;
    this.itemName = itemName;
    this.itemSpace = itemSpace;
    this.itemType = itemType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyAllDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyAllDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.property_all_discount_item, parent, false);
    // With attachToParent true, the root is added at the end of parent's children through addView;
    // a null parent then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyAllDiscountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemDiscount;
      TextView itemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscount == null) {
        break missingId;
      }

      id = R.id.itemMonth;
      TextView itemMonth = ViewBindings.findChildViewById(rootView, id);
      if (itemMonth == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemSpace;
      // Unlike the TextView lookups, this one cannot fail on type, only on absence.
      View itemSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemSpace == null) {
        break missingId;
      }

      id = R.id.itemType;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      return new PropertyAllDiscountItemBinding((LinearLayout) rootView, itemDiscount, itemMonth,
          itemName, itemSpace, itemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
