/*
 * Builds a typed holder for the activity_user_good_list layout, whose ten required views include
 * an add icon and a back icon, two RecyclerViews, a ListView, a search row with its EditText and a
 * SmartRefreshLayout. Both inflate overloads feed the inflated root to bind. bind resolves the
 * children one by one in field order and returns a binding only after every lookup finds its view.
 * Callers reach the views through the public final fields and display getRoot.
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

public final class ActivityUserGoodListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast fixes its type, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionAdd;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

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

  /**
   * Typed as SmartRefreshLayout, so the layout must declare that class for this id, or assigning
   * the lookup result throws a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private and reachable only through bind, which has already checked each argument against null.
   */
  private ActivityUserGoodListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionAdd, @NonNull ImageView actionBack, @NonNull LinearLayout actionBar,
      @NonNull RecyclerView cateRecyclerView, @NonNull RecyclerView childcateRecyclerView,
      @NonNull LinearLayout childcateRecyclerViewParent, @NonNull ListView listView,
      @NonNull LinearLayout search, @NonNull EditText searchInput,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.actionAdd = actionAdd;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.cateRecyclerView = cateRecyclerView;
    this.childcateRecyclerView = childcateRecyclerView;
    this.childcateRecyclerViewParent = childcateRecyclerViewParent;
    this.listView = listView;
    this.search = search;
    this.searchInput = searchInput;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so bind gets the layout root, not the parent that inflate would
    // return on attach. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_user_good_list, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGoodListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a goto: the first null lookup breaks out with id holding that
    // view's id and skips the constructor call at the block's end.
    missingId: {
      // Lookup order follows field order, which decides which id is reported when several views
      // are missing.
      id = R.id.actionAdd;
      ImageView actionAdd = ViewBindings.findChildViewById(rootView, id);
      if (actionAdd == null) {
        break missingId;
      }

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

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new ActivityUserGoodListBinding((ConstraintLayout) rootView, actionAdd, actionBack,
          actionBar, cateRecyclerView, childcateRecyclerView, childcateRecyclerViewParent, listView,
          search, searchInput, smartRefreshLayout);
    }
    // Example: if both childcateRecyclerView and smartRefreshLayout are missing, the break happens
    // at childcateRecyclerView, the fifth lookup. Only its full resource name appears in the
    // message, and the later absence goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
