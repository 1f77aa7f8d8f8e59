/*
 * Pairs the LinearLayout root of decoration_inspection_item with five TextView children looked up
 * by id. Both inflate overloads inflate the layout and pass its root to bind. bind checks the five
 * children in field order and either constructs the binding or throws with the name of the first
 * one missing, so every field is set whenever an instance exists.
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

public final class DecorationInspectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemButton;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemPosition;

  @NonNull
  public final TextView itemRectifyStatus;

  @NonNull
  public final TextView itemStatus;

  private DecorationInspectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemButton, @NonNull TextView itemContent,
      @NonNull TextView itemPosition, @NonNull TextView itemRectifyStatus,
      @NonNull TextView itemStatus) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.itemContent = itemContent;
    this.itemPosition = itemPosition;
    this.itemRectifyStatus = itemRectifyStatus;
    this.itemStatus = itemStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecorationInspectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element have no container to produce
    // params, and the returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecorationInspectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.decoration_inspection_item, parent, false);
    // When attachToParent is true, parent must be non-null; addView then appends the root as its
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecorationInspectionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in the order itemButton, itemContent, itemPosition, itemRectifyStatus,
    // itemStatus. If only itemStatus is absent, four succeed and the fifth sends control to the
    // throw below.
    missingId: {
      id = R.id.itemButton;
      TextView itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.itemContent;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemPosition;
      TextView itemPosition = ViewBindings.findChildViewById(rootView, id);
      if (itemPosition == null) {
        break missingId;
      }

      id = R.id.itemRectifyStatus;
      TextView itemRectifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemRectifyStatus == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, which is what makes the
      // NonNull markers on the fields hold.
      return new DecorationInspectionItemBinding((LinearLayout) rootView, itemButton, itemContent,
          itemPosition, itemRectifyStatus, itemStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
