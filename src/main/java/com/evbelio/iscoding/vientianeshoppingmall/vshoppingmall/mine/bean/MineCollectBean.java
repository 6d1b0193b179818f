/*
 * Models a response whose data is typed Object, beside a nested DataBeanX list type; nothing here
 * links the two, so turning data into DataBeanX is left to the caller. Each DataBean entry carries
 * ids, names, a price, two image fields and a province, plus two boolean flags.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.util.List;

public class MineCollectBean {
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
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String ca_id;
            private String name;
            private String title;
            private String price;
            private String img;
            private String img_url;
            private String province;
            /**
             * VB and check are the only fields with setters, so they can change after parsing;
             * both start false when the input omits them.
             */
            private boolean VB;
            private boolean check;

            public String getId() {
                return id;
            }

            public String getCa_id() {
                return ca_id;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getImg() {
                return img;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getProvince() {
                return province;
            }

            /**
             * For a boolean field named VB the getter is isVB, and name-based mapping reads the
             * key VB exactly as capitalized.
             */
            public boolean isVB() {
                return VB;
            }

            public void setVB(boolean VB) {
                this.VB = VB;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
