/*
 * Binds the four child views of one address_inspect_item row, three text views and a plain spacer
 * view, to final public fields. inflate creates the row and passes it to bind, which checks the
 * children in the order abnormal, inspect, normal, space and stops at the first ID it cannot find,
 * throwing with that ID's resource name.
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

public final class AddressInspectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAbnormal;

  @NonNull
  public final TextView itemInspect;

  @NonNull
  public final TextView itemNormal;

  /**
   * Typed as a plain View, so a view of any type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View itemSpace;

  private AddressInspectItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAbnormal, @NonNull TextView itemInspect, @NonNull TextView itemNormal,
      @NonNull View itemSpace) {
    this.rootView = rootView;
    this.itemAbnormal = itemAbnormal;
    this.itemInspect = itemInspect;
    this.itemNormal = itemNormal;
    this.itemSpace = itemSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressInspectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressInspectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the row's layout parameters without adding it; the row is
    // attached only through the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.address_inspect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressInspectItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If itemAbnormal and itemInspect are found but itemNormal is not, id holds R.id.itemNormal at
    // the break and the itemSpace lookup never runs.
    missingId: {
      id = R.id.itemAbnormal;
      TextView itemAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (itemAbnormal == null) {
        break missingId;
      }

      id = R.id.itemInspect;
      TextView itemInspect = ViewBindings.findChildViewById(rootView, id);
      if (itemInspect == null) {
        break missingId;
      }

      id = R.id.itemNormal;
      TextView itemNormal = ViewBindings.findChildViewById(rootView, id);
      if (itemNormal == null) {
        break missingId;
      }

      id = R.id.itemSpace;
      View itemSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemSpace == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root must be a LinearLayout or
      // this cast throws ClassCastException.
      return new AddressInspectItemBinding((LinearLayout) rootView, itemAbnormal, itemInspect,
          itemNormal, itemSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
