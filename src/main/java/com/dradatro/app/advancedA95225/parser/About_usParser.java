/*
 * Builds the about-us request and maps the reply into an AboutUsBean with fastjson. The app id
 * goes through quote, so a quote mark in it cannot break the JSON; for example, id 42 gives
 * {"Pack":"App","AppId":"42","Class":"APP_ABOUTUS"}.
 */
package com.dradatro.app.advancedA95225.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advancedA95225.bean.BaseEntity;
import com.example.searchapp.bean.AboutUsBean;

/**
 * 说明：联系我们 (the company's name, number and location)
 */
public class About_usParser extends AbstractBaseParser {
    private String AppId;
    private String packageName = "App";
    private String className = "APP_ABOUTUS";

    public About_usParser(String appId) {
        AppId = appId;
    }

    @Override
    public String getSendJson() {
        return "{\"Pack\":\"" + packageName + "\",\"AppId\":" + quote(AppId)
                + ",\"Class\":\"" + className + "\"}";
    }

    @Override
    public BaseEntity jsonParser(String parser) {
        return JSON.parseObject(parser, AboutUsBean.class);
    }
}
