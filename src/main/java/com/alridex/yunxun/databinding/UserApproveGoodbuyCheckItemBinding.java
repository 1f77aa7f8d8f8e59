/*
 * Gives typed access to the user_approve_goodbuy_check_item layout: a LinearLayout root with
 * TextViews for name, number, price and spec. The inflate overloads inflate the layout, attach the
 * root to the parent only when asked, and pass it to bind. bind looks up the four children in
 * order and builds the holder only when all of them exist.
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

public final class UserApproveGoodbuyCheckItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemSpec;

  private UserApproveGoodbuyCheckItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemName, @NonNull TextView itemNumber, @NonNull TextView itemPrice,
      @NonNull TextView itemSpec) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemNumber = itemNumber;
    this.itemPrice = itemPrice;
    this.itemSpec = itemSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserApproveGoodbuyCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserApproveGoodbuyCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from that parent without
    // attaching it. Attaching, if wanted, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_approve_goodbuy_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserApproveGoodbuyCheckItemBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below, carrying
    // the failing ID in id.
    missingId: {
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

      // The cast assumes the layout's root is a LinearLayout and throws a ClassCastException
      // otherwise.
      return new UserApproveGoodbuyCheckItemBinding((LinearLayout) rootView, itemName, itemNumber,
          itemPrice, itemSpec);
    }
    // For example, a layout lacking itemPrice passes the name and number lookups, breaks at
    // itemPrice, and the message names id/itemPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
