/*
 * Keeps typed references to every view of the car screen: back and bar, the blue and green
 * choices, the province, letter and six character cells plus sixSpace, the search and call
 * buttons, and the result area with house, name and mobile. inflate always inflates detached,
 * optionally adds the root to the parent, then calls bind. bind resolves the twenty views in the
 * alphabetical order of their field names and throws as soon as one is missing, so a returned
 * instance never holds a null view.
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
 * Binds R.layout.activity_car: plate colour, the eight plate cells, search and the owner result.
 */
public final class ActivityCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  /**
   * blue and green are plain TextViews, not RadioButtons, so which colour is chosen is not kept by
   * the views and must be tracked by the code using them.
   */
  @NonNull
  public final TextView blue;

  @NonNull
  public final Button call;

  @NonNull
  public final TextView five;

  @NonNull
  public final TextView four;

  @NonNull
  public final TextView green;

  @NonNull
  public final TextView house;

  @NonNull
  public final TextView letter;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView one;

  /**
   * Fields are declared alphabetically, not in screen order, so province, letter and one to six
   * are spread through the list.
   */
  @NonNull
  public final TextView province;

  /**
   * Container for the result texts; house, name and mobile are still looked up from rootView, so
   * they are bound whether or not they sit inside this layout.
   */
  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final Button search;

  @NonNull
  public final TextView six;

  /**
   * Typed as plain View, so only View methods such as setVisibility are reachable without a cast.
   */
  @NonNull
  public final View sixSpace;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView two;

  /**
   * Private: instances only come from bind, which has already checked every argument against null.
   */
  private ActivityCarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionBack,
      @NonNull LinearLayout actionBar, @NonNull TextView blue, @NonNull Button call,
      @NonNull TextView five, @NonNull TextView four, @NonNull TextView green,
      @NonNull TextView house, @NonNull TextView letter, @NonNull TextView mobile,
      @NonNull TextView name, @NonNull TextView one, @NonNull TextView province,
      @NonNull LinearLayout resultLayout, @NonNull Button search, @NonNull TextView six,
      @NonNull View sixSpace, @NonNull TextView three, @NonNull TextView two) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.blue = blue;
    this.call = call;
    this.five = five;
    this.four = four;
    this.green = green;
    this.house = house;
    this.letter = letter;
    this.mobile = mobile;
    this.name = name;
    this.one = one;
    this.province = province;
    this.resultLayout = resultLayout;
    this.search = search;
    this.six = six;
    this.sixSpace = sixSpace;
    this.three = three;
    this.two = two;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes in the XML get no LayoutParams, since there
    // is no parent type to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so the root gets LayoutParams matching that parent;
    // false keeps the inflater from adding it itself.
    View root = inflater.inflate(R.layout.activity_car, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every break lands after it with id holding the last id tried, which is the
    // missing one.
    missingId: {
      id = R.id.actionBack;
      // findChildViewById searches the views below rootView and returns null, rather than
      // throwing, when no view has this id.
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.blue;
      TextView blue = ViewBindings.findChildViewById(rootView, id);
      if (blue == null) {
        break missingId;
      }

      id = R.id.call;
      Button call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.five;
      TextView five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      TextView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.green;
      TextView green = ViewBindings.findChildViewById(rootView, id);
      if (green == null) {
        break missingId;
      }

      id = R.id.house;
      TextView house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
        break missingId;
      }

      id = R.id.letter;
      TextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.one;
      TextView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.province;
      TextView province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.search;
      Button search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.six;
      TextView six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.sixSpace;
      // Order matters only for the message: if six and sixSpace were both missing, six is checked
      // first and is the one reported.
      View sixSpace = ViewBindings.findChildViewById(rootView, id);
      if (sixSpace == null) {
        break missingId;
      }

      id = R.id.three;
      TextView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      TextView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityCarBinding((ConstraintLayout) rootView, actionBack, actionBar, blue, call,
          five, four, green, house, letter, mobile, name, one, province, resultLayout, search, six,
          sixSpace, three, two);
    }
    // For example, a missing search button gives "Missing required view with ID:
    // com.alridex.yunxun:id/search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
