/*
 * Binds the reimburse_list_item layout, exposing its eight TextView children as public final
 * fields next to the LinearLayout root. inflate creates the tree and passes the root to bind; bind
 * checks the children in a fixed order and throws on the first one absent. Because the constructor
 * is private and called only from bind, every instance has all nine references set.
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

public final class ReimburseListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemYear;

  /**
   * Receives views that bind has already confirmed present; nothing here checks them again.
   */
  private ReimburseListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemButton,
      @NonNull TextView itemCreatetime, @NonNull TextView itemHousing, @NonNull TextView itemMoney,
      @NonNull TextView itemRemark, @NonNull TextView itemStatus, @NonNull TextView itemTime,
      @NonNull TextView itemYear) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.itemCreatetime = itemCreatetime;
    this.itemHousing = itemHousing;
    this.itemMoney = itemMoney;
    this.itemRemark = itemRemark;
    this.itemStatus = itemStatus;
    this.itemTime = itemTime;
    this.itemYear = itemYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout given to bind; the narrower return type than ViewBinding's
    // View spares callers a cast.
    return rootView;
  }

  @NonNull
  public static ReimburseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root is left for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReimburseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the return value the item root; attaching to parent at
    // this step would return the parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.reimburse_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReimburseListItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Eight lookups run in field order; if itemMoney is the first missing view, itemButton,
    // itemCreatetime and itemHousing are found, the fourth lookup returns null, and the message
    // reports itemMoney even if later views are absent too.
    missingId: {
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

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.itemYear;
      TextView itemYear = ViewBindings.findChildViewById(rootView, id);
      if (itemYear == null) {
        break missingId;
      }

      // Casting the untyped root here is what gives getRoot its LinearLayout type; any other root
      // class throws ClassCastException.
      return new ReimburseListItemBinding((LinearLayout) rootView, itemButton, itemCreatetime,
          itemHousing, itemMoney, itemRemark, itemStatus, itemTime, itemYear);
    }
    // The exception is unchecked, so a layout that lacks a required ID fails at bind time instead
    // of leaving a field null for later code to trip over.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
