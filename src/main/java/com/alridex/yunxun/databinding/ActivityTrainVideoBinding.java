/*
 * Gives typed access to the five child views of the activity_train_video layout and its
 * ConstraintLayout root, so callers avoid repeated id lookups. Both inflate overloads end in bind,
 * which resolves each view under the root in a fixed order and either builds the holder or throws,
 * naming the first id it could not find. The constructor is private, so every instance comes from
 * these static methods with all fields filled.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alridex.yunxun.R;

public final class ActivityTrainVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextView actionQuestion;

  @NonNull
  public final TextView frameText;

  @NonNull
  public final PlayerView playerView;

  private ActivityTrainVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar,
      @NonNull TextView actionQuestion, @NonNull TextView frameText,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.actionQuestion = actionQuestion;
    this.frameText = frameText;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. With true, LayoutInflater would return
    // the parent rather than the layout root, and bind would search the wrong view. Passing parent
    // still lets layout params be built from it.
    View root = inflater.inflate(R.layout.activity_train_video, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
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

      id = R.id.actionQuestion;
      TextView actionQuestion = ViewBindings.findChildViewById(rootView, id);
      if (actionQuestion == null) {
        break missingId;
      }

      id = R.id.frameText;
      TextView frameText = ViewBindings.findChildViewById(rootView, id);
      if (frameText == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root fails with
      // ClassCastException.
      return new ActivityTrainVideoBinding((ConstraintLayout) rootView, actionBack, actionBar,
          actionQuestion, frameText, playerView);
    }
    // getResourceName gives the package:id/name form. For example, with both frameText and
    // playerView absent, the frameText check breaks first, so only frameText is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
