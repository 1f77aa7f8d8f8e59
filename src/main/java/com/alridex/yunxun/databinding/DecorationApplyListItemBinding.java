/*
 * Holds the LinearLayout root of decoration_apply_list_item and six TextView children found by id.
 * The one-argument inflate calls the three-argument one, which inflates, optionally attaches, and
 * then calls bind. bind alone calls the private constructor, and only after confirming all six
 * children exist. A view lacking any of them cannot be bound; the call ends in an exception
 * instead.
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

/**
 * Instances hold views but no other state. The fields are final, so a binding keeps pointing at
 * the same views for its whole lifetime.
 */
public final class DecorationApplyListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemButton;

  @NonNull
  public final TextView itemContract;

  @NonNull
  public final TextView itemCreatetime;

  @NonNull
  public final TextView itemHouse;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemType;

  /**
   * Parameter order matches the field order and the lookup order in bind. Since all six are
   * TextViews, reordering one list without the others would compile but store views in the wrong
   * fields.
   */
  private DecorationApplyListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemButton, @NonNull TextView itemContract,
      @NonNull TextView itemCreatetime, @NonNull TextView itemHouse, @NonNull TextView itemStatus,
      @NonNull TextView itemType) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.itemContract = itemContract;
    this.itemCreatetime = itemCreatetime;
    this.itemHouse = itemHouse;
    this.itemStatus = itemStatus;
    this.itemType = itemType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecorationApplyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecorationApplyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.decoration_apply_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecorationApplyListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run from itemButton to itemType. If itemHouse is missing, the first three
    // succeed, the fourth breaks out, and itemStatus and itemType are never looked up.
    missingId: {
      id = R.id.itemButton;
      TextView itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.itemContract;
      TextView itemContract = ViewBindings.findChildViewById(rootView, id);
      if (itemContract == null) {
        break missingId;
      }

      id = R.id.itemCreatetime;
      TextView itemCreatetime = ViewBindings.findChildViewById(rootView, id);
      if (itemCreatetime == null) {
        break missingId;
      }

      id = R.id.itemHouse;
      TextView itemHouse = ViewBindings.findChildViewById(rootView, id);
      if (itemHouse == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.itemType;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      return new DecorationApplyListItemBinding((LinearLayout) rootView, itemButton, itemContract,
          itemCreatetime, itemHouse, itemStatus, itemType);
    }
    // Only the first absent id is reported, so fixing one missing view may reveal another on the
    // next call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
