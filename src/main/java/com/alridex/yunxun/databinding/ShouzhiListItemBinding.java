/*
 * Binds the shouzhi_list_item layout, exposing eight TextView children and the LinearLayout root.
 * Both inflate overloads end in bind, which searches for each child in field order and throws for
 * the first one absent, so a returned binding has every field set. The private constructor does no
 * checks of its own and relies on bind having done them.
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

public final class ShouzhiListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAccount;

  @NonNull
  public final TextView itemBill;

  @NonNull
  public final TextView itemButton;

  @NonNull
  public final TextView itemCreatetime;

  @NonNull
  public final TextView itemHousing;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final TextView itemRemark;

  @NonNull
  public final TextView itemStatus;

  /**
   * Called only after bind has found all eight children; fields are final and set exactly once
   * here.
   */
  private ShouzhiListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAccount,
      @NonNull TextView itemBill, @NonNull TextView itemButton,
      @NonNull TextView itemCreatetime, @NonNull TextView itemHousing, @NonNull TextView itemMoney,
      @NonNull TextView itemRemark, @NonNull TextView itemStatus) {
    this.rootView = rootView;
    this.itemAccount = itemAccount;
    this.itemBill = itemBill;
    this.itemButton = itemButton;
    this.itemCreatetime = itemCreatetime;
    this.itemHousing = itemHousing;
    this.itemMoney = itemMoney;
    this.itemRemark = itemRemark;
    this.itemStatus = itemStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hands back the LinearLayout given to bind, typed narrower than ViewBinding's View so no cast
    // is needed.
    return rootView;
  }

  @NonNull
  public static ShouzhiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShouzhiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root itself so bind can search under it; a non-null parent is
    // still used to build layout params.
    View root = inflater.inflate(R.layout.shouzhi_list_item, parent, false);
    // Attachment happens only after inflation and only on request, keeping root pointing at the
    // item view either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShouzhiListItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run itemAccount first through itemStatus last; if itemCreatetime is the first
    // missing view, three lookups pass and control leaves with id equal to R.id.itemCreatetime.
    missingId: {
      id = R.id.itemAccount;
      TextView itemAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemAccount == null) {
        break missingId;
      }

      id = R.id.itemBill;
      TextView itemBill = ViewBindings.findChildViewById(rootView, id);
      if (itemBill == null) {
        break missingId;
      }

      id = R.id.itemButton;
      TextView itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.itemCreatetime;
      TextView itemCreatetime = ViewBindings.findChildViewById(rootView, id);
      if (itemCreatetime == null) {
        break missingId;
      }

      id = R.id.itemHousing;
      TextView itemHousing = ViewBindings.findChildViewById(rootView, id);
      if (itemHousing == null) {
        break missingId;
      }

      id = R.id.itemMoney;
      TextView itemMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemMoney == null) {
        break missingId;
      }

      id = R.id.itemRemark;
      TextView itemRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemRemark == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; a root that is not a LinearLayout fails
      // the cast with ClassCastException.
      return new ShouzhiListItemBinding((LinearLayout) rootView, itemAccount, itemBill, itemButton,
          itemCreatetime, itemHousing, itemMoney, itemRemark, itemStatus);
    }
    // Turns the numeric ID into a readable resource name so the unchecked exception identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
