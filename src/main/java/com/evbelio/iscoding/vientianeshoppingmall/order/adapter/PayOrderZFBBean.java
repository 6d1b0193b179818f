/*
 * Holds a response made of a numeric message code, a message text and one order record, each
 * reached through plain getters and setters. Neither class validates or converts anything: every
 * setter stores its argument as given, and every getter returns the stored value. Null and
 * out-of-range values therefore pass straight through to callers.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.adapter;

/**
 * The outer envelope: msgCode and msgText sit beside data, so a caller can read the code before
 * touching data, which stays null until setData is called.
 */
public class PayOrderZFBBean {

    /**
     * An int, so it reads 0 when never set; nothing here checks or interprets its values.
     */
    private int msgCode;
    private String msgText;
    /**
     * Null until setData is called; getData returns that same DataBean instance, so changes made
     * through it affect this object.
     */
    private DataBean data;

    public int getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(int msgCode) {
        this.msgCode = msgCode;
    }

    public String getMsgText() {
        return msgText;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer PayOrderZFBBean; it holds one order
     * record whose fields are nearly all Strings.
     */
    public static class DataBean {

        /**
         * id and interest are the only int fields and default to 0; every other field defaults to
         * null.
         */
        private int id;
        /**
         * indent_no and order_no are separate fields; this class neither links nor compares them.
         */
        private String indent_no;
        private String user_id;
        private String recommend_code;
        private String invoice;
        private String invoice_rise;
        private String delivery_mode;
        private String delivery_id;
        /**
         * The amounts delivery_price, price_total, price_goods, price_pay and price_coupon are
         * Strings, so no rounding or arithmetic happens here; a caller must parse them, for
         * example "12.50" into a BigDecimal, before computing.
         */
        private String delivery_price;
        private String price_total;
        private String price_goods;
        private String price_pay;
        /**
         * integral_total is also a String, not a number.
         */
        private String integral_total;
        private String price_coupon;
        private String coupon_id;
        private String activity;
        private String setmeal;
        private String payment_mode;
        /**
         * The time fields, payment_time, send_time, collect_time and the created, updated and
         * deleted stamps, are kept as raw Strings with no parsing or format check.
         */
        private String payment_time;
        private String address_id;
        private String send_time;
        private String collect_time;
        /**
         * The only Object field: whatever value is set keeps its runtime type, so readers must
         * check it with instanceof before casting.
         */
        private Object is_discuss;
        private String is_refund;
        private String is_profit;
        /**
         * status is a String, so comparisons must use equals rather than ==.
         */
        private String status;
        private String created_at;
        private String updated_at;
        private String deleted_at;
        private String order_no;
        private String body;
        /**
         * An int, unlike the String amounts; it is 0 when unset.
         */
        private int interest;
        private String key;

        /**
         * The accessors below each touch one field and have no side effects; setters overwrite
         * without checks, so a later call simply replaces the earlier value.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIndent_no() {
            return indent_no;
        }

        public void setIndent_no(String indent_no) {
            this.indent_no = indent_no;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getRecommend_code() {
            return recommend_code;
        }

        public void setRecommend_code(String recommend_code) {
            this.recommend_code = recommend_code;
        }

        public String getInvoice() {
            return invoice;
        }

        public void setInvoice(String invoice) {
            this.invoice = invoice;
        }

        public String getInvoice_rise() {
            return invoice_rise;
        }

        public void setInvoice_rise(String invoice_rise) {
            this.invoice_rise = invoice_rise;
        }

        public String getDelivery_mode() {
            return delivery_mode;
        }

        public void setDelivery_mode(String delivery_mode) {
            this.delivery_mode = delivery_mode;
        }

        public String getDelivery_id() {
            return delivery_id;
        }

        public void setDelivery_id(String delivery_id) {
            this.delivery_id = delivery_id;
        }

        public String getDelivery_price() {
            return delivery_price;
        }

        public void setDelivery_price(String delivery_price) {
            this.delivery_price = delivery_price;
        }

        public String getPrice_total() {
            return price_total;
        }

        /**
         * Stores the text as given, so "12.5" and "12.50" remain different values.
         */
        public void setPrice_total(String price_total) {
            this.price_total = price_total;
        }

        public String getPrice_goods() {
            return price_goods;
        }

        public void setPrice_goods(String price_goods) {
            this.price_goods = price_goods;
        }

        public String getPrice_pay() {
            return price_pay;
        }

        public void setPrice_pay(String price_pay) {
            this.price_pay = price_pay;
        }

        public String getIntegral_total() {
            return integral_total;
        }

        public void setIntegral_total(String integral_total) {
            this.integral_total = integral_total;
        }

        public String getPrice_coupon() {
            return price_coupon;
        }

        public void setPrice_coupon(String price_coupon) {
            this.price_coupon = price_coupon;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getActivity() {
            return activity;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public String getSetmeal() {
            return setmeal;
        }

        public void setSetmeal(String setmeal) {
            this.setmeal = setmeal;
        }

        public String getPayment_mode() {
            return payment_mode;
        }

        public void setPayment_mode(String payment_mode) {
            this.payment_mode = payment_mode;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getSend_time() {
            return send_time;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public String getCollect_time() {
            return collect_time;
        }

        public void setCollect_time(String collect_time) {
            this.collect_time = collect_time;
        }

        /**
         * Returns the stored Object unchanged, which may be null.
         */
        public Object getIs_discuss() {
            return is_discuss;
        }

        /**
         * Accepts any object, including null, with no type check.
         */
        public void setIs_discuss(Object is_discuss) {
            this.is_discuss = is_discuss;
        }

        public String getIs_refund() {
            return is_refund;
        }

        public void setIs_refund(String is_refund) {
            this.is_refund = is_refund;
        }

        public String getIs_profit() {
            return is_profit;
        }

        public void setIs_profit(String is_profit) {
            this.is_profit = is_profit;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getDeleted_at() {
            return deleted_at;
        }

        public void setDeleted_at(String deleted_at) {
            this.deleted_at = deleted_at;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public int getInterest() {
            return interest;
        }

        public void setInterest(int interest) {
            this.interest = interest;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
