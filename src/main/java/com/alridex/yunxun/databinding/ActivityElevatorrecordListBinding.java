/*
 * Gives typed access to the views of the activity_elevatorrecord_list layout: a back image, an
 * action bar, start and end date text views each paired with a clear image, a search row, a
 * ListView and a SmartRefreshLayout. Callers inflate the layout through an inflate overload, or
 * pass an existing root to bind. bind resolves all nine ids in alphabetical field order and throws
 * at the first gap. The result exposes each view as a non-null final field, and getRoot returns
 * the ConstraintLayout root.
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

public final class ActivityElevatorrecordListBinding implements ViewBinding {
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

  /**
   * Private. Every argument has been null-checked by bind before this runs.
   */
  private ActivityElevatorrecordListBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns ConstraintLayout rather than View, relying on the cast performed in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElevatorrecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElevatorrecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root. The optional parent only
    // contributes layout params at this point.
    View root = inflater.inflate(R.layout.activity_elevatorrecord_list, parent, false);
    if (attachToParent) {
      // addView on parent means attachToParent true is valid only with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElevatorrecordListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Breaking out of this labelled block jumps to the throw and leaves id at the failing lookup.
    // The return inside is reached only if nothing breaks.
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

      // The lookups follow the field order, not the screen layout. endClear and endDate are
      // checked before listView, and startClear and startDate last.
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

      // The ConstraintLayout cast fails with ClassCastException for any other root type, even
      // after every child was found.
      return new ActivityElevatorrecordListBinding((ConstraintLayout) rootView, actionBack,
          actionBar, endClear, endDate, listView, search, smartRefreshLayout, startClear,
          startDate);
    }
    // For example, if startClear and endDate are both missing, endDate is looked up first, so the
    // loop breaks there and only endDate's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
