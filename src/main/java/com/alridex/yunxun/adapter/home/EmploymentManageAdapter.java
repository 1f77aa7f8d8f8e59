/*
 * Binds a list of worker records to rows showing the name, the mobile, an hourly wage and a daily
 * wage. Each row's child views are cached in a ViewHolder tag and reused when the row is recycled.
 * No click handling is attached to the rows.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.EmploymentManageBean;

import java.util.List;

/**
 * 用工列表adapter
 */
public class EmploymentManageAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored as the caller's own reference, so after changing the list the caller refreshes the
     * rows with notifyDataSetChanged.
     */
    private List<EmploymentManageBean> list;

    public EmploymentManageAdapter(Context context, List<EmploymentManageBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public EmploymentManageBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when records are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // Inflate and cache the child views only when there is no recycled row; otherwise reuse
        // the holder stored in the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.employment_manage_item, viewGroup, false);
            holder = new ViewHolder();
            holder.itemName = (TextView) view.findViewById(R.id.itemName);
            holder.itemMobile = (TextView) view.findViewById(R.id.itemMobile);
            holder.itemHourWage = (TextView) view.findViewById(R.id.itemHourWage);
            holder.itemDayWage = (TextView) view.findViewById(R.id.itemDayWage);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.itemName.setText(list.get(position).getName());
        holder.itemMobile.setText(list.get(position).getMobile());

        // Wages are doubles appended with Java's default formatting, so 12.5 shows as 12.5 and a
        // whole 20 shows as 20.0, between the fixed label prefix and the yuan unit.
        double hourWage = list.get(position).getHourWage();
        double dayWage = list.get(position).getDayWage();

        holder.itemHourWage.setText("小时工资：" + hourWage + "元");
        holder.itemDayWage.setText("天工资：" + dayWage + "元");
        return view;
    }

    class ViewHolder {
        TextView itemName;
        TextView itemMobile;
        TextView itemHourWage;
        TextView itemDayWage;
    }

    /**
     * 休息点击事件
     */
    public interface EmploymentManageRestClickListener {
        void employmentManageRestClick(int position);
    }
}
