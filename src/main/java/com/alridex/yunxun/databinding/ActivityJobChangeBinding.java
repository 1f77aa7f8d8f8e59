/*
 * Connects the activity_job_change layout to typed fields. These are the back image, the action
 * bar, a Button, and three TextViews, company, housing and job, each paired with a LinearLayout
 * container. inflate creates the tree, and bind finds the nine children by id in declaration
 * order. The private constructor stores them with the root. Any missing child stops binding with a
 * NullPointerException, so a held instance never has a null field.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

/**
 * Fields are final; each is set once from bind's lookups and refers into the tree held by
 * rootView.
 */
public final class ActivityJobChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView company;

  @NonNull
  public final LinearLayout companyParent;

  @NonNull
  public final TextView housing;

  @NonNull
  public final LinearLayout housingParent;

  @NonNull
  public final TextView job;

  @NonNull
  public final LinearLayout jobParent;

  /**
   * Only bind invokes this, after all nine lookups have returned non-null views.
   */
  private ActivityJobChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull Button button,
      @NonNull TextView company, @NonNull LinearLayout companyParent, @NonNull TextView housing,
      @NonNull LinearLayout housingParent, @NonNull TextView job,
      @NonNull LinearLayout jobParent) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.button = button;
    this.company = company;
    this.companyParent = companyParent;
    this.housing = housing;
    this.housingParent = housingParent;
    this.job = job;
    this.jobParent = jobParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root for bind. Attaching is
    // done separately, and only when requested.
    View root = inflater.inflate(R.layout.activity_job_change, parent, false);
    // When true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before every lookup, so a break leaves it on the failed view. For example,
    // if housingParent is absent, the first six lookups succeed and the message names
    // housingParent.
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
      // The lookups pair each TextView with its container, so a layout missing either half of a
      // pair fails.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.companyParent;
      LinearLayout companyParent = ViewBindings.findChildViewById(rootView, id);
      if (companyParent == null) {
        break missingId;
      }

      id = R.id.housing;
      TextView housing = ViewBindings.findChildViewById(rootView, id);
      if (housing == null) {
        break missingId;
      }

      id = R.id.housingParent;
      LinearLayout housingParent = ViewBindings.findChildViewById(rootView, id);
      if (housingParent == null) {
        break missingId;
      }

      id = R.id.job;
      TextView job = ViewBindings.findChildViewById(rootView, id);
      if (job == null) {
        break missingId;
      }

      id = R.id.jobParent;
      LinearLayout jobParent = ViewBindings.findChildViewById(rootView, id);
      if (jobParent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivityJobChangeBinding((ConstraintLayout) rootView, actionBack, actionBar, button,
          company, companyParent, housing, housingParent, job, jobParent);
    }
    // getResourceName converts the failing int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
