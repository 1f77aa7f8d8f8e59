/*
 * Fills a ListView with owner feedback and its replies, one row per FeedbackReplyListBean. Each
 * row shows the housing name, house number, name, nickname, the feedback, the reply and a creation
 * time formatted from seconds since the epoch. Rows are recycled through convertView with a
 * ViewHolder kept as the tag. Each row has two buttons, and each one reports the row's position
 * through its own method of the FeedbackReplyListButtonClickListener passed in at construction.
 */
package com.alridex.yunxun.adapter.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.FeedbackReplyListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FeedbackReplyListAdapter extends BaseAdapter {

    private Context context;
    private List<FeedbackReplyListBean> list;
    private FeedbackReplyListButtonClickListener buttonClickListener;

    public FeedbackReplyListAdapter(Context context, List<FeedbackReplyListBean> list, FeedbackReplyListButtonClickListener buttonClickListener) {
        this.context = context;
        this.list = list;
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public FeedbackReplyListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and has its nine views looked up; recycled rows reuse the
        // cached holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.feedback_reply_list_item, parent, false);
            holder = new ViewHolder();

            holder.itemHousing = convertView.findViewById(R.id.itemHousing);
            holder.itemHouseNumber = convertView.findViewById(R.id.itemHouseNumber);
            holder.itemName = convertView.findViewById(R.id.itemName);
            holder.itemNickname = convertView.findViewById(R.id.itemNickname);
            holder.itemFeedback = convertView.findViewById(R.id.itemFeedback);
            holder.itemReply = convertView.findViewById(R.id.itemReply);
            holder.itemCreatetime = convertView.findViewById(R.id.itemCreatetime);
            holder.itemButton1 = convertView.findViewById(R.id.itemButton1);
            holder.itemButton2 = convertView.findViewById(R.id.itemButton2);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The bean is read once for the text fields. The later createtime read fetches the same
        // element again from the list.
        FeedbackReplyListBean bean = list.get(position);
        // getHousingBean must not return null, because getName is called on it without a check.
        String itemHousingName = bean.getHousingBean().getName();
        String itemHouseNumber = bean.getHouseNumber();
        String itemName = bean.getName();
        String itemNickname = bean.getNickname();
        // TextUtils.isEmpty is true for both null and "", so a missing house number, name or
        // nickname shows as 无 instead of a blank label. For example, an empty nickname gives
        // "其他称呼：无". Only these three fields get the placeholder.
        if (TextUtils.isEmpty(itemHouseNumber)) {
            itemHouseNumber = "无";
        }
        if (TextUtils.isEmpty(itemName)) {
            itemName = "无";
        }
        if (TextUtils.isEmpty(itemNickname)) {
            itemNickname = "无";
        }
        holder.itemHousing.setText(itemHousingName);
        holder.itemHouseNumber.setText("房号：" + itemHouseNumber);
        holder.itemName.setText("姓名：" + itemName);
        holder.itemNickname.setText("其他称呼：" + itemNickname);
        holder.itemFeedback.setText("业主意见：" + bean.getFeedback());
        holder.itemReply.setText("意见回复：" + bean.getReply());

        int createtime = list.get(position).getCreatetime();
        // The device's default time zone and locale decide the shown clock time, with HH giving
        // 24-hour hours.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Multiplying by 1000L converts the seconds to milliseconds in long arithmetic, avoiding
        // int overflow for any realistic timestamp.
        Date date = new Date(createtime * 1000L);
        String time = sdf.format(date);
        holder.itemCreatetime.setText(time);

        // The two buttons are independent: the first reports through feedbackReplyListOneClick and
        // the second through feedbackReplyListTwoClick, both with this row's position. Both are
        // rebound on every call so that reused rows never report an old position.
        holder.itemButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickListener.feedbackReplyListOneClick(position);
            }
        });
        holder.itemButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickListener.feedbackReplyListTwoClick(position);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's nine TextViews so a recycled row skips repeated findViewById lookups.
     */
    class ViewHolder {
        TextView itemHousing;
        TextView itemHouseNumber;
        TextView itemName;
        TextView itemNickname;
        TextView itemFeedback;
        TextView itemReply;
        TextView itemCreatetime;
        TextView itemButton1;
        TextView itemButton2;
    }

    /**
     * Receives the two per-row button taps. Each method gets the index into the adapter's list as
     * it was when the row was bound.
     */
    public interface FeedbackReplyListButtonClickListener {
        void feedbackReplyListOneClick(int position);

        void feedbackReplyListTwoClick(int position);
    }
}
