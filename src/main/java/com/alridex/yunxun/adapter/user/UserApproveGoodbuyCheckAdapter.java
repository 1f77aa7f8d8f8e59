/*
 * Shows a read-only list of goods entries, one row per record, with no click handling. getView
 * inflates a row or recycles one through a ViewHolder kept in the view's tag. It then reads the
 * nested unit and spec objects of the record at that position to fill in the item name, spec name,
 * quantity with unit, and price with a yuan sign.
 */
package com.alridex.yunxun.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.UserApproveGoodbuyCheckBean;

import java.util.List;

public class UserApproveGoodbuyCheckAdapter extends BaseAdapter {

    private Context context;
    private List<UserApproveGoodbuyCheckBean> list;

    public UserApproveGoodbuyCheckAdapter(Context context, List<UserApproveGoodbuyCheckBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UserApproveGoodbuyCheckBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        // Inflates only when no recycled row is offered, caching the four text views in the tag so
        // later binds reuse them.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_approve_goodbuy_check_item, viewGroup, false);
            holder = new ViewHolder();
            holder.itemName = (TextView) convertView.findViewById(R.id.itemName);
            holder.itemSpec = (TextView) convertView.findViewById(R.id.itemSpec);
            holder.itemNumber = (TextView) convertView.findViewById(R.id.itemNumber);
            holder.itemPrice = (TextView) convertView.findViewById(R.id.itemPrice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 设置名称
        String name = list.get(position).getName();
        holder.itemName.setText(name);

        // 单位、规格、数量、价格
        String unitname = list.get(position).getGoodunitBean().getName();
        String specname = list.get(position).getGoodspecBean().getName();
        int specnumber = list.get(position).getGoodspecBean().getNumber();
        double specprice = list.get(position).getGoodspecBean().getPrice();
        holder.itemSpec.setText(specname);
        // An int plus a String concatenates directly, so a spec number of 3 with unit "box" reads
        // "3box" with no space between.
        holder.itemNumber.setText(specnumber + unitname);
        // Uses Java's default double text, so 8.5 gives "￥8.5" and 8 gives "￥8.0".
        holder.itemPrice.setText("￥" + specprice);

        return convertView;
    }

    class ViewHolder {
        TextView itemName;
        TextView itemSpec;
        TextView itemNumber;
        TextView itemPrice;
    }

}
