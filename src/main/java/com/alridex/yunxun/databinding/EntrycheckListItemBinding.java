/*
 * Binds the three TextViews of the entrycheck_list_item layout, rooted in a LinearLayout, into
 * public final fields. Each inflate overload ends in bind, so every route to an instance checks
 * that all three ids exist under the root and throws otherwise.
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

public final class EntrycheckListItemBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns the view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCompany;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPerson;

  private EntrycheckListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCompany, @NonNull TextView itemName, @NonNull TextView itemPerson) {
    this.rootView = rootView;
    this.itemCompany = itemCompany;
    this.itemName = itemName;
    this.itemPerson = itemPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntrycheckListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntrycheckListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make the inflater return parent instead of the item, so the item is
    // inflated detached and added below; parent only lends layout params.
    View root = inflater.inflate(R.layout.entrycheck_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntrycheckListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so with two views missing the message names the earlier one,
    // e.g. itemCompany before itemName.
    missingId: {
      id = R.id.itemCompany;
      TextView itemCompany = ViewBindings.findChildViewById(rootView, id);
      if (itemCompany == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemPerson;
      TextView itemPerson = ViewBindings.findChildViewById(rootView, id);
      if (itemPerson == null) {
        break missingId;
      }

      return new EntrycheckListItemBinding((LinearLayout) rootView, itemCompany, itemName,
          itemPerson);
    }
    // getResourceName gives the package:type/entry form, such as "...:id/itemPerson".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
