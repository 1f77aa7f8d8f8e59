/*
 * Binds a good's spec entries into RecyclerView rows showing name, number and price, with no click
 * handling. Rows are filled directly from the list passed in, which is read in place rather than
 * copied.
 */
package com.alridex.yunxun.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.UserGoodListBean;

import java.util.List;

/**
 * 我的界面-商品列表-规格列表适配器
 */
public class UserGoodListSpecAdapter extends RecyclerView.Adapter<UserGoodListSpecAdapter.ViewHolder> {

    private Context context;
    private List<UserGoodListBean.GoodspecBean> list;

    public UserGoodListSpecAdapter(Context context, List<UserGoodListBean.GoodspecBean> list) {

        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.user_good_list_spec_item, null, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.itemName.setText(list.get(position).getName());
        // The number goes through String.valueOf because setText(int) would treat it as a string
        // resource ID and fail or show the wrong text.
        holder.itemNumber.setText(String.valueOf(list.get(position).getNumber()));
        // The price is prefixed with a yen sign, so a price of 12.5 is shown as ￥12.5.
        holder.itemPrice.setText("￥" + list.get(position).getPrice());
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemName;
        TextView itemNumber;
        TextView itemPrice;

        public ViewHolder(View itemView) {
            super(itemView);

            itemName = itemView.findViewById(R.id.itemName);
            itemNumber = itemView.findViewById(R.id.itemNumber);
            itemPrice = itemView.findViewById(R.id.itemPrice);
        }
    }
}
