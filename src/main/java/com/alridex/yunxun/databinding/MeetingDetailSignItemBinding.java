/*
 * Exposes the three text views of the meeting_detail_sign_item row (itemPerson, itemStatus and
 * itemTime) as final public fields. inflate builds the row from the layout and forwards it to
 * bind. bind checks the ids in the order person, status, time and, on the first that is not found,
 * builds an error from that id's resource name. A caller that already has a view can call bind on
 * it without inflating.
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

public final class MeetingDetailSignItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPerson;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTime;

  private MeetingDetailSignItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPerson, @NonNull TextView itemStatus, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemPerson = itemPerson;
    this.itemStatus = itemStatus;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingDetailSignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingDetailSignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meeting_detail_sign_item, parent, false);
    // Only this branch uses parent directly, so a null parent must not be paired with
    // attachToParent true. The inflater call above only reads parent for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingDetailSignItemBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      id = R.id.itemPerson;
      TextView itemPerson = ViewBindings.findChildViewById(rootView, id);
      if (itemPerson == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      // If itemStatus were absent, the break above would already have fired. So only the first
      // missing id is ever reported, and later ids are not checked.
      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      return new MeetingDetailSignItemBinding((LinearLayout) rootView, itemPerson, itemStatus,
          itemTime);
    }
    // getResourceName yields a name of the form package:id/entry for the message. It throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
