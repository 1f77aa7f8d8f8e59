/*
 * Feeds plate letters into the shared key grid: PlateKeyAdapter inflates R.layout.letter_item,
 * shows each LetterBean's name in R.id.itemLetter, and on a tap calls keyClick, which passes the
 * position to the LetterClickListener given here.
 */
package com.alridex.yunxun.adapter.common;

import android.content.Context;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.common.LetterBean;

import java.util.List;

/**

 * 车牌字母的适配器

 */

public class LetterAdapter extends PlateKeyAdapter<LetterBean> {

    /**
     * Set once in the constructor and called on every tap, so a null listener throws on the first
     * click.
     */
    private LetterClickListener letterClickListener;

    //构造方法
    public LetterAdapter(Context context, List<LetterBean> list, LetterClickListener letterClickListener) {
        super(context, list, R.layout.letter_item, R.id.itemLetter);
        this.letterClickListener = letterClickListener;
    }

    @Override
    protected String getName(LetterBean bean) {
        return bean.getName();
    }

    @Override
    protected void keyClick(int position) {
        letterClickListener.letterClick(position);
    }

    /**
     * 点击监听器接口
     */
    public interface LetterClickListener {
        /**
         * position indexes the list passed to the constructor.
         */
        public void letterClick(int position);
    }
}
