/*
 * Binds the nine TextViews of the feedback_reply_list_item layout, rooted in a LinearLayout, into
 * public final fields set once in the private constructor. Callers get an instance only through
 * inflate or bind; both inflate overloads inflate detached and then delegate to bind. bind checks
 * all nine ids in the order the fields are declared, so a layout missing any one of them cannot
 * produce a binding, and the exception names the first gap.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class FeedbackReplyListItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type narrows ViewBinding's View to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemButton1;

  @NonNull
  public final TextView itemButton2;

  @NonNull
  public final TextView itemCreatetime;

  @NonNull
  public final TextView itemFeedback;

  @NonNull
  public final TextView itemHouseNumber;

  @NonNull
  public final TextView itemHousing;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final TextView itemReply;

  /**
   * Private: the only way to build one is bind, which has already checked every argument for null.
   */
  private FeedbackReplyListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemButton1, @NonNull TextView itemButton2,
      @NonNull TextView itemCreatetime, @NonNull TextView itemFeedback,
      @NonNull TextView itemHouseNumber, @NonNull TextView itemHousing, @NonNull TextView itemName,
      @NonNull TextView itemNickname, @NonNull TextView itemReply) {
    this.rootView = rootView;
    this.itemButton1 = itemButton1;
    this.itemButton2 = itemButton2;
    this.itemCreatetime = itemCreatetime;
    this.itemFeedback = itemFeedback;
    this.itemHouseNumber = itemHouseNumber;
    this.itemHousing = itemHousing;
    this.itemName = itemName;
    this.itemNickname = itemNickname;
    this.itemReply = itemReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackReplyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root keeps no layout params from its XML; pass the parent to the
    // other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackReplyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the item and not parent; attaching, when
    // asked, is the addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.feedback_reply_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackReplyListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // The labeled block holds all nine lookups so one break target serves each: e.g. if
    // itemNickname alone is absent, the seven lookups before it succeed, id becomes
    // R.id.itemNickname and the throw reports it.
    missingId: {
      id = R.id.itemButton1;
      TextView itemButton1 = ViewBindings.findChildViewById(rootView, id);
      if (itemButton1 == null) {
        break missingId;
      }

      id = R.id.itemButton2;
      TextView itemButton2 = ViewBindings.findChildViewById(rootView, id);
      if (itemButton2 == null) {
        break missingId;
      }

      id = R.id.itemCreatetime;
      TextView itemCreatetime = ViewBindings.findChildViewById(rootView, id);
      if (itemCreatetime == null) {
        break missingId;
      }

      id = R.id.itemFeedback;
      TextView itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.itemHouseNumber;
      TextView itemHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemHouseNumber == null) {
        break missingId;
      }

      id = R.id.itemHousing;
      TextView itemHousing = ViewBindings.findChildViewById(rootView, id);
      if (itemHousing == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemNickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.itemReply;
      TextView itemReply = ViewBindings.findChildViewById(rootView, id);
      if (itemReply == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new FeedbackReplyListItemBinding((LinearLayout) rootView, itemButton1, itemButton2,
          itemCreatetime, itemFeedback, itemHouseNumber, itemHousing, itemName, itemNickname,
          itemReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
