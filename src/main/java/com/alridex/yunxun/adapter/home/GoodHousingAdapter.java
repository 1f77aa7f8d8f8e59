/*
 * Shows GoodHousingBean rows in a ListView, one name per row from R.layout.good_housing_item.
 * getView reuses a recycled row when the list passes one in, taking its TextView from the
 * ViewHolder stored in the view tag rather than searching the layout again. getItem returns the
 * bean itself, so callers get its id as well as its name.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.GoodHousingBean;

import java.util.List;

/**
 * 选择项目列表的适配器
 */
public class GoodHousingAdapter extends BaseAdapter {

    private Context context;
    private List<GoodHousingBean> list;

    public GoodHousingAdapter(Context context, List<GoodHousingBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public GoodHousingBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is free for reuse, so one is inflated and its TextView
        // cached in the tag; otherwise the tag set here earlier is read back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.good_housing_item, parent, false);
            holder = new ViewHolder();
            holder.itemName = convertView.findViewById(R.id.itemName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemName.setText(list.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        TextView itemName;
    }
}
