/*
 * Holds typed references to the ten child views of the activity_employment_date layout plus its
 * ConstraintLayout root. Both inflate methods lead into bind, which looks up each view by id. It
 * either builds a fully filled instance or throws, naming the first missing id, so no field of a
 * returned instance is null. The two list fields are typed as RecyclerView, and this class sets no
 * adapter or layout manager on them.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class ActivityEmploymentDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView actionOk;

  @NonNull
  public final TextView durationEmpty;

  @NonNull
  public final RecyclerView durationListView;

  @NonNull
  public final TextView month;

  @NonNull
  public final RecyclerView monthListView;

  @NonNull
  public final ImageView nextMonth;

  @NonNull
  public final ImageView preMonth;

  @NonNull
  public final LinearLayout weekLayout;

  /**
   * Only bind calls this, after every lookup has passed, and it just stores each reference.
   */
  private ActivityEmploymentDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull ImageView actionOk,
      @NonNull TextView durationEmpty, @NonNull RecyclerView durationListView,
      @NonNull TextView month, @NonNull RecyclerView monthListView, @NonNull ImageView nextMonth,
      @NonNull ImageView preMonth, @NonNull LinearLayout weekLayout) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.actionOk = actionOk;
    this.durationEmpty = durationEmpty;
    this.durationListView = durationListView;
    this.month = month;
    this.monthListView = monthListView;
    this.nextMonth = nextMonth;
    this.preMonth = preMonth;
    this.weekLayout = weekLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmploymentDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutInflater has no parent to build the root's layout params from,
    // and nothing is attached. The caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmploymentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that inflate returns the layout's own root and not
    // parent. The explicit addView below then attaches it once.
    View root = inflater.inflate(R.layout.activity_employment_date, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmploymentDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it names the view that failed. The
      // checks run in the listed order, so with month and weekLayout both missing, the error
      // reports month.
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

      id = R.id.actionOk;
      ImageView actionOk = ViewBindings.findChildViewById(rootView, id);
      if (actionOk == null) {
        break missingId;
      }

      id = R.id.durationEmpty;
      TextView durationEmpty = ViewBindings.findChildViewById(rootView, id);
      if (durationEmpty == null) {
        break missingId;
      }

      id = R.id.durationListView;
      RecyclerView durationListView = ViewBindings.findChildViewById(rootView, id);
      if (durationListView == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.monthListView;
      RecyclerView monthListView = ViewBindings.findChildViewById(rootView, id);
      if (monthListView == null) {
        break missingId;
      }

      id = R.id.nextMonth;
      ImageView nextMonth = ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.preMonth;
      ImageView preMonth = ViewBindings.findChildViewById(rootView, id);
      if (preMonth == null) {
        break missingId;
      }

      id = R.id.weekLayout;
      LinearLayout weekLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekLayout == null) {
        break missingId;
      }

      // The root cast means bind accepts only a tree whose top view is a ConstraintLayout. Any
      // other root throws ClassCastException here.
      return new ActivityEmploymentDateBinding((ConstraintLayout) rootView, actionBack, actionBar,
          actionOk, durationEmpty, durationListView, month, monthListView, nextMonth, preMonth,
          weekLayout);
    }
    // getResourceName maps the numeric id to its resource name for a readable message. The throw
    // that follows means bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
