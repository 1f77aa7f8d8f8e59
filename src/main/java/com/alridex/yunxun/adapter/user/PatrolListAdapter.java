/*
 * Shows patrol records as list rows: housing name, a coloured check status, the patrol address and
 * a creation time formatted from seconds. getView inflates a row only when no recycled view is
 * given and caches its text views in a ViewHolder tag. Each row's button passes the bound position
 * to the listener from the constructor.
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
import com.alridex.yunxun.bean.user.PatrolListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PatrolListAdapter extends BaseAdapter {

    private Context context;
    private List<PatrolListBean> list;

    /**
     * The list is held by reference and the listener is kept for the buttons' click handlers.
     */
    public PatrolListAdapter(Context context, List<PatrolListBean> list, PatrolListButtonClickListener buttonClickListener) {
        this.context = context;
        this.list = list;
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PatrolListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder mHolder;
        // A recycled view is trusted to carry the ViewHolder tag set when this adapter inflated
        // it.
        if (view == null) {
            mHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.patrol_list_item, viewGroup, false);
            mHolder.itemHousing = view.findViewById(R.id.itemHousing);
            mHolder.itemStatus = view.findViewById(R.id.itemStatus);
            mHolder.itemAddress = view.findViewById(R.id.itemAddress);
            mHolder.itemCreatetime = view.findViewById(R.id.itemCreatetime);
            mHolder.itemButton = view.findViewById(R.id.itemButton);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        mHolder.itemHousing.setText(list.get(position).getHousingBean().getName());

        int status = list.get(position).getStatus();
        // Status 0 and 1 show their labels in black, and status 2 shows its label in red. The
        // colour is set in every handled branch because recycled rows keep whatever colour they
        // had before.
        if (status == 0) {
            mHolder.itemStatus.setText("未知");
            mHolder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_black));
        } else if (status == 1) {
            mHolder.itemStatus.setText("正常");
            mHolder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_black));
        } else if (status == 2) {
            mHolder.itemStatus.setText("异常");
            mHolder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_red));
        }

        // The address comes from the nested address bean, which must be non-null.
        mHolder.itemAddress.setText("巡更地址：" + list.get(position).getAddressBean().getName());

        int createtime = list.get(position).getCreatetime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Seconds times 1000L gives milliseconds in long arithmetic. For example, 1,600,000,000 s
        // becomes 1,600,000,000,000 ms, which is beyond int range.
        String currTime = sdf.format(new Date(createtime * 1000L));
        mHolder.itemCreatetime.setText(currTime);

        // Set fresh on each bind so the captured final position matches the row now shown.
        mHolder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonClickListener.patrolListButtonClick(position);
            }
        });

        return view;
    }

    /**
     * Filled by the constructor and used only when a row button is clicked.
     */
    private PatrolListButtonClickListener buttonClickListener;

    public interface PatrolListButtonClickListener {
        void patrolListButtonClick(int position);
    }

    class ViewHolder {
        TextView itemHousing, itemStatus, itemAddress, itemCreatetime, itemButton;
    }
}
