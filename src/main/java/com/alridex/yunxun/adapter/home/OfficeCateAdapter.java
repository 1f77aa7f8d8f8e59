/*
 * Shows office file categories in a ListView, with each row giving a category's name and its count
 * from R.layout.office_cate_item. getView reuses a recycled row when one is passed in, taking its
 * two TextViews from the ViewHolder kept in the view tag, then fills both from the bean at that
 * position. The list is held by reference and read on every call.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.OfficeCateBean;

import java.util.List;

/**
 * 办公文件分类列表的适配器，每行显示分类名称和数量
 */
public class OfficeCateAdapter extends BaseAdapter {

    private Context context;
    private List<OfficeCateBean> list;

    public OfficeCateAdapter(Context context, List<OfficeCateBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public OfficeCateBean getItem(int position) {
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
        // No row to reuse: inflate one and cache itemName and itemNumber in its tag; otherwise
        // read the cached holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.office_cate_item, parent, false);
            holder = new ViewHolder();
            holder.itemName = convertView.findViewById(R.id.itemName);
            holder.itemNumber = convertView.findViewById(R.id.itemNumber);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both texts are written on every call, because a reused row still shows the values of its
        // previous position.
        holder.itemName.setText(list.get(position).getName());
        // String.valueOf keeps the int from being treated as a resource id by setText.
        holder.itemNumber.setText(String.valueOf(list.get(position).getNumber()));
        return convertView;
    }

    class ViewHolder {
        TextView itemName, itemNumber;
    }
}
