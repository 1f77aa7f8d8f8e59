/*
 * Turns the activity_user_good_edit layout into a holder of eight required views: back icon,
 * action bar, button, category and unit texts with their parent rows, and the name field.
 * Inflating goes through bind, which resolves each child by id in declaration order and throws on
 * the first one that is absent. A binding that is returned therefore has no null field.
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

public final class ActivityUserGoodEditBinding implements ViewBinding {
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
  public final EditText name;

  @NonNull
  public final TextView unit;

  @NonNull
  public final LinearLayout unitParent;

  /**
   * Private; only bind calls it, so every argument is a view already found beneath rootView.
   */
  private ActivityUserGoodEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull Button button,
      @NonNull TextView cate, @NonNull LinearLayout cateParent, @NonNull EditText name,
      @NonNull TextView unit, @NonNull LinearLayout unitParent) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.button = button;
    this.cate = cate;
    this.cateParent = cateParent;
    this.name = name;
    this.unit = unit;
    this.unitParent = unitParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGoodEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent, and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGoodEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the layout root rather than the parent.
    // Attaching is done by addView below, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_user_good_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGoodEditBinding bind(@NonNull View rootView) {
    int id;
    // Each missed lookup leaves the labelled block early with id naming that view; falling through
    // to the return means all eight were found.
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

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.unitParent;
      LinearLayout unitParent = ViewBindings.findChildViewById(rootView, id);
      if (unitParent == null) {
        break missingId;
      }

      // The cast holds only when the layout root is a ConstraintLayout; otherwise a
      // ClassCastException is thrown.
      return new ActivityUserGoodEditBinding((ConstraintLayout) rootView, actionBack, actionBar,
          button, cate, cateParent, name, unit, unitParent);
    }
    // Example: a layout lacking unitParent passes the first seven checks and breaks with id set to
    // R.id.unitParent, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
