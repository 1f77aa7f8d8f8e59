/*
 * Shows a read-only list of discount rules, each with a name and three text fields whose content
 * depends on the rule's type code. Types 1 to 3 show a month threshold and type 4 a money
 * threshold, and each of the four reads a different discount field from the bean. No click
 * handling is attached.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.PropertyAllDiscountBean;

import java.util.List;

public class PropertyAllDiscountAdapter extends RecyclerView.Adapter<PropertyAllDiscountAdapter.ViewHolder> {

    private Context context;

    //集合
    private List<PropertyAllDiscountBean> list;

    public PropertyAllDiscountAdapter(Context context, List<PropertyAllDiscountBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.property_all_discount_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemName.setText(list.get(position).getName());

        int month = list.get(position).getMonth();
        double money = list.get(position).getMoney();
        int type = list.get(position).getType();
        // A type outside 1 to 4 sets none of the month, type and discount views in this bind.
        if (type == 1) {//满M个月减N元
            holder.itemMonth.setText(month + "个月");
            holder.itemType.setText("满M个月减N元");
            holder.itemDiscount.setText(list.get(position).getDiscountMoney() + "元");
        } else if (type == 2) {//满M个月N折
            holder.itemMonth.setText(month + "个月");
            holder.itemType.setText("满M个月N折");
            // For type 2 with month 6, the row reads 6个月, 满M个月N折 and the discount percent followed
            // by 折.
            holder.itemDiscount.setText(list.get(position).getDiscountPercent() + "折");
        } else if (type == 3) {//满M个月减N个月
            holder.itemMonth.setText(month + "个月");
            holder.itemType.setText("满M个月减N个月");
            holder.itemDiscount.setText(list.get(position).getDiscountMonth() + "个月");
        } else if (type == 4) {//满M元减N元
            // Here the month view carries the money threshold; as a double, 500 prints as 500.0元.
            holder.itemMonth.setText(money + "元");
            holder.itemType.setText("满M元减N元");
            holder.itemDiscount.setText(list.get(position).getDiscountMinus() + "元");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the item's views, looked up once when the view is inflated and reused on every rebind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        //名称
        TextView itemName;
        //满M个月 / 满M元
        TextView itemMonth;
        //折扣类型
        TextView itemType;
        //折扣金额
        TextView itemDiscount;
        //间隔
        View itemSpace;

        public ViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.itemName);
            itemMonth = itemView.findViewById(R.id.itemMonth);
            itemType = itemView.findViewById(R.id.itemType);
            itemDiscount = itemView.findViewById(R.id.itemDiscount);
            itemSpace = itemView.findViewById(R.id.itemSpace);
        }
    }
}
