/*
 * Display-only adapter that shows each entry check record as three lines. The lines are the name
 * with the ID card number, the company name, and the company HR contact's name with mobile. Rows
 * are recycled through a cached ViewHolder, and nothing in a row is clickable.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.EntrycheckListBean;

import java.util.List;

/**
 * 入口核验列表adapter
 */
public class EntrycheckListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored as the caller's own reference, so the caller refreshes the rows with
     * notifyDataSetChanged after changing it.
     */
    private List<EntrycheckListBean> list;

    public EntrycheckListAdapter(Context context, List<EntrycheckListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public EntrycheckListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // New rows inflate the layout and cache their three text views; recycled rows reuse the
        // tagged holder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.entrycheck_list_item, viewGroup, false);
            holder = new ViewHolder();
            holder.itemName = (TextView) view.findViewById(R.id.itemName);
            holder.itemCompany = (TextView) view.findViewById(R.id.itemCompany);
            holder.itemPerson = (TextView) view.findViewById(R.id.itemPerson);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        EntrycheckListBean bean = list.get(position);

        String name = bean.getName();
        String idcard = bean.getIdcard();
        String companyHrName = bean.getCompanyHrName();
        String companyHrMobile = bean.getCompanyHrMobile();

        // Parts are joined with " / ", so name "A" and idcard "X1" show as "A / X1", and a null
        // part prints as null.
        holder.itemName.setText(name + " / " + idcard);
        holder.itemCompany.setText(bean.getCompanyName());
        holder.itemPerson.setText(companyHrName + " / " + companyHrMobile);

        return view;
    }

    class ViewHolder {
        TextView itemName;
        TextView itemCompany;
        TextView itemPerson;
    }
}
