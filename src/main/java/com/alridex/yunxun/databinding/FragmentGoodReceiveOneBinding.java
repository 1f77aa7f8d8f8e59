/*
 * Binds the twelve required child views of the fragment_good_receive_one layout, rooted in a
 * FrameLayout, into public final fields. Five of them are LinearLayouts whose ids end in Parent,
 * each named after another field; the rest include a Button, an EditText and a RecyclerView. Both
 * inflate overloads inflate detached and delegate to bind, which looks up all twelve ids in field
 * order and builds the binding only if every one resolves.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class FragmentGoodReceiveOneBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a FrameLayout, the type bind casts to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView goods;

  @NonNull
  public final LinearLayout goodsParent;

  @NonNull
  public final TextView goodspec;

  @NonNull
  public final LinearLayout goodspecParent;

  @NonNull
  public final TextView housing;

  @NonNull
  public final LinearLayout housingParent;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final LinearLayout imageListParent;

  /**
   * Typed EditText: a plain TextView under R.id.number would make bind throw ClassCastException at
   * its assignment, not the missing-view error.
   */
  @NonNull
  public final EditText number;

  @NonNull
  public final LinearLayout numberParent;

  @NonNull
  public final TextView unit;

  /**
   * Private, reachable only from bind after all twelve views were found, so no field is ever null.
   */
  private FragmentGoodReceiveOneBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull TextView goods, @NonNull LinearLayout goodsParent, @NonNull TextView goodspec,
      @NonNull LinearLayout goodspecParent, @NonNull TextView housing,
      @NonNull LinearLayout housingParent, @NonNull RecyclerView imageList,
      @NonNull LinearLayout imageListParent, @NonNull EditText number,
      @NonNull LinearLayout numberParent, @NonNull TextView unit) {
    this.rootView = rootView;
    this.button = button;
    this.goods = goods;
    this.goodsParent = goodsParent;
    this.goodspec = goodspec;
    this.goodspecParent = goodspecParent;
    this.housing = housing;
    this.housingParent = housingParent;
    this.imageList = imageList;
    this.imageListParent = imageListParent;
    this.number = number;
    this.numberParent = numberParent;
    this.unit = unit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodReceiveOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodReceiveOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the FrameLayout root bind expects; with attach
    // true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_good_receive_one, parent, false);
    if (attachToParent) {
      // Runs only on request and dereferences parent, so attachToParent true needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodReceiveOneBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // One label for twelve lookups: e.g. when imageList is the first missing view, the seven
    // before it succeed, id stays R.id.imageList, and the last four lookups are skipped.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.goods;
      TextView goods = ViewBindings.findChildViewById(rootView, id);
      if (goods == null) {
        break missingId;
      }

      id = R.id.goodsParent;
      LinearLayout goodsParent = ViewBindings.findChildViewById(rootView, id);
      if (goodsParent == null) {
        break missingId;
      }

      id = R.id.goodspec;
      TextView goodspec = ViewBindings.findChildViewById(rootView, id);
      if (goodspec == null) {
        break missingId;
      }

      id = R.id.goodspecParent;
      LinearLayout goodspecParent = ViewBindings.findChildViewById(rootView, id);
      if (goodspecParent == null) {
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

      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.imageListParent;
      LinearLayout imageListParent = ViewBindings.findChildViewById(rootView, id);
      if (imageListParent == null) {
        break missingId;
      }

      id = R.id.number;
      EditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.numberParent;
      LinearLayout numberParent = ViewBindings.findChildViewById(rootView, id);
      if (numberParent == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the bound root is some other view
      // type.
      return new FragmentGoodReceiveOneBinding((FrameLayout) rootView, button, goods, goodsParent,
          goodspec, goodspecParent, housing, housingParent, imageList, imageListParent, number,
          numberParent, unit);
    }
    // Only the first missing id is reported; once it is present, the next bind may report a later
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
