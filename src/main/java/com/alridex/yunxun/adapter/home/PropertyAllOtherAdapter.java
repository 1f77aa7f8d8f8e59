/*
 * Shows editable records of other property charges: each row has a charge category, a unit price
 * with a billing-unit label, a meter range, a period, a fee, paid-amount and invoice input fields,
 * a button and a coloured status label. The unit label is built from the category bean's isTime
 * and isNumber flags. Edits are trimmed and written straight into the bean at the holder's current
 * position, so the owner reads them back from the list it passed in. The button only reports the
 * row position to the listener.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.PropertyAllOtherBean;

import java.util.List;

public class PropertyAllOtherAdapter extends RecyclerView.Adapter<PropertyAllOtherAdapter.ViewHolder> {

    private Context context;

    //列表集合
    private List<PropertyAllOtherBean> list;

    //按钮点击
    private PropertyAllOtherButtonClickListener buttonClickListener;

    /**
     * The list is kept by reference; the watchers change its beans in place.
     */
    public PropertyAllOtherAdapter(Context context, List<PropertyAllOtherBean> list,
                                   PropertyAllOtherButtonClickListener buttonClickListener) {
        this.context = context;
        this.list = list;
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.property_all_other_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //计费方式
        int isTime = list.get(position).getPropertycateBean().getIsTime();
        // timeUnit is reassigned below and ends up as the label shown after the price, not just
        // the time unit.
        String timeUnit = list.get(position).getPropertycateBean().getTimeUnit();
        int isNumber = list.get(position).getPropertycateBean().getIsNumber();
        String numberUnit = list.get(position).getPropertycateBean().getNumberUnit();
        //价格
        double price = list.get(position).getPropertycateBean().getPrice();
        //底数-顶数
        double startnumber = list.get(position).getStartnumber();
        double endnumber = list.get(position).getEndnumber();
        // Flag pairs pick the label: (1,2) keeps the time unit, (2,1) takes the number unit, and
        // (1,1) joins both, so T and N give T * N. Any other pair gives an empty label.
        if (isTime == 1 && isNumber == 2) {
            //按时间算，单位不变
        } else if (isTime == 2 && isNumber == 1) {
            //按数字算
            timeUnit = numberUnit;
        } else if (isTime == 1 && isNumber == 1) {
            //按时间算 + 数字算
            timeUnit = timeUnit + " * " + numberUnit;
        } else {
            //没有
            timeUnit = "";
        }

        holder.itemPropertycate.setText(list.get(position).getPropertycateBean().getName());

        // With price 3.5 and label T this reads ￥3.5 / T; an empty label leaves a trailing slash.
        holder.itemPrice.setText("￥" + price + " / " + timeUnit);

        // The number unit is appended with no space and regardless of the flags, so 100 to 150
        // with unit N shows 100.0 ~ 150.0N.
        holder.itemNumber.setText(startnumber + " ~ " + endnumber + numberUnit);

        // The range separator is 至 with a space on each side.
        holder.itemTime.setText(list.get(position).getStarttime() + " 至 " + list.get(position).getEndtime());

        holder.itemMoney.setText("￥" + list.get(position).getMoney());

        // This setText also fires the watcher the previous bind left on a recycled holder.
        holder.itemRealprice.setText(list.get(position).getRealprice());

        holder.itemBillnumber.setText(list.get(position).getBillnumber());

        // The previous bind's watcher is removed before a new one is added, so each holder keeps
        // one; it writes to whichever row the holder shows now.
        holder.itemRealprice.removeTextChangedListener(holder.realpriceWatcher);
        holder.realpriceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the stored value is trimmed: typing '8 ' leaves '8 ' in the field while the
                // bean gets '8'.
                String realprice = s.toString().trim();
                // This runs on every keystroke, so the bean holds the latest text whenever the
                // button is pressed.
                list.get(holder.getAdapterPosition()).setRealprice(realprice);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.itemRealprice.addTextChangedListener(holder.realpriceWatcher);

        // Without this removal, each rebind of a recycled holder would stack another watcher on
        // the invoice field, and one keystroke would run all of them.
        holder.itemBillnumber.removeTextChangedListener(holder.billnumberWatcher);
        holder.billnumberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed like the paid amount before it reaches the bean.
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
                // The position is read at tap time, not captured from this bind, so it stays right
                // after earlier rows are inserted or removed.
                buttonClickListener.propertyAllOtherButtonClick(holder.getAdapterPosition());
            }
        });

        int status = list.get(position).getStatus();
        // Status 0 has a literal label and 1 to 3 use string resources; 0 and 3 share the theme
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

        // The spacer is hidden only under the last row, e.g. position 4 of five rows. Both
        // branches set it because holders move between positions.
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

    public interface PropertyAllOtherButtonClickListener {
        void propertyAllOtherButtonClick(int position);
    }

    /**
     * Caches the row's views and the watchers now attached to its two input fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        //名字
        TextView itemPropertycate;
        //单价
        TextView itemPrice;
        //用量
        TextView itemNumber;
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
        //状态
        TextView itemStatus;
        //间隔
        View itemSpace;
        /**
         * The watcher attached by the last bind, kept so the next bind can detach it; it is null
         * before the first bind.
         */
        TextWatcher realpriceWatcher;
        TextWatcher billnumberWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            itemPropertycate = itemView.findViewById(R.id.itemPropertycate);
            itemPrice = itemView.findViewById(R.id.itemPrice);
            itemNumber = itemView.findViewById(R.id.itemNumber);
            itemTime = itemView.findViewById(R.id.itemTime);
            itemMoney = itemView.findViewById(R.id.itemMoney);
            itemRealprice = itemView.findViewById(R.id.itemRealprice);
            itemBillnumber = itemView.findViewById(R.id.itemBillnumber);
            itemButton = itemView.findViewById(R.id.itemButton);
            itemStatus = itemView.findViewById(R.id.itemStatus);
            itemSpace = itemView.findViewById(R.id.itemSpace);
        }
    }
}
