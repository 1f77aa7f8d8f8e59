/*
 * Binds the fragment_reimburse_two layout to ten typed public fields. Besides the button, the
 * labels, remark and the imageList RecyclerView, it has a second RecyclerView, goodList, and money
 * typed as a TextView rather than an EditText. Both inflate overloads create the tree from that
 * layout and finish in bind. bind fetches each view by id in order and returns a binding only if
 * none is missing. On the first gap it throws a NullPointerException naming that id.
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

public final class FragmentReimburseTwoBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to FrameLayout by bind and returned unchanged by getRoot.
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
  public final RecyclerView goodList;

  @NonNull
  public final TextView housing;

  @NonNull
  public final LinearLayout housingParent;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final LinearLayout imageListParent;

  /**
   * Declared as TextView here, so callers get only TextView methods for money in this binding.
   */
  @NonNull
  public final TextView money;

  @NonNull
  public final EditText remark;

  /**
   * Only bind calls this, and only after all ten views were resolved, so no field is ever null.
   */
  private FragmentReimburseTwoBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull TextView cate, @NonNull LinearLayout cateParent, @NonNull RecyclerView goodList,
      @NonNull TextView housing, @NonNull LinearLayout housingParent,
      @NonNull RecyclerView imageList, @NonNull LinearLayout imageListParent,
      @NonNull TextView money, @NonNull EditText remark) {
    this.rootView = rootView;
    this.button = button;
    this.cate = cate;
    this.cateParent = cateParent;
    this.goodList = goodList;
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
   * Delegates with a null parent and false, leaving the new root unattached for the caller to
   * place.
   */
  @NonNull
  public static FragmentReimburseTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates through the layout, attaches manually when asked, then binds, so a bad layout fails
   * here at creation time.
   */
  @NonNull
  public static FragmentReimburseTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the root detached while still letting a non-null parent supply its layout params.
    View root = inflater.inflate(R.layout.fragment_reimburse_two, parent, false);
    // parent is dereferenced without a check, so it may be null only when this flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout for the return cast to succeed. Each of the ten ids must
   * resolve beneath it.
   */
  @NonNull
  public static FragmentReimburseTwoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If button, cate and cateParent resolve but goodList does not, id stays R.id.goodList. The
    // six lookups after it are skipped, and the message names goodList.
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

      id = R.id.goodList;
      RecyclerView goodList = ViewBindings.findChildViewById(rootView, id);
      if (goodList == null) {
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
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's, where goodList sits between cateParent and
      // housing.
      return new FragmentReimburseTwoBinding((FrameLayout) rootView, button, cate, cateParent,
          goodList, housing, housingParent, imageList, imageListParent, money, remark);
    }
    // Resolves the failed id to its full resource name so the exception tells which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
