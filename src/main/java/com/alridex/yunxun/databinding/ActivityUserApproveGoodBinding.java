/*
 * Binds the activity_user_approve_good layout: a ConstraintLayout root with a back image, an
 * action bar, start and end date text views each paired with a clear image, a search row, a
 * ListView and a SmartRefreshLayout. Both inflate paths end in bind, which finds the nine views in
 * a fixed order and builds the holder, or throws for the first id it cannot find.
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

public final class ActivityUserApproveGoodBinding implements ViewBinding {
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

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library; this holder only exposes it.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ImageView startClear;

  @NonNull
  public final TextView startDate;

  private ActivityUserApproveGoodBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityUserApproveGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the one combination that needs no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserApproveGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because with true LayoutInflater would return parent, and
    // bind would then look up ids under the wrong root.
    View root = inflater.inflate(R.layout.activity_user_approve_good, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserApproveGoodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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
      // The result type is inferred from this assignment, so a view of another class under this id
      // throws ClassCastException here rather than breaking out.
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

      // Reached only after all nine views were found; the root cast requires a ConstraintLayout at
      // the top of the layout.
      return new ActivityUserApproveGoodBinding((ConstraintLayout) rootView, actionBack, actionBar,
          endClear, endDate, listView, search, smartRefreshLayout, startClear, startDate);
    }
    // For example, with only startDate absent, every earlier check passes and id still holds
    // R.id.startDate, so the message ends with its package:id/startDate name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
