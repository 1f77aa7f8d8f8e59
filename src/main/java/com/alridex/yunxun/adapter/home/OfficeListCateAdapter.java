/*
 * Shows the supervision categories as tappable names. Each bean's check flag picks the theme
 * colour or black for its text. The selection state lives in the beans: tapping only reports the
 * position to the listener, so the caller must update the check flags and notify the adapter
 * before the colours change.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.OfficeListCateBean;

import java.util.List;

/**

 * 督办类型的适配器

 */

public class OfficeListCateAdapter extends RecyclerView.Adapter<OfficeListCateAdapter.ViewHolder> {

    //声明
    private Context context;
    private List<OfficeListCateBean> list;
    private OfficeListCateClickListener cateClickListener;

    //构造方法
    public OfficeListCateAdapter(Context context, List<OfficeListCateBean> list, OfficeListCateClickListener cateClickListener) {
        this.context = context;
        this.list = list;
        this.cateClickListener = cateClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.office_list_cate_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        //设置督办类型名称
        holder.itemName.setText(list.get(position).getName());

        //设置督办类型文字颜色
        boolean check = list.get(position).isCheck();
        // Both colours are set explicitly, because a recycled holder may still show the colour of
        // the row it held before.
        if(check){
            holder.itemName.setTextColor(context.getResources().getColor(R.color.color_theme));
        } else {
            holder.itemName.setTextColor(context.getResources().getColor(R.color.color_black));
        }

        //设置监听器
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adapter position at tap time, so the index stays valid after items shift.
                cateClickListener.officeListCateClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 督办类型的点击监听器接口
     */
    public interface OfficeListCateClickListener{
        public void officeListCateClick(int position);
    }

    /**
     * 列表项 内部类
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * Whole-row container used as the tap target, so a tap anywhere on the row counts, not
         * only on the text.
         */
        LinearLayout itemParent;
        TextView itemName;
        public ViewHolder(View view){
            super(view);
            itemParent = view.findViewById(R.id.itemParent);
            itemName = view.findViewById(R.id.itemName);
        }
    }
}
