// Stand-in for com.mylhyl.circledialog.BaseCircleDialog of Android-CircleDialog
// (com.github.mylhyl:Android-CircleDialog, served by no registry here): the dialog a
// CircleDialog.Builder makes, as an androidx DialogFragment whose view is built in code.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A vertical list of title (android.R.id.title), text (android.R.id.message), items
 * (android.R.id.list), the body view, and a row of negative (android.R.id.button2) and positive
 * (android.R.id.button1) buttons; each part only when set.
 */
public class BaseCircleDialog extends DialogFragment {
    CircleDialog.Builder builder;

    public void show(FragmentManager manager) {
        show(manager, "circleDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (builder == null) {
            // Rebuilt by the system without its builder: nothing to show.
            dismissAllowingStateLoss();
            return dialog;
        }
        int padding = dp(context, 16);
        // The dialog is built from plain Android widgets in a padded LinearLayout, without the
        // rounded-corner styling that Android-CircleDialog gives its dialogs.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setId(android.R.id.title);
            title.setText(builder.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            applyGravity(title);
            root.addView(title);
        }
        if (builder.text != null) {
            TextView text = new TextView(context);
            text.setId(android.R.id.message);
            text.setText(builder.text);
            text.setPadding(0, padding / 2, 0, padding / 2);
            applyGravity(text);
            root.addView(text);
        }
        if (builder.items != null) {
            ListView list = new ListView(context);
            list.setId(android.R.id.list);
            list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, builder.items) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    applyGravity((TextView) view);
                    return view;
                }
            });
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (builder.itemClickListener == null
                        || builder.itemClickListener.onItemClick(parent, view, position, id)) {
                    dismiss();
                }
            });
            root.addView(list);
        }
        if (builder.bodyView != null) {
            // A dialog made once and shown again takes its body view back from the last showing.
            if (builder.bodyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) builder.bodyView.getParent()).removeView(builder.bodyView);
            }
            root.addView(builder.bodyView);
        }
        if (builder.negative != null || builder.positive != null) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (builder.negative != null) {
                buttons.addView(button(context, android.R.id.button2, builder.negative, builder.negativeListener),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            if (builder.positive != null) {
                buttons.addView(button(context, android.R.id.button1, builder.positive, builder.positiveListener),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(buttons);
        }
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.showListener != null) {
            dialog.setOnShowListener(shown -> builder.showListener.onShow(shown, new CircleViewHolder()));
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            int width = getResources().getDisplayMetrics().widthPixels * 9 / 10;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private Button button(Context context, int id, String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
        return button;
    }

    private void applyGravity(TextView view) {
        if (builder.gravity != -1) {
            view.setGravity(builder.gravity);
        }
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
