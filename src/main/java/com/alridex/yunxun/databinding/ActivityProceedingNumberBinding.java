/*
 * Exposes the views of the activity_proceeding_number layout as typed, non-null fields. Building
 * goes one way: inflate creates the tree from the layout resource, optionally adds it to a parent,
 * then calls bind. bind looks up twelve children by ID in a fixed order and either passes them to
 * the private constructor or throws with the name of the first ID it could not find. Nothing here
 * reads or writes view contents; it only locates the views, so callers work with the EditText and
 * TextView fields directly.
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

public final class ActivityProceedingNumberBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind; bind fails with a ClassCastException if that view is of
   * another type.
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
  public final TextView date;

  @NonNull
  public final LinearLayout dateParent;

  @NonNull
  public final EditText house;

  @NonNull
  public final TextView houseNumber;

  @NonNull
  public final TextView housing;

  @NonNull
  public final EditText mobile;

  /**
   * A field separate from mobile because the layout carries two distinct IDs, mobile and mobile2,
   * and bind requires both.
   */
  @NonNull
  public final EditText mobile2;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText numbername;

  /**
   * Reachable only from bind, so an instance never exists with a missing view.
   */
  private ActivityProceedingNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull Button button,
      @NonNull TextView date, @NonNull LinearLayout dateParent, @NonNull EditText house,
      @NonNull TextView houseNumber, @NonNull TextView housing, @NonNull EditText mobile,
      @NonNull EditText mobile2, @NonNull EditText name, @NonNull EditText numbername) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.button = button;
    this.date = date;
    this.dateParent = dateParent;
    this.house = house;
    this.houseNumber = houseNumber;
    this.housing = housing;
    this.mobile = mobile;
    this.mobile2 = mobile2;
    this.name = name;
    this.numbername = numbername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProceedingNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form for when no parent is known; equivalent to passing a null parent
    // and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProceedingNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If it were true, the inflater would return the parent and
    // bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_proceeding_number, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing view ends the search, so later IDs are not checked. For example, a layout
   * missing both house and mobile reports only house, because house is looked up first.
   */
  @NonNull
  public static ActivityProceedingNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early is the only path to the exception below.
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

      id = R.id.house;
      EditText house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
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

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobile2;
      EditText mobile2 = ViewBindings.findChildViewById(rootView, id);
      if (mobile2 == null) {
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

      // Argument order matches the constructor's parameter list. Reordering either side would swap
      // views between fields of the same type, such as mobile and mobile2, without any compile
      // error.
      return new ActivityProceedingNumberBinding((ConstraintLayout) rootView, actionBack, actionBar,
          button, date, dateParent, house, houseNumber, housing, mobile, mobile2, name, numbername);
    }
    // Converts the stored ID into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
