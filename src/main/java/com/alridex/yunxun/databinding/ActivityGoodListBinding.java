/*
 * Binds the views of the activity_good_list layout to typed fields, so callers reach them without
 * their own findViewById calls. Either inflate overload creates the view tree and passes its root
 * to bind. bind looks up each of the eleven required views by id in a fixed order and only then
 * calls the private constructor. Every field is final and set once, so the object holds only
 * references into the inflated tree. A missing view stops binding with an exception that names its
 * resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGoodListBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot. Its ConstraintLayout type rests on
   * the cast bind applies to the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView actionBack;
  @NonNull
  public final LinearLayout actionBar;
  @NonNull
  public final ImageView actionOk;
  @NonNull
  public final RecyclerView cateRecyclerView;
  @NonNull
  public final RecyclerView childcateRecyclerView;
  @NonNull
  public final LinearLayout childcateRecyclerViewParent;
  @NonNull
  public final ListView listView;
  @NonNull
  public final LinearLayout search;
  @NonNull
  public final EditText searchInput;
  @NonNull
  public final ImageView searchScan;
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private, so bind is the only way to create an instance. bind calls it only after every lookup
   * has returned a view, which is what makes the NonNull markings on the fields hold.
   */
  private ActivityGoodListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull ImageView actionOk,
      @NonNull RecyclerView cateRecyclerView, @NonNull RecyclerView childcateRecyclerView,
      @NonNull LinearLayout childcateRecyclerViewParent, @NonNull ListView listView,
      @NonNull LinearLayout search, @NonNull EditText searchInput, @NonNull ImageView searchScan,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.actionOk = actionOk;
    this.cateRecyclerView = cateRecyclerView;
    this.childcateRecyclerView = childcateRecyclerView;
    this.childcateRecyclerViewParent = childcateRecyclerViewParent;
    this.listView = listView;
    this.search = search;
    this.searchInput = searchInput;
    this.searchScan = searchScan;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a container and is
   * left detached for the caller to place.
   */
  @NonNull
  public static ActivityGoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters here and the single addView below does the attaching. Calling with attachToParent
    // true and a null parent fails at that call with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_good_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup assigns id first and breaks out of this block on the first null, so the code
    // after the block sees the id of the earliest missing view. For example, with actionBack
    // present and actionBar absent, id equals R.id.actionBar and the later lookups never run.
    // findChildViewById searches beneath rootView, and assigning its generic result to a typed
    // local throws ClassCastException if the found view has another class.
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

      id = R.id.actionOk;
      ImageView actionOk = ViewBindings.findChildViewById(rootView, id);
      if (actionOk == null) {
        break missingId;
      }

      id = R.id.cateRecyclerView;
      RecyclerView cateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cateRecyclerView == null) {
        break missingId;
      }

      id = R.id.childcateRecyclerView;
      RecyclerView childcateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childcateRecyclerView == null) {
        break missingId;
      }

      id = R.id.childcateRecyclerViewParent;
      LinearLayout childcateRecyclerViewParent = ViewBindings.findChildViewById(rootView, id);
      if (childcateRecyclerViewParent == null) {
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

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchScan;
      ImageView searchScan = ViewBindings.findChildViewById(rootView, id);
      if (searchScan == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other class
      // throws ClassCastException here rather than the NullPointerException below.
      return new ActivityGoodListBinding((ConstraintLayout) rootView, actionBack, actionBar,
          actionOk, cateRecyclerView, childcateRecyclerView, childcateRecyclerViewParent, listView,
          search, searchInput, searchScan, smartRefreshLayout);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the exact
    // view. The method throws instead of returning null, which keeps its NonNull return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
