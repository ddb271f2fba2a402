/*
 * Builds the menu request and turns the reply into a LeftAppInfoList: org.json splits the reply
 * into its "list" array and its "color" object, and fastjson maps each of them to beans.
 */
package com.dradatro.app.advancedA95225.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advancedA95225.bean.AppColorBean;
import com.dradatro.app.advancedA95225.bean.BaseEntity;
import com.dradatro.app.advancedA95225.bean.LeftAppInfoBean;
import com.dradatro.app.advancedA95225.bean.LeftAppInfoList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：左边栏栏目和App色彩
 */
public class LeftParser extends AbstractBaseParser {
    private String AppId;
    private String packageName = "App";
    private String className = "APP_MENU";

    public LeftParser(String appId) {
        AppId = appId;
    }

    @Override
    public String getSendJson() {
        return "{\"Pack\":\"" + packageName + "\",\"AppId\":" + quote(AppId)
                + ",\"Class\":\"" + className + "\"}";
    }

    @Override
    public BaseEntity jsonParser(String parser) {
        // The reply is an object with the "list" of menu entries and the "color" object.
        LeftAppInfoList list = new LeftAppInfoList();
        try {
            JSONObject jsonObject = new JSONObject(parser);
            // getJSONArray and getJSONObject throw when a key is missing or holds another type, so
            // such a reply yields null, which the callback sees as a failed request. fastjson
            // errors are not caught here; they reach NetTool, which also turns them into null.
            list.setList(JSON.parseArray(jsonObject.getJSONArray("list").toString(), LeftAppInfoBean.class));
            list.setColorBean(JSON.parseObject(jsonObject.getJSONObject("color").toString(), AppColorBean.class));
        } catch (JSONException e) {
            return null;
        }
        return list;
    }
}
