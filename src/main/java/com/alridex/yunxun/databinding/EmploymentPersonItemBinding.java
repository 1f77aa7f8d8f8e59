/*
 * Binds the employment_person_item row: nine text views inside a LinearLayout root, reached as
 * public fields. The inflate overloads create the row and pass its root to bind. bind looks up the
 * nine ids in alphabetical field order and stops at the first absent one, throwing a
 * NullPointerException that names it. Only a full set of views reaches the private constructor, so
 * no field of a returned binding is null.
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

public final class EmploymentPersonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemConfirm;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemCreatetime;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemStarttime;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTimelong;

  /**
   * Looked up under its own id, separately from itemTimelong; both must be present.
   */
  @NonNull
  public final TextView itemTimelong2;

  /**
   * Called only from bind, with arguments that are already checked and passed in lookup order.
   */
  private EmploymentPersonItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemConfirm, @NonNull TextView itemContent,
      @NonNull TextView itemCreatetime, @NonNull TextView itemDate, @NonNull TextView itemName,
      @NonNull TextView itemStarttime, @NonNull TextView itemStatus,
      @NonNull TextView itemTimelong, @NonNull TextView itemTimelong2) {
    this.rootView = rootView;
    this.itemConfirm = itemConfirm;
    this.itemContent = itemContent;
    this.itemCreatetime = itemCreatetime;
    this.itemDate = itemDate;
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
  public static EmploymentPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root are not resolved against a container; when
    // inflating for a list, pass the parent through the other overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmploymentPersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row's root rather than the parent, which is what
    // bind needs. addView then attaches it when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.employment_person_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmploymentPersonItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps to the throw with id on the failed lookup. A layout missing itemStatus
    // passes the first six checks, id becomes itemStatus's, and the two timelong lookups never
    // run.
    missingId: {
      id = R.id.itemConfirm;
      TextView itemConfirm = ViewBindings.findChildViewById(rootView, id);
      if (itemConfirm == null) {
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

      // The cast runs only after all nine lookups, so a ClassCastException for a wrong root type
      // can only come after every child has been found.
      return new EmploymentPersonItemBinding((LinearLayout) rootView, itemConfirm, itemContent,
          itemCreatetime, itemDate, itemName, itemStarttime, itemStatus, itemTimelong,
          itemTimelong2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
