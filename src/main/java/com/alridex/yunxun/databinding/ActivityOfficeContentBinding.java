/*
 * Wraps the view tree of R.layout.activity_office_content and exposes a back ImageView, a bar
 * LinearLayout, a TextView, a ProgressBar and a WebView as typed fields. Both inflate overloads
 * inflate that layout and pass the root to bind, and bind can also be called on a view the caller
 * already has. bind finds every required child before it constructs anything, so a returned
 * binding never holds a null field. If any child is absent, it throws NullPointerException
 * instead.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class ActivityOfficeContentBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, where it is typed as ConstraintLayout
   * because bind casts it to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextView frameText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Private, so the only route to an instance is bind, after each child has been found.
   */
  private ActivityOfficeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull TextView frameText,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.frameText = frameText;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must add it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. The attach flag
    // is always false here, so attachment is decided by the check below. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_office_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficeContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Reaching the end of the block means every lookup succeeded. Any break skips the return and
    // falls through to the exception, with id left at the failing lookup.
    missingId: {
      id = R.id.actionBack;
      // If a view has this id but a different class, the generic assignment throws
      // ClassCastException rather than breaking out.
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.frameText;
      TextView frameText = ViewBindings.findChildViewById(rootView, id);
      if (frameText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityOfficeContentBinding((ConstraintLayout) rootView, actionBack, actionBar,
          frameText, progressBar, webView);
    }
    // Example: actionBack and actionBar are found but frameText is not. id still holds
    // R.id.frameText, so the message ends with a resource name of the form package:id/frameText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
