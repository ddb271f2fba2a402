/*
 * Requests the table list for a shop, class SHOP_CHOICETABLE, and maps the reply into
 * OrderingTableBean objects wrapped in an OrderingTableList. The request carries only the shop id
 * and the from value.
 */
package com.example.ordering.parser;

import com.alibaba.fastjson.JSON;
import com.example.ordering.bean.OrderingTableBean;
import com.example.ordering.bean.OrderingTableList;
import com.dradatro.app.advancedA95225.bean.BaseEntity;
import com.dradatro.app.advancedA95225.parser.AbstractBaseParser;

import java.util.List;

/**
 * 说明：选择餐桌
 */

public class Ordering_dialog_parser extends AbstractBaseParser {
    private String packageName ="App";
    private String className="SHOP_CHOICETABLE";
    private String shopId,from;
    private List<OrderingTableBean> orderingTableBeans;

    public Ordering_dialog_parser(String shopId, String from) {
        this.shopId = shopId;
        this.from = from;
    }

    @Override
    public String getSendJson() {
        // The from value is sent under the key "Form".
        String json="{"
                +"\"Pack\":\""+packageName+"\","
                +"\"ShopId\":\""+escape(shopId)+"\","
                +"\"Form\":\""+escape(from)+"\","
                +"\"Class\":\""+className+"\""
                +"}";
        return json;
    }

    /**
     * Removes the surrounding quotes that quote adds, because the template writes its own quotes
     * around each value.
     */
    private static String escape(String value) {
        String quoted = quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * The reply must be a JSON array at its top level; fastjson maps each element to a table bean,
     * and the list is also kept in a field.
     */
    @Override
    public BaseEntity jsonParser(String parser) {
        OrderingTableList orderingTableList=new OrderingTableList();
        orderingTableBeans= JSON.parseArray(parser,OrderingTableBean.class);
        orderingTableList.setTableBeans(orderingTableBeans);
        return orderingTableList;
    }
}
