/*
 * Holds the contact answer: the name, the telephone number and the latitude and longitude of the
 * location.
 */
package com.example.searchapp.bean;

import com.dradatro.app.advancedA95225.bean.BaseEntity;

/**
 * 联系我们: the company's name, telephone number and location.
 */
public class AboutUsBean extends BaseEntity {
    /**
     * The coordinates are kept as the server's text, with no parsing into numbers.
     */
    private String name, mobile, lat, lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
