/*
 * Wraps one row of the meeting_content_input_item layout: an EditText and two ImageViews named
 * itemAdd and itemRemove. inflate builds the tree from the layout and passes it to bind. bind
 * resolves the three children in the order itemAdd, itemContent, itemRemove and stops at the first
 * one missing, throwing NullPointerException with that id's resource name. The resulting holder
 * keeps final references, so it stays tied to the one inflated root.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class MeetingContentInputItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAdd;

  @NonNull
  public final EditText itemContent;

  @NonNull
  public final ImageView itemRemove;

  private MeetingContentInputItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAdd, @NonNull EditText itemContent, @NonNull ImageView itemRemove) {
    this.rootView = rootView;
    this.itemAdd = itemAdd;
    this.itemContent = itemContent;
    this.itemRemove = itemRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingContentInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingContentInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meeting_content_input_item, parent, false);
    // attachToParent true is the only case that touches parent here, so a null parent must not be
    // combined with it. The inflater call above never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingContentInputItemBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      id = R.id.itemAdd;
      ImageView itemAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemAdd == null) {
        break missingId;
      }

      id = R.id.itemContent;
      // findChildViewById is generic, so the result is cast to EditText on assignment. A view with
      // this id but of another type throws ClassCastException, not the missing-view error.
      EditText itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemRemove;
      ImageView itemRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemRemove == null) {
        break missingId;
      }

      return new MeetingContentInputItemBinding((LinearLayout) rootView, itemAdd, itemContent,
          itemRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
