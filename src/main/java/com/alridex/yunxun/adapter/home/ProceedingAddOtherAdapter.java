/*
 * Lists ProceedingAddOtherBean rows, each showing a time range, a category and an amount, with a
 * remove icon per row. A tap on the icon passes the row's position to the listener supplied at
 * construction. The adapter does not change the list itself, so removing the item and notifying
 * the adapter is left to whoever holds the listener.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.ProceedingAddOtherBean;

import java.util.List;

public class ProceedingAddOtherAdapter extends RecyclerView.Adapter<ProceedingAddOtherAdapter.ViewHolder> {

    private Context context;

    //列表集合
    private List<ProceedingAddOtherBean> list;

    //移除
    private ProceedingAddOtherRemoveClickListener removeClickListener;

    /**
     * The list is kept by reference, not copied, so the caller's later changes show up once the
     * adapter is notified.
     */
    public ProceedingAddOtherAdapter(Context context, List<ProceedingAddOtherBean> list, ProceedingAddOtherRemoveClickListener removeClickListener) {
        this.context = context;
        this.list = list;
        this.removeClickListener = removeClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's layout_ attributes are not turned into
        // layout params at inflation time.
        View view = LayoutInflater.from(context).inflate(R.layout.proceeding_add_other_item, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String starttime = list.get(position).getStarttime();
        String endtime = list.get(position).getEndtime();
        // Start A and end B render as A至B, with no spaces.
        holder.itemTime.setText(starttime + "至" + endtime);

        holder.itemCate.setText(list.get(position).getCate());

        double money = list.get(position).getMoney();
        // Concatenating a double gives its Java text, so 1200 shows as ￥1200.0 and no decimal
        // formatting is applied.
        holder.itemMoney.setText("￥" + money);

        holder.itemRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than captured from this bind, so it
                // still matches the row after earlier items are inserted or removed.
                removeClickListener.proceedingAddOtherRemoveClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's four views, looked up once per inflated item and reused on every rebind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        //时间
        TextView itemTime;
        //移除
        ImageView itemRemove;
        //类型
        TextView itemCate;
        //价格
        TextView itemMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            itemTime = itemView.findViewById(R.id.itemTime);
            itemRemove = itemView.findViewById(R.id.itemRemove);
            itemCate = itemView.findViewById(R.id.itemCate);
            itemMoney = itemView.findViewById(R.id.itemMoney);
        }
    }

    //移除
    public interface ProceedingAddOtherRemoveClickListener {
        void proceedingAddOtherRemoveClick(int position);
    }
}
