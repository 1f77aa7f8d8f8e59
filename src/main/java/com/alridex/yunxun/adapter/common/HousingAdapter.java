package com.alridex.yunxun.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.common.HousingBean;

import java.util.List;

/**

 * 项目筛选的适配器

 */

public class HousingAdapter extends RecyclerView.Adapter<HousingAdapter.ViewHolder> {

    //声明
    private Context context;
    /**
     * Each bean carries its own check flag; the caller sets it in housingClick and then calls
     * notifyDataSetChanged.
     */
    private List<HousingBean> list;
    private HousingClickListener housingClickListener;

    //构造方法
    public HousingAdapter(Context context, List<HousingBean> list, HousingClickListener housingClickListener) {
        this.context = context;
        this.list = list;
        this.housingClickListener = housingClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.housing_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        //设置项目名称
        holder.itemName.setText(list.get(position).getName());

        //设置项目文字颜色
        if (list.get(position).isCheck()) {
            holder.itemName.setTextColor(context.getResources().getColor(R.color.color_theme));
        } else {
            holder.itemName.setTextColor(context.getResources().getColor(R.color.color_black));
        }

        //设置监听器
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                housingClickListener.housingClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 项目的点击监听器接口
     */
    public interface HousingClickListener {
        public void housingClick(int position);
    }

    /**
     * 列表项 内部类
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemParent;
        TextView itemName;

        public ViewHolder(View view) {
            super(view);
            itemParent = view.findViewById(R.id.itemParent);
            itemName = view.findViewById(R.id.itemName);
        }
    }
}
