/*
 * Lists the goods of a handover, each with a check image, name, spec, labelled quantity, a real
 * number and the itemJian and itemJia images. The adapter keeps no state beyond the list: taps on
 * the check image, itemJian and itemJia each go to their own listener with the row position. It
 * never alters a bean itself, so a tap changes what is shown only after the bean has been changed
 * and the list is redrawn, at which point getView reads the new check flag and real number.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.HandoverGoodBean;

import java.util.List;

/**
 * 类描述：交接货物adapter
 */
public class HandoverGoodAdapter extends BaseAdapter {
    private Context context;
    private List<HandoverGoodBean> list;
    /**
     * Three separate listener types let the host handle each tap kind on its own; all three
     * receive the same row position.
     */
    private HandoverGoodCheckClickListener checkClickListener;
    private HandoverGoodJianClickListener jianClickListener;
    private HandoverGoodJiaClickListener jiaClickListener;

    public HandoverGoodAdapter(Context context, List<HandoverGoodBean> list, HandoverGoodCheckClickListener checkClickListener, HandoverGoodJianClickListener jianClickListener, HandoverGoodJiaClickListener jiaClickListener) {
        this.context = context;
        this.list = list;
        this.checkClickListener = checkClickListener;
        this.jianClickListener = jianClickListener;
        this.jiaClickListener = jiaClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public HandoverGoodBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its seven views looked up only when there is no recycled view;
        // otherwise the holder stored in the tag is reused.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.handover_good_item, parent, false);
            holder = new ViewHolder();
            holder.itemCheck = convertView.findViewById(R.id.itemCheck);
            holder.itemName = convertView.findViewById(R.id.itemName);
            holder.itemSpec = convertView.findViewById(R.id.itemSpec);
            holder.itemNumber = convertView.findViewById(R.id.itemNumber);
            holder.itemJian = convertView.findViewById(R.id.itemJian);
            holder.itemRealNumber = convertView.findViewById(R.id.itemRealNumber);
            holder.itemJia = convertView.findViewById(R.id.itemJia);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both icons are set explicitly, since a recycled row would otherwise keep the previous
        // item's check state.
        if (list.get(position).isCheck()) {
            holder.itemCheck.setImageResource(R.drawable.icon_checked);
        } else {
            holder.itemCheck.setImageResource(R.drawable.icon_check);
        }
        holder.itemName.setText(list.get(position).getName());
        holder.itemSpec.setText(list.get(position).getSpec());
        // itemNumber gets a label while itemRealNumber shows the bare value from getRealNumber.
        holder.itemNumber.setText("数量：" + list.get(position).getNumber());
        // Converting to a String matters if getRealNumber returns an int, because setText(int)
        // would look the value up as a string resource id.
        holder.itemRealNumber.setText(String.valueOf(list.get(position).getRealNumber()));
        // Listeners are reattached on every call, replacing those of the row this view showed
        // before, so each tap reports the position captured for the current row.
        holder.itemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkClickListener.handoverGoodCheckClick(position);
            }
        });
        holder.itemJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jianClickListener.handoverGoodJianClick(position);
            }
        });
        holder.itemJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jiaClickListener.handoverGoodJiaClick(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView itemCheck;
        TextView itemName;
        TextView itemSpec;
        TextView itemNumber;
        ImageView itemJian;
        TextView itemRealNumber;
        ImageView itemJia;
    }

    /**
     * Called with the row position when the check image is tapped.
     */
    public interface HandoverGoodCheckClickListener {
        /**
         * 点击选择框
         */
        void handoverGoodCheckClick(int position);
    }

    /**
     * Called with the row position when itemJian is tapped; the adapter leaves the real number
     * unchanged.
     */
    public interface HandoverGoodJianClickListener {
        /**
         * 减
         */
        void handoverGoodJianClick(int position);
    }

    /**
     * Called with the row position when itemJia is tapped; the adapter leaves the real number
     * unchanged.
     */
    public interface HandoverGoodJiaClickListener {
        /**
         * 加
         */
        void handoverGoodJiaClick(int position);
    }
}
