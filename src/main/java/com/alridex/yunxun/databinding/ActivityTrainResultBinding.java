/*
 * Binds activity_train_result: a ConstraintLayout root plus six children, namely an ImageView, a
 * LinearLayout, a ListView and three TextViews. inflate produces the root and delegates to bind.
 * bind is the only path to the private constructor, so a returned binding has every view present.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class ActivityTrainResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  /**
   * errorNumber, rightNumber and score are plain TextViews; this class only exposes them and sets
   * no text.
   */
  @NonNull
  public final TextView errorNumber;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView rightNumber;

  @NonNull
  public final TextView score;

  private ActivityTrainResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar,
      @NonNull TextView errorNumber, @NonNull ListView listView, @NonNull TextView rightNumber,
      @NonNull TextView score) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.errorNumber = errorNumber;
    this.listView = listView;
    this.rightNumber = rightNumber;
    this.score = score;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers get
   * the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind casts. The parent,
    // if present, only provides layout params.
    View root = inflater.inflate(R.layout.activity_train_result, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out with id still naming it. For example, a layout lacking listView
    // passes actionBack, actionBar and errorNumber, then breaks, so rightNumber and score are
    // never searched.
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

      id = R.id.errorNumber;
      TextView errorNumber = ViewBindings.findChildViewById(rootView, id);
      if (errorNumber == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rightNumber;
      TextView rightNumber = ViewBindings.findChildViewById(rootView, id);
      if (rightNumber == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ActivityTrainResultBinding((ConstraintLayout) rootView, actionBack, actionBar,
          errorNumber, listView, rightNumber, score);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
