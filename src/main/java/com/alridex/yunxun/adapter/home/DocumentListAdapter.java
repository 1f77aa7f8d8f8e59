/*
 * Binds document entries to ListView rows, each showing a title, how many people have signed for
 * it, and a creation time formatted from epoch seconds. Rows are recycled through a ViewHolder
 * kept in the view tag.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.DocumentListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DocumentListAdapter extends BaseAdapter {

    private Context context;
    private List<DocumentListBean> list;

    public DocumentListAdapter(Context context, List<DocumentListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public DocumentListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, not a document identifier.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered, and its holder is cached as
        // the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.document_list_item, parent, false);
            holder = new ViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.document_list_item_title);
            holder.signnumberView = (TextView) view.findViewById(R.id.document_list_item_signnumber);
            holder.createtimeView = (TextView) view.findViewById(R.id.document_list_item_createtime);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.titleView.setText(list.get(position).getTitle());
        // String concatenation turns the count into text, e.g. 12 gives "12 人已签收".
        holder.signnumberView.setText(list.get(position).getSignnumber() + " 人已签收");
        // Seconds are widened to milliseconds through the long literal, e.g. 1,600,000,000 becomes
        // 1,600,000,000,000.
        int createtime = list.get(position).getCreatetime();
        // Formats as yyyy-MM-dd HH:mm:ss in the device's default time zone, with a fresh formatter
        // per bind.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String createtimeStr = simpleDateFormat.format(new Date(createtime * 1000L));
        holder.createtimeView.setText(createtimeStr);
        return view;
    }

    /**
     * Holds the three text views of one row.
     */
    class ViewHolder {

        TextView titleView;
        TextView signnumberView;
        TextView createtimeView;

    }

}
