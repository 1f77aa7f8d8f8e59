/*
 * Wraps the reimburse_good_item layout, a LinearLayout root holding two ImageViews and five
 * TextViews, each exposed as a public final field. Callers get an instance either from inflate or
 * from bind on a view inflated elsewhere; both paths end in bind, which resolves all seven
 * children by ID before calling the private constructor. A returned binding therefore never has a
 * null field.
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

public final class ReimburseGoodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAdd;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final ImageView itemRemove;

  @NonNull
  public final TextView itemSet;

  @NonNull
  public final TextView itemSpec;

  /**
   * Only bind calls this, and only after all seven lookups succeeded; the fields are final, so a
   * binding keeps pointing at the same views for its whole life.
   */
  private ReimburseGoodItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemAdd,
      @NonNull TextView itemName, @NonNull TextView itemNumber, @NonNull TextView itemPrice,
      @NonNull ImageView itemRemove, @NonNull TextView itemSet, @NonNull TextView itemSpec) {
    this.rootView = rootView;
    this.itemAdd = itemAdd;
    this.itemName = itemName;
    this.itemNumber = itemNumber;
    this.itemPrice = itemPrice;
    this.itemRemove = itemRemove;
    this.itemSet = itemSet;
    this.itemSpec = itemSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReimburseGoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReimburseGoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reimburse_good_item, parent, false);
    // Adding the view here rather than in the inflate call keeps root pointing at the item layout
    // itself, which is what bind needs; addView places it after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReimburseGoodItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.itemAdd;
      // The lookup's result type follows the variable, so a child with this ID that is not an
      // ImageView fails with ClassCastException rather than reaching the null check.
      ImageView itemAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemAdd == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemNumber;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemRemove;
      ImageView itemRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemRemove == null) {
        break missingId;
      }

      id = R.id.itemSet;
      TextView itemSet = ViewBindings.findChildViewById(rootView, id);
      if (itemSet == null) {
        break missingId;
      }

      id = R.id.itemSpec;
      TextView itemSpec = ViewBindings.findChildViewById(rootView, id);
      if (itemSpec == null) {
        break missingId;
      }

      return new ReimburseGoodItemBinding((LinearLayout) rootView, itemAdd, itemName, itemNumber,
          itemPrice, itemRemove, itemSet, itemSpec);
    }
    // Only the first gap is reported: if itemPrice and itemSpec are both missing, the lookups stop
    // at itemPrice and the message names that ID alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
