/*
 * Gives typed access to the train_question_answer_item layout, a LinearLayout root with a single
 * answer TextView. The inflate overloads inflate the layout and then call bind, which finds the
 * TextView by ID and throws if it is absent, so a returned holder never has a null field.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class TrainQuestionAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAnswer;

  private TrainQuestionAnswerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAnswer) {
    this.rootView = rootView;
    this.itemAnswer = itemAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainQuestionAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params for any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainQuestionAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.train_question_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainQuestionAnswerItemBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.itemAnswer;
      TextView itemAnswer = ViewBindings.findChildViewById(rootView, id);
      if (itemAnswer == null) {
        break missingId;
      }

      return new TrainQuestionAnswerItemBinding((LinearLayout) rootView, itemAnswer);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // message. For example, the itemAnswer ID becomes a name ending in id/itemAnswer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
