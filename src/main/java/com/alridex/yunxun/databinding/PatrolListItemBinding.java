/*
 * Binds the patrol_list_item layout to five TextView fields plus its LinearLayout root. Callers
 * either inflate the layout here or hand an already inflated view to bind, and both routes share
 * the same lookups and checks. itemButton is held as a TextView, so the layout may use a TextView
 * or any subclass of it for that ID.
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

public final class PatrolListItemBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot, whose return type narrows
   * ViewBinding's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAddress;

  @NonNull
  public final TextView itemButton;

  @NonNull
  public final TextView itemCreatetime;

  @NonNull
  public final TextView itemHousing;

  @NonNull
  public final TextView itemStatus;

  private PatrolListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAddress,
      @NonNull TextView itemButton, @NonNull TextView itemCreatetime, @NonNull TextView itemHousing,
      @NonNull TextView itemStatus) {
    this.rootView = rootView;
    this.itemAddress = itemAddress;
    this.itemButton = itemButton;
    this.itemCreatetime = itemCreatetime;
    this.itemHousing = itemHousing;
    this.itemStatus = itemStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatrolListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and only added afterwards. This way bind always receives the
    // layout's own root rather than the parent, which inflating with attach set to true would
    // return.
    View root = inflater.inflate(R.layout.patrol_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error code below
    // without nesting.
    missingId: {
      id = R.id.itemAddress;
      TextView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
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

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It is reached only
      // after all five lookups succeed.
      return new PatrolListItemBinding((LinearLayout) rootView, itemAddress, itemButton,
          itemCreatetime, itemHousing, itemStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
