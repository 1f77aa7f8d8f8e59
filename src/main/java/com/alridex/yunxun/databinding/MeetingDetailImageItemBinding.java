/*
 * Binds the meeting_detail_image_item layout, which holds one image under a LinearLayout root.
 * inflate creates the views and calls bind. bind looks up itemImage by id, exposes the root a
 * second time as itemParent, then returns the holder. A missing itemImage ends in a
 * NullPointerException naming its id.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class MeetingDetailImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout itemParent;

  private MeetingDetailImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImage, @NonNull LinearLayout itemParent) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemParent = itemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingDetailImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingDetailImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meeting_detail_image_item, parent, false);
    // With attachToParent true, the root is added as the last child of parent through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingDetailImageItemBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // No lookup is made for itemParent: it is the root cast to LinearLayout. It therefore equals
      // getRoot() and can never be the missing view reported below.
      LinearLayout itemParent = (LinearLayout) rootView;

      return new MeetingDetailImageItemBinding((LinearLayout) rootView, itemImage, itemParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
