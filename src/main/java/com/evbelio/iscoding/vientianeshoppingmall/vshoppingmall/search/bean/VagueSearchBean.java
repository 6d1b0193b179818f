/*
 * Plain holder of one name value, read and written through its getter and setter.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.bean;

public class VagueSearchBean {

    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
