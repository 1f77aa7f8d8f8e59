/*
 * Binds the decoration_house_item layout: a LinearLayout root and eight TextView children, three
 * of them named as buttons. Callers get an instance from inflate or bind. Either way, bind
 * resolves the eight ids one after another and builds the object only when all were found. The
 * fields are public and final, so code using the binding reads them directly without null checks.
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

public final class DecorationHouseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemButton1;

  @NonNull
  public final TextView itemButton2;

  @NonNull
  public final TextView itemButton3;

  @NonNull
  public final TextView itemHouseNumber;

  @NonNull
  public final TextView itemIdcard;

  @NonNull
  public final TextView itemMobile;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemVerifyStatus;

  /**
   * All eight parameters share the TextView type, so the compiler cannot catch a swapped argument.
   * bind passes them in the same order as they are declared here.
   */
  private DecorationHouseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemButton1, @NonNull TextView itemButton2, @NonNull TextView itemButton3,
      @NonNull TextView itemHouseNumber, @NonNull TextView itemIdcard,
      @NonNull TextView itemMobile, @NonNull TextView itemName,
      @NonNull TextView itemVerifyStatus) {
    this.rootView = rootView;
    this.itemButton1 = itemButton1;
    this.itemButton2 = itemButton2;
    this.itemButton3 = itemButton3;
    this.itemHouseNumber = itemHouseNumber;
    this.itemIdcard = itemIdcard;
    this.itemMobile = itemMobile;
    this.itemName = itemName;
    this.itemVerifyStatus = itemVerifyStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecorationHouseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecorationHouseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent when one is given, while attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.decoration_house_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecorationHouseItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The searches stop at the first failure. If itemButton1 through itemIdcard are found but
    // itemMobile is not, five children were found, the sixth fails, and itemName and
    // itemVerifyStatus are never searched.
    missingId: {
      id = R.id.itemButton1;
      TextView itemButton1 = ViewBindings.findChildViewById(rootView, id);
      if (itemButton1 == null) {
        break missingId;
      }

      id = R.id.itemButton2;
      TextView itemButton2 = ViewBindings.findChildViewById(rootView, id);
      if (itemButton2 == null) {
        break missingId;
      }

      id = R.id.itemButton3;
      TextView itemButton3 = ViewBindings.findChildViewById(rootView, id);
      if (itemButton3 == null) {
        break missingId;
      }

      id = R.id.itemHouseNumber;
      TextView itemHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemHouseNumber == null) {
        break missingId;
      }

      id = R.id.itemIdcard;
      TextView itemIdcard = ViewBindings.findChildViewById(rootView, id);
      if (itemIdcard == null) {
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

      id = R.id.itemVerifyStatus;
      TextView itemVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemVerifyStatus == null) {
        break missingId;
      }

      return new DecorationHouseItemBinding((LinearLayout) rootView, itemButton1, itemButton2,
          itemButton3, itemHouseNumber, itemIdcard, itemMobile, itemName, itemVerifyStatus);
    }
    // The id that reaches this line is always one whose search failed, because id is reassigned
    // just before each search and the block is left right after a failed one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
