/*
 * Feeds a list of HouseListBean rows to a list widget, showing each entry's name and its two
 * number parts joined into one string. Rows are recycled through a ViewHolder kept on the row's
 * tag, so only new rows are inflated from house_list_item.
 */
package com.alridex.yunxun.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.common.HouseListBean;

import java.util.List;

/**
 * 房号列表的适配器，每行显示业主姓名和房号
 */
public class HouseListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference, not copied; changes to the caller's list appear after
     * notifyDataSetChanged.
     */
    private List<HouseListBean> list;

    public HouseListAdapter(Context context, List<HouseListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public HouseListBean getItem(int position) {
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
        // A recycled row already carries its ViewHolder in the tag, so only a new row is inflated
        // and searched.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.house_list_item, parent, false);
            holder = new ViewHolder();
            holder.itemName = convertView.findViewById(R.id.itemName);
            holder.itemHouseNumber = convertView.findViewById(R.id.itemHouseNumber);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemName.setText(list.get(position).getName());
        // Shown joined the same way HouseListActivity returns it on a tap, e.g. "12" and "03" give
        // "1203".
        holder.itemHouseNumber.setText(list.get(position).getHouseNumber() + list.get(position).getChildNumber());
        return convertView;
    }

    class ViewHolder {
        TextView itemName, itemHouseNumber;
    }
}
