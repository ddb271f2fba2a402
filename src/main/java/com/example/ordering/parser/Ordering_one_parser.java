/*
 * Requests the dishes of one category, using the same class SHOP_INSIDE as the full menu request
 * but sending "categoryId" instead of a shop id. The reply is parsed into dish beans and returned
 * in an OrderingMenuListBean whose dish list alone is set.
 */
package com.example.ordering.parser;

import com.alibaba.fastjson.JSON;
import com.example.ordering.bean.OrderingMenuListBean;
import com.example.ordering.bean.OrderingMenuOneBean;
import com.dradatro.app.advancedA95225.bean.BaseEntity;
import com.dradatro.app.advancedA95225.parser.AbstractBaseParser;

import java.util.List;

/**
 * 说明：菜单
 */

public class Ordering_one_parser extends AbstractBaseParser{
    private String AppId,categoryId;
    private String packageName ="App";
    private String className="SHOP_INSIDE";
    private List<OrderingMenuOneBean> menuOneBeans;
    private OrderingMenuOneBean menuOneBean;


    public Ordering_one_parser(String appId, String categoryId) {
        AppId = appId;
        this.categoryId = categoryId;
    }

    @Override
    public String getSendJson() {

        // Only the "categoryId" key sets this request apart from the full menu request with the
        // same Class.
        String json="{"
                +"\"Pack\":\""+packageName+"\","
                +"\"AppId\":\""+escape(AppId)+"\","
                +"\"categoryId\":\""+escape(categoryId)+"\","
                +"\"Class\":\""+className+"\""
                +"}";
        return json;
    }

    private static String escape(String value) {
        String quoted = quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * The reply must be a JSON array of dishes at its top level; the category list of the returned
     * bean is left unset.
     */
    @Override
    public BaseEntity jsonParser(String parser) {
        OrderingMenuListBean orderingMenuListBean=new OrderingMenuListBean();
        menuOneBeans=JSON.parseArray(parser,OrderingMenuOneBean.class);

        orderingMenuListBean.setMenuOneBeans(menuOneBeans);
        return orderingMenuListBean;
    }
}
