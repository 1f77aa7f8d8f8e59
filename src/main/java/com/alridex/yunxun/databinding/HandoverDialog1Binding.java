/*
 * Binds the handover_dialog_1 layout, a LinearLayout with two TextViews, to typed fields. The
 * inflate overloads inflate the layout and call bind, which finds recordStop and then recordTime
 * and builds the binding only if both exist, otherwise throwing with the missing id's resource
 * name.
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

public final class HandoverDialog1Binding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView recordStop;

@NonNull
public final TextView recordTime;

private HandoverDialog1Binding(@NonNull LinearLayout rootView, @NonNull TextView recordStop,
        @NonNull TextView recordTime) {
    this.rootView = rootView;
    this.recordStop = recordStop;
    this.recordTime = recordTime;
}

@NonNull
@Override
public LinearLayout getRoot() {
    return rootView;
}

public static HandoverDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static HandoverDialog1Binding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; with attachToParent true the view is then added by
    // hand, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.handover_dialog_1, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

public static HandoverDialog1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first miss; if recordStop is present but recordTime is
    // not, id is R.id.recordTime when the block is left.
    missingId: {
        id = R.id.recordStop;
        TextView recordStop = ViewBindings.findChildViewById(rootView, id);
        if (recordStop == null) {
            break missingId;
        }

        id = R.id.recordTime;
        TextView recordTime = ViewBindings.findChildViewById(rootView, id);
        if (recordTime == null) {
            break missingId;
        }

        return new HandoverDialog1Binding((LinearLayout) rootView, recordStop, recordTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
