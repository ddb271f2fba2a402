package com.dradatro.app.advancedA95225.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advancedA95225.bean.BaseEntity;
import com.dradatro.app.advancedA95225.bean.MianViewBean;
import com.dradatro.app.advancedA95225.bean.MianViewstlyBean;
import com.dradatro.app.advancedA95225.tool.Info;

/**
 * 说明：首页和底部导航的图片. The request carries the bar template that the screen set in
 * Info.bottom just before it: 13 for the four-button screen, 16 for the six-button one.
 */
public class Main_view_Parser extends AbstractBaseParser {
    private String AppId, styleNO;
    private String packageName = "App";
    private String className = "APP_VIEW";

    public Main_view_Parser(String appId, String styleNO) {
        AppId = appId;
        this.styleNO = styleNO;
    }

    @Override
    public String getSendJson() {
        return "{\"Pack\":\"" + packageName + "\",\"AppId\":" + quote(AppId)
                + ",\"StyleNO\":" + quote(styleNO) + ",\"Template\":" + Info.bottom
                + ",\"Class\":\"" + className + "\"}";
    }

    @Override
    public BaseEntity jsonParser(String parser) {
        // The reply is a bare array of entries, in the order of the template.
        MianViewBean mianViewBean = new MianViewBean();
        mianViewBean.setList_MianViewstlyBean(JSON.parseArray(parser, MianViewstlyBean.class));
        return mianViewBean;
    }
}
