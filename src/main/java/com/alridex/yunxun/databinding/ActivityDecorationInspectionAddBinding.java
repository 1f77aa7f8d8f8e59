/*
 * Gives typed access to the twelve required views of the activity_decoration_inspection_add
 * layout. The two inflate overloads create the view tree, and bind, which also accepts an existing
 * tree, collects the views. bind checks the views one at a time in a fixed order and returns a
 * holder only when every view was found. Otherwise it throws, naming the first id that was absent.
 * Callers read the final public fields directly and use getRoot for the ConstraintLayout that
 * holds them.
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

public final class ActivityDecorationInspectionAddBinding implements ViewBinding {
  /**
   * The inflated tree's root, returned by getRoot; the other fields are views found beneath it.
   */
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

  @NonNull
  public final ImageView oneRadio;

  @NonNull
  public final TextView position;

  @NonNull
  public final LinearLayout positionLayout;

  @NonNull
  public final LinearLayout twoLayout;

  @NonNull
  public final ImageView twoRadio;

  /**
   * Reachable only through bind, so each argument is a view that was actually found in the tree.
   */
  private ActivityDecorationInspectionAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull Button button,
      @NonNull EditText content, @NonNull RecyclerView imageList,
      @NonNull LinearLayout imageListParent, @NonNull LinearLayout oneLayout,
      @NonNull ImageView oneRadio, @NonNull TextView position,
      @NonNull LinearLayout positionLayout, @NonNull LinearLayout twoLayout,
      @NonNull ImageView twoRadio) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.button = button;
    this.content = content;
    this.imageList = imageList;
    this.imageListParent = imageListParent;
    this.oneLayout = oneLayout;
    this.oneRadio = oneRadio;
    this.position = position;
    this.positionLayout = positionLayout;
    this.twoLayout = twoLayout;
    this.twoRadio = twoRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecorationInspectionAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add getRoot to a window or
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecorationInspectionAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent.
    // That root is what bind expects to receive.
    View root = inflater.inflate(R.layout.activity_decoration_inspection_add, parent, false);
    // addView on a null parent fails, so attachToParent true requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecorationInspectionAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in the same order as the fields. If several ids are absent, only the first one
    // in that order is reported. For example, with both oneRadio and twoRadio missing, the
    // exception names oneRadio.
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

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.positionLayout;
      LinearLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }

      id = R.id.twoLayout;
      LinearLayout twoLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoLayout == null) {
        break missingId;
      }

      id = R.id.twoRadio;
      ImageView twoRadio = ViewBindings.findChildViewById(rootView, id);
      if (twoRadio == null) {
        break missingId;
      }

      // All twelve lookups returned non-null views. The cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityDecorationInspectionAddBinding((ConstraintLayout) rootView, actionBack,
          actionBar, button, content, imageList, imageListParent, oneLayout, oneRadio, position,
          positionLayout, twoLayout, twoRadio);
    }
    // id holds the id whose lookup just failed. Its full resource name, such as
    // package:id/twoRadio, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
