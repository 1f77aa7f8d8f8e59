/*
 * Holds typed references to the views of the activity_proceeding_other layout: date TextViews, a
 * cate TextView with its cateParent container, a money input, a button and the action bar views.
 * inflate creates the tree and delegates to bind. bind resolves the eight children by ID, then
 * builds the instance through the private constructor, throwing if any child is absent. The fields
 * are final, so a binding always refers to the tree it was created from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class ActivityProceedingOtherBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the layout; getRoot returns this reference.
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
  public final TextView enddate;

  @NonNull
  public final EditText money;

  @NonNull
  public final TextView startdate;

  /**
   * Takes views that bind has already checked; no lookups or validation happen here.
   */
  private ActivityProceedingOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull Button button,
      @NonNull TextView cate, @NonNull LinearLayout cateParent, @NonNull TextView enddate,
      @NonNull EditText money, @NonNull TextView startdate) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.button = button;
    this.cate = cate;
    this.cateParent = cateParent;
    this.enddate = enddate;
    this.money = money;
    this.startdate = startdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProceedingOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so nothing is attached and the root lacks parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProceedingOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top view whatever attachToParent
    // says.
    View root = inflater.inflate(R.layout.activity_proceeding_other, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order from actionBack to startdate, and the first missing view is the one
   * the exception names.
   */
  @NonNull
  public static ActivityProceedingOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search so that, on a break, it identifies the view just found
    // missing.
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

      id = R.id.enddate;
      TextView enddate = ViewBindings.findChildViewById(rootView, id);
      if (enddate == null) {
        break missingId;
      }

      id = R.id.money;
      EditText money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.startdate;
      TextView startdate = ViewBindings.findChildViewById(rootView, id);
      if (startdate == null) {
        break missingId;
      }

      // enddate and startdate are both TextViews, so swapping their positions here would still
      // compile but bind each field to the other's view.
      return new ActivityProceedingOtherBinding((ConstraintLayout) rootView, actionBack, actionBar,
          button, cate, cateParent, enddate, money, startdate);
    }
    // For a missing cate view, getResourceName returns text like com.alridex.yunxun:id/cate, which
    // is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
