/*
 * Binds OfficeListBean rows into the shared name-and-time list using office_list_item and its
 * itemName and itemCreatetime views. The bean's name is shown, and its createtime is read as
 * seconds.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.OfficeListBean;

import java.util.List;

/**
 * 办公文件列表的适配器
 */
public class OfficeListAdapter extends NameTimeListAdapter<OfficeListBean> {

    public OfficeListAdapter(Context context, List<OfficeListBean> list) {
        super(context, list, R.layout.office_list_item, R.id.itemName, R.id.itemCreatetime);
    }

    @Override
    protected String getName(OfficeListBean bean) {
        return bean.getName();
    }

    @Override
    protected int getCreatetime(OfficeListBean bean) {
        return bean.getCreatetime();
    }
}
