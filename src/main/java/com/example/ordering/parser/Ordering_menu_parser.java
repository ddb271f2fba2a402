/*
 * Requests a shop's menu, class SHOP_INSIDE, and splits the reply object into categories from
 * "dishlist" and dishes from "dishnames", returned together in one OrderingMenuListBean. org.json
 * picks each array out of the object, and fastjson maps it to beans.
 */
package com.example.ordering.parser;

import com.alibaba.fastjson.JSON;
import com.example.ordering.bean.OrderingMenuBean;
import com.example.ordering.bean.OrderingMenuListBean;
import com.example.ordering.bean.OrderingMenuOneBean;
import com.dradatro.app.advancedA95225.bean.BaseEntity;
import com.dradatro.app.advancedA95225.parser.AbstractBaseParser;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：菜单
 */

public class Ordering_menu_parser extends AbstractBaseParser{
    private String AppId,shopId;
    private String packageName ="App";
    private String className="SHOP_INSIDE";
    private List<OrderingMenuBean> menuBeans;
    private List<OrderingMenuOneBean> menuOneBeans;

    public Ordering_menu_parser(String appId, String shopId) {
        AppId = appId;
        this.shopId = shopId;
    }

    @Override
    public String getSendJson() {

        String json="{"
                +"\"Pack\":\""+packageName+"\","
                +"\"AppId\":\""+escape(AppId)+"\","
                +"\"Id\":\""+escape(shopId)+"\","
                +"\"Class\":\""+className+"\""
                +"}";
        return json;
    }

    private static String escape(String value) {
        String quoted = quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    @Override
    public BaseEntity jsonParser(String parser) {
        OrderingMenuListBean orderingMenuListBean=new OrderingMenuListBean();
        // The reply must be an object holding the arrays "dishlist" and "dishnames"; any other
        // reply gives null, as a failed request does.
        try {
            JSONObject jsonObject=new JSONObject(parser);
            JSONArray jsonArray=jsonObject.getJSONArray("dishlist");
            // Each array is turned back into text so fastjson can map it to bean classes.
            menuBeans= JSON.parseArray(jsonArray.toString(),OrderingMenuBean.class);
            menuOneBeans=JSON.parseArray(jsonObject.getJSONArray("dishnames").toString(),OrderingMenuOneBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        // Both lists are set only after both arrays were read.
        orderingMenuListBean.setMenuBeans(menuBeans);
        orderingMenuListBean.setMenuOneBeans(menuOneBeans);
        return orderingMenuListBean;
    }
}
