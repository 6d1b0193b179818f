/*
 * Reply that lists a product's attribute groups. Each group has a title and a list of values, each
 * with an id, text and two booleans, select and canSelect. Only select has a setter, so it is the
 * state callers change while canSelect stays as parsed.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean;

import java.util.List;

public class GoodsDetailsAttributeBean {
    private String msgCode;
    private String msgText;
    private List<DataBean> data;

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgText() {
        return msgText;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private List<DataValueBean> dataValue;

        public String getTitle() {
            return title;
        }

        public List<DataValueBean> getDataValue() {
            return dataValue;
        }

        public static class DataValueBean {
            private String id;
            private String value;
            private boolean select;
            private boolean canSelect;

            public String getId() {
                return id;
            }

            public String getValue() {
                return value;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Changes only this value; keeping the other values in the same group unselected is up
             * to the caller.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isCanSelect() {
                return canSelect;
            }
        }
    }
}
