/*
 * Wraps one address_item layout, holding eight child views: text fields for address, number, next
 * time and upload, two image views, a FrameLayout and a nested RecyclerView. Callers inflate or
 * bind a root view, after which every field is non-null for the life of the binding, since bind
 * refuses to construct it otherwise. bind resolves the children one by one, keeping the current ID
 * so a failure names the first missing view.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class AddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAddress;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemImageselect;

  /**
   * Typed as FrameLayout, so the view with this ID must be a FrameLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout itemImageselectParent;

  @NonNull
  public final TextView itemImageupload;

  @NonNull
  public final TextView itemNextTime;

  @NonNull
  public final TextView itemNumber;

  /**
   * A list nested inside the item; as with any RecyclerView it shows nothing until the caller
   * gives it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView itemRecyclerView;

  private AddressItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAddress,
      @NonNull ImageView itemImage, @NonNull ImageView itemImageselect,
      @NonNull FrameLayout itemImageselectParent, @NonNull TextView itemImageupload,
      @NonNull TextView itemNextTime, @NonNull TextView itemNumber,
      @NonNull RecyclerView itemRecyclerView) {
    this.rootView = rootView;
    this.itemAddress = itemAddress;
    this.itemImage = itemImage;
    this.itemImageselect = itemImageselect;
    this.itemImageselectParent = itemImageselectParent;
    this.itemImageupload = itemImageupload;
    this.itemNextTime = itemNextTime;
    this.itemNumber = itemNumber;
    this.itemRecyclerView = itemRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent, so
    // bind can search it; the addView below attaches it only on request.
    View root = inflater.inflate(R.layout.address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; if the first five succeed and itemNextTime is absent, id holds
    // R.id.itemNextTime at the break and the last two lookups never run.
    missingId: {
      id = R.id.itemAddress;
      TextView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemImageselect;
      ImageView itemImageselect = ViewBindings.findChildViewById(rootView, id);
      if (itemImageselect == null) {
        break missingId;
      }

      id = R.id.itemImageselectParent;
      FrameLayout itemImageselectParent = ViewBindings.findChildViewById(rootView, id);
      if (itemImageselectParent == null) {
        break missingId;
      }

      id = R.id.itemImageupload;
      TextView itemImageupload = ViewBindings.findChildViewById(rootView, id);
      if (itemImageupload == null) {
        break missingId;
      }

      id = R.id.itemNextTime;
      TextView itemNextTime = ViewBindings.findChildViewById(rootView, id);
      if (itemNextTime == null) {
        break missingId;
      }

      id = R.id.itemNumber;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.itemRecyclerView;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AddressItemBinding((LinearLayout) rootView, itemAddress, itemImage, itemImageselect,
          itemImageselectParent, itemImageupload, itemNextTime, itemNumber, itemRecyclerView);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
