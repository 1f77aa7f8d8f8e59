/*
 * Gives typed access to the proceeding_item layout, whose LinearLayout root holds eleven
 * TextViews. bind is the only path to an instance: it looks up the eleven IDs in a fixed
 * alphabetical sequence, and the private constructor simply stores what bind found. The inflate
 * overloads only create the view tree and then delegate to bind. A layout edit that drops one of
 * these IDs therefore makes every inflate call throw at runtime.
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

public final class ProceedingItemBinding implements ViewBinding {
  /**
   * Private; callers get the root through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAllmoney;

  @NonNull
  public final TextView itemCourt;

  @NonNull
  public final TextView itemDocument;

  @NonNull
  public final TextView itemExecute;

  @NonNull
  public final TextView itemFee;

  @NonNull
  public final TextView itemHousing;

  @NonNull
  public final TextView itemMobile;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNotice;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemPreserve;

  /**
   * Arguments arrive in the same order that bind looks them up. The assignments perform no checks,
   * so the non-null guarantee rests entirely on bind.
   */
  private ProceedingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAllmoney,
      @NonNull TextView itemCourt, @NonNull TextView itemDocument, @NonNull TextView itemExecute,
      @NonNull TextView itemFee, @NonNull TextView itemHousing, @NonNull TextView itemMobile,
      @NonNull TextView itemName, @NonNull TextView itemNotice, @NonNull TextView itemNumber,
      @NonNull TextView itemPreserve) {
    this.rootView = rootView;
    this.itemAllmoney = itemAllmoney;
    this.itemCourt = itemCourt;
    this.itemDocument = itemDocument;
    this.itemExecute = itemExecute;
    this.itemFee = itemFee;
    this.itemHousing = itemHousing;
    this.itemMobile = itemMobile;
    this.itemName = itemName;
    this.itemNotice = itemNotice;
    this.itemNumber = itemNumber;
    this.itemPreserve = itemPreserve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProceedingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProceedingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still applies the parent's layout params to the
    // root. It also keeps the returned view equal to the layout root that bind expects.
    View root = inflater.inflate(R.layout.proceeding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProceedingItemBinding bind(@NonNull View rootView) {
    // Declared outside the block so that the throw path can read the last ID attempted.
    int id;
    missingId: {
      id = R.id.itemAllmoney;
      TextView itemAllmoney = ViewBindings.findChildViewById(rootView, id);
      if (itemAllmoney == null) {
        break missingId;
      }

      id = R.id.itemCourt;
      TextView itemCourt = ViewBindings.findChildViewById(rootView, id);
      if (itemCourt == null) {
        break missingId;
      }

      id = R.id.itemDocument;
      TextView itemDocument = ViewBindings.findChildViewById(rootView, id);
      if (itemDocument == null) {
        break missingId;
      }

      id = R.id.itemExecute;
      TextView itemExecute = ViewBindings.findChildViewById(rootView, id);
      if (itemExecute == null) {
        break missingId;
      }

      id = R.id.itemFee;
      TextView itemFee = ViewBindings.findChildViewById(rootView, id);
      if (itemFee == null) {
        break missingId;
      }

      id = R.id.itemHousing;
      TextView itemHousing = ViewBindings.findChildViewById(rootView, id);
      if (itemHousing == null) {
        break missingId;
      }

      id = R.id.itemMobile;
      TextView itemMobile = ViewBindings.findChildViewById(rootView, id);
      if (itemMobile == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemNotice;
      TextView itemNotice = ViewBindings.findChildViewById(rootView, id);
      if (itemNotice == null) {
        break missingId;
      }

      id = R.id.itemNumber;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      // This is the last lookup. With ten IDs found and itemPreserve missing, id equals
      // R.id.itemPreserve when control leaves the block, and the message names that ID.
      id = R.id.itemPreserve;
      TextView itemPreserve = ViewBindings.findChildViewById(rootView, id);
      if (itemPreserve == null) {
        break missingId;
      }

      // Both the root cast and the constructor call run only once all eleven views are found.
      return new ProceedingItemBinding((LinearLayout) rootView, itemAllmoney, itemCourt,
          itemDocument, itemExecute, itemFee, itemHousing, itemMobile, itemName, itemNotice,
          itemNumber, itemPreserve);
    }
    // Missing views surface as a NullPointerException carrying the resource name. For example, the
    // message ends in id/itemCourt when only itemAllmoney was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
