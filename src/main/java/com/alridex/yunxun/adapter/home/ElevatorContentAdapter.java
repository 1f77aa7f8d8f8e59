/*
 * Shows a plain list of text entries in a ListView, one text view per row. Rows are reused through
 * a ViewHolder stored in the view's tag.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.ElevatorContentBean;

import java.util.List;

public class ElevatorContentAdapter extends BaseAdapter {

    private Context context;
    private List<ElevatorContentBean> list;

    public ElevatorContentAdapter(Context context, List<ElevatorContentBean> list) {
        this.context = context;
        // Held by reference, so the caller must notify the adapter after changing the list.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ElevatorContentBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so it does not follow an entry when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and caches view lookups only for new rows; recycled rows read the holder from
        // the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.elevator_content_item, parent, false);
            holder = new ViewHolder();
            holder.itemParent = (LinearLayout) view.findViewById(R.id.itemParent);
            holder.itemContent = (TextView) view.findViewById(R.id.itemContent);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Only the text is set on each bind.
        holder.itemContent.setText(list.get(position).getContent());
        return view;
    }

    /**
     * Keeps the row's container and text view found at inflation.
     */
    class ViewHolder {

        LinearLayout itemParent;
        TextView itemContent;

    }

}
