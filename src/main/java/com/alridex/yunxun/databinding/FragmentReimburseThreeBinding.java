/*
 * Binds the fragment_reimburse_three layout to twelve typed public fields. These are the views of
 * fragment_reimburse_one's binding plus shareMonth and shareYear as EditText and shareStarttime as
 * a TextView. inflate creates the view tree from that layout and always ends in bind. bind checks
 * each id in a fixed sequence and stops at the first one that cannot be found. A binding is
 * therefore either complete or never created, and the thrown NullPointerException names the view
 * that stopped it.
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

public final class FragmentReimburseThreeBinding implements ViewBinding {
  /**
   * The FrameLayout root, cast in bind and returned as-is by getRoot. Its child views live in the
   * fields below.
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
   * Typed as EditText, as shareYear is, while shareStarttime between them is only a TextView, so
   * only these two expose EditText methods.
   */
  @NonNull
  public final EditText shareMonth;

  @NonNull
  public final TextView shareStarttime;

  @NonNull
  public final EditText shareYear;

  /**
   * Reached only from bind's success path. All twelve arguments are therefore non-null when
   * stored.
   */
  private FragmentReimburseThreeBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull TextView cate, @NonNull LinearLayout cateParent, @NonNull TextView housing,
      @NonNull LinearLayout housingParent, @NonNull RecyclerView imageList,
      @NonNull LinearLayout imageListParent, @NonNull EditText money, @NonNull EditText remark,
      @NonNull EditText shareMonth, @NonNull TextView shareStarttime, @NonNull EditText shareYear) {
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
    this.shareMonth = shareMonth;
    this.shareStarttime = shareStarttime;
    this.shareYear = shareYear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent-based layout params and is not attached.
   */
  @NonNull
  public static FragmentReimburseThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is honoured by a separate addView call rather than by the inflater, and bind
   * runs after attaching either way.
   */
  @NonNull
  public static FragmentReimburseThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so a given parent serves only to build layout params at this step.
    View root = inflater.inflate(R.layout.fragment_reimburse_three, parent, false);
    // A true flag with a null parent fails on the next line, so callers must pair true with a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, and every id below must exist under it, or bind throws instead
   * of returning.
   */
  @NonNull
  public static FragmentReimburseThreeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If the first nine views are found but shareMonth is missing, id is R.id.shareMonth at the
    // break. shareStarttime and shareYear are then never looked up, and the exception names
    // shareMonth.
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

      id = R.id.shareMonth;
      EditText shareMonth = ViewBindings.findChildViewById(rootView, id);
      if (shareMonth == null) {
        break missingId;
      }

      id = R.id.shareStarttime;
      TextView shareStarttime = ViewBindings.findChildViewById(rootView, id);
      if (shareStarttime == null) {
        break missingId;
      }

      id = R.id.shareYear;
      EditText shareYear = ViewBindings.findChildViewById(rootView, id);
      if (shareYear == null) {
        break missingId;
      }

      // The constructor call is the block's only normal exit. Any break skips it and goes to the
      // throw.
      return new FragmentReimburseThreeBinding((FrameLayout) rootView, button, cate, cateParent,
          housing, housingParent, imageList, imageListParent, money, remark, shareMonth,
          shareStarttime, shareYear);
    }
    // Builds the readable package:type/entry name of the failing id for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
