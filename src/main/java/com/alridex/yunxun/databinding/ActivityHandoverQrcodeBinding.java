/*
 * Connects the activity_handover_qrcode layout to typed fields. inflate builds the tree and hands
 * its root to bind. bind finds the actionBack, actionBar and image children and passes them to the
 * private constructor. getRoot returns the top-level ConstraintLayout. A binding is created only
 * when all three views are found; otherwise bind throws a NullPointerException naming the first
 * missing id.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class ActivityHandoverQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView image;

  private ActivityHandoverQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull ImageView image) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandoverQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandoverQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout parameters here, and attaching happens below. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_handover_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandoverQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order actionBack, actionBar, image. If both actionBar and image are
    // absent, the message names actionBar, because the block is left at the first failure.
    missingId: {
      id = R.id.actionBack;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated top view is not a ConstraintLayout.
      return new ActivityHandoverQrcodeBinding((ConstraintLayout) rootView, actionBack, actionBar,
          image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
