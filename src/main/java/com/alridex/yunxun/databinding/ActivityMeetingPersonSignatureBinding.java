/*
 * Holds the views of the activity_meeting_person_signature layout in final fields that are set
 * once, including a SignaturePad view from an external library. inflate always ends in bind, and
 * bind builds the binding only after every required ID resolves, throwing otherwise. getRoot then
 * gives the ConstraintLayout to display.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

/**
 * Binds R.layout.activity_meeting_person_signature: signature pad, clear and submit.
 */
public final class ActivityMeetingPersonSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final Button button;

  /**
   * signatureClear is typed as a TextView, so the layout may declare it as a TextView or any
   * subclass.
   */
  @NonNull
  public final TextView signatureClear;

  /**
   * The layout must declare this library view class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final SignaturePad signaturePad;

  private ActivityMeetingPersonSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull Button button,
      @NonNull TextView signatureClear, @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.button = button;
    this.signatureClear = signatureClear;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingPersonSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingPersonSignatureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the addView below does it once. parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_meeting_person_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingPersonSignatureBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the first missing view, for example signaturePad when all four
    // earlier lookups succeeded.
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

      id = R.id.signatureClear;
      TextView signatureClear = ViewBindings.findChildViewById(rootView, id);
      if (signatureClear == null) {
        break missingId;
      }

      id = R.id.signaturePad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ActivityMeetingPersonSignatureBinding((ConstraintLayout) rootView, actionBack,
          actionBar, button, signatureClear, signaturePad);
    }
    // Converts the failed ID to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
