/*
 * Gives typed access to the transit_item layout: a LinearLayout root with TextViews for a plate,
 * house number, housing, mobile, name and type, plus a nested LinearLayout. The inflate overloads
 * inflate the layout and delegate to bind, which resolves all seven children in a fixed order and
 * builds the holder only when none is missing. Because every field is final and non-null, callers
 * can use any of them without null checks.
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

public final class TransitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCarplate;

  /**
   * The one child typed as a LinearLayout. The findChildViewById call for it infers that type, so
   * a view of another class under this ID fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout itemCarplateLayout;

  @NonNull
  public final TextView itemHouseNumber;

  @NonNull
  public final TextView itemHousing;

  @NonNull
  public final TextView itemMobile;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemType;

  private TransitItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCarplate,
      @NonNull LinearLayout itemCarplateLayout, @NonNull TextView itemHouseNumber,
      @NonNull TextView itemHousing, @NonNull TextView itemMobile, @NonNull TextView itemName,
      @NonNull TextView itemType) {
    this.rootView = rootView;
    this.itemCarplate = itemCarplate;
    this.itemCarplateLayout = itemCarplateLayout;
    this.itemHouseNumber = itemHouseNumber;
    this.itemHousing = itemHousing;
    this.itemMobile = itemMobile;
    this.itemName = itemName;
    this.itemType = itemType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent true while parent is null reaches parent.addView with null and
    // throws a NullPointerException, so callers without a parent must pass false.
    View root = inflater.inflate(R.layout.transit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransitItemBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its ID.
    int id;
    // The first null breaks out of the block, and the IDs after it are never searched.
    missingId: {
      id = R.id.itemCarplate;
      TextView itemCarplate = ViewBindings.findChildViewById(rootView, id);
      if (itemCarplate == null) {
        break missingId;
      }

      id = R.id.itemCarplateLayout;
      LinearLayout itemCarplateLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCarplateLayout == null) {
        break missingId;
      }

      id = R.id.itemHouseNumber;
      TextView itemHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemHouseNumber == null) {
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

      id = R.id.itemType;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two TextViews here would
      // still compile but would wire the wrong fields.
      return new TransitItemBinding((LinearLayout) rootView, itemCarplate, itemCarplateLayout,
          itemHouseNumber, itemHousing, itemMobile, itemName, itemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
