/*
 * Shows one record row per ShouzhiOneBean: housing, category and account names, an amount, a
 * billing period and a remark. The adapter only reads the list it was given. The view holder looks
 * up the six TextViews once, and every bind sets all six, so no text from a recycled row is left
 * behind.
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
import com.alridex.yunxun.bean.home.ShouzhiOneBean;

import java.util.List;

public class ShouzhiOneAdapter extends RecyclerView.Adapter<ShouzhiOneAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference; getItemCount and onBindViewHolder both index it, so edits show only after
     * the adapter is notified.
     */
    private List<ShouzhiOneBean> list;

    public ShouzhiOneAdapter(Context context, List<ShouzhiOneBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ShouzhiOneAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viesType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shouzhi_one_item, parent, false);
        return new ShouzhiOneAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShouzhiOneAdapter.ViewHolder holder, int position) {

        holder.itemHousing.setText(list.get(position).getHousingName());
        holder.itemCate.setText(list.get(position).getCateName());
        holder.itemAccount.setText(list.get(position).getAccountName());
        // The amount is concatenated as it is after the currency sign, with no rounding or fixed
        // decimals.
        holder.itemMoney.setText("￥" + list.get(position).getMoney());

        // Both values are compared with equals, so each getter has to return a non-null string;
        // e.g. a start of A with an end of B shows "A 至 B".
        String billStart = list.get(position).getBillStart();
        String billEnd = list.get(position).getBillEnd();
        // Only a start gives one date and both give a range. An empty start clears the bill
        // text, so a recycled row does not keep its old value.
        if (!billStart.equals("") && billEnd.equals("")) {
            holder.itemBill.setText(billStart);
        } else if (!billStart.equals("") && !billEnd.equals("")) {
            holder.itemBill.setText(billStart + " 至 " + billEnd);
        } else {
            holder.itemBill.setText("");
        }

        holder.itemRemark.setText(list.get(position).getRemark());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Built once per inflated row, so findViewById runs here and not on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemHousing;
        TextView itemCate;
        TextView itemAccount;
        TextView itemMoney;
        TextView itemBill;
        TextView itemRemark;

        public ViewHolder(View view) {
            super(view);
            itemHousing = view.findViewById(R.id.itemHousing);
            itemCate = view.findViewById(R.id.itemCate);
            itemAccount = view.findViewById(R.id.itemAccount);
            itemMoney = view.findViewById(R.id.itemMoney);
            itemBill = view.findViewById(R.id.itemBill);
            itemRemark = view.findViewById(R.id.itemRemark);
        }
    }
}
