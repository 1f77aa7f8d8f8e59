/*
 * Gathers the activity_train_list layout's ConstraintLayout root and ten child views, including a
 * ListView, a SmartRefreshLayout and six TextViews, into one holder with final fields. A caller
 * either inflates the layout with inflate, which delegates to bind, or calls bind on a root it
 * already has. bind looks up every id before constructing anything, so a partly filled binding
 * cannot exist.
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

public final class ActivityTrainListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ListView listView;

  /**
   * SmartRefreshLayout comes from the com.scwang smart refresh library. bind requires it like any
   * other view and fails if the layout lacks it.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView sorttype;

  @NonNull
  public final TextView titleBar;

  /**
   * bind looks up the four type TextViews in the order typeAll, typeOne, typeThree, typeTwo. That
   * order decides which one is reported when several are missing.
   */
  @NonNull
  public final TextView typeAll;

  @NonNull
  public final TextView typeOne;

  @NonNull
  public final TextView typeThree;

  @NonNull
  public final TextView typeTwo;

  private ActivityTrainListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull ListView listView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView sorttype,
      @NonNull TextView titleBar, @NonNull TextView typeAll, @NonNull TextView typeOne,
      @NonNull TextView typeThree, @NonNull TextView typeTwo) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.listView = listView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.sorttype = sorttype;
    this.titleBar = titleBar;
    this.typeAll = typeAll;
    this.typeOne = typeOne;
    this.typeThree = typeThree;
    this.typeTwo = typeTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The returned root is detached, and getRoot is how a
    // caller reaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater hands back the layout's own root, which bind needs,
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_train_list, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id still
    // set to the missing view's id. Example: if sorttype is absent, four lookups succeed, id
    // equals R.id.sorttype at the break, and titleBar onward is skipped.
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

      id = R.id.sorttype;
      TextView sorttype = ViewBindings.findChildViewById(rootView, id);
      if (sorttype == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.typeAll;
      TextView typeAll = ViewBindings.findChildViewById(rootView, id);
      if (typeAll == null) {
        break missingId;
      }

      id = R.id.typeOne;
      TextView typeOne = ViewBindings.findChildViewById(rootView, id);
      if (typeOne == null) {
        break missingId;
      }

      id = R.id.typeThree;
      TextView typeThree = ViewBindings.findChildViewById(rootView, id);
      if (typeThree == null) {
        break missingId;
      }

      id = R.id.typeTwo;
      TextView typeTwo = ViewBindings.findChildViewById(rootView, id);
      if (typeTwo == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a wrong root type.
      // A wrong root type throws ClassCastException.
      return new ActivityTrainListBinding((ConstraintLayout) rootView, actionBack, actionBar,
          listView, smartRefreshLayout, sorttype, titleBar, typeAll, typeOne, typeThree, typeTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this String share the name missingId. Java keeps labels and variables in
    // separate namespaces, so both can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
