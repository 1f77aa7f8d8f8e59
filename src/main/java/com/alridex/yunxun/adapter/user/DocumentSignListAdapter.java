/*
 * Fills a ListView with document sign records, each showing the title of its attached DocumentBean
 * and a creation time converted from seconds since the epoch. A button on each row forwards that
 * row's position to the DocumentSignListButtonClickListener passed in at construction. Views are
 * recycled through convertView with a ViewHolder kept as the tag.
 */
package com.alridex.yunxun.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.DocumentSignListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DocumentSignListAdapter extends BaseAdapter {

    private Context context;
    private List<DocumentSignListBean> list;
    private DocumentSignListButtonClickListener buttonClickListener;

    public DocumentSignListAdapter(Context context, List<DocumentSignListBean> list, DocumentSignListButtonClickListener buttonClickListener) {
        this.context = context;
        this.list = list;
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public DocumentSignListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the index itself and changes when items move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.document_sign_list_item, parent, false);
            holder = new ViewHolder();

            holder.itemTitle = convertView.findViewById(R.id.itemTitle);
            holder.itemCreatetime = convertView.findViewById(R.id.itemCreatetime);
            holder.itemButton = convertView.findViewById(R.id.itemButton);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getDocumentBean must not return null, since the title is read from it without a check.
        holder.itemTitle.setText(list.get(position).getDocumentBean().getTitle());

        int createtime = list.get(position).getCreatetime();
        // The default time zone and locale apply, and HH gives a 24-hour clock, so three in the
        // afternoon shows as 15, not 03.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The seconds are turned into milliseconds in long arithmetic; an int product would
        // overflow for any timestamp above 2,147,483 seconds.
        Date date = new Date(createtime * 1000L);
        String time = sdf.format(date);
        holder.itemCreatetime.setText(time);

        // Rebinding the listener each time keeps a recycled button pointing at the current
        // position. That position indexes the adapter's list at bind time, so the receiver should
        // look it up in the same list.
        holder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickListener.documentSignListButtonClick(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView itemTitle;
        TextView itemCreatetime;
        TextView itemButton;
    }

    public interface DocumentSignListButtonClickListener {
        void documentSignListButtonClick(int position);
    }
}
