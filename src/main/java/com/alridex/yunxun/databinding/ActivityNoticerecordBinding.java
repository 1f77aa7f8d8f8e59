/*
 * Turns the inflated notice-record screen into typed view references. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up seven required views by id in a
 * fixed order and builds the binding only when every one is found; the first missing view aborts
 * with a NullPointerException naming its resource. Fields are set once in the private constructor
 * and never change.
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
 * Binds R.layout.activity_noticerecord: project picker, content, photo grid and button.
 */
public final class ActivityNoticerecordBinding implements ViewBinding {
  /**
   * The layout's own root, the view bind received; getRoot hands it out as the view to put on
   * screen.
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
  public final TextView housing;

  @NonNull
  public final LinearLayout housingParent;

  @NonNull
  public final RecyclerView imageList;

  private ActivityNoticerecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull Button button,
      @NonNull EditText content, @NonNull TextView housing, @NonNull LinearLayout housingParent,
      @NonNull RecyclerView imageList) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.button = button;
    this.content = content;
    this.housing = housing;
    this.housingParent = housingParent;
    this.imageList = imageList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticerecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticerecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than the
    // parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_noticerecord, parent, false);
    if (attachToParent) {
      // Added only after inflation, so bind below always works on the layout root; with
      // attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticerecordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the first missing view; e.g. a
    // layout lacking R.id.content breaks on the fourth lookup, after actionBack, actionBar and
    // button were found.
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

      // Reached only with all seven views; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityNoticerecordBinding((ConstraintLayout) rootView, actionBack, actionBar,
          button, content, housing, housingParent, imageList);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
