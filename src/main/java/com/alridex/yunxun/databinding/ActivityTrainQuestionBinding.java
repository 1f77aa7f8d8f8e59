/*
 * Collects the activity_train_question layout's ConstraintLayout root and nine child views behind
 * final fields. These include two RecyclerViews, a NestedScrollView, a Button and a second
 * LinearLayout besides actionBar. inflate builds the tree and calls bind. bind resolves the ids
 * one after another and builds the object only when all nine are present; otherwise it throws with
 * the name of the first one it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class ActivityTrainQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  /**
   * answerListView and itemListView are both RecyclerViews and are told apart only by id. Swapping
   * the ids in the layout would swap which field each one fills.
   */
  @NonNull
  public final RecyclerView answerListView;

  @NonNull
  public final Button button;

  /**
   * If the view under this id is not a NestedScrollView, the assignment in bind throws
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final NestedScrollView dataLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView itemListView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  private ActivityTrainQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar,
      @NonNull RecyclerView answerListView, @NonNull Button button,
      @NonNull NestedScrollView dataLayout, @NonNull LinearLayout emptyLayout,
      @NonNull RecyclerView itemListView, @NonNull TextView title, @NonNull TextView type) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.answerListView = answerListView;
    this.button = button;
    this.dataLayout = dataLayout;
    this.emptyLayout = emptyLayout;
    this.itemListView = itemListView;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. The parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_train_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run actionBack, actionBar, answerListView, button, dataLayout, emptyLayout,
    // itemListView, title, type. A break at any step leaves id at that step, so for a layout
    // missing both button and title the message names button.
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

      id = R.id.answerListView;
      RecyclerView answerListView = ViewBindings.findChildViewById(rootView, id);
      if (answerListView == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      NestedScrollView dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.itemListView;
      RecyclerView itemListView = ViewBindings.findChildViewById(rootView, id);
      if (itemListView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ActivityTrainQuestionBinding((ConstraintLayout) rootView, actionBack, actionBar,
          answerListView, button, dataLayout, emptyLayout, itemListView, title, type);
    }
    // Builds the message from the resource entry name, such as com.alridex.yunxun:id/button,
    // rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
