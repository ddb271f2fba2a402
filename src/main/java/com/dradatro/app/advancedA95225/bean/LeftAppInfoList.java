/*
 * Carries what LeftParser makes of the menu reply and is kept in Info.mLeftAppInfoList, where
 * LeftFragment and MiddleFragment read the entries by position and MiddleFragment reads the
 * colours.
 */
package com.dradatro.app.advancedA95225.bean;

import java.util.List;

/**
 * LeftParser 的结果: the menu entries and the app's colours.
 */
public class LeftAppInfoList extends BaseEntity {
    private List<LeftAppInfoBean> list;
    private AppColorBean colorBean;

    public List<LeftAppInfoBean> getList() {
        return list;
    }

    public void setList(List<LeftAppInfoBean> list) {
        this.list = list;
    }

    public AppColorBean getColorBean() {
        return colorBean;
    }

    public void setColorBean(AppColorBean colorBean) {
        this.colorBean = colorBean;
    }
}
