/*
 * Wraps the activity_user_good_add layout in an object holding typed references to its nine
 * required child views, such as the name field, the category and unit rows and the spec
 * RecyclerView. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * every child by id in a fixed order and builds the holder only when all of them are present.
 * Callers then read the public final fields and show getRoot.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class ActivityUserGoodAddBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. Its type is ConstraintLayout because bind casts the root
   * view it is given, so a layout with a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView cate;

  @NonNull
  public final LinearLayout cateParent;

  @NonNull
  public final EditText name;

  @NonNull
  public final RecyclerView specRecyclerView;

  @NonNull
  public final TextView unit;

  @NonNull
  public final LinearLayout unitParent;

  private ActivityUserGoodAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull Button button,
      @NonNull TextView cate, @NonNull LinearLayout cateParent, @NonNull EditText name,
      @NonNull RecyclerView specRecyclerView, @NonNull TextView unit,
      @NonNull LinearLayout unitParent) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.button = button;
    this.cate = cate;
    this.cateParent = cateParent;
    this.name = name;
    this.specRecyclerView = specRecyclerView;
    this.unit = unit;
    this.unitParent = unitParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGoodAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root stays detached and the layout params of the XML
    // root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGoodAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, then adds the root by hand, so bind receives
    // the layout's own root. Inflating with true would return the parent instead, while passing
    // the parent here still applies its layout params.
    View root = inflater.inflate(R.layout.activity_user_good_add, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGoodAddBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still set to the view that was missing,
    // and only a complete pass reaches the return.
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

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cate;
      TextView cate = ViewBindings.findChildViewById(rootView, id);
      if (cate == null) {
        break missingId;
      }

      id = R.id.cateParent;
      LinearLayout cateParent = ViewBindings.findChildViewById(rootView, id);
      if (cateParent == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.specRecyclerView;
      RecyclerView specRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (specRecyclerView == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.unitParent;
      LinearLayout unitParent = ViewBindings.findChildViewById(rootView, id);
      if (unitParent == null) {
        break missingId;
      }

      return new ActivityUserGoodAddBinding((ConstraintLayout) rootView, actionBack, actionBar,
          button, cate, cateParent, name, specRecyclerView, unit, unitParent);
    }
    // Example: if cate is absent, id last held R.id.cate, so the message ends with its full
    // resource name in package:id/cate form. actionBack, actionBar and button were found, and the
    // later views were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
