/*
 * Serializable record of one person with read-only id, name, card_no and mobile. It also has a
 * check flag that starts false and is changed through setCheck.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.io.Serializable;

public class TravelPersonBean implements Serializable {
    private String id;
    private String name;
    private String card_no;
    private String mobile;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
