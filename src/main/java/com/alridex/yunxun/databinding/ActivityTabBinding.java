/*
 * Wraps the activity_tab layout so its root and three child views are reached through fields
 * instead of repeated lookups. Both inflate overloads end in bind, which is also the entry point
 * for a root that is already inflated. bind either returns a binding whose views are all non-null
 * or throws, so callers need no null checks on the fields.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.alridex.yunxun.R;

public final class ActivityTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout tabFrameLayout;

  @NonNull
  public final BottomNavigationView tabNavigation;

  @NonNull
  public final LinearLayout tabNavigationParent;

  private ActivityTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout tabFrameLayout, @NonNull BottomNavigationView tabNavigation,
      @NonNull LinearLayout tabNavigationParent) {
    this.rootView = rootView;
    this.tabFrameLayout = tabFrameLayout;
    this.tabNavigation = tabNavigation;
    this.tabNavigationParent = tabNavigationParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent, which bind
    // needs. The parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_tab, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block leaves id set to the lookup that failed. The message
    // therefore names the first missing view in the order tabFrameLayout, tabNavigation,
    // tabNavigationParent.
    missingId: {
      id = R.id.tabFrameLayout;
      FrameLayout tabFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabFrameLayout == null) {
        break missingId;
      }

      id = R.id.tabNavigation;
      BottomNavigationView tabNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigation == null) {
        break missingId;
      }

      id = R.id.tabNavigationParent;
      LinearLayout tabNavigationParent = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigationParent == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityTabBinding((ConstraintLayout) rootView, tabFrameLayout, tabNavigation,
          tabNavigationParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
