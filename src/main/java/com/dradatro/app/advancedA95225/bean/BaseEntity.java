package com.dradatro.app.advancedA95225.bean;

/**
 * 所有解析结果的基类: what a parser's jsonParser hands to a NetTaskResultInterface.
 */
public class BaseEntity {
}
