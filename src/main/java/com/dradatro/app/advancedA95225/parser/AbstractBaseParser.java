package com.dradatro.app.advancedA95225.parser;

import com.dradatro.app.advancedA95225.bean.BaseEntity;

import org.json.JSONObject;

/**
 * 请求基类: getSendJson is the body that NetTool posts to the server, jsonParser turns the reply
 * body into the entity that the caller's NetTaskResultInterface receives.
 */
public abstract class AbstractBaseParser {

    public abstract String getSendJson();

    public abstract BaseEntity jsonParser(String parser);

    /**
     * A value as a quoted JSON string, its quotes and control characters escaped.
     */
    protected static String quote(String value) {
        return JSONObject.quote(String.valueOf(value));
    }
}
