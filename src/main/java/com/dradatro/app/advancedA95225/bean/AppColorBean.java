/*
 * Holds the app's colours as strings, which LeftParser fills through fastjson and these setters
 * from the "color" object of the menu reply. MiddleFragment passes mod_top_bg, mod_name and
 * mod_class_bg through UtilsTool.change2RGB to colour the title bar, the title text and the tab
 * strip.
 */
package com.dradatro.app.advancedA95225.bean;

/**
 * App色彩: the colours of the drawers, the title bar, the title and the tab strip, as colour strings.
 */
public class AppColorBean {
    /**
     * Each stays null when the reply has no key for it.
     */
    private String left_bg, right_bg, mod_top_bg, mod_name, mod_class_bg;

    public String getLeft_bg() {
        return left_bg;
    }

    public void setLeft_bg(String left_bg) {
        this.left_bg = left_bg;
    }

    public String getRight_bg() {
        return right_bg;
    }

    public void setRight_bg(String right_bg) {
        this.right_bg = right_bg;
    }

    public String getMod_top_bg() {
        return mod_top_bg;
    }

    public void setMod_top_bg(String mod_top_bg) {
        this.mod_top_bg = mod_top_bg;
    }

    public String getMod_name() {
        return mod_name;
    }

    public void setMod_name(String mod_name) {
        this.mod_name = mod_name;
    }

    public String getMod_class_bg() {
        return mod_class_bg;
    }

    public void setMod_class_bg(String mod_class_bg) {
        this.mod_class_bg = mod_class_bg;
    }
}
