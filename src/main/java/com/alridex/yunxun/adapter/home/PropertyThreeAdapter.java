/*
 * Binds a RecyclerView of PropertyThreeBean entries, each shown with its category name, a
 * start-to-end period and a money amount. onCreateViewHolder inflates property_three_item and the
 * ViewHolder looks up its three TextViews once; onBindViewHolder only sets text, so every bind
 * overwrites all three fields and a recycled row keeps nothing from its previous position.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.PropertyThreeBean;

import java.util.List;

public class PropertyThreeAdapter extends RecyclerView.Adapter<PropertyThreeAdapter.ViewHolder> {
    private Context context;
    private List<PropertyThreeBean> list;

    public PropertyThreeAdapter(Context context, List<PropertyThreeBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public PropertyThreeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viesType) {
        View view = LayoutInflater.from(context).inflate(R.layout.property_three_item, parent,false);
        return new PropertyThreeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PropertyThreeAdapter.ViewHolder holder, int position) {
        // The name is read through the nested category bean, so every entry needs that bean set.
        holder.itemPropertycate.setText(list.get(position).getPropertycateBean().getName());
        // Start and end are joined as they are with " 至 " between them, with no parsing or
        // reformatting.
        holder.itemTime.setText(list.get(position).getStarttime() + " 至 " + list.get(position).getEndtime());
        holder.itemMoney.setText("￥" + String.valueOf(list.get(position).getMoney()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemPropertycate;
        TextView itemTime;
        TextView itemMoney;

        /**
         * The three lookups run once per inflated view, not on every bind.
         */
        public ViewHolder(View view) {
            super(view);
            itemPropertycate = view.findViewById(R.id.itemPropertycate);
            itemTime = view.findViewById(R.id.itemTime);
            itemMoney = view.findViewById(R.id.itemMoney);
        }
    }
}
