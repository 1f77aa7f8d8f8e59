/*
 * Gives typed access to the user_approve_good_item layout: a LinearLayout root with nine TextViews
 * for a button, check, creation time, name, number, person, spec, status and type. Both inflate
 * overloads inflate the layout without attaching it, attach it to the parent only on request, and
 * then call bind. bind finds the nine children in field order and either returns a fully filled
 * holder or throws a NullPointerException naming the first missing ID. Every field is final, so a
 * holder keeps pointing at the same views for its whole life.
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

public final class UserApproveGoodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemButton;

  @NonNull
  public final TextView itemCheck;

  @NonNull
  public final TextView itemCreatetime;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemPerson;

  @NonNull
  public final TextView itemSpec;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemType;

  private UserApproveGoodItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemButton,
      @NonNull TextView itemCheck, @NonNull TextView itemCreatetime, @NonNull TextView itemName,
      @NonNull TextView itemNumber, @NonNull TextView itemPerson, @NonNull TextView itemSpec,
      @NonNull TextView itemStatus, @NonNull TextView itemType) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.itemCheck = itemCheck;
    this.itemCreatetime = itemCreatetime;
    this.itemName = itemName;
    this.itemNumber = itemNumber;
    this.itemPerson = itemPerson;
    this.itemSpec = itemSpec;
    this.itemStatus = itemStatus;
    this.itemType = itemType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserApproveGoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a root with no parent. The root's layout attributes are not turned into
    // layout params, since there is no parent to generate them, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserApproveGoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_approve_good_item, parent, false);
    if (attachToParent) {
      // Added by hand after inflating, so the returned binding still wraps the inflated root. A
      // null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserApproveGoodItemBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its ID.
    int id;
    // With nine required children, a layout edited to drop, for example, both itemSpec and
    // itemType fails at itemSpec only, because the lookups stop at the first null.
    missingId: {
      id = R.id.itemButton;
      TextView itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.itemCheck;
      TextView itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      id = R.id.itemCreatetime;
      TextView itemCreatetime = ViewBindings.findChildViewById(rootView, id);
      if (itemCreatetime == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemNumber;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.itemPerson;
      TextView itemPerson = ViewBindings.findChildViewById(rootView, id);
      if (itemPerson == null) {
        break missingId;
      }

      id = R.id.itemSpec;
      TextView itemSpec = ViewBindings.findChildViewById(rootView, id);
      if (itemSpec == null) {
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

      // Ten arguments in constructor order: the root cast to LinearLayout, then the nine TextViews
      // in field order.
      return new UserApproveGoodItemBinding((LinearLayout) rootView, itemButton, itemCheck,
          itemCreatetime, itemName, itemNumber, itemPerson, itemSpec, itemStatus, itemType);
    }
    // Only reached when a lookup returned null; id still holds that lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
