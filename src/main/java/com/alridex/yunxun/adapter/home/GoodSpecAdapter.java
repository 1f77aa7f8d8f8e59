/*
 * Supplies read-only spec rows, each showing name, price and remaining quantity, to an
 * AdapterView, reusing rows through the convertView and tag holder pattern. It registers no click
 * handlers; getItem returns the bean so the host can read the spec at a position the AdapterView
 * reports.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.GoodSpecBean;

import java.util.List;

/**
 * 类描述：商品规格adapter
 */
public class GoodSpecAdapter extends BaseAdapter {
    private Context context;
    private List<GoodSpecBean> list;

    public GoodSpecAdapter(Context context, List<GoodSpecBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public GoodSpecBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id; no separate id is kept per bean.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its views looked up only when no recycled view is offered; the
        // holder stored as the view's tag lets later calls skip findViewById.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.good_spec_item, parent, false);
            holder = new ViewHolder();
            holder.nameView = convertView.findViewById(R.id.itemName);
            holder.priceView = convertView.findViewById(R.id.itemPrice);
            holder.numberView = convertView.findViewById(R.id.itemNumber);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All three texts are rewritten on every call because a recycled view still shows the
        // values of the row it held before.
        holder.nameView.setText(list.get(position).getName());
        holder.priceView.setText("￥" + list.get(position).getPrice());
        holder.numberView.setText("剩余数量：" + list.get(position).getNumber());
        return convertView;
    }

    class ViewHolder {
        TextView nameView, priceView, numberView;
    }
}
