/*
 * Binds the seven required children of the activity_property_search layout, among them an
 * EditText, a RecyclerView and a Button, to typed final fields. inflate builds the tree from that
 * layout and passes its root to bind. bind looks each id up in order and constructs the binding
 * only when all are present; otherwise it throws, naming the first absent id.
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

public final class ActivityPropertySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final EditText houseNumber;

  @NonNull
  public final TextView housing;

  @NonNull
  public final LinearLayout housingParent;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Button search;

  /**
   * Only bind calls this, after its null checks, so the root and all seven view fields are
   * non-null for the life of the binding.
   */
  private ActivityPropertySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar,
      @NonNull EditText houseNumber, @NonNull TextView housing, @NonNull LinearLayout housingParent,
      @NonNull RecyclerView listView, @NonNull Button search) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.houseNumber = houseNumber;
    this.housing = housing;
    this.housingParent = housingParent;
    this.listView = listView;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropertySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropertySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root for bind. parent only
    // supplies layout params; the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_property_search, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropertySearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both housing and search were absent, the
      // message names housing, because the break at housing comes first and search is never looked
      // up.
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

      id = R.id.houseNumber;
      EditText houseNumber = ViewBindings.findChildViewById(rootView, id);
      if (houseNumber == null) {
        break missingId;
      }

      id = R.id.housing;
      TextView housing = ViewBindings.findChildViewById(rootView, id);
      if (housing == null) {
        break missingId;
      }

      id = R.id.housingParent;
      LinearLayout housingParent = ViewBindings.findChildViewById(rootView, id);
      if (housingParent == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.search;
      Button search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after every child was found.
      return new ActivityPropertySearchBinding((ConstraintLayout) rootView, actionBack, actionBar,
          houseNumber, housing, housingParent, listView, search);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into a
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
