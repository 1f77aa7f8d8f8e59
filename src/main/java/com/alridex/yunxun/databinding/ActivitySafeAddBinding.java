/*
 * Provides typed fields for the ten required child views of activity_safe_add. Among them are an
 * EditText, a RecyclerView, an imageListParent LinearLayout, and two LinearLayout and ImageView
 * pairs named one and two. inflate inflates the layout without attaching it and hands the root to
 * bind. bind resolves each id in order and builds the holder only when all ten are present;
 * otherwise it throws a NullPointerException that names the first missing id. Nothing in this
 * class ties oneRadio and twoRadio together.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class ActivitySafeAddBinding implements ViewBinding {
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
  public final RecyclerView imageList;

  @NonNull
  public final LinearLayout imageListParent;

  @NonNull
  public final LinearLayout oneLayout;

  /**
   * A plain ImageView, not a RadioButton. It holds no checked state of its own, so any selection
   * has to be tracked outside the view.
   */
  @NonNull
  public final ImageView oneRadio;

  @NonNull
  public final LinearLayout twoLayout;

  @NonNull
  public final ImageView twoRadio;

  /**
   * Private; bind is the only caller, and it passes views already found and non-null.
   */
  private ActivitySafeAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull Button button,
      @NonNull EditText content, @NonNull RecyclerView imageList,
      @NonNull LinearLayout imageListParent, @NonNull LinearLayout oneLayout,
      @NonNull ImageView oneRadio, @NonNull LinearLayout twoLayout, @NonNull ImageView twoRadio) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.button = button;
    this.content = content;
    this.imageList = imageList;
    this.imageListParent = imageListParent;
    this.oneLayout = oneLayout;
    this.oneRadio = oneRadio;
    this.twoLayout = twoLayout;
    this.twoRadio = twoRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySafeAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflater builds no LayoutParams for the root and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root and returning parent in its place.
    // Attaching is done here only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_safe_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeAddBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block with id still holding that view's id.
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

      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      // Checked right after imageList, so if that lookup failed, this one never runs.
      id = R.id.imageListParent;
      LinearLayout imageListParent = ViewBindings.findChildViewById(rootView, id);
      if (imageListParent == null) {
        break missingId;
      }

      id = R.id.oneLayout;
      LinearLayout oneLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneLayout == null) {
        break missingId;
      }

      id = R.id.oneRadio;
      ImageView oneRadio = ViewBindings.findChildViewById(rootView, id);
      if (oneRadio == null) {
        break missingId;
      }

      id = R.id.twoLayout;
      LinearLayout twoLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoLayout == null) {
        break missingId;
      }

      // The last lookup; passing it means every required view was found.
      id = R.id.twoRadio;
      ImageView twoRadio = ViewBindings.findChildViewById(rootView, id);
      if (twoRadio == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivitySafeAddBinding((ConstraintLayout) rootView, actionBack, actionBar, button,
          content, imageList, imageListParent, oneLayout, oneRadio, twoLayout, twoRadio);
    }
    // Only reached through a break, so id is the first required view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
