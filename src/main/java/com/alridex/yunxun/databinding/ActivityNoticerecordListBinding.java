/*
 * Wraps the notice-record list screen's inflated layout in typed references, including the date
 * fields, the search bar and the ListView held in a SmartRefreshLayout. inflate always inflates
 * without attaching, optionally adds the result to a parent, then delegates to bind. bind resolves
 * the nine views in declaration order and either builds the immutable binding or throws for the
 * first view it could not find.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds R.layout.activity_noticerecord_list: date filters, search and the list in its
 * SmartRefreshLayout.
 */
public final class ActivityNoticerecordListBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view passed to bind; only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView endClear;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ImageView startClear;

  @NonNull
  public final TextView startDate;

  private ActivityNoticerecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull ImageView endClear,
      @NonNull TextView endDate, @NonNull ListView listView, @NonNull LinearLayout search,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ImageView startClear,
      @NonNull TextView startDate) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.endClear = endClear;
    this.endDate = endDate;
    this.listView = listView;
    this.search = search;
    this.smartRefreshLayout = smartRefreshLayout;
    this.startClear = startClear;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticerecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticerecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater derive layout params from parent while still
    // returning the inflated root for bind.
    View root = inflater.inflate(R.layout.activity_noticerecord_list, parent, false);
    if (attachToParent) {
      // Attachment happens here instead of in the inflater, so root stays the layout's own view;
      // parent is dereferenced, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticerecordListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id naming the missing view; the
    // code after the block runs only after such a break.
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

      id = R.id.endClear;
      ImageView endClear = ViewBindings.findChildViewById(rootView, id);
      if (endClear == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // findChildViewById is generic, so a view with this id but of another class throws
      // ClassCastException at this assignment rather than returning null.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.startClear;
      ImageView startClear = ViewBindings.findChildViewById(rootView, id);
      if (startClear == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // All nine views were found; the root itself must be a ConstraintLayout or this cast fails.
      return new ActivityNoticerecordListBinding((ConstraintLayout) rootView, actionBack, actionBar,
          endClear, endDate, listView, search, smartRefreshLayout, startClear, startDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though the cause is a missing view, and its
    // message carries the resource name, e.g. one ending in id/startDate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
