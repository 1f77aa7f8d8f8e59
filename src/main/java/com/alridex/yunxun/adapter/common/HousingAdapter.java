/*
 * Reuses OfficeListCateAdapter unchanged for a list of HousingBean, adapting only the list type
 * and the click listener.
 */
package com.alridex.yunxun.adapter.common;

import android.content.Context;

import com.alridex.yunxun.adapter.home.OfficeListCateAdapter;
import com.alridex.yunxun.bean.common.HousingBean;
import com.alridex.yunxun.bean.home.OfficeListCateBean;

import java.util.List;

/**
 * 项目筛选的适配器：与督办类型的筛选项一样显示和变色
 */
public class HousingAdapter extends OfficeListCateAdapter {

    /**
     * The adapter only reads the list, so the projects are shown as the category beans they are.
     */
    @SuppressWarnings("unchecked")
    public HousingAdapter(Context context, List<HousingBean> list, HousingClickListener housingClickListener) {
        // The method reference turns this file's listener into the one the parent constructor
        // takes, so the parent's click callbacks reach housingClick.
        super(context, (List<OfficeListCateBean>) (List<?>) list, housingClickListener::housingClick);
    }

    /**
     * 项目的点击监听器接口
     */
    public interface HousingClickListener {
        void housingClick(int position);
    }
}
