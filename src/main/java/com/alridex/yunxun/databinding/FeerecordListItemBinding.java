/*
 * Binds the six TextViews of the feerecord_list_item layout, rooted in a LinearLayout, into public
 * final fields. Both inflate overloads inflate detached and hand the result to bind, which looks
 * up each of the six ids in field order and either returns a binding holding all of them or
 * throws.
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

public final class FeerecordListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemButton;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemCreatetime;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemHousing;

  @NonNull
  public final TextView itemMoney;

  private FeerecordListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemButton,
      @NonNull TextView itemContent, @NonNull TextView itemCreatetime, @NonNull TextView itemDate,
      @NonNull TextView itemHousing, @NonNull TextView itemMoney) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.itemContent = itemContent;
    this.itemCreatetime = itemCreatetime;
    this.itemDate = itemDate;
    this.itemHousing = itemHousing;
    this.itemMoney = itemMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeerecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeerecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the item itself; asking the inflater to
    // attach would return parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.feerecord_list_item, parent, false);
    // parent may be null only when attachToParent is false, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeerecordListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // After a break id names the failing view: if only itemMoney is absent, the five lookups
    // before it pass and the throw reports its name.
    missingId: {
      id = R.id.itemButton;
      TextView itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.itemContent;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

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

      return new FeerecordListItemBinding((LinearLayout) rootView, itemButton, itemContent,
          itemCreatetime, itemDate, itemHousing, itemMoney);
    }
    // Resolves the integer id to its resource name, e.g. ending in ":id/itemMoney", so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
