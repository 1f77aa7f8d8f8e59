/*
 * Shows notice records as list rows, each with a housing name, content and formatted creation
 * time. Rows are inflated once and reused, with their text views cached in a ViewHolder tag. The
 * row button forwards the bound position to the listener passed to the constructor.
 */
package com.alridex.yunxun.adapter.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.NoticerecordListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoticerecordListAdapter extends BaseAdapter {

    private Context context;
    private List<NoticerecordListBean> list;

    public NoticerecordListAdapter(Context context, List<NoticerecordListBean> list, NoticerecordListButtonClickListener buttonClickListener) {
        this.context = context;
        this.list = list;
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public NoticerecordListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so it changes whenever records shift within the list.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder mHolder;
        // No recycled row exists here, so one is inflated and its views are looked up once and
        // cached in the tag.
        if (view == null) {
            mHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.noticerecord_list_item, viewGroup, false);
            mHolder.itemHousing = view.findViewById(R.id.itemHousing);
            mHolder.itemContent = view.findViewById(R.id.itemContent);
            mHolder.itemCreatetime = view.findViewById(R.id.itemCreatetime);
            mHolder.itemButton = view.findViewById(R.id.itemButton);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        // The nested housing bean must be non-null for every record, or this call fails.
        mHolder.itemHousing.setText(list.get(position).getHousingBean().getName());

        mHolder.itemContent.setText("内容：" + list.get(position).getContent());

        int createtime = list.get(position).getCreatetime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The timestamp arrives in seconds, and the 1000L factor turns it into long milliseconds
        // for Date. The pattern renders year down to seconds in 24-hour time.
        String currTime = sdf.format(new Date(createtime * 1000L));
        mHolder.itemCreatetime.setText(currTime);

        // Replacing the listener on each bind keeps a recycled button tied to the row it currently
        // shows.
        mHolder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonClickListener.noticerecordListButtonClick(position);
            }
        });

        return view;
    }

    private NoticerecordListButtonClickListener buttonClickListener;

    public interface NoticerecordListButtonClickListener {
        void noticerecordListButtonClick(int position);
    }

    /**
     * Holds the four text views found when the row was inflated, so rebinding does not search the
     * view tree.
     */
    class ViewHolder {
        TextView itemHousing, itemContent, itemCreatetime, itemButton;
    }
}
