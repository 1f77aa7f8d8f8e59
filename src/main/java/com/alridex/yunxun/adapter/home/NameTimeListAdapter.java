/*
 * Gives ListView adapters a shared row of a name and a creation time. Subclasses pass their layout
 * and two TextView ids and supply getName and getCreatetime. getView inflates or reuses a row,
 * keeps both TextViews in a ViewHolder tag, then writes the name and the time formatted as
 * yyyy-MM-dd HH:mm:ss. The list is held by reference and read on every getCount and getView call.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 名称 + 创建时间两列的列表适配器的公共部分（办公文件列表、培训列表）
 */
public abstract class NameTimeListAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> list;
    /**
     * The item layout; it must hold the TextViews itemName and itemCreatetime given with it.
     */
    private int layoutId;
    /**
     * nameId and createtimeId are looked up only when a row is first inflated; reused rows take
     * them from the tag.
     */
    private int nameId;
    private int createtimeId;

    protected NameTimeListAdapter(Context context, List<T> list, int layoutId, int nameId, int createtimeId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
        this.nameId = nameId;
        this.createtimeId = createtimeId;
    }

    /**
     * 行的名称
     */
    protected abstract String getName(T bean);

    /**
     * 行的创建时间（秒）
     */
    protected abstract int getCreatetime(T bean);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // No row to reuse: inflate one and cache both TextViews in its tag; otherwise read the
        // cached holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder();
            holder.itemName = convertView.findViewById(nameId);
            holder.itemCreatetime = convertView.findViewById(createtimeId);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemName.setText(getName(list.get(position)));

        int createtime = getCreatetime(list.get(position));
        // A new formatter is built per row, and it uses the device's default time zone and locale.
        // For example, a createtime of 86400 seconds becomes 86,400,000 ms, one day after the
        // epoch, shown as 1970-01-02 00:00:00 in UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Seconds are widened with 1000L before the multiply so it cannot overflow int.
        holder.itemCreatetime.setText(sdf.format(new Date(createtime * 1000L)));
        return convertView;
    }

    static class ViewHolder {
        TextView itemName, itemCreatetime;
    }
}
