/*
 * Wraps the activity_feerecord layout so callers reach its twelve named child views through typed
 * final fields instead of repeated id lookups. Both inflate overloads build the view tree and hand
 * it to bind. bind finds each required child under the root and stops at the first one that is
 * absent. Only when all twelve are found does it call the private constructor, so every instance
 * has all fields set. The root must be a ConstraintLayout because bind casts it, and getRoot
 * returns that same object for the caller to display.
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

public final class ActivityFeerecordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; its type comes from
   * the cast in bind.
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
  public final EditText content;

  @NonNull
  public final TextView enddate;

  @NonNull
  public final TextView houseNumber;

  @NonNull
  public final LinearLayout houseNumberParent;

  @NonNull
  public final TextView housing;

  @NonNull
  public final LinearLayout housingParent;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final EditText money;

  @NonNull
  public final TextView startdate;

  /**
   * Private, so bind is the only way in; it stores the arguments as given, and bind passes only
   * references it has already checked for null.
   */
  private ActivityFeerecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull Button button,
      @NonNull EditText content, @NonNull TextView enddate, @NonNull TextView houseNumber,
      @NonNull LinearLayout houseNumberParent, @NonNull TextView housing,
      @NonNull LinearLayout housingParent, @NonNull RecyclerView imageList, @NonNull EditText money,
      @NonNull TextView startdate) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.button = button;
    this.content = content;
    this.enddate = enddate;
    this.houseNumber = houseNumber;
    this.houseNumberParent = houseNumberParent;
    this.housing = housing;
    this.housingParent = housingParent;
    this.imageList = imageList;
    this.money = money;
    this.startdate = startdate;
  }

  /**
   * Returns the same root object on every call; nothing is inflated again here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no layout params from a container and is
   * left detached.
   */
  @NonNull
  public static ActivityFeerecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeerecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; the parent, when given, only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_feerecord, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as it has these ids and a ConstraintLayout
   * root.
   */
  @NonNull
  public static ActivityFeerecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in alphabetical field order, so when several views are missing the first in that
    // order is reported; with both money and startdate absent, the break happens at money while id
    // still holds R.id.money.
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

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.enddate;
      TextView enddate = ViewBindings.findChildViewById(rootView, id);
      if (enddate == null) {
        break missingId;
      }

      id = R.id.houseNumber;
      TextView houseNumber = ViewBindings.findChildViewById(rootView, id);
      if (houseNumber == null) {
        break missingId;
      }

      id = R.id.houseNumberParent;
      LinearLayout houseNumberParent = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberParent == null) {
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

      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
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

      // Reached only after all twelve lookups returned non-null; the cast throws
      // ClassCastException if the root is some other view type.
      return new ActivityFeerecordBinding((ConstraintLayout) rootView, actionBack, actionBar,
          button, content, enddate, houseNumber, houseNumberParent, housing, housingParent,
          imageList, money, startdate);
    }
    // id still holds the value set just before the failed lookup, so the message names the view
    // that was actually missing, in the package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a caller that does not catch it fails at bind time with this
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
