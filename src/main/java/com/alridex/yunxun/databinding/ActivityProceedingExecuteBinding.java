/*
 * Wraps the activity_proceeding_execute layout so callers reach its views through typed fields
 * instead of repeated lookups. A caller uses one of the inflate methods to build the view tree
 * from the layout resource, or calls bind when the tree already exists. Both paths end in bind,
 * which finds every required child by ID and hands them all to the private constructor. The
 * resulting object holds only final references, so it reflects the tree found at bind time and
 * stays tied to that one root.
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

public final class ActivityProceedingExecuteBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as a ConstraintLayout because bind casts the view it receives to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextView applydate;

  @NonNull
  public final LinearLayout applydateParent;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText fee;

  @NonNull
  public final TextView houseNumber;

  @NonNull
  public final TextView housing;

  @NonNull
  public final EditText judgename;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText numbername;

  @NonNull
  public final TextView todate;

  @NonNull
  public final LinearLayout todateParent;

  /**
   * Private so that bind is the only way to build an instance, which means every field here was
   * checked non-null before construction.
   */
  private ActivityProceedingExecuteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull TextView applydate,
      @NonNull LinearLayout applydateParent, @NonNull Button button, @NonNull EditText fee,
      @NonNull TextView houseNumber, @NonNull TextView housing, @NonNull EditText judgename,
      @NonNull EditText name, @NonNull EditText numbername, @NonNull TextView todate,
      @NonNull LinearLayout todateParent) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.applydate = applydate;
    this.applydateParent = applydateParent;
    this.button = button;
    this.fee = fee;
    this.houseNumber = houseNumber;
    this.housing = housing;
    this.judgename = judgename;
    this.name = name;
    this.numbername = numbername;
    this.todate = todate;
    this.todateParent = todateParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProceedingExecuteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root gets no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProceedingExecuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout parameters for the root, but always passes
    // false for attaching. Attaching is done separately below so that bind receives the layout's
    // own root rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_proceeding_execute, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and throws on the first one that is absent, so a
   * layout lacking several IDs reports only the earliest in this sequence.
   */
  @NonNull
  public static ActivityProceedingExecuteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // exception, with id still holding the value set just before the failed lookup.
    missingId: {
      // id is assigned before each lookup so that it always names the view being searched when a
      // break happens.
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

      id = R.id.applydate;
      TextView applydate = ViewBindings.findChildViewById(rootView, id);
      if (applydate == null) {
        break missingId;
      }

      id = R.id.applydateParent;
      LinearLayout applydateParent = ViewBindings.findChildViewById(rootView, id);
      if (applydateParent == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.fee;
      EditText fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.houseNumber;
      TextView houseNumber = ViewBindings.findChildViewById(rootView, id);
      if (houseNumber == null) {
        break missingId;
      }

      id = R.id.housing;
      TextView housing = ViewBindings.findChildViewById(rootView, id);
      if (housing == null) {
        break missingId;
      }

      id = R.id.judgename;
      EditText judgename = ViewBindings.findChildViewById(rootView, id);
      if (judgename == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.numbername;
      EditText numbername = ViewBindings.findChildViewById(rootView, id);
      if (numbername == null) {
        break missingId;
      }

      id = R.id.todate;
      TextView todate = ViewBindings.findChildViewById(rootView, id);
      if (todate == null) {
        break missingId;
      }

      id = R.id.todateParent;
      LinearLayout todateParent = ViewBindings.findChildViewById(rootView, id);
      if (todateParent == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed in is not a ConstraintLayout, even
      // after every child was found.
      return new ActivityProceedingExecuteBinding((ConstraintLayout) rootView, actionBack,
          actionBar, applydate, applydateParent, button, fee, houseNumber, housing, judgename,
          name, numbername, todate, todateParent);
    }
    // Turns the numeric ID into its full resource name for the message; for example, a missing fee
    // view yields text like com.alridex.yunxun:id/fee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
