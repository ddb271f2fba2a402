/*
 * Requests the shop home page, class SHOP_HOMEPAGE, for an app id and parses the reply object into
 * a list of shops from "res" and a list of images from "Img". Both lists are returned in one
 * OrderingShoplist. org.json extracts each array and fastjson maps it to beans.
 */
package com.example.ordering.parser;

import com.alibaba.fastjson.JSON;
import com.example.ordering.bean.OrderingShopBean;
import com.example.ordering.bean.OrderingShopImgbean;
import com.example.ordering.bean.OrderingShoplist;
import com.dradatro.app.advancedA95225.bean.BaseEntity;
import com.dradatro.app.advancedA95225.parser.AbstractBaseParser;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 说明：店铺列表
 */

public class Ordering_shop_Parser extends AbstractBaseParser{
    private String AppId;
    private String packageName ="App";
    private String className="SHOP_HOMEPAGE";
    private List<OrderingShopBean> orderingShopBeans;
    private List<OrderingShopImgbean> imgbeans;

    public Ordering_shop_Parser(String appId) {
        AppId = appId;
    }

    @Override
    public String getSendJson() {
        String json="{"
                +"\"Pack\":\""+packageName+"\","
                +"\"AppId\":\""+escape(AppId)+"\","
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
        OrderingShoplist listbean=new OrderingShoplist();
        // The reply must be an object with a "res" array of shops and an "Img" array of images;
        // any other reply gives null, as a failed request does.
        try {
            JSONObject jsonObject=new JSONObject(parser);
            JSONArray jsonArray=jsonObject.getJSONArray("res");
            // Because the catch takes any Exception, a failure in fastjson's mapping also ends in
            // null, not only a missing key.
            orderingShopBeans= JSON.parseArray(jsonArray.toString(),OrderingShopBean.class);
            imgbeans= JSON.parseArray(jsonObject.getJSONArray("Img").toString(),OrderingShopImgbean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Both lists are set only after both arrays were read.
        listbean.setShopBeans(orderingShopBeans);
        listbean.setImgbeans(imgbeans);
        return listbean;
    }
}
