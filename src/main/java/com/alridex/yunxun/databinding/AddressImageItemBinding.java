/*
 * Binds the address_image_item layout, whose root is a LinearLayout, exposing a FrameLayout, an
 * ImageView and two TextView children. inflate builds the tree and hands it to bind, which finds
 * all four children by id before constructing the instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class AddressImageItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind, and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout itemImageFrame;

  @NonNull
  public final ImageView itemImageImage2;

  @NonNull
  public final TextView itemImageTime;

  @NonNull
  public final TextView itemImageTime2;

  /**
   * itemImageTime and itemImageTime2 share the TextView type, so the compiler does not check their
   * argument order at the call in bind.
   */
  private AddressImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout itemImageFrame, @NonNull ImageView itemImageImage2,
      @NonNull TextView itemImageTime, @NonNull TextView itemImageTime2) {
    this.rootView = rootView;
    this.itemImageFrame = itemImageFrame;
    this.itemImageImage2 = itemImageImage2;
    this.itemImageTime = itemImageTime;
    this.itemImageTime2 = itemImageTime2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout attributes resolve against
    // that parent, while the caller still decides whether to add it.
    View root = inflater.inflate(R.layout.address_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The four lookups run in field order, and the first null exits with id naming that view.
    // Example: if itemImageImage2 and itemImageTime2 are both absent, only R.id.itemImageImage2 is
    // reported.
    missingId: {
      id = R.id.itemImageFrame;
      FrameLayout itemImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemImageFrame == null) {
        break missingId;
      }

      id = R.id.itemImageImage2;
      ImageView itemImageImage2 = ViewBindings.findChildViewById(rootView, id);
      if (itemImageImage2 == null) {
        break missingId;
      }

      id = R.id.itemImageTime;
      TextView itemImageTime = ViewBindings.findChildViewById(rootView, id);
      if (itemImageTime == null) {
        break missingId;
      }

      id = R.id.itemImageTime2;
      TextView itemImageTime2 = ViewBindings.findChildViewById(rootView, id);
      if (itemImageTime2 == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException after all lookups pass.
      return new AddressImageItemBinding((LinearLayout) rootView, itemImageFrame, itemImageImage2,
          itemImageTime, itemImageTime2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
