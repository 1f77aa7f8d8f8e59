/*
 * Resolves the views of the activity_meeting_detail layout once and keeps them in final fields.
 * inflate always finishes in bind, which checks all fourteen child IDs in a fixed order. It builds
 * the binding only when none is missing; otherwise it throws, naming the first missing one.
 * Callers use getRoot as the screen's view and reach every child through the public fields.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Binds R.layout.activity_meeting_detail: meeting fields and the sign, content and image sections.
 */
public final class ActivityMeetingDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  /**
   * All meeting fields in this layout are TextViews, not EditTexts, so none of them is typed as
   * taking input.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView compere;

  /**
   * content is a TextView while contentLayout is a LinearLayout. Each has its own ID and both must
   * be present.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView housing;

  /**
   * imageLayout and signLayout are LinearLayouts and imageList and signList are RecyclerViews,
   * each resolved under its own ID; bind requires all four.
   */
  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView person;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final RecyclerView signList;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView time;

  private ActivityMeetingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull TextView address,
      @NonNull TextView company, @NonNull TextView compere, @NonNull TextView content,
      @NonNull LinearLayout contentLayout, @NonNull TextView housing,
      @NonNull LinearLayout imageLayout, @NonNull RecyclerView imageList, @NonNull TextView person,
      @NonNull LinearLayout signLayout, @NonNull RecyclerView signList, @NonNull TextView subject,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.address = address;
    this.company = company;
    this.compere = compere;
    this.content = content;
    this.contentLayout = contentLayout;
    this.housing = housing;
    this.imageLayout = imageLayout;
    this.imageList = imageList;
    this.person = person;
    this.signLayout = signLayout;
    this.signList = signList;
    this.subject = subject;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters come from whatever container the root is later
    // added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. Attaching is done by the addView below, which
    // throws NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_meeting_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id first. The first null result breaks out with id naming that
    // view, and later views are not searched.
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

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.compere;
      TextView compere = ViewBindings.findChildViewById(rootView, id);
      if (compere == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.housing;
      TextView housing = ViewBindings.findChildViewById(rootView, id);
      if (housing == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageList;
      // Each assignment casts the found view to the declared type. A view that has this ID but a
      // different class throws ClassCastException instead of breaking out.
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.signLayout;
      LinearLayout signLayout = ViewBindings.findChildViewById(rootView, id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.signList;
      RecyclerView signList = ViewBindings.findChildViewById(rootView, id);
      if (signList == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root must be a ConstraintLayout for
      // the cast to hold.
      return new ActivityMeetingDetailBinding((ConstraintLayout) rootView, actionBack, actionBar,
          address, company, compere, content, contentLayout, housing, imageLayout, imageList,
          person, signLayout, signList, subject, time);
    }
    // Example: with signList absent, id is R.id.signList here and its resource name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
