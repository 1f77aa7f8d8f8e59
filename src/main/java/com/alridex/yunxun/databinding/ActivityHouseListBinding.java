/*
 * Connects the activity_house_list layout to typed fields: back button, action bar, the
 * houseNumber EditText, a ListView, the search container and a SmartRefreshLayout. inflate creates
 * the tree, bind resolves the six children by id in a fixed order, and the private constructor
 * stores them with the root. Callers use the public fields after construction. A failed lookup
 * stops binding and throws, so no partially filled instance is ever returned.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * All fields are final and non-null once constructed; rootView is private and exposed only through
 * getRoot.
 */
public final class ActivityHouseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final EditText houseNumber;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Reached only from bind, after all six lookups have returned non-null views.
   */
  private ActivityHouseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar,
      @NonNull EditText houseNumber, @NonNull ListView listView, @NonNull LinearLayout search,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.houseNumber = houseNumber;
    this.listView = listView;
    this.search = search;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached tree whose root has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. That way inflate returns the
    // layout's own root for bind instead of the parent.
    View root = inflater.inflate(R.layout.activity_house_list, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup first stores its id, so the value of id at a break identifies the failed view.
    // For example, with only listView absent, the first three lookups succeed and the exception
    // names listView.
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

      id = R.id.houseNumber;
      EditText houseNumber = ViewBindings.findChildViewById(rootView, id);
      if (houseNumber == null) {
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
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivityHouseListBinding((ConstraintLayout) rootView, actionBack, actionBar,
          houseNumber, listView, search, smartRefreshLayout);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
