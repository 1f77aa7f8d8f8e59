/*
 * Binds the five TextViews of the property_record_item layout (itemCreatetime, itemOrderno,
 * itemPrice, itemStatus, itemType) to final fields on top of a LinearLayout root. Control passes
 * from either inflate overload, which inflates the layout and optionally adds it to a parent, into
 * bind, which finds each child by ID in declaration order. Construction happens only after all
 * five are found, so no field is ever null. Any missing child ends in NullPointerException with
 * that child's resource name.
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

public final class PropertyRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCreatetime;

  @NonNull
  public final TextView itemOrderno;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemType;

  private PropertyRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCreatetime, @NonNull TextView itemOrderno, @NonNull TextView itemPrice,
      @NonNull TextView itemStatus, @NonNull TextView itemType) {
    this.rootView = rootView;
    this.itemCreatetime = itemCreatetime;
    this.itemOrderno = itemOrderno;
    this.itemPrice = itemPrice;
    this.itemStatus = itemStatus;
    this.itemType = itemType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so nothing is attached and the root's layout parameters are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the item root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.property_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyRecordItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it identifies the failing view; for
    // example, if only itemStatus is absent, the first three lookups succeed and id ends as
    // itemStatus.
    missingId: {
      id = R.id.itemCreatetime;
      TextView itemCreatetime = ViewBindings.findChildViewById(rootView, id);
      if (itemCreatetime == null) {
        break missingId;
      }

      id = R.id.itemOrderno;
      TextView itemOrderno = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderno == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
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

      // Runs only when all five lookups succeeded; a rootView that is not a LinearLayout causes
      // ClassCastException here.
      return new PropertyRecordItemBinding((LinearLayout) rootView, itemCreatetime, itemOrderno,
          itemPrice, itemStatus, itemType);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
