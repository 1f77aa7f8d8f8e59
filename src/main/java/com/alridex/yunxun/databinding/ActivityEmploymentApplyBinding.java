/*
 * Gives typed access to the views of the activity_employment_apply layout: action-bar images, a
 * button, content and duration EditTexts, date and start-time text views with their parent rows,
 * and three time-type text views, all under a ConstraintLayout root. The inflate overloads inflate
 * the layout and pass its root to bind. bind resolves the thirteen child ids one after another and
 * throws a NullPointerException carrying the resource name of the first one absent. Only a fully
 * resolved binding is ever constructed, so callers can use any field without null checks.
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

public final class ActivityEmploymentApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView actionList;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateParent;

  @NonNull
  public final TextView starttime;

  @NonNull
  public final LinearLayout starttimeParent;

  @NonNull
  public final EditText timelong;

  @NonNull
  public final TextView timetypeOne;

  @NonNull
  public final TextView timetypeThree;

  @NonNull
  public final TextView timetypeTwo;

  /**
   * Private, and called only from bind once all thirteen children are known to be non-null.
   */
  private ActivityEmploymentApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull ImageView actionList,
      @NonNull Button button, @NonNull EditText content, @NonNull TextView date,
      @NonNull LinearLayout dateParent, @NonNull TextView starttime,
      @NonNull LinearLayout starttimeParent, @NonNull EditText timelong,
      @NonNull TextView timetypeOne, @NonNull TextView timetypeThree,
      @NonNull TextView timetypeTwo) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.actionList = actionList;
    this.button = button;
    this.content = content;
    this.date = date;
    this.dateParent = dateParent;
    this.starttime = starttime;
    this.starttimeParent = starttimeParent;
    this.timelong = timelong;
    this.timetypeOne = timetypeOne;
    this.timetypeThree = timetypeThree;
    this.timetypeTwo = timetypeTwo;
  }

  /**
   * The covariant ConstraintLayout return is safe to use because bind only constructs a binding
   * after casting the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmploymentApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmploymentApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout root and not parent. bind needs that root
    // for its ConstraintLayout cast and its child lookups.
    View root = inflater.inflate(R.layout.activity_employment_apply, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmploymentApplyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any null result breaks out of this labelled block to the throw, with id still set to the
    // lookup that failed.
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

      id = R.id.actionList;
      ImageView actionList = ViewBindings.findChildViewById(rootView, id);
      if (actionList == null) {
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

      id = R.id.starttime;
      TextView starttime = ViewBindings.findChildViewById(rootView, id);
      if (starttime == null) {
        break missingId;
      }

      id = R.id.starttimeParent;
      LinearLayout starttimeParent = ViewBindings.findChildViewById(rootView, id);
      if (starttimeParent == null) {
        break missingId;
      }

      id = R.id.timelong;
      EditText timelong = ViewBindings.findChildViewById(rootView, id);
      if (timelong == null) {
        break missingId;
      }

      // The three time-type views are looked up as One, Three, Two, following alphabetical field
      // order. If timetypeTwo and timetypeThree are both missing, timetypeThree is the one
      // reported.
      id = R.id.timetypeOne;
      TextView timetypeOne = ViewBindings.findChildViewById(rootView, id);
      if (timetypeOne == null) {
        break missingId;
      }

      id = R.id.timetypeThree;
      TextView timetypeThree = ViewBindings.findChildViewById(rootView, id);
      if (timetypeThree == null) {
        break missingId;
      }

      id = R.id.timetypeTwo;
      TextView timetypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (timetypeTwo == null) {
        break missingId;
      }

      // Reached after all thirteen lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityEmploymentApplyBinding((ConstraintLayout) rootView, actionBack, actionBar,
          actionList, button, content, date, dateParent, starttime, starttimeParent, timelong,
          timetypeOne, timetypeThree, timetypeTwo);
    }
    // getResourceName returns the package:type/entry form. For example, if only timelong is
    // absent, the nine earlier lookups pass, id is R.id.timelong, and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
