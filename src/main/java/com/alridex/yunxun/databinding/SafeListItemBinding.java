/*
 * Binds the safe_list_item layout, making its eight TextView children available as public final
 * fields beside the LinearLayout root. inflate builds the tree and passes its root to bind; bind
 * looks each child up in a fixed order and either constructs the binding or throws for the first
 * child it cannot find. Callers may also call bind directly on a root inflated elsewhere, with the
 * same checks.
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
 * Instances exist only through bind, so holding a SafeListItemBinding means all eight child views
 * were found.
 */
public final class SafeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAddress;

  @NonNull
  public final TextView itemButton;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemCreatetime;

  @NonNull
  public final TextView itemHousing;

  @NonNull
  public final TextView itemOrderno;

  @NonNull
  public final TextView itemResult;

  @NonNull
  public final TextView itemStatus;

  /**
   * Stores references only; the views stay owned by the layout tree under rootView.
   */
  private SafeListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAddress,
      @NonNull TextView itemButton, @NonNull TextView itemContent,
      @NonNull TextView itemCreatetime, @NonNull TextView itemHousing,
      @NonNull TextView itemOrderno, @NonNull TextView itemResult, @NonNull TextView itemStatus) {
    this.rootView = rootView;
    this.itemAddress = itemAddress;
    this.itemButton = itemButton;
    this.itemContent = itemContent;
    this.itemCreatetime = itemCreatetime;
    this.itemHousing = itemHousing;
    this.itemOrderno = itemOrderno;
    this.itemResult = itemResult;
    this.itemStatus = itemStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, not a copy, so changes to it show on screen.
    return rootView;
  }

  @NonNull
  public static SafeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the item's own LinearLayout; a non-null parent still shapes its
    // layout params without adding it yet.
    View root = inflater.inflate(R.layout.safe_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafeListItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Control reaches the code after this block only via a break, with id naming the failed
    // lookup; if itemOrderno is the first missing view, five lookups pass and the sixth sets id to
    // R.id.itemOrderno.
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

      id = R.id.itemContent;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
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

      id = R.id.itemOrderno;
      TextView itemOrderno = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderno == null) {
        break missingId;
      }

      id = R.id.itemResult;
      TextView itemResult = ViewBindings.findChildViewById(rootView, id);
      if (itemResult == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root cast throws ClassCastException if the layout's root
      // is another class.
      return new SafeListItemBinding((LinearLayout) rootView, itemAddress, itemButton, itemContent,
          itemCreatetime, itemHousing, itemOrderno, itemResult, itemStatus);
    }
    // The failing ID becomes a package:type/entry resource name in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
