/*
 * Binds the seven child views of the activity_proceeding_search layout, among them an EditText and
 * a RecyclerView, to typed final fields. Both inflate overloads inflate that layout and pass its
 * root to bind, which can also be called directly on an existing hierarchy. bind finds each child
 * by ID in the order the fields are declared and builds the binding only if all are present; the
 * first missing ID stops the search and is named in a NullPointerException.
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

public final class ActivityProceedingSearchBinding implements ViewBinding {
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

  /**
   * A RecyclerView shows no rows until an adapter is set on it, so the caller must supply one
   * after binding.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Button search;

  private ActivityProceedingSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar,
      @NonNull EditText houseNumber, @NonNull TextView housing,
      @NonNull LinearLayout housingParent, @NonNull RecyclerView listView,
      @NonNull Button search) {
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
  public static ActivityProceedingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProceedingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to resolve the root's layout parameters; attaching happens in the
    // next step, so bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.activity_proceeding_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProceedingSearchBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the code after the labeled block can name the view
    // that was absent.
    int id;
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

      // Reached only once all seven lookups succeed; the root must be a ConstraintLayout or this
      // cast fails.
      return new ActivityProceedingSearchBinding((ConstraintLayout) rootView, actionBack, actionBar,
          houseNumber, housing, housingParent, listView, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure always ends in this exception, never in a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
