/*
 * Binds the activity_handover_good layout's eight required views to final fields for a caller to
 * use directly. inflate creates the tree and forwards its root to bind. bind checks each id in
 * declaration order and exits a labeled block at the first missing one to throw a
 * NullPointerException naming it. Otherwise it hands every view to the private constructor. Since
 * none of the views is optional, a layout lacking any of these ids cannot be bound.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class ActivityHandoverGoodBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; its class is fixed by the cast in bind.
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
  public final LinearLayout checkAllParent;

  @NonNull
  public final ImageView checkAllRadio;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutFull;

  @NonNull
  public final ListView listView;

  /**
   * Only bind calls this, after all eight lookups succeeded. Three ImageViews and four
   * LinearLayouts share types, so the argument order here and in bind must stay aligned, or views
   * land in the wrong fields without a compile error.
   */
  private ActivityHandoverGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull ImageView actionOk,
      @NonNull LinearLayout checkAllParent, @NonNull ImageView checkAllRadio,
      @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout layoutFull,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.actionOk = actionOk;
    this.checkAllParent = checkAllParent;
    this.checkAllRadio = checkAllRadio;
    this.layoutEmpty = layoutEmpty;
    this.layoutFull = layoutFull;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandoverGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandoverGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If there is a parent, it only lends layout parameters. Attaching is left to addView, which
    // throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_handover_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandoverGoodBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // After a break, id names the first absent view in this order. For example, if layoutEmpty and
    // listView are both missing, the message cites layoutEmpty only.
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

      id = R.id.checkAllParent;
      LinearLayout checkAllParent = ViewBindings.findChildViewById(rootView, id);
      if (checkAllParent == null) {
        break missingId;
      }

      id = R.id.checkAllRadio;
      ImageView checkAllRadio = ViewBindings.findChildViewById(rootView, id);
      if (checkAllRadio == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutFull;
      LinearLayout layoutFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutFull == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, throwing ClassCastException for any other root class.
      return new ActivityHandoverGoodBinding((ConstraintLayout) rootView, actionBack, actionBar,
          actionOk, checkAllParent, checkAllRadio, layoutEmpty, layoutFull, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
