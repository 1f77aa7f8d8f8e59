/*
 * Feeds plate number keys into the shared key grid: PlateKeyAdapter inflates R.layout.number_item,
 * shows each NumberBean's name in R.id.itemNumber, and on a tap calls keyClick, which passes the
 * position to the NumberClickListener given here.
 */
package com.alridex.yunxun.adapter.common;

import android.content.Context;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.common.NumberBean;

import java.util.List;

/**

 * 车牌号码（数字和字母）的适配器

 */

public class NumberAdapter extends PlateKeyAdapter<NumberBean> {

    /**
     * Set once in the constructor and called on every tap, so a null listener throws on the first
     * click.
     */
    private NumberClickListener numberClickListener;

    //构造方法
    public NumberAdapter(Context context, List<NumberBean> list, NumberClickListener numberClickListener) {
        super(context, list, R.layout.number_item, R.id.itemNumber);
        this.numberClickListener = numberClickListener;
    }

    @Override
    protected String getName(NumberBean bean) {
        return bean.getName();
    }

    @Override
    protected void keyClick(int position) {
        numberClickListener.numberClick(position);
    }

    /**
     * 点击监听器接口
     */
    public interface NumberClickListener {
        /**
         * position indexes the list passed to the constructor.
         */
        public void numberClick(int position);
    }
}
