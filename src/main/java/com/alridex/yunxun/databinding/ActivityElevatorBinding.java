/*
 * Gives typed access to the views of the activity_elevator layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and hand its root to bind. bind can
 * also be called directly on a view that is already inflated. bind looks up each child id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so every field
 * of a returned binding is set. The class holds no state beyond these final references.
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

public final class ActivityElevatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentParent;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView number;

  @NonNull
  public final LinearLayout numberParent;

  @NonNull
  public final EditText remark;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * view; this constructor just stores the references.
   */
  private ActivityElevatorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionBack,
      @NonNull LinearLayout actionBar, @NonNull Button button, @NonNull TextView content,
      @NonNull LinearLayout contentParent, @NonNull RecyclerView imageList,
      @NonNull TextView number, @NonNull LinearLayout numberParent, @NonNull EditText remark) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.button = button;
    this.content = content;
    this.contentParent = contentParent;
    this.imageList = imageList;
    this.number = number;
    this.numberParent = numberParent;
    this.remark = remark;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, which the cast in bind
   * guarantees.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElevatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElevatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so it returns the layout's own root and not parent.
    // Passing true would hand parent to bind, and the ConstraintLayout cast would then be applied
    // to the wrong view. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_elevator, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElevatorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw, with id
    // left at the lookup that failed.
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
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentParent;
      LinearLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.numberParent;
      LinearLayout numberParent = ViewBindings.findChildViewById(rootView, id);
      if (numberParent == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityElevatorBinding((ConstraintLayout) rootView, actionBack, actionBar, button,
          content, contentParent, imageList, number, numberParent, remark);
    }
    // getResourceName gives the full package:type/entry name. For example, if only remark is
    // absent, the first eight lookups pass, id holds R.id.remark, and the message ends with that
    // entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
