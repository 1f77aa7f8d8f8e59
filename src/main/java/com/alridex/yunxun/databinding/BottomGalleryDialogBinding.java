/*
 * Holds the four text items of bottom_gallery_dialog, camera, cancel, gallery and marki, under a
 * LinearLayout root. It checks every item ID that the camera and plain bottom dialog bindings
 * check, so its bind accepts only a layout that contains all four. inflate creates the tree and
 * calls bind, which tries the IDs in order and throws on the first one it cannot find.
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

public final class BottomGalleryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomDialogCamera;

  @NonNull
  public final TextView bottomDialogCancel;

  @NonNull
  public final TextView bottomDialogGallery;

  @NonNull
  public final TextView bottomDialogMarki;

  private BottomGalleryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomDialogCamera, @NonNull TextView bottomDialogCancel,
      @NonNull TextView bottomDialogGallery, @NonNull TextView bottomDialogMarki) {
    this.rootView = rootView;
    this.bottomDialogCamera = bottomDialogCamera;
    this.bottomDialogCancel = bottomDialogCancel;
    this.bottomDialogGallery = bottomDialogGallery;
    this.bottomDialogMarki = bottomDialogMarki;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomGalleryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomGalleryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with a NullPointerException; the
    // one-argument overload avoids this by passing null and false.
    View root = inflater.inflate(R.layout.bottom_gallery_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomGalleryDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      // The last check: a root from bottom_camera_dialog passes the first three lookups and fails
      // here, so the exception names bottom_dialog_marki.
      id = R.id.bottom_dialog_marki;
      TextView bottomDialogMarki = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogMarki == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four views are found.
      return new BottomGalleryDialogBinding((LinearLayout) rootView, bottomDialogCamera,
          bottomDialogCancel, bottomDialogGallery, bottomDialogMarki);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
