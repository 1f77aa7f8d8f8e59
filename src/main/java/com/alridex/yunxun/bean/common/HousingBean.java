package com.alridex.yunxun.bean.common;

import com.alridex.yunxun.bean.home.OfficeListCateBean;

/**
 * 公共-小区Bean（带选中状态），与督办类型的筛选项同形
 */
public class HousingBean extends OfficeListCateBean {

    /**
     * Forwards id, name and the check flag to OfficeListCateBean unchanged and adds nothing.
     */
    public HousingBean(int id, String name, boolean isCheck) {
        super(id, name, isCheck);
    }
}
