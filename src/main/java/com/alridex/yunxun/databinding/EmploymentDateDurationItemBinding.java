/*
 * Gives typed access to the itemStarttime and itemTimelong text views of the
 * employment_date_duration_item row. inflate creates the LinearLayout-rooted layout and passes it
 * to bind, which needs both children. The first absent child stops the search and is named in a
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

public final class EmploymentDateDurationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemStarttime;

  @NonNull
  public final TextView itemTimelong;

  /**
   * Reached only from bind after both lookups pass, so neither field holds null.
   */
  private EmploymentDateDurationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemStarttime, @NonNull TextView itemTimelong) {
    this.rootView = rootView;
    this.itemStarttime = itemStarttime;
    this.itemTimelong = itemTimelong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmploymentDateDurationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmploymentDateDurationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.employment_date_duration_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmploymentDateDurationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With two lookups, id names itemStarttime if the first fails and itemTimelong if only the
    // second does.
    missingId: {
      id = R.id.itemStarttime;
      TextView itemStarttime = ViewBindings.findChildViewById(rootView, id);
      if (itemStarttime == null) {
        break missingId;
      }

      id = R.id.itemTimelong;
      TextView itemTimelong = ViewBindings.findChildViewById(rootView, id);
      if (itemTimelong == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, and only after both children have
      // been found.
      return new EmploymentDateDurationItemBinding((LinearLayout) rootView, itemStarttime,
          itemTimelong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
