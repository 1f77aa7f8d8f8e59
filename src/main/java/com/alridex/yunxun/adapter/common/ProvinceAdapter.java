/*
 * Feeds province abbreviations into the shared key grid: PlateKeyAdapter inflates
 * R.layout.province_item, shows each ProvinceBean's name in R.id.itemProvince, and on a tap calls
 * keyClick, which passes the position to the ProvinceClickListener given here.
 */
package com.alridex.yunxun.adapter.common;

import android.content.Context;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.common.ProvinceBean;

import java.util.List;

/**

 * 车牌省份简称的适配器

 */

public class ProvinceAdapter extends PlateKeyAdapter<ProvinceBean> {

    /**
     * Set once in the constructor and called on every tap, so a null listener throws on the first
     * click.
     */
    private ProvinceClickListener provinceClickListener;

    //构造方法
    public ProvinceAdapter(Context context, List<ProvinceBean> list, ProvinceClickListener provinceClickListener) {
        super(context, list, R.layout.province_item, R.id.itemProvince);
        this.provinceClickListener = provinceClickListener;
    }

    @Override
    protected String getName(ProvinceBean bean) {
        return bean.getName();
    }

    @Override
    protected void keyClick(int position) {
        provinceClickListener.provinceClick(position);
    }

    /**
     * 点击监听器接口
     */
    public interface ProvinceClickListener {
        /**
         * position indexes the list passed to the constructor.
         */
        public void provinceClick(int position);
    }
}
