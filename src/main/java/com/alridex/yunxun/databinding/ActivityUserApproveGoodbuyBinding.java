/*
 * Binds the activity_user_approve_goodbuy layout to a holder of its ConstraintLayout root and nine
 * child views: a back image, an action bar, start and end date text views with clear images, a
 * search row, a ListView and a SmartRefreshLayout. inflate builds the tree and passes it to bind.
 * bind fills the fields in a fixed order or throws, naming the first absent id.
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

public final class ActivityUserApproveGoodbuyBinding implements ViewBinding {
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
   * Refresh container from the SmartRefreshLayout library, exposed as is.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ImageView startClear;

  @NonNull
  public final TextView startDate;

  private ActivityUserApproveGoodbuyBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityUserApproveGoodbuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attach; the caller places
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserApproveGoodbuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params; attachToRoot stays false so inflate returns the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_user_approve_goodbuy, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserApproveGoodbuyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id assignment precedes its lookup, which is what lets the code after the block know
      // which view failed.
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
      // As with the other lookups, a null here means no view with this id was found under
      // rootView.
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

      // All nine views exist at this point; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ActivityUserApproveGoodbuyBinding((ConstraintLayout) rootView, actionBack,
          actionBar, endClear, endDate, listView, search, smartRefreshLayout, startClear,
          startDate);
    }
    // For example, with endDate and search both absent, the endDate check breaks first, so the
    // message names only endDate in package:id/endDate form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
