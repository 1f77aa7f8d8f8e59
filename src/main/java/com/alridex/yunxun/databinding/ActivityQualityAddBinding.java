/*
 * Holds typed references to seven required views of the activity_quality_add layout, including a
 * Button, an EditText and a RecyclerView, for use after inflation. inflate builds the tree from
 * that layout and hands the root to bind, or a caller passes an existing root to bind directly.
 * bind resolves each id in turn and builds the binding only when none is missing; otherwise it
 * throws with the first absent id's resource name.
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

public final class ActivityQualityAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText content;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final LinearLayout imageListParent;

  /**
   * Reached only from bind once all seven lookups succeeded, so no field of an instance is ever
   * null.
   */
  private ActivityQualityAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar,
      @NonNull TextView actionTitle, @NonNull Button button, @NonNull EditText content,
      @NonNull RecyclerView imageList, @NonNull LinearLayout imageListParent) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.actionTitle = actionTitle;
    this.button = button;
    this.content = content;
    this.imageList = imageList;
    this.imageListParent = imageListParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root is returned
   * detached and without container layout params.
   */
  @NonNull
  public static ActivityQualityAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root rather than parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_quality_add, parent, false);
    // Attaching by hand here requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualityAddBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Example: a layout with every id but content fails at the content lookup. The message then
      // names content, and imageList and imageListParent are never searched.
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

      id = R.id.actionTitle;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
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

      id = R.id.imageListParent;
      LinearLayout imageListParent = ViewBindings.findChildViewById(rootView, id);
      if (imageListParent == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to pass.
      return new ActivityQualityAddBinding((ConstraintLayout) rootView, actionBack, actionBar,
          actionTitle, button, content, imageList, imageListParent);
    }
    // id holds the id of the lookup that returned null, and getResourceName expands it to
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
