/*
 * Wraps the view tree of R.layout.activity_ownership, exposing eighteen child views as final
 * public fields. Either inflate overload inflates the layout and passes its root to bind. bind
 * resolves each id in a fixed order and constructs the binding only when all eighteen are present.
 * At the first absent view it throws NullPointerException naming that id, so a caller never
 * receives a partially filled binding.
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

public final class ActivityOwnershipBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final Button button;

  /**
   * An EditText, so its text can be edited, unlike the TextView fields such as house and housing.
   */
  @NonNull
  public final EditText content;

  @NonNull
  public final TextView house;

  @NonNull
  public final EditText houseNumberString;

  @NonNull
  public final TextView housing;

  @NonNull
  public final LinearLayout housingParent;

  /**
   * idcard, mobile1, mobile2 and name are TextView, while their new-prefixed counterparts are
   * EditText. Code reading input should use the EditText fields.
   */
  @NonNull
  public final TextView idcard;

  /**
   * A RecyclerView, so it needs a LayoutManager and an adapter before it shows any items.
   */
  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView mobile1;

  @NonNull
  public final TextView mobile2;

  @NonNull
  public final TextView name;

  /**
   * newIdcard, newMobile1, newMobile2 and newName are EditText, so getText returns an Editable
   * whose content the user can change.
   */
  @NonNull
  public final EditText newIdcard;

  @NonNull
  public final EditText newMobile1;

  @NonNull
  public final EditText newMobile2;

  @NonNull
  public final EditText newName;

  /**
   * A second Button next to button; both must exist under their own ids or bind fails.
   */
  @NonNull
  public final Button search;

  /**
   * Nineteen parameters in field order. Many share a type, such as the five TextView and the six
   * EditText, so transposing two of them compiles silently and binds each field to the wrong view.
   */
  private ActivityOwnershipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull Button button,
      @NonNull EditText content, @NonNull TextView house, @NonNull EditText houseNumberString,
      @NonNull TextView housing, @NonNull LinearLayout housingParent, @NonNull TextView idcard,
      @NonNull RecyclerView imageList, @NonNull TextView mobile1, @NonNull TextView mobile2,
      @NonNull TextView name, @NonNull EditText newIdcard, @NonNull EditText newMobile1,
      @NonNull EditText newMobile2, @NonNull EditText newName, @NonNull Button search) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.button = button;
    this.content = content;
    this.house = house;
    this.houseNumberString = houseNumberString;
    this.housing = housing;
    this.housingParent = housingParent;
    this.idcard = idcard;
    this.imageList = imageList;
    this.mobile1 = mobile1;
    this.mobile2 = mobile2;
    this.name = name;
    this.newIdcard = newIdcard;
    this.newMobile1 = newMobile1;
    this.newMobile2 = newMobile2;
    this.newName = newName;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOwnershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOwnershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the explicit addView below does the attaching. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_ownership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOwnershipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow field order. When several views are absent, only the earliest one in that
    // order is reported.
    missingId: {
      id = R.id.actionBack;
      // If the view under this id is not an ImageView, the generic assignment throws
      // ClassCastException before the null check is reached.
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

      // Example: if this lookup fails after actionBack, actionBar and button succeed, id is
      // R.id.content when the break exits the block.
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.house;
      TextView house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
        break missingId;
      }

      id = R.id.houseNumberString;
      EditText houseNumberString = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberString == null) {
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

      id = R.id.idcard;
      TextView idcard = ViewBindings.findChildViewById(rootView, id);
      if (idcard == null) {
        break missingId;
      }

      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.mobile1;
      TextView mobile1 = ViewBindings.findChildViewById(rootView, id);
      if (mobile1 == null) {
        break missingId;
      }

      id = R.id.mobile2;
      TextView mobile2 = ViewBindings.findChildViewById(rootView, id);
      if (mobile2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newIdcard;
      EditText newIdcard = ViewBindings.findChildViewById(rootView, id);
      if (newIdcard == null) {
        break missingId;
      }

      id = R.id.newMobile1;
      EditText newMobile1 = ViewBindings.findChildViewById(rootView, id);
      if (newMobile1 == null) {
        break missingId;
      }

      id = R.id.newMobile2;
      EditText newMobile2 = ViewBindings.findChildViewById(rootView, id);
      if (newMobile2 == null) {
        break missingId;
      }

      id = R.id.newName;
      EditText newName = ViewBindings.findChildViewById(rootView, id);
      if (newName == null) {
        break missingId;
      }

      id = R.id.search;
      Button search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeed. The cast throws ClassCastException if the
      // root element is not a ConstraintLayout.
      return new ActivityOwnershipBinding((ConstraintLayout) rootView, actionBack, actionBar,
          button, content, house, houseNumberString, housing, housingParent, idcard, imageList,
          mobile1, mobile2, name, newIdcard, newMobile1, newMobile2, newName, search);
    }
    // getResourceName turns the numeric id into a name of the form package:id/content, so the
    // message names the absent view. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
