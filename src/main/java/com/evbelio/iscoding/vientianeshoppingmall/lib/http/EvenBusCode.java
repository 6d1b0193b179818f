package com.evbelio.iscoding.vientianeshoppingmall.lib.http;

/**
 * EventBus message between screens. realNameCode says what happened: 10001 a coupon was chosen
 * (id, price, content describe it), 10002 an address was saved, 10003 a traveller was added,
 * 10006 a favourite changed (type).
 */
public class EvenBusCode {
    private int realNameCode;
    private String id;
    private String price;
    private String content;
    private int type;

    public int getRealNameCode() {
        return realNameCode;
    }

    public void setRealNameCode(int realNameCode) {
        this.realNameCode = realNameCode;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }
}
