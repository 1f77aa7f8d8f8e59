/*
 * Gives typed access to the user_approve_goodbuy_item layout: a LinearLayout root with nine
 * TextViews for a button, buy type, check, creation time, name, number, person, price and status.
 * Either inflate overload inflates the layout, attaches the root to the parent only on request,
 * and passes it to bind. bind resolves the nine children by ID in field order and returns a holder
 * only when every one is present. Otherwise it throws a NullPointerException naming the first ID
 * it could not find. The root and each child are fixed at construction.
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

public final class UserApproveGoodbuyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemButton;

  @NonNull
  public final TextView itemBuytype;

  @NonNull
  public final TextView itemCheck;

  @NonNull
  public final TextView itemCreatetime;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemPerson;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemStatus;

  private UserApproveGoodbuyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemButton, @NonNull TextView itemBuytype, @NonNull TextView itemCheck,
      @NonNull TextView itemCreatetime, @NonNull TextView itemName, @NonNull TextView itemNumber,
      @NonNull TextView itemPerson, @NonNull TextView itemPrice, @NonNull TextView itemStatus) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.itemBuytype = itemBuytype;
    this.itemCheck = itemCheck;
    this.itemCreatetime = itemCreatetime;
    this.itemName = itemName;
    this.itemNumber = itemNumber;
    this.itemPerson = itemPerson;
    this.itemPrice = itemPrice;
    this.itemStatus = itemStatus;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's real type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserApproveGoodbuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserApproveGoodbuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is fixed here so the inflater returns the layout root itself; if it attached, it would
    // return the parent instead.
    View root = inflater.inflate(R.layout.user_approve_goodbuy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserApproveGoodbuyItemBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its ID.
    int id;
    // Each of the nine lookups sets id first. On a failed lookup, for example for itemPrice, id
    // still equals R.id.itemPrice when the block is left.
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

      id = R.id.itemCheck;
      TextView itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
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

      id = R.id.itemPerson;
      TextView itemPerson = ViewBindings.findChildViewById(rootView, id);
      if (itemPerson == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      // The order of the nine TextViews must match the constructor's parameters. They all share
      // one type, so a mismatch would still compile.
      return new UserApproveGoodbuyItemBinding((LinearLayout) rootView, itemButton, itemBuytype,
          itemCheck, itemCreatetime, itemName, itemNumber, itemPerson, itemPrice, itemStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so bind's callers need no throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
