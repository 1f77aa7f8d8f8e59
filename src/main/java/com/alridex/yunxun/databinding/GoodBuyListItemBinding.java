/*
 * Binds good_buy_list_item, a layout with a LinearLayout root and eight required TextViews.
 * inflate loads the layout and hands it to bind, which finds each TextView by id under the root.
 * The holder is built only when all eight are present; otherwise bind throws with the resource
 * name of the first absent id. itemButton is typed as a TextView, not a Button, in both the lookup
 * and the field.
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

public final class GoodBuyListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemButton;

  @NonNull
  public final TextView itemBuytype;

  @NonNull
  public final TextView itemCreatetime;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemSpec;

  @NonNull
  public final TextView itemStatus;

  /**
   * The constructor is private, so the eight TextViews always come from successful lookups in bind
   * and are never null.
   */
  private GoodBuyListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemButton,
      @NonNull TextView itemBuytype, @NonNull TextView itemCreatetime, @NonNull TextView itemName,
      @NonNull TextView itemNumber, @NonNull TextView itemPrice, @NonNull TextView itemSpec,
      @NonNull TextView itemStatus) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.itemBuytype = itemBuytype;
    this.itemCreatetime = itemCreatetime;
    this.itemName = itemName;
    this.itemNumber = itemNumber;
    this.itemPrice = itemPrice;
    this.itemSpec = itemSpec;
    this.itemStatus = itemStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodBuyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodBuyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's LayoutParams, and the addView
    // call below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.good_buy_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodBuyListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id set.
    int id;
    // The order of checks affects only which view is reported. For example, if itemPrice and
    // itemStatus are both missing, itemPrice is found null first, the break leaves id at
    // R.id.itemPrice, and that name is reported.
    missingId: {
      id = R.id.itemButton;
      TextView itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.itemBuytype;
      TextView itemBuytype = ViewBindings.findChildViewById(rootView, id);
      if (itemBuytype == null) {
        break missingId;
      }

      id = R.id.itemCreatetime;
      TextView itemCreatetime = ViewBindings.findChildViewById(rootView, id);
      if (itemCreatetime == null) {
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

      id = R.id.itemSpec;
      TextView itemSpec = ViewBindings.findChildViewById(rootView, id);
      if (itemSpec == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups have
      // succeeded.
      return new GoodBuyListItemBinding((LinearLayout) rootView, itemButton, itemBuytype,
          itemCreatetime, itemName, itemNumber, itemPrice, itemSpec, itemStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
