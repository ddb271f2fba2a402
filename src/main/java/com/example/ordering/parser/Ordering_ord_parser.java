/*
 * Requests a user's order list, class SHOP_QUERYORDER, and maps the reply into OrderingBean
 * objects held in an OrderingListBean.
 */
package com.example.ordering.parser;

import com.alibaba.fastjson.JSON;
import com.example.ordering.bean.OrderingBean;
import com.example.ordering.bean.OrderingListBean;
import com.dradatro.app.advancedA95225.bean.BaseEntity;
import com.dradatro.app.advancedA95225.parser.AbstractBaseParser;

import java.util.List;

/**
 * 说明：订单列表
 */

public class Ordering_ord_parser extends AbstractBaseParser {
    private String UserId;
    private String packageName ="App";
    private String className="SHOP_QUERYORDER";
    private List<OrderingBean> orderingBeans;

    public Ordering_ord_parser(String userId) {
        UserId = userId;
    }

    @Override
    public String getSendJson() {
        // The user id is the only value sent besides the fixed package and class names.
        String json="{"
                +"\"Pack\":\""+packageName+"\","
                +"\"UserId\":\""+escape(UserId)+"\","
                +"\"Class\":\""+className+"\""
                +"}";
        return json;
    }

    private static String escape(String value) {
        String quoted = quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * The reply must be a JSON array at its top level; fastjson maps each element to an order
     * bean, and the list is also kept in a field.
     */
    @Override
    public BaseEntity jsonParser(String parser) {
        OrderingListBean orderingListBean=new OrderingListBean();
        orderingBeans= JSON.parseArray(parser,OrderingBean.class);
        orderingListBean.setOrderingBeans(orderingBeans);
        return orderingListBean;
    }
}
