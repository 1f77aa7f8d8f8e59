/*
 * Connects the activity_image layout, whose single required child is a PhotoView, to a typed
 * field. inflate creates the tree and passes it to bind. bind looks up home_list_address_image and
 * wraps it with the root ConstraintLayout.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.alridex.yunxun.R;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView homeListAddressImage;

  private ActivityImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView homeListAddressImage) {
    this.rootView = rootView;
    this.homeListAddressImage = homeListAddressImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters. A true attachToParent needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // This is the only lookup, so any failure reports the home_list_address_image id.
    missingId: {
      id = R.id.home_list_address_image;
      PhotoView homeListAddressImage = ViewBindings.findChildViewById(rootView, id);
      if (homeListAddressImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view of the layout is not a ConstraintLayout.
      return new ActivityImageBinding((ConstraintLayout) rootView, homeListAddressImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
