/*
 * Binds the shouzhi_one_item layout, offering its six TextView children and LinearLayout root as
 * typed fields. inflate builds the tree and passes the root to bind, which looks up each child by
 * ID in a fixed order and throws on the first miss, so a constructed binding never holds a null
 * view.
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

public final class ShouzhiOneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAccount;

  @NonNull
  public final TextView itemBill;

  @NonNull
  public final TextView itemCate;

  @NonNull
  public final TextView itemHousing;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final TextView itemRemark;

  /**
   * Only bind reaches this, after all six lookups; each field is final and assigned once.
   */
  private ShouzhiOneItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAccount,
      @NonNull TextView itemBill, @NonNull TextView itemCate, @NonNull TextView itemHousing,
      @NonNull TextView itemMoney, @NonNull TextView itemRemark) {
    this.rootView = rootView;
    this.itemAccount = itemAccount;
    this.itemBill = itemBill;
    this.itemCate = itemCate;
    this.itemHousing = itemHousing;
    this.itemMoney = itemMoney;
    this.itemRemark = itemRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShouzhiOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShouzhiOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the item root; attaching is handled
    // on the next lines when requested.
    View root = inflater.inflate(R.layout.shouzhi_one_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShouzhiOneItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If itemCate is the first missing child, itemAccount and itemBill are found, the third lookup
    // returns null, and id holds R.id.itemCate when control leaves the block.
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

      id = R.id.itemCate;
      TextView itemCate = ViewBindings.findChildViewById(rootView, id);
      if (itemCate == null) {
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

      // Every lookup has succeeded here; the cast throws ClassCastException when the root is not a
      // LinearLayout.
      return new ShouzhiOneItemBinding((LinearLayout) rootView, itemAccount, itemBill, itemCate,
          itemHousing, itemMoney, itemRemark);
    }
    // getResourceName gives the missing ID as a package:type/entry name, which the message appends
    // to its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
