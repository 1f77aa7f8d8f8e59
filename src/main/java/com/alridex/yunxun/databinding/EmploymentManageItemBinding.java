/*
 * Binds the employment_manage_item row, which holds four text views under a LinearLayout root.
 * bind finds them in field order and builds the binding only when all four exist; otherwise it
 * throws with the first missing view's resource name. The inflate overloads are the usual way in,
 * and both end in bind.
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

public final class EmploymentManageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDayWage;

  @NonNull
  public final TextView itemHourWage;

  @NonNull
  public final TextView itemMobile;

  @NonNull
  public final TextView itemName;

  /**
   * Private constructor: instances come only from bind, so all four fields are non-null views.
   */
  private EmploymentManageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDayWage, @NonNull TextView itemHourWage, @NonNull TextView itemMobile,
      @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemDayWage = itemDayWage;
    this.itemHourWage = itemHourWage;
    this.itemMobile = itemMobile;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmploymentManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmploymentManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call, so the returned view is always the row's root.
    // addView attaches it afterwards when asked, and it needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.employment_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmploymentManageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If itemDayWage and itemHourWage are found but itemMobile is not, the break leaves id at
    // itemMobile's id and itemName is never looked up.
    missingId: {
      id = R.id.itemDayWage;
      TextView itemDayWage = ViewBindings.findChildViewById(rootView, id);
      if (itemDayWage == null) {
        break missingId;
      }

      id = R.id.itemHourWage;
      TextView itemHourWage = ViewBindings.findChildViewById(rootView, id);
      if (itemHourWage == null) {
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

      // The cast runs after the checks; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new EmploymentManageItemBinding((LinearLayout) rootView, itemDayWage, itemHourWage,
          itemMobile, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
