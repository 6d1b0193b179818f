/*
 * Models a response whose data is typed Object, with DataBeanX and SonData describing a list shape
 * the caller can convert data into. DataBeanX holds its list under the field date, so a converted
 * result is read with getDate().
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.util.List;

public class MyCashVoucherBean {
    private String msgCode;
    private String msgText;
    private Object data;

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgText() {
        return msgText;
    }

    public Object getData() {
        return data;
    }

    public static class DataBeanX {
        private List<SonData> date;

        public List<SonData> getDate() {
            return date;
        }
    }

    /**
     * SonData sits on the outer class, beside DataBeanX rather than inside it; its status,
     * type_range and type_module are ints that read 0 when absent.
     */
    public static class SonData {
        private String cou_id;
        private String minus_money;
        private String rated_money;
        private String info;
        private int status;
        private int type_range;
        private int type_module;

        public String getCou_id() {
            return cou_id;
        }

        public String getMinus_money() {
            return minus_money;
        }

        public String getRated_money() {
            return rated_money;
        }

        public String getInfo() {
            return info;
        }

        public int getStatus() {
            return status;
        }

        public int getType_range() {
            return type_range;
        }

        public int getType_module() {
            return type_module;
        }
    }
}
