/*
 * Gives typed access to the root and eight children of activity_workrecord: two EditText views, a
 * TextView, a second LinearLayout, a RecyclerView, a Button, and actionBack and actionBar. The
 * path is inflate to bind to the private constructor. bind either returns an instance whose every
 * field is non-null, or throws NullPointerException naming the missing id.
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
 * Instances are immutable holders of view references; nothing here reads or writes text in the
 * inputs.
 */
public final class ActivityWorkrecordBinding implements ViewBinding {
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
  public final EditText content;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final EditText orderno;

  /**
   * content and orderno are both EditText, and cate is a TextView, which EditText extends. Any of
   * the three could be passed in another's slot for cate and still compile, so keep the argument
   * order in bind aligned with this list.
   */
  private ActivityWorkrecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull Button button,
      @NonNull TextView cate, @NonNull LinearLayout cateParent, @NonNull EditText content,
      @NonNull RecyclerView imageList, @NonNull EditText orderno) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.button = button;
    this.cate = cate;
    this.cateParent = cateParent;
    this.content = content;
    this.imageList = imageList;
    this.orderno = orderno;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkrecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and its layout
    // attributes unresolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This false is fixed regardless of attachToParent, so attaching, if wanted, happens exactly
    // once below.
    View root = inflater.inflate(R.layout.activity_workrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkrecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any missing child ends the block before the constructor runs. Example: with cateParent
    // absent, actionBack, actionBar, button and cate are found and dropped, id holds
    // R.id.cateParent, and content, imageList and orderno are not searched.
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

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageList;
      // Assigning to RecyclerView casts the found view, so a different class under this id throws
      // ClassCastException.
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.orderno;
      EditText orderno = ViewBindings.findChildViewById(rootView, id);
      if (orderno == null) {
        break missingId;
      }

      return new ActivityWorkrecordBinding((ConstraintLayout) rootView, actionBack, actionBar,
          button, cate, cateParent, content, imageList, orderno);
    }
    // Resolves the numeric id held at break time into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
