/*
 * Caches the views of the activity_meeting_person layout in final fields, built only by bind after
 * every required ID is found. Both inflate overloads end in bind, so a missing view surfaces as a
 * NullPointerException when the binding is created rather than later when the view is used.
 * getRoot returns the ConstraintLayout for display.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds R.layout.activity_meeting_person: camera button in the bar and the meeting list.
 */
public final class ActivityMeetingPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  /**
   * actionCamera and actionBack are both ImageViews, resolved under different IDs.
   */
  @NonNull
  public final ImageView actionCamera;

  @NonNull
  public final ListView listView;

  /**
   * The refresh container is a library view, so the layout must declare that class or a subclass
   * for the cast in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityMeetingPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar,
      @NonNull ImageView actionCamera, @NonNull ListView listView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.actionCamera = actionCamera;
    this.listView = listView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The addView below does it once and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_meeting_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingPersonBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup in this order breaks out and leaves id on that view; later IDs are
    // not checked.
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

      id = R.id.actionCamera;
      ImageView actionCamera = ViewBindings.findChildViewById(rootView, id);
      if (actionCamera == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed; the root cast needs a ConstraintLayout root.
      return new ActivityMeetingPersonBinding((ConstraintLayout) rootView, actionBack, actionBar,
          actionCamera, listView, smartRefreshLayout);
    }
    // For example, a layout without actionCamera reports the resource name of R.id.actionCamera
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
