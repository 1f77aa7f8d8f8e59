/*
 * Shows editable omission records: each row has a period, a fee, two input fields for the amount
 * actually paid and the invoice number, a button, an optional reason line and a coloured status
 * label. Typing in either field writes the trimmed text straight into the bean at the holder's
 * current position in the shared list. The owner therefore reads the edited values from the same
 * objects it passed in. The button only reports the row position to the listener.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.PropertyAllOmissionBean;

import java.util.List;

public class PropertyAllOmissionAdapter extends RecyclerView.Adapter<PropertyAllOmissionAdapter.ViewHolder> {

    private Context context;

    //列表集合
    private List<PropertyAllOmissionBean> list;

    //按钮点击
    private PropertyAllOmissionButtonClickListener buttonClickListener;

    /**
     * The list is kept by reference; the text watchers change its beans in place.
     */
    public PropertyAllOmissionAdapter(Context context, List<PropertyAllOmissionBean> list,
                                   PropertyAllOmissionButtonClickListener buttonClickListener) {
        this.context = context;
        this.list = list;
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.property_all_omission_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The range separator is 至 with a space on each side.
        holder.itemTime.setText(list.get(position).getStarttime() + " 至 " + list.get(position).getEndtime());

        holder.itemMoney.setText("￥" + list.get(position).getMoney());

        // The text is set before the watchers below are added in this bind, but the watchers the
        // previous bind left on a recycled holder are still attached and fire on this setText.
        holder.itemRealprice.setText(list.get(position).getRealprice());

        holder.itemBillnumber.setText(list.get(position).getBillnumber());

        // The previous bind's watcher is removed before a new one is added, so each holder keeps
        // one, writing to the row at its current adapter position.
        holder.itemRealprice.removeTextChangedListener(holder.realpriceWatcher);
        holder.realpriceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the stored copy is trimmed: typing '12 ' keeps '12 ' in the field while the
                // bean gets '12'.
                String realprice = s.toString().trim();
                // This runs on each keystroke, so the bean holds the latest text before any button
                // press.
                list.get(holder.getAdapterPosition()).setRealprice(realprice);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.itemRealprice.addTextChangedListener(holder.realpriceWatcher);

        // Without this removal, every rebind of a recycled holder would stack another watcher, and
        // a single keystroke would run all of them.
        holder.itemBillnumber.removeTextChangedListener(holder.billnumberWatcher);
        holder.billnumberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed the same way, so leading or trailing spaces in the invoice number do not
                // reach the bean.
                String billnumber = s.toString().trim();
                list.get(holder.getAdapterPosition()).setBillnumber(billnumber);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.itemBillnumber.addTextChangedListener(holder.billnumberWatcher);

        holder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is taken at tap time, not from this bind, so it tracks inserts or
                // removals made since.
                buttonClickListener.propertyAllOmissionButtonClick(holder.getAdapterPosition());
            }
        });

        String reason = list.get(position).getReason();
        // TextUtils.isEmpty is true for null and for a zero-length reason, so both hide the line,
        // while a reason made only of spaces is still shown.
        if (TextUtils.isEmpty(reason)) {
            // The text is cleared as well as hidden, so a recycled holder carries no earlier
            // reason.
            holder.itemReason.setText("");
            holder.itemReason.setVisibility(View.GONE);
        } else {
            holder.itemReason.setText("中断情况说明：" + reason);
            holder.itemReason.setVisibility(View.VISIBLE);
        }

        int status = list.get(position).getStatus();
        // Status 0 uses a literal label and 1 to 3 use string resources; 0 and 3 share the theme
        // colour, 1 is red and 2 is green.
        if (status == 0) {
            holder.itemStatus.setText("未提交");
            holder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_theme));
        } else if (status == 1) {
            holder.itemStatus.setText(context.getResources().getString(R.string.property_record_check_status_1));
            holder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_red));
        } else if (status == 2) {
            holder.itemStatus.setText(context.getResources().getString(R.string.property_record_check_status_2));
            holder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_green));
        } else if (status == 3) {
            holder.itemStatus.setText(context.getResources().getString(R.string.property_record_check_status_3));
            holder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_theme));
        }

        // The spacer is hidden under the last row only; with three rows, positions 0 and 1 show it
        // and 2 hides it. Both branches set it because holders are reused across positions.
        if (position == list.size() - 1) {
            holder.itemSpace.setVisibility(View.GONE);
        } else {
            holder.itemSpace.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface PropertyAllOmissionButtonClickListener {
        void propertyAllOmissionButtonClick(int position);
    }

    /**
     * Caches the row's views plus the watchers currently attached to its two input fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        //时间
        TextView itemTime;
        //费用
        TextView itemMoney;
        //缴纳
        EditText itemRealprice;
        //发票
        EditText itemBillnumber;
        //按钮
        Button itemButton;
        //原因
        TextView itemReason;
        //状态
        TextView itemStatus;
        //间隔
        View itemSpace;
        /**
         * Holds the watcher attached by the last bind so the next bind can detach it; it is null
         * before the first bind.
         */
        TextWatcher realpriceWatcher;
        TextWatcher billnumberWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            itemTime = itemView.findViewById(R.id.itemTime);
            itemMoney = itemView.findViewById(R.id.itemMoney);
            itemRealprice = itemView.findViewById(R.id.itemRealprice);
            itemBillnumber = itemView.findViewById(R.id.itemBillnumber);
            itemButton = itemView.findViewById(R.id.itemButton);
            itemReason = itemView.findViewById(R.id.itemReason);
            itemStatus = itemView.findViewById(R.id.itemStatus);
            itemSpace = itemView.findViewById(R.id.itemSpace);
        }
    }
}
