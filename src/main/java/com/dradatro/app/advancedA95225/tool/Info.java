package com.dradatro.app.advancedA95225.tool;

import com.dradatro.app.advancedA95225.bean.LeftAppInfoList;

/**
 * 全局信息, shared between the screens.
 */
public class Info {
    /** The bar template of the screen that asks for its bar next: 13 or 16. */
    public static int bottom;
    /** The home page style that the bar request names. */
    public static String styleNO = "1";
    /** The menu position of the shopping module last opened. */
    public static int shopping_position;
    public static LeftAppInfoList mLeftAppInfoList;
    /** The company's location and name, for BaiduMapActivity. */
    public static String memberDetailLat, memberDetailLng, companyName;
}
