/*
 * Binds the employment_list_item row, a LinearLayout holding eleven text views that callers reach
 * as public fields. inflate creates the row and hands its root to bind. bind searches for the
 * eleven children one by one in alphabetical field order and stops at the first one it cannot
 * find. Only after all are found does it cast the root and call the private constructor, so a
 * returned binding never has a null field; otherwise the missing view's resource name goes into a
 * NullPointerException.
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

public final class EmploymentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCall;

  @NonNull
  public final TextView itemComment;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemCreatetime;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemDelete;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemStarttime;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTimelong;

  /**
   * A separate view under its own id, found independently of itemTimelong; a layout with only one
   * of the two fails bind.
   */
  @NonNull
  public final TextView itemTimelong2;

  /**
   * Private; every argument comes from bind after its null check, in the same order as the
   * lookups.
   */
  private EmploymentListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCall,
      @NonNull TextView itemComment, @NonNull TextView itemContent,
      @NonNull TextView itemCreatetime, @NonNull TextView itemDate, @NonNull TextView itemDelete,
      @NonNull TextView itemName, @NonNull TextView itemStarttime, @NonNull TextView itemStatus,
      @NonNull TextView itemTimelong, @NonNull TextView itemTimelong2) {
    this.rootView = rootView;
    this.itemCall = itemCall;
    this.itemComment = itemComment;
    this.itemContent = itemContent;
    this.itemCreatetime = itemCreatetime;
    this.itemDate = itemDate;
    this.itemDelete = itemDelete;
    this.itemName = itemName;
    this.itemStarttime = itemStarttime;
    this.itemStatus = itemStatus;
    this.itemTimelong = itemTimelong;
    this.itemTimelong2 = itemTimelong2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmploymentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmploymentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the row but nothing is attached to it here, so the value
    // handed to bind is the row's root. Attaching is left to addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.employment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmploymentListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any of the eleven checks lands at the throw with id on the failed lookup. For a
    // layout lacking itemDelete, itemCall through itemDate are found, id becomes itemDelete's, and
    // the last five lookups never run.
    missingId: {
      id = R.id.itemCall;
      TextView itemCall = ViewBindings.findChildViewById(rootView, id);
      if (itemCall == null) {
        break missingId;
      }

      id = R.id.itemComment;
      TextView itemComment = ViewBindings.findChildViewById(rootView, id);
      if (itemComment == null) {
        break missingId;
      }

      id = R.id.itemContent;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemCreatetime;
      TextView itemCreatetime = ViewBindings.findChildViewById(rootView, id);
      if (itemCreatetime == null) {
        break missingId;
      }

      id = R.id.itemDate;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.itemDelete;
      TextView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemStarttime;
      TextView itemStarttime = ViewBindings.findChildViewById(rootView, id);
      if (itemStarttime == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.itemTimelong;
      TextView itemTimelong = ViewBindings.findChildViewById(rootView, id);
      if (itemTimelong == null) {
        break missingId;
      }

      id = R.id.itemTimelong2;
      TextView itemTimelong2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTimelong2 == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a missing child is reported before a
      // wrong root type, which would throw ClassCastException here.
      return new EmploymentListItemBinding((LinearLayout) rootView, itemCall, itemComment,
          itemContent, itemCreatetime, itemDate, itemDelete, itemName, itemStarttime, itemStatus,
          itemTimelong, itemTimelong2);
    }
    // getResourceName yields the package:type/entry form for the message; a layout missing several
    // views still has only the first one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
