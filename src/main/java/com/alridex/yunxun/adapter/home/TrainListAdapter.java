/*
 * Binds TrainListBean rows into the shared name-and-time list using train_list_item. The bean's
 * title fills the name column, and its createtime is read as seconds.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.TrainListBean;

import java.util.List;

/**
 * 培训列表的适配器
 */
public class TrainListAdapter extends NameTimeListAdapter<TrainListBean> {

    public TrainListAdapter(Context context, List<TrainListBean> list) {
        super(context, list, R.layout.train_list_item, R.id.itemName, R.id.itemCreatetime);
    }

    @Override
    protected String getName(TrainListBean bean) {
        return bean.getTitle();
    }

    @Override
    protected int getCreatetime(TrainListBean bean) {
        return bean.getCreatetime();
    }
}
