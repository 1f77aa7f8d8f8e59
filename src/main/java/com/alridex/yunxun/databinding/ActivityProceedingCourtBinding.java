/*
 * Gives typed, final references to the ten child views of the activity_proceeding_court layout: an
 * address EditText, date and time TextViews alongside dateParent and timeParent LinearLayouts,
 * housing and houseNumber TextViews, the button and the action bar views. The inflate overloads
 * build the layout and hand its root to bind. bind checks each id in sequence and either
 * constructs the binding or throws, naming the first id it could not find.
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

public final class ActivityProceedingCourtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final EditText address;

  @NonNull
  public final Button button;

  /**
   * date and time are TextView, not EditText like address, so only address exposes the EditText
   * API; dateParent and timeParent are bound separately as LinearLayout.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateParent;

  @NonNull
  public final TextView houseNumber;

  @NonNull
  public final TextView housing;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeParent;

  /**
   * Private, so every instance comes from bind after all ten lookups have returned non-null views.
   */
  private ActivityProceedingCourtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull EditText address,
      @NonNull Button button, @NonNull TextView date, @NonNull LinearLayout dateParent,
      @NonNull TextView houseNumber, @NonNull TextView housing, @NonNull TextView time,
      @NonNull LinearLayout timeParent) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.address = address;
    this.button = button;
    this.date = date;
    this.dateParent = dateParent;
    this.houseNumber = houseNumber;
    this.housing = housing;
    this.time = time;
    this.timeParent = timeParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProceedingCourtBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root comes back
    // detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProceedingCourtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater returns the layout root
    // itself, not parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_proceeding_court, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ten lookups run in field order. With date missing, actionBack through button succeed and
   * id is left at R.id.date; the exception names that id even if time is missing too.
   */
  @NonNull
  public static ActivityProceedingCourtBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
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
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateParent;
      LinearLayout dateParent = ViewBindings.findChildViewById(rootView, id);
      if (dateParent == null) {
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeParent;
      LinearLayout timeParent = ViewBindings.findChildViewById(rootView, id);
      if (timeParent == null) {
        break missingId;
      }

      return new ActivityProceedingCourtBinding((ConstraintLayout) rootView, actionBack, actionBar,
          address, button, date, dateParent, houseNumber, housing, time, timeParent);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
