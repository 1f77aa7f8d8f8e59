/*
 * Wraps an inflated property_all_paytype_item layout with a LinearLayout root and exposes its
 * three children as final fields. Either inflate overload inflates the layout, adds it to the
 * parent only when asked, and hands the root to bind. bind looks up itemName, itemParent and
 * itemSpace in that order and builds the binding only if all three exist; otherwise it throws
 * NullPointerException naming the first missing ID.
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

public final class PropertyAllPaytypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  /**
   * A LinearLayout nested under the root, separate from the one getRoot returns; the view with
   * this ID must be a LinearLayout or the typed assignment in bind fails.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final View itemSpace;

  private PropertyAllPaytypeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
      @NonNull LinearLayout itemParent, @NonNull View itemSpace) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemParent = itemParent;
    this.itemSpace = itemSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyAllPaytypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyAllPaytypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the item's own root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.property_all_paytype_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyAllPaytypeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID that was not found.
    missingId: {
      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemParent;
      LinearLayout itemParent = ViewBindings.findChildViewById(rootView, id);
      if (itemParent == null) {
        break missingId;
      }

      id = R.id.itemSpace;
      View itemSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemSpace == null) {
        break missingId;
      }

      return new PropertyAllPaytypeItemBinding((LinearLayout) rootView, itemName, itemParent,
          itemSpace);
    }
    // The message names the missing view, for example itemParent if itemName was found but
    // itemParent was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
