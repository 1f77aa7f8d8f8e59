/*
 * Shows a read-only list of periods with their amounts: one start–end range and one ￥ value per
 * row, with no click handling.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.PropertyFourBean;

import java.util.List;

public class PropertyFourAdapter extends RecyclerView.Adapter<PropertyFourAdapter.ViewHolder> {

    private Context context;

    //列表集合
    private List<PropertyFourBean> list;

    /**
     * The list is kept by reference, and its size is read on each getItemCount call.
     */
    public PropertyFourAdapter(Context context, List<PropertyFourBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.property_four_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The range separator is 至 with a space on each side.
        holder.itemTime.setText(list.get(position).getStarttime() + " 至 " + list.get(position).getEndtime());
        // String.valueOf gives the plain Java text of the amount, without formatting to fixed
        // decimals.
        holder.itemMoney.setText("￥" + String.valueOf(list.get(position).getMoney()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the two text views, found once per inflated item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        //时间
        TextView itemTime;
        //费用
        TextView itemMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            itemTime = itemView.findViewById(R.id.itemTime);
            itemMoney = itemView.findViewById(R.id.itemMoney);
        }
    }
}
