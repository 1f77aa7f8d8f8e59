/*
 * Gives typed access to the update_content_dialog layout: a LinearLayout root with a TextView for
 * update content and the appupdate library's NumberProgressBar. Inflating and binding both go
 * through bind, which checks that both children exist before the holder is built. The dialog code
 * can therefore write text and progress without null checks.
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

import com.azhon.appupdate.view.NumberProgressBar;
import com.alridex.yunxun.R;

public final class UpdateContentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView updateContent;

  /**
   * Typed to the library's own progress bar class, so a view of another class under this ID makes
   * bind throw a ClassCastException.
   */
  @NonNull
  public final NumberProgressBar updateProgressbar;

  private UpdateContentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView updateContent, @NonNull NumberProgressBar updateProgressbar) {
    this.rootView = rootView;
    this.updateContent = updateContent;
    this.updateProgressbar = updateProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_content_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateContentDialogBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The IDs here use underscores, unlike the camel-case field names. Callers use the field
      // name; the layout declares the ID.
      id = R.id.update_content;
      TextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.update_progressbar;
      NumberProgressBar updateProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressbar == null) {
        break missingId;
      }

      return new UpdateContentDialogBinding((LinearLayout) rootView, updateContent,
          updateProgressbar);
    }
    // For a missing progress bar, the message ends with id/update_progressbar, the layout's
    // spelling rather than the field's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
