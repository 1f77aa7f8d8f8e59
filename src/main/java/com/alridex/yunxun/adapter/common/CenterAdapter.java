/*
 * Feeds a list of CenterBean rows to a list widget, one row per entry showing its name and code.
 * getView inflates center_item only when no recycled row is given. It keeps the two TextViews in a
 * ViewHolder on the row's tag, so reused rows skip the view lookups.
 */
package com.alridex.yunxun.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.common.CenterBean;

import java.util.List;

/**
 * 注册中心列表的适配器，每行显示中心名称和编号
 */
public class CenterAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference, not copied; changes to the caller's list appear after
     * notifyDataSetChanged.
     */
    private List<CenterBean> list;

    public CenterAdapter(Context context, List<CenterBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CenterBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.center_item, parent, false);
            holder = new ViewHolder();
            holder.itemName = convertView.findViewById(R.id.itemName);
            holder.itemCode = convertView.findViewById(R.id.itemCode);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemName.setText(list.get(position).getName());
        holder.itemCode.setText(list.get(position).getCode());
        return convertView;
    }

    class ViewHolder {
        TextView itemName, itemCode;
    }
}
