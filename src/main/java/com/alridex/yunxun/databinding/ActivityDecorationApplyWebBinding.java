/*
 * Exposes the activity_decoration_apply_web layout's back icon, action bar, ProgressBar and
 * WebView as final fields beneath a ConstraintLayout root. inflate creates the tree and passes its
 * root to bind; bind also accepts a tree inflated elsewhere. It checks the four ids in order and
 * builds the binding only when all are found, throwing with the first missing id's resource name
 * otherwise.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class ActivityDecorationApplyWebBinding implements ViewBinding {
    /**
     * Private root, reachable through getRoot only.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView actionBack;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Must be an android.webkit.WebView or subclass, since the typed assignment in bind casts the
     * lookup result.
     */
    @NonNull
    public final WebView webView;

    /**
     * Called from bind alone, after each lookup returned a view, so no field is null.
     */
    private ActivityDecorationApplyWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionBack,
                                              @NonNull LinearLayout actionBar, @NonNull ProgressBar progressBar,
                                              @NonNull WebView webView) {
        this.rootView = rootView;
        this.actionBack = actionBack;
        this.actionBar = actionBar;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDecorationApplyWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDecorationApplyWebBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so the layout root, not parent, is returned and handed to bind;
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_decoration_apply_web, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDecorationApplyWebBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Any failed lookup breaks here with id holding the missing value.
        missingId:
        {
            // Checked in field order, so with progressBar and webView both absent, progressBar is
            // reported.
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

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast fails unless the layout's root is a ConstraintLayout.
            return new ActivityDecorationApplyWebBinding((ConstraintLayout) rootView, actionBack, actionBar,
                    progressBar, webView);
        }
        // Turns the failing id into a readable resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
