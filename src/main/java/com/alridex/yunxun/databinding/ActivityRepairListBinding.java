/*
 * Collects the thirteen required child views of activity_repair_list. These are a ListView, a
 * SmartRefreshLayout, the TextViews startDate and endDate with their startClear and endClear
 * images, four status TextViews, a search container, and the back image and bar. bind looks the
 * ids up in alphabetical field order and stops at the first one missing, throwing a
 * NullPointerException with its resource name. Otherwise it returns a holder whose fields are all
 * non-null and final. inflate just inflates the layout, optionally attaches it, and delegates to
 * bind.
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

public final class ActivityRepairListBinding implements ViewBinding {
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
   * Bound as its concrete SmartRefreshLayout class; no refresh or load listeners are set here.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ImageView startClear;

  @NonNull
  public final TextView startDate;

  /**
   * The four status views are independent TextViews. Nothing in this class groups them or tracks
   * which one is selected.
   */
  @NonNull
  public final TextView statusAll;

  @NonNull
  public final TextView statusOne;

  @NonNull
  public final TextView statusThree;

  @NonNull
  public final TextView statusTwo;

  /**
   * The arguments follow the same alphabetical order as the lookups in bind. Many are TextViews in
   * a row, so swapping two of them would still compile but bind the wrong views.
   */
  private ActivityRepairListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull ImageView endClear,
      @NonNull TextView endDate, @NonNull ListView listView, @NonNull LinearLayout search,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ImageView startClear,
      @NonNull TextView startDate, @NonNull TextView statusAll, @NonNull TextView statusOne,
      @NonNull TextView statusThree, @NonNull TextView statusTwo) {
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
    this.statusAll = statusAll;
    this.statusOne = statusOne;
    this.statusThree = statusThree;
    this.statusTwo = statusTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params; the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the returned view is the layout root. Attaching
    // happens below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_repair_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairListBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id holding the id that failed.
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

      // A missing smartRefreshLayout is reported before the three start and status lookups after
      // it ever run.
      id = R.id.smartRefreshLayout;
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

      id = R.id.statusAll;
      TextView statusAll = ViewBindings.findChildViewById(rootView, id);
      if (statusAll == null) {
        break missingId;
      }

      id = R.id.statusOne;
      TextView statusOne = ViewBindings.findChildViewById(rootView, id);
      if (statusOne == null) {
        break missingId;
      }

      // statusThree is checked before statusTwo because the checks follow alphabetical order, so
      // if both are absent the error names statusThree.
      id = R.id.statusThree;
      TextView statusThree = ViewBindings.findChildViewById(rootView, id);
      if (statusThree == null) {
        break missingId;
      }

      id = R.id.statusTwo;
      TextView statusTwo = ViewBindings.findChildViewById(rootView, id);
      if (statusTwo == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and the arguments are passed in lookup order.
      return new ActivityRepairListBinding((ConstraintLayout) rootView, actionBack, actionBar,
          endClear, endDate, listView, search, smartRefreshLayout, startClear, startDate, statusAll,
          statusOne, statusThree, statusTwo);
    }
    // getResourceName turns the stored int into a readable name. For example, a missing search
    // container is reported by the name of R.id.search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
