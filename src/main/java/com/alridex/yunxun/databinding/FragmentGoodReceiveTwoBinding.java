/*
 * Binds the views of the fragment_good_receive_two layout to typed final fields, so callers can
 * reach them without doing their own lookups. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks up fourteen child views by id in a fixed order and builds
 * the instance only when it finds all of them. A missing view stops the lookups at once and raises
 * a NullPointerException naming that id. The root must be a FrameLayout, because bind casts it to
 * one and getRoot returns it.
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

public final class FragmentGoodReceiveTwoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to FrameLayout.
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

  @NonNull
  public final EditText number;

  @NonNull
  public final LinearLayout numberParent;

  @NonNull
  public final TextView receivetypeOne;

  @NonNull
  public final TextView receivetypeTwo;

  @NonNull
  public final TextView unit;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentGoodReceiveTwoBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull TextView goods, @NonNull LinearLayout goodsParent, @NonNull TextView goodspec,
      @NonNull LinearLayout goodspecParent, @NonNull TextView housing,
      @NonNull LinearLayout housingParent, @NonNull RecyclerView imageList,
      @NonNull LinearLayout imageListParent, @NonNull EditText number,
      @NonNull LinearLayout numberParent, @NonNull TextView receivetypeOne,
      @NonNull TextView receivetypeTwo, @NonNull TextView unit) {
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
    this.receivetypeOne = receivetypeOne;
    this.receivetypeTwo = receivetypeTwo;
    this.unit = unit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so the root gets no layout params
   * from one.
   */
  @NonNull
  public static FragmentGoodReceiveTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodReceiveTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, while parent still supplies layout
    // params; addView below does the attaching, so the returned root is the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_good_receive_two, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodReceiveTwoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // Each step stores the id before looking it up, and the checks run in field order; if both
      // goods and unit are missing, the error names goods, the first one reached.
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

      id = R.id.receivetypeOne;
      TextView receivetypeOne = ViewBindings.findChildViewById(rootView, id);
      if (receivetypeOne == null) {
        break missingId;
      }

      id = R.id.receivetypeTwo;
      TextView receivetypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (receivetypeTwo == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws a ClassCastException if
      // the root is not a FrameLayout.
      return new FragmentGoodReceiveTwoBinding((FrameLayout) rootView, button, goods, goodsParent,
          goodspec, goodspecParent, housing, housingParent, imageList, imageListParent, number,
          numberParent, receivetypeOne, receivetypeTwo, unit);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example ending in id/goods when the goods lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
