/*
 * Exposes the activity_train_type layout's ConstraintLayout root, an ImageView, a LinearLayout and
 * three TextViews as final fields. Build it with inflate, which calls bind, or with bind on an
 * existing root. bind checks each id in turn and throws, naming the first missing one.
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

import com.alridex.yunxun.R;

public final class ActivityTrainTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  /**
   * card1, card2 and card3 are all TextViews; only their ids distinguish them.
   */
  @NonNull
  public final TextView card1;

  @NonNull
  public final TextView card2;

  @NonNull
  public final TextView card3;

  private ActivityTrainTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull TextView card1,
      @NonNull TextView card2, @NonNull TextView card3) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the layout's own root, which is what bind expects.
    // Attaching, if asked for, follows on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_train_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run actionBack, actionBar, card1, card2, card3. If card2 and card3 are both
    // missing, the break comes at card2, so id and the message name card2.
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

      id = R.id.card1;
      TextView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      TextView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      TextView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      return new ActivityTrainTypeBinding((ConstraintLayout) rootView, actionBack, actionBar, card1,
          card2, card3);
    }
    // getResourceName yields a name like com.alridex.yunxun:id/card2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
