/*
 * Builds the request that submits a cart order, class SHOP_SUBMITCART, from the values given to
 * the constructor, and keeps the server's reply as plain text. getSendJson places each string
 * field, escaped, inside a quoted JSON value. jsonParser does no parsing and only wraps the reply
 * in an OrderingString.
 */
package com.example.ordering.parser;

import com.example.ordering.bean.OrderingString;
import com.dradatro.app.advancedA95225.bean.BaseEntity;
import com.dradatro.app.advancedA95225.parser.AbstractBaseParser;

/**
 * 说明：提交购物车
 */

public class Ordering_Sub_parser extends AbstractBaseParser {
    /**
     * Order details set in the constructor and read only by getSendJson.
     */
    private String UserId,AppId,ShopName,Img,Price,Form,OrderName,Mobile,PlanTime,TableNumber,Address,ShopId,FoodName;
    private int Num;
    /**
     * Fixed values written unescaped as "Pack" and "Class" in the request.
     */
    private String packageName ="App";
    private String className="SHOP_SUBMITCART";

    public Ordering_Sub_parser(String userId, String appId, String shopName, String img, String price, int num, String form, String orderName, String mobile, String planTime, String tableNumber, String address, String shopId, String foodName) {
        UserId = userId;
        AppId = appId;
        ShopName = shopName;
        Img = img;
        Price = price;
        Num = num;
        Form = form;
        OrderName = orderName;
        Mobile = mobile;
        PlanTime = planTime;
        TableNumber = tableNumber;
        Address = address;
        ShopId = shopId;
        FoodName = foodName;
    }

    @Override
    public String getSendJson() {
        // Num is also sent as quoted text, so a count of 3 becomes "Num":"3". Each escaped value
        // keeps the JSON valid: a name such as a"b is sent as a\"b.
        String json="{"
                +"\"Pack\":\""+packageName+"\","
                +"\"UserId\":\""+escape(UserId)+"\","
                +"\"AppId\":\""+escape(AppId)+"\","
                +"\"ShopName\":\""+escape(ShopName)+"\","
                +"\"Img\":\""+escape(Img)+"\","
                +"\"Price\":\""+escape(Price)+"\","
                +"\"Num\":\""+Num+"\","
                +"\"Form\":\""+escape(Form)+"\","
                +"\"OrderName\":\""+escape(OrderName)+"\","
                +"\"Mobile\":\""+escape(Mobile)+"\","
                +"\"PlanTime\":\""+escape(PlanTime)+"\","
                +"\"TableNumber\":\""+escape(TableNumber)+"\","
                +"\"Address\":\""+escape(Address)+"\","
                +"\"ShopId\":\""+escape(ShopId)+"\","
                +"\"FoodName\":\""+escape(FoodName)+"\","
                +"\"Class\":\""+className+"\""
                +"}";
        return json;
    }

    /**
     * quote escapes quotes, backslashes and control characters and wraps the result in
     * quotes. The outer quotes are cut off because the template adds its own. A null value becomes
     * the text null.
     */
    private static String escape(String value) {
        String quoted = quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * The reply is not parsed; the whole text is stored as a string.
     */
    @Override
    public BaseEntity jsonParser(String parser) {
        OrderingString ordering_sub=new OrderingString();
        ordering_sub.setString(parser);
        return ordering_sub;
    }
}
