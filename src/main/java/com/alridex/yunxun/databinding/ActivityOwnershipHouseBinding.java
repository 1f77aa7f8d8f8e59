/*
 * Wraps the view tree of R.layout.activity_ownership_house, giving typed access to a back
 * ImageView, a bar LinearLayout and a RecyclerView. Both inflate overloads inflate that layout and
 * delegate to bind. bind requires all three children and the ConstraintLayout root, and throws
 * NullPointerException naming the first absent id.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class ActivityOwnershipHouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both actionBack and actionBar are required by bind, so the layout must define both ids.
   */
  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  /**
   * A RecyclerView despite its name, so it needs an adapter and a LayoutManager rather than a
   * ListAdapter.
   */
  @NonNull
  public final RecyclerView listView;

  /**
   * Private, so instances exist only once bind has found every child.
   */
  private ActivityOwnershipHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOwnershipHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOwnershipHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ownership_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOwnershipHouseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if actionBar is absent, the break leaves id at R.id.actionBar and the listView
    // lookup never runs.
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

      id = R.id.listView;
      // A view under this id of a class other than RecyclerView gives ClassCastException rather
      // than a break.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root element is of another
      // class.
      return new ActivityOwnershipHouseBinding((ConstraintLayout) rootView, actionBack, actionBar,
          listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
