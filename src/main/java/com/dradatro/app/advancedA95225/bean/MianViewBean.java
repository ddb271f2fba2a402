/*
 * Wraps the bare array that Main_view_Parser reads from the bar reply; the list keeps the reply's
 * order, one item per entry of the bar template.
 */
package com.dradatro.app.advancedA95225.bean;

import java.util.List;

/**
 * Main_view_Parser 的结果: the entries of the screen's bar template.
 */
public class MianViewBean extends BaseEntity {
    private List<MianViewstlyBean> list_MianViewstlyBean;

    public List<MianViewstlyBean> getList_MianViewstlyBean() {
        return list_MianViewstlyBean;
    }

    public void setList_MianViewstlyBean(List<MianViewstlyBean> list_MianViewstlyBean) {
        this.list_MianViewstlyBean = list_MianViewstlyBean;
    }
}
