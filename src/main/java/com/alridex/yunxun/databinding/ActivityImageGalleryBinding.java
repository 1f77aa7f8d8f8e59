/*
 * Connects the activity_image_gallery layout to typed fields: a back ImageView, the action bar
 * LinearLayout and a ViewPager. inflate builds the tree and passes its root to bind. bind resolves
 * the three children and hands them to the private constructor. getRoot then returns the
 * ConstraintLayout. The binding is complete or not created at all.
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
import androidx.viewpager.widget.ViewPager;

import com.alridex.yunxun.R;

public final class ActivityImageGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind once all three views are known to be non-null.
   */
  private ActivityImageGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so that the returned view is the layout root that bind expects. The
    // parent only supplies layout parameters, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_image_gallery, parent, false);
    // A null parent with attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run actionBack, actionBar, viewPager. If the layout lacks viewPager, the first two
    // succeed and the exception names viewPager.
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's top view is a ConstraintLayout.
      return new ActivityImageGalleryBinding((ConstraintLayout) rootView, actionBack, actionBar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
