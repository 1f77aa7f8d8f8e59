/*
 * Gives typed access to the root and twelve children of activity_user_spec_in, including a
 * RecyclerView, two EditText inputs and several LinearLayout views. Creation always ends in bind:
 * inflate builds the tree, and bind resolves each child by id in a fixed sequence before it
 * constructs the instance, so a returned binding never holds a null field. The RecyclerView is
 * only referenced here; this class sets no adapter or layout manager on it.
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

/**
 * Holds no state beyond the view references captured at bind time, and neither observes nor
 * updates them.
 */
public final class ActivityUserSpecInBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot returns it with that narrower type than
   * View, so callers need no cast.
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
  public final RecyclerView imageList;

  @NonNull
  public final LinearLayout imageListParent;

  @NonNull
  public final EditText number;

  @NonNull
  public final TextView person;

  @NonNull
  public final LinearLayout personParent;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeParent;

  @NonNull
  public final LinearLayout typeParent;

  /**
   * Five parameters are LinearLayout, two are EditText and two are TextView. Reordering arguments
   * at the call in bind would still compile, yet it would wire fields to the wrong views.
   */
  private ActivityUserSpecInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull Button button,
      @NonNull RecyclerView imageList, @NonNull LinearLayout imageListParent,
      @NonNull EditText number, @NonNull TextView person, @NonNull LinearLayout personParent,
      @NonNull EditText remark, @NonNull TextView time, @NonNull LinearLayout timeParent,
      @NonNull LinearLayout typeParent) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.button = button;
    this.imageList = imageList;
    this.imageListParent = imageListParent;
    this.number = number;
    this.person = person;
    this.personParent = personParent;
    this.remark = remark;
    this.time = time;
    this.timeParent = timeParent;
    this.typeParent = typeParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSpecInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSpecInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the addView below as the only attach point. When a
    // parent is given, it still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_user_spec_in, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSpecInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this labeled block early is the only route to the throw below; reaching its return
    // means all twelve lookups succeeded. Example: if person is missing, actionBack through number
    // are found and discarded, id holds R.id.person, and the five later views are not searched.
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

      id = R.id.imageList;
      // The generic lookup is cast to RecyclerView at this assignment. A view with this id but
      // another class throws ClassCastException rather than breaking out.
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.imageListParent;
      LinearLayout imageListParent = ViewBindings.findChildViewById(rootView, id);
      if (imageListParent == null) {
        break missingId;
      }

      id = R.id.number;
      EditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.personParent;
      LinearLayout personParent = ViewBindings.findChildViewById(rootView, id);
      if (personParent == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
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

      id = R.id.typeParent;
      LinearLayout typeParent = ViewBindings.findChildViewById(rootView, id);
      if (typeParent == null) {
        break missingId;
      }

      return new ActivityUserSpecInBinding((ConstraintLayout) rootView, actionBack, actionBar,
          button, imageList, imageListParent, number, person, personParent, remark, time,
          timeParent, typeParent);
    }
    // Turns the int id back into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
