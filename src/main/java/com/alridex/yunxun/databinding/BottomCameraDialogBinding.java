/*
 * Exposes the three text items of the bottom_camera_dialog layout, camera, gallery and cancel, as
 * fields on one object rooted at a LinearLayout. The one-argument inflate delegates to the
 * three-argument form, which inflates and calls bind; bind checks the IDs in the order camera,
 * cancel, gallery, and the first one absent ends the search with a NullPointerException naming it.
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

public final class BottomCameraDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomDialogCamera;

  @NonNull
  public final TextView bottomDialogCancel;

  @NonNull
  public final TextView bottomDialogGallery;

  private BottomCameraDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomDialogCamera, @NonNull TextView bottomDialogCancel,
      @NonNull TextView bottomDialogGallery) {
    this.rootView = rootView;
    this.bottomDialogCamera = bottomDialogCamera;
    this.bottomDialogCancel = bottomDialogCancel;
    this.bottomDialogGallery = bottomDialogGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomCameraDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters from XML are not kept, so whatever shows the
    // view decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomCameraDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_camera_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomCameraDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The same ID is used by the other bottom dialog bindings; the lookup runs only inside the
      // root passed in, so each layout supplies its own view for it.
      id = R.id.bottom_dialog_camera;
      TextView bottomDialogCamera = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogCamera == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_cancel;
      TextView bottomDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogCancel == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_gallery;
      TextView bottomDialogGallery = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogGallery == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three views are found; another root type
      // throws ClassCastException.
      return new BottomCameraDialogBinding((LinearLayout) rootView, bottomDialogCamera,
          bottomDialogCancel, bottomDialogGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
