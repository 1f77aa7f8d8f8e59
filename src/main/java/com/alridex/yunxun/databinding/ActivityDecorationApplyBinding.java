/*
 * Binds the 15 views of the activity_decoration_apply layout, including a RecyclerView for images,
 * two SignaturePad views with their clear texts, two layout and radio-image pairs and a button, to
 * final fields under a ConstraintLayout root. Both inflate overloads produce the view tree and
 * hand its root to bind, which can also be called on a tree inflated elsewhere. bind checks the 14
 * child ids one after another and constructs the binding only if every lookup returns a view; at
 * the first null it leaves the labelled block and throws with that id's resource name. The fields
 * are final and set once, so an instance always refers to the same views.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.alridex.yunxun.R;

/**
 * 装饰申请
 */
public final class ActivityDecorationApplyBinding implements ViewBinding {
    /**
     * The layout root, private so it is reached only through getRoot.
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
     * Lookup must yield a RecyclerView or subclass; the typed assignment in bind enforces this
     * with a cast.
     */
    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final LinearLayout imageListParent;

    @NonNull
    public final TextView lookView;

    @NonNull
    public final LinearLayout oneLayout;

    @NonNull
    public final ImageView oneRadio;

    @NonNull
    public final TextView signatureClear;

    @NonNull
    public final TextView signatureClear2;

    /**
     * The view under this id must be the signature pad library's SignaturePad class or a subclass,
     * or bind fails with ClassCastException.
     */
    @NonNull
    public final SignaturePad signaturePad;

    /**
     * Resolved separately from signaturePad, so the layout must contain both ids; either one
     * missing makes bind throw.
     */
    @NonNull
    public final SignaturePad signaturePad2;

    @NonNull
    public final LinearLayout twoLayout;

    @NonNull
    public final ImageView twoRadio;

    /**
     * Only bind calls this, and only after all 14 lookups returned non-null views, so every field
     * holds a real view.
     */
    private ActivityDecorationApplyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionBack,
                                           @NonNull LinearLayout actionBar, @NonNull Button button,
                                           @NonNull RecyclerView imageList, @NonNull LinearLayout imageListParent,
                                           @NonNull TextView lookView, @NonNull LinearLayout oneLayout,
                                           @NonNull ImageView oneRadio, @NonNull TextView signatureClear,
                                           @NonNull TextView signatureClear2, @NonNull SignaturePad signaturePad,
                                           @NonNull SignaturePad signaturePad2, @NonNull LinearLayout twoLayout,
                                           @NonNull ImageView twoRadio) {
        this.rootView = rootView;
        this.actionBack = actionBack;
        this.actionBar = actionBar;
        this.button = button;
        this.imageList = imageList;
        this.imageListParent = imageListParent;
        this.lookView = lookView;
        this.oneLayout = oneLayout;
        this.oneRadio = oneRadio;
        this.signatureClear = signatureClear;
        this.signatureClear2 = signatureClear2;
        this.signaturePad = signaturePad;
        this.signaturePad2 = signaturePad2;
        this.twoLayout = twoLayout;
        this.twoRadio = twoRadio;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root bind received, the common ancestor of every view in the fields.
        return rootView;
    }

    @NonNull
    public static ActivityDecorationApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDecorationApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent is used only to build the root's layout params; attach stays false so the
        // returned View is the layout root, which is what bind has to receive.
        View root = inflater.inflate(R.layout.activity_decoration_apply, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since addView is called on it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDecorationApplyBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The labelled block replaces a chain of nested checks: any null lookup breaks out, and id
        // keeps the value that failed.
        missingId:
        {
            // Lookups follow field order, which decides the reported id when several are missing;
            // with imageList and twoRadio both absent, the message names imageList.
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

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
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

            id = R.id.lookView;
            TextView lookView = ViewBindings.findChildViewById(rootView, id);
            if (lookView == null) {
                break missingId;
            }

            id = R.id.oneLayout;
            LinearLayout oneLayout = ViewBindings.findChildViewById(rootView, id);
            if (oneLayout == null) {
                break missingId;
            }

            id = R.id.oneRadio;
            ImageView oneRadio = ViewBindings.findChildViewById(rootView, id);
            if (oneRadio == null) {
                break missingId;
            }

            id = R.id.signatureClear;
            TextView signatureClear = ViewBindings.findChildViewById(rootView, id);
            if (signatureClear == null) {
                break missingId;
            }

            id = R.id.signatureClear2;
            TextView signatureClear2 = ViewBindings.findChildViewById(rootView, id);
            if (signatureClear2 == null) {
                break missingId;
            }

            id = R.id.signaturePad;
            // Because the local is typed SignaturePad, the generic lookup casts its result here,
            // before the null check runs.
            SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
            if (signaturePad == null) {
                break missingId;
            }

            id = R.id.signaturePad2;
            SignaturePad signaturePad2 = ViewBindings.findChildViewById(rootView, id);
            if (signaturePad2 == null) {
                break missingId;
            }

            id = R.id.twoLayout;
            LinearLayout twoLayout = ViewBindings.findChildViewById(rootView, id);
            if (twoLayout == null) {
                break missingId;
            }

            id = R.id.twoRadio;
            ImageView twoRadio = ViewBindings.findChildViewById(rootView, id);
            if (twoRadio == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed, even after all child
            // lookups pass.
            return new ActivityDecorationApplyBinding((ConstraintLayout) rootView, actionBack, actionBar,
                    button, imageList, imageListParent, lookView, oneLayout, oneRadio, signatureClear,
                    signatureClear2, signaturePad, signaturePad2, twoLayout, twoRadio);
        }
        // Maps the failed numeric id to its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException, so handlers must catch that
        // type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
