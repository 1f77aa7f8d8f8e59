/*
 * Gives typed access to the train_result_item layout, whose LinearLayout root holds three
 * TextViews: an answer, a checked answer and a title. The inflate overloads inflate the layout and
 * hand the root to bind. bind looks up the three children in field order and either returns a
 * holder with all three or throws, naming the first one it could not find.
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

public final class TrainResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAnswer;

  @NonNull
  public final TextView itemCheckAnswer;

  @NonNull
  public final TextView itemTitle;

  private TrainResultItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAnswer,
      @NonNull TextView itemCheckAnswer, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemAnswer = itemAnswer;
    this.itemCheckAnswer = itemCheckAnswer;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching, so bind receives the root view itself even
    // when a parent is given.
    View root = inflater.inflate(R.layout.train_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainResultItemBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.itemAnswer;
      TextView itemAnswer = ViewBindings.findChildViewById(rootView, id);
      if (itemAnswer == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching. So when, for example, itemCheckAnswer is
      // missing, the exception names itemCheckAnswer and never itemAnswer or itemTitle.
      id = R.id.itemCheckAnswer;
      TextView itemCheckAnswer = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckAnswer == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new TrainResultItemBinding((LinearLayout) rootView, itemAnswer, itemCheckAnswer,
          itemTitle);
    }
    // Reached only by a break out of the block above, since the successful path returns inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
