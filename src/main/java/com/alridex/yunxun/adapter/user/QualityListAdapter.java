/*
 * Shows quality inspection records as list rows, built and recycled through a ViewHolder kept in
 * each row's tag. Each bind writes the housing name with the category in brackets, the content
 * text and a creation time formatted from seconds. The row button reports the position to the
 * listener supplied at construction.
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
import com.alridex.yunxun.bean.user.QualityListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class QualityListAdapter extends BaseAdapter {

    private Context context;
    private List<QualityListBean> list;

    public QualityListAdapter(Context context, List<QualityListBean> list, QualityListButtonClickListener buttonClickListener) {
        this.context = context;
        this.list = list;
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public QualityListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder mHolder;
        if (view == null) {
            mHolder = new ViewHolder();
            // Only new rows are inflated here. Their four text views are looked up once and stored
            // with setTag.
            view = LayoutInflater.from(context).inflate(R.layout.quality_list_item, viewGroup, false);
            mHolder.itemHousing = view.findViewById(R.id.itemHousing);
            mHolder.itemContent = view.findViewById(R.id.itemContent);
            mHolder.itemCreatetime = view.findViewById(R.id.itemCreatetime);
            mHolder.itemButton = view.findViewById(R.id.itemButton);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        String housingName = list.get(position).getHousingBean().getName();
        String cateName = list.get(position).getQualityCateBean().getName();
        // Housing "A" with category "Fire" renders as "A[Fire]". Both nested beans must be
        // non-null.
        mHolder.itemHousing.setText(housingName + "[" + cateName + "]");

        mHolder.itemContent.setText("内容：" + list.get(position).getContent());

        int createtime = list.get(position).getCreatetime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // createtime counts seconds, and the 1000L literal keeps the conversion to milliseconds in
        // long arithmetic.
        String currTime = sdf.format(new Date(createtime * 1000L));
        mHolder.itemCreatetime.setText(currTime);

        // The click handler is reassigned on every bind, so a recycled row never reports a stale
        // position.
        mHolder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonClickListener.qualityListButtonClick(position);
            }
        });

        return view;
    }

    private QualityListButtonClickListener buttonClickListener;

    public interface QualityListButtonClickListener {
        void qualityListButtonClick(int position);
    }

    /**
     * Caches the row's text views so binding only sets text and listeners.
     */
    class ViewHolder {
        TextView itemHousing, itemContent, itemCreatetime, itemButton;
    }
}
