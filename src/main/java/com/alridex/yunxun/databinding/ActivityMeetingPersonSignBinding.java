/*
 * Resolves the activity_meeting_person_sign layout's views and exposes them as final fields.
 * Instances come only from bind, reached directly or through inflate. bind checks each required ID
 * in turn and throws on the first one that is missing. getRoot returns the ConstraintLayout to
 * show.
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
 * Binds R.layout.activity_meeting_person_sign: meeting fields and the sign button.
 */
public final class ActivityMeetingPersonSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  /**
   * The meeting fields here are all TextViews, so this binding types none of them as editable.
   */
  @NonNull
  public final TextView address;

  /**
   * button is the only Button in the layout and is required like the rest.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView housing;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView time;

  private ActivityMeetingPersonSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull TextView address,
      @NonNull Button button, @NonNull TextView company, @NonNull TextView housing,
      @NonNull TextView subject, @NonNull TextView time) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.address = address;
    this.button = button;
    this.company = company;
    this.housing = housing;
    this.subject = subject;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingPersonSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingPersonSignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attachToParent is true the root is added once by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_meeting_person_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingPersonSignBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single failure path. Each lookup sets id first, so breaking out
    // reports exactly the view that was absent.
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

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.housing;
      TextView housing = ViewBindings.findChildViewById(rootView, id);
      if (housing == null) {
        break missingId;
      }

      // Lookups follow alphabetical field order, so if both subject and time are missing only
      // subject is reported.
      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new ActivityMeetingPersonSignBinding((ConstraintLayout) rootView, actionBack,
          actionBar, address, button, company, housing, subject, time);
    }
    // getResourceName turns the stored numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
