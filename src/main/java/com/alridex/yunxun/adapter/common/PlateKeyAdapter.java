/*
 * Provides the RecyclerView base for the plate keyboards, where each cell is one TextView showing
 * getName of its list item and a tap reports the cell's position through keyClick. Subclasses pass
 * their item layout and TextView id and supply the two hooks. getItemCount and onBindViewHolder
 * both read the same list, so after the list changes a notify call is needed for the grid to stay
 * in step.
 */
package com.alridex.yunxun.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**

 * 车牌键盘（省份、字母、数字）适配器的公共部分：每格一个文字，点击回调位置

 */

public abstract class PlateKeyAdapter<T> extends RecyclerView.Adapter<PlateKeyAdapter.ViewHolder> {

    //声明
    private Context context;
    /**
     * Kept by reference, not copied, so the caller's later edits show up on the next bind.
     */
    private List<T> list;
    private int layoutId;
    /**
     * Must name a TextView inside layoutId; ViewHolder looks it up once, when the view is created.
     */
    private int textId;

    //构造方法
    protected PlateKeyAdapter(Context context, List<T> list, int layoutId, int textId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
        this.textId = textId;
    }

    /**
     * 格子显示的文字
     */
    protected abstract String getName(T bean);

    /**
     * 把点击的位置交给各自的监听器
     */
    protected abstract void keyClick(int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With parent given but attachToRoot false, the item root's layout params apply while
        // RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(view, textId);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.itemKey.setText(getName(list.get(position)));

        //设置监听器
        holder.itemKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than taken from the bind argument, so it
                // follows the holder after items move without a rebind.
                keyClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 列表项 内部类
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemKey;

        public ViewHolder(View view, int textId) {
            super(view);
            itemKey = view.findViewById(textId);
        }
    }
}
