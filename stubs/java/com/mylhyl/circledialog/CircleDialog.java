// Stand-in for com.mylhyl.circledialog.CircleDialog of Android-CircleDialog
// (com.github.mylhyl:Android-CircleDialog, served by no registry here): the Builder the app calls.
package com.mylhyl.circledialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.mylhyl.circledialog.view.listener.OnShowListener;

public class CircleDialog {
    /** Collects what the dialog shows; each setter returns the builder. */
    public static class Builder {
        String title;
        String text;
        String[] items;
        OnLvItemClickListener itemClickListener;
        int gravity = -1;
        String positive;
        View.OnClickListener positiveListener;
        String negative;
        View.OnClickListener negativeListener;
        View bodyView;
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        OnShowListener showListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setItems(String[] items, OnLvItemClickListener listener) {
            this.items = items;
            this.itemClickListener = listener;
            return this;
        }

        /** Gravity of the title, text and item texts. */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            this.positive = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            this.negative = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setBodyView(View bodyView) {
            this.bodyView = bodyView;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setOnShowListener(OnShowListener listener) {
            this.showListener = listener;
            return this;
        }

        /** The dialog, not shown yet. */
        public BaseCircleDialog create() {
            BaseCircleDialog dialog = new BaseCircleDialog();
            dialog.builder = this;
            dialog.setCancelable(cancelable);
            return dialog;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = create();
            dialog.show(manager);
            return dialog;
        }
    }
}
