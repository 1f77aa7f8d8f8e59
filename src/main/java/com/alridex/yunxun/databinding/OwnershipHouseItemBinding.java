/*
 * Wraps the ownership_house_item layout and exposes its LinearLayout root, one Button and five
 * TextViews as final fields. Instances come only from bind, reached directly or through either
 * inflate overload. bind refuses to build a binding unless all six children are present under the
 * root. The root is cast to LinearLayout, so the layout's top element must be one.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class OwnershipHouseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button itemButton;

  @NonNull
  public final TextView itemHouse;

  @NonNull
  public final TextView itemIdcard;

  @NonNull
  public final TextView itemMobile1;

  @NonNull
  public final TextView itemMobile2;

  @NonNull
  public final TextView itemName;

  private OwnershipHouseItemBinding(@NonNull LinearLayout rootView, @NonNull Button itemButton,
      @NonNull TextView itemHouse, @NonNull TextView itemIdcard, @NonNull TextView itemMobile1,
      @NonNull TextView itemMobile2, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.itemHouse = itemHouse;
    this.itemIdcard = itemIdcard;
    this.itemMobile1 = itemMobile1;
    this.itemMobile2 = itemMobile2;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnershipHouseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnershipHouseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ownership_house_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnershipHouseItemBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it names the first child that was missing.
    int id;
    missingId: {
      id = R.id.itemButton;
      Button itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.itemHouse;
      TextView itemHouse = ViewBindings.findChildViewById(rootView, id);
      if (itemHouse == null) {
        break missingId;
      }

      id = R.id.itemIdcard;
      // Lookups run in the listed order and stop at the first miss. If itemButton and itemHouse
      // are found but itemIdcard is not, id stays R.id.itemIdcard and the message ends with
      // <package>:id/itemIdcard.
      TextView itemIdcard = ViewBindings.findChildViewById(rootView, id);
      if (itemIdcard == null) {
        break missingId;
      }

      id = R.id.itemMobile1;
      TextView itemMobile1 = ViewBindings.findChildViewById(rootView, id);
      if (itemMobile1 == null) {
        break missingId;
      }

      id = R.id.itemMobile2;
      TextView itemMobile2 = ViewBindings.findChildViewById(rootView, id);
      if (itemMobile2 == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      return new OwnershipHouseItemBinding((LinearLayout) rootView, itemButton, itemHouse,
          itemIdcard, itemMobile1, itemMobile2, itemName);
    }
    // getResourceName turns the numeric ID back into its package:type/name form, so the exception
    // reports a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
