/*
 * Wraps the view tree of R.layout.activity_office_list: a back ImageView, a bar LinearLayout, a
 * RecyclerView with its parent LinearLayout, a ListView, a SmartRefreshLayout and a title
 * TextView. inflate inflates the layout and hands the root to bind. bind looks up the seven
 * children in a fixed order and builds the binding only when all of them exist; otherwise it stops
 * at the first absent one and throws NullPointerException naming it. The fields are final, so a
 * binding keeps the same views for its lifetime; inflating again yields a new binding over new
 * views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOfficeListBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same view object that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final RecyclerView cateListView;

  /**
   * A separate required view from cateListView, so the layout must give both the RecyclerView and
   * this container their ids.
   */
  @NonNull
  public final LinearLayout cateListViewParent;

  /**
   * This is an android.widget.ListView, unlike the RecyclerView in cateListView, so it takes a
   * ListAdapter rather than a RecyclerView.Adapter.
   */
  @NonNull
  public final ListView listView;

  /**
   * A type from the SmartRefreshLayout library. Its id must resolve to that class, or the lookup
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView titleBar;

  /**
   * Argument order must match the field assignments. actionBar and cateListViewParent are both
   * LinearLayout, so swapping them would compile and bind the wrong views.
   */
  private ActivityOfficeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar,
      @NonNull RecyclerView cateListView, @NonNull LinearLayout cateListViewParent,
      @NonNull ListView listView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.cateListView = cateListView;
    this.cateListViewParent = cateListViewParent;
    this.listView = listView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the view is never added twice. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_office_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficeListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and that order decides which id is reported when several views
    // are absent.
    missingId: {
      id = R.id.actionBack;
      // A view found with this id but of another class fails the generic assignment with
      // ClassCastException, not through the break.
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cateListView;
      RecyclerView cateListView = ViewBindings.findChildViewById(rootView, id);
      if (cateListView == null) {
        break missingId;
      }

      id = R.id.cateListViewParent;
      LinearLayout cateListViewParent = ViewBindings.findChildViewById(rootView, id);
      if (cateListViewParent == null) {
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

      id = R.id.titleBar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ActivityOfficeListBinding((ConstraintLayout) rootView, actionBack, actionBar,
          cateListView, cateListViewParent, listView, smartRefreshLayout, titleBar);
    }
    // Example: the first six lookups succeed and titleBar is absent. id is R.id.titleBar, so the
    // message ends with package:id/titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
