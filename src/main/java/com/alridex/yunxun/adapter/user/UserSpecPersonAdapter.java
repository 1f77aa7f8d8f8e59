/*
 * Shows people in a ListView, with each row giving a name and a mobile number from
 * R.layout.user_spec_person_item. getView reuses a recycled row when one is passed in, reading its
 * TextViews from the ViewHolder kept in the view tag, and then sets both texts from the bean at
 * that position. getItem returns the bean itself.
 */
package com.alridex.yunxun.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.UserSpecPersonBean;

import java.util.List;

/**
 * 我的界面-选择人员列表适配器，每行显示姓名和手机号
 */
public class UserSpecPersonAdapter extends BaseAdapter {

    private Context context;
    private List<UserSpecPersonBean> list;

    public UserSpecPersonAdapter(Context context, List<UserSpecPersonBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UserSpecPersonBean getItem(int position) {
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
        // No row to reuse: inflate one and cache itemName and itemMobile in its tag; otherwise
        // read the cached holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_spec_person_item, parent, false);
            holder = new ViewHolder();
            holder.itemName = convertView.findViewById(R.id.itemName);
            holder.itemMobile = convertView.findViewById(R.id.itemMobile);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemName.setText(list.get(position).getName());
        // Both texts are set on every call, since a reused row still shows its previous person.
        holder.itemMobile.setText(list.get(position).getMobile());
        return convertView;
    }

    class ViewHolder {
        TextView itemName, itemMobile;
    }
}
