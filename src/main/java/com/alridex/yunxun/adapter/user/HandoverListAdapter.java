/*
 * Shows handover records as list rows. A ViewHolder kept in each inflated row's tag lets recycled
 * rows skip the findViewById lookups. On every bind the row gets the housing name, a "from ==> to"
 * person line, the content and the creation time formatted from seconds. The row button passes the
 * bound position to the listener given at construction.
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
import com.alridex.yunxun.bean.user.HandoverListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HandoverListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list itself, not a copy. getCount and getView read it directly.
     */
    private List<HandoverListBean> list;

    public HandoverListAdapter(Context context, List<HandoverListBean> list, HandoverListButtonClickListener buttonClickListener) {
        this.context = context;
        this.list = list;
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public HandoverListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder mHolder;
        // Inflation and the findViewById lookups happen only for new rows. Recycled rows go
        // straight to the cast of their tag.
        if (view == null) {
            mHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.handover_list_item, viewGroup, false);
            mHolder.itemHousing = view.findViewById(R.id.itemHousing);
            mHolder.itemPerson = view.findViewById(R.id.itemPerson);
            mHolder.itemContent = view.findViewById(R.id.itemContent);
            mHolder.itemCreatetime = view.findViewById(R.id.itemCreatetime);
            mHolder.itemButton = view.findViewById(R.id.itemButton);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        mHolder.itemHousing.setText(list.get(position).getHousingBean().getName());

        String personName = list.get(position).getPersonName();
        String handoverName = list.get(position).getHandoverName();
        // With person "A" and handover "B" the line reads "A ==> B". String concatenation prints a
        // null name as "null".
        mHolder.itemPerson.setText(personName + " ==> " + handoverName);

        mHolder.itemContent.setText("内容：" + list.get(position).getContent());

        int createtime = list.get(position).getCreatetime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The int seconds value is multiplied by 1000L so the product is a long and cannot
        // overflow int range.
        String currTime = sdf.format(new Date(createtime * 1000L));
        mHolder.itemCreatetime.setText(currTime);

        // Rebound each time so the callback receives the current position of this possibly
        // recycled row.
        mHolder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonClickListener.handoverListButtonClick(position);
            }
        });

        return view;
    }

    private HandoverListButtonClickListener buttonClickListener;

    /**
     * The receiver gets only the position and can map it back to a record with getItem.
     */
    public interface HandoverListButtonClickListener {
        void handoverListButtonClick(int position);
    }

    class ViewHolder {
        TextView itemHousing, itemPerson, itemContent, itemCreatetime, itemButton;
    }
}
