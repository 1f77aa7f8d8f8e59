/*
 * Gives typed access to the login screen's views: the centre chooser and its container, the mobile
 * and password fields with the loginHideshow icon, the agreement and privacy texts with the
 * agreement radio and its row, and the login button. inflate creates the layout detached,
 * optionally adds it to the parent and hands it to bind; bind resolves all ten children by id and
 * throws on the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

/**
 * Binds R.layout.activity_login: centre picker, mobile, password, agreement and login button.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final LinearLayout agreementLayout;

  /**
   * An ImageView, not a RadioButton or CheckBox, so whether the agreement is accepted is not
   * stored in the view and must be tracked by the caller.
   */
  @NonNull
  public final ImageView agreementRadio;

  @NonNull
  public final Button loginButton;

  /**
   * A TextView rather than a Spinner, so picking a centre is done by code outside this binding.
   */
  @NonNull
  public final TextView loginCenter;

  @NonNull
  public final LinearLayout loginCenterParent;

  /**
   * Also a plain ImageView; its icon and click handling are left to the caller.
   */
  @NonNull
  public final ImageView loginHideshow;

  @NonNull
  public final EditText loginMobile;

  /**
   * Both EditText fields return typed text through getText(); this binding adds no validation of
   * mobile or password.
   */
  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final TextView privacy;

  /**
   * Private: only bind constructs it, after all ten lookups have succeeded.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreement,
      @NonNull LinearLayout agreementLayout, @NonNull ImageView agreementRadio,
      @NonNull Button loginButton, @NonNull TextView loginCenter,
      @NonNull LinearLayout loginCenterParent, @NonNull ImageView loginHideshow,
      @NonNull EditText loginMobile, @NonNull EditText loginPassword, @NonNull TextView privacy) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.agreementLayout = agreementLayout;
    this.agreementRadio = agreementRadio;
    this.loginButton = loginButton;
    this.loginCenter = loginCenter;
    this.loginCenterParent = loginCenterParent;
    this.loginHideshow = loginHideshow;
    this.loginMobile = loginMobile;
    this.loginPassword = loginPassword;
    this.privacy = privacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflater returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the id that was not found.
    missingId: {
      // This layout has no back control or bar, so the lookups start with agreement, the first
      // field alphabetically.
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.agreementLayout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.agreementRadio;
      ImageView agreementRadio = ViewBindings.findChildViewById(rootView, id);
      if (agreementRadio == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginCenter;
      TextView loginCenter = ViewBindings.findChildViewById(rootView, id);
      if (loginCenter == null) {
        break missingId;
      }

      id = R.id.loginCenterParent;
      LinearLayout loginCenterParent = ViewBindings.findChildViewById(rootView, id);
      if (loginCenterParent == null) {
        break missingId;
      }

      id = R.id.loginHideshow;
      ImageView loginHideshow = ViewBindings.findChildViewById(rootView, id);
      if (loginHideshow == null) {
        break missingId;
      }

      id = R.id.loginMobile;
      EditText loginMobile = ViewBindings.findChildViewById(rootView, id);
      if (loginMobile == null) {
        break missingId;
      }

      id = R.id.loginPassword;
      EditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.privacy;
      // Lookups follow the alphabetical order of the fields, so privacy is tried last and is
      // reported only when every earlier view was found.
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, agreement, agreementLayout,
          agreementRadio, loginButton, loginCenter, loginCenterParent, loginHideshow, loginMobile,
          loginPassword, privacy);
    }
    // A missing password field, for example, gives a message ending in
    // com.alridex.yunxun:id/loginPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
