/*
 * Binds goods records to rows that each hold a name, a check icon and a nested RecyclerView grid
 * of the record's specs. The check icon reflects the record's isCheck flag. A tap on it is only
 * forwarded with the row position, because this adapter never changes the flag; the caller must
 * update the bean and refresh for the icon to switch. Spec taps go to a listener that is handed
 * straight through to a GoodListSpecAdapter built for each row.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.GoodListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 物品出入适配器
 */
public class GoodListAdapter extends BaseAdapter {

    private Context context;
    private List<GoodListBean> list;
    private GoodListCheckClickListener checkClickListener;
    /**
     * Not called here; it is passed unchanged to each row's spec adapter.
     */
    private GoodListSpecAdapter.GoodListSpecClickListener specClickListener;

    public GoodListAdapter(Context context, List<GoodListBean> list, GoodListCheckClickListener checkClickListener, GoodListSpecAdapter.GoodListSpecClickListener specClickListener) {
        this.context = context;
        this.list = list;
        this.checkClickListener = checkClickListener;
        this.specClickListener = specClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public GoodListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // Only a new row inflates the layout and looks up the name, check icon and spec grid;
        // recycled rows reuse the tagged holder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.good_list_item, viewGroup, false);
            holder = new ViewHolder();
            holder.itemName = (TextView) view.findViewById(R.id.itemName);
            holder.itemCheck = (ImageView) view.findViewById(R.id.itemCheck);
            holder.itemSpec = (RecyclerView) view.findViewById(R.id.itemSpec);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        String name = list.get(position).getName();
        holder.itemName.setText(name);

        // The icon is chosen from the bean's flag on every bind, so a recycled row never keeps the
        // previous record's check state.
        if (list.get(position).isCheck()) {
            holder.itemCheck.setImageResource(R.drawable.icon_checked);
        } else {
            holder.itemCheck.setImageResource(R.drawable.icon_check);
        }

        // Replaced on each bind, so the callback gets the position this row currently shows.
        holder.itemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkClickListener.goodListCheckClick(position);
            }
        });

        // A fresh spec adapter and a three-column vertical grid manager are created on every bind,
        // including for recycled rows, so the nested grid always shows the current record's specs.
        // The row position is passed in alongside the specs and the listener.
        ArrayList<GoodListBean.GoodspecBean> goodspecArrayList = list.get(position).getGoodspecArrayList();

        GoodListSpecAdapter specAdapter = new GoodListSpecAdapter(context, position, goodspecArrayList, specClickListener);

        GridLayoutManager specManager = new GridLayoutManager(context, 3);
        specManager.setOrientation(RecyclerView.VERTICAL);
        holder.itemSpec.setLayoutManager(specManager);
        holder.itemSpec.setAdapter(specAdapter);

        holder.itemSpec.setNestedScrollingEnabled(true);

        return view;
    }

    class ViewHolder {
        TextView itemName;
        ImageView itemCheck;
        RecyclerView itemSpec;
    }

    /**
     * check点击事件
     */
    public interface GoodListCheckClickListener {
        void goodListCheckClick(int position);
    }
}
