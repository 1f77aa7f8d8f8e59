/*
 * Binds the fragment_reimburse_one layout's nine child views to typed public fields: a Button,
 * label and container views, a RecyclerView, and two EditText inputs. Either inflate overload
 * inflates the layout and passes the root to bind. bind resolves the views one by one in
 * declaration order and builds the binding only if all nine exist. Otherwise it throws a
 * NullPointerException that carries the resource name of the first absent view.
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

public final class FragmentReimburseOneBinding implements ViewBinding {
  /**
   * Held as the FrameLayout that bind cast the given root to, and handed back unchanged by
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView cate;

  @NonNull
  public final LinearLayout cateParent;

  @NonNull
  public final TextView housing;

  @NonNull
  public final LinearLayout housingParent;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final LinearLayout imageListParent;

  @NonNull
  public final EditText money;

  @NonNull
  public final EditText remark;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only once all nine
   * views are found.
   */
  private FragmentReimburseOneBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull TextView cate, @NonNull LinearLayout cateParent, @NonNull TextView housing,
      @NonNull LinearLayout housingParent, @NonNull RecyclerView imageList,
      @NonNull LinearLayout imageListParent, @NonNull EditText money, @NonNull EditText remark) {
    this.rootView = rootView;
    this.button = button;
    this.cate = cate;
    this.cateParent = cateParent;
    this.housing = housing;
    this.housingParent = housingParent;
    this.imageList = imageList;
    this.imageListParent = imageListParent;
    this.money = money;
    this.remark = remark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root comes back
   * detached.
   */
  @NonNull
  public static FragmentReimburseOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReimburseOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so a parent given only for layout params
    // is not changed.
    View root = inflater.inflate(R.layout.fragment_reimburse_one, parent, false);
    // This needs a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works with any root whose tree holds these ids, including one that was inflated elsewhere. The
   * root itself must be a FrameLayout because of the cast on the return line.
   */
  @NonNull
  public static FragmentReimburseOneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If button, cate and cateParent are found but housing is missing, id holds R.id.housing when
    // control leaves the block. The five later lookups are skipped and the exception names
    // housing.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cate;
      TextView cate = ViewBindings.findChildViewById(rootView, id);
      if (cate == null) {
        break missingId;
      }

      id = R.id.cateParent;
      LinearLayout cateParent = ViewBindings.findChildViewById(rootView, id);
      if (cateParent == null) {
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

      id = R.id.money;
      EditText money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several neighbouring
      // parameters share a type and a swap would still compile.
      return new FragmentReimburseOneBinding((FrameLayout) rootView, button, cate, cateParent,
          housing, housingParent, imageList, imageListParent, money, remark);
    }
    // Turns the int id into its full resource name, so the error shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
