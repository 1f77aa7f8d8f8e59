/*
 * Binds the bottom_dialog layout's camera, cancel and marki text views to fields of an object
 * whose root is a LinearLayout. An instance comes from inflate, which inflates the layout and
 * hands the root to bind, or from bind on an existing view; bind searches the IDs in a fixed order
 * and throws naming the first absent one.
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

public final class BottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomDialogCamera;

  @NonNull
  public final TextView bottomDialogCancel;

  @NonNull
  public final TextView bottomDialogMarki;

  private BottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomDialogCamera, @NonNull TextView bottomDialogCancel,
      @NonNull TextView bottomDialogMarki) {
    this.rootView = rootView;
    this.bottomDialogCamera = bottomDialogCamera;
    this.bottomDialogCancel = bottomDialogCancel;
    this.bottomDialogMarki = bottomDialogMarki;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so bind always receives the layout's own root
    // rather than the parent that inflate with attach true would return.
    View root = inflater.inflate(R.layout.bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogBinding bind(@NonNull View rootView) {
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

      // The camera dialog layout has bottom_dialog_gallery here instead; a root from that layout
      // passes the camera and cancel lookups and fails at this one.
      id = R.id.bottom_dialog_marki;
      TextView bottomDialogMarki = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogMarki == null) {
        break missingId;
      }

      return new BottomDialogBinding((LinearLayout) rootView, bottomDialogCamera,
          bottomDialogCancel, bottomDialogMarki);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
