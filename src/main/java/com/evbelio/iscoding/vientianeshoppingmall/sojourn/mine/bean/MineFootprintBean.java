/*
 * Models a footprint reply: string msgCode and msgText fields, then a list of day groups. Each day
 * group holds a day string and a list of items with foot_id, id, an int type, price, name and
 * image. The day groups and the items each carry their own checked and editing flags with setters.
 * These flags are the only writable state here, and they start false.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.bean;

import java.util.List;

public class MineFootprintBean {
    private String msgCode;
    private String msgText;
    private List<DataBeanX> data;

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgText() {
        return msgText;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX {
        private String day;
        private List<DataBean> data;
        /**
         * The day's flags are separate fields from its items' flags, and setting one level does
         * not touch the other, so any link between them has to be kept outside this class.
         */
        private boolean checked;
        private boolean editing;

        public String getDay() {
            return day;
        }

        public List<DataBean> getData() {
            return data;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isEditing() {
            return editing;
        }

        public void setEditing(boolean editing) {
            this.editing = editing;
        }

        public static class DataBean {
            private String foot_id;
            private String id;
            /**
             * type is an int whose values are not interpreted in this class; foot_id and id are
             * two distinct identifiers held side by side.
             */
            private int type;
            private String price;
            private String name;
            private String img;
            private boolean checked;
            private boolean editing;

            public String getFoot_id() {
                return foot_id;
            }

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getPrice() {
                return price;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public boolean isEditing() {
                return editing;
            }

            public void setEditing(boolean editing) {
                this.editing = editing;
            }
        }
    }
}
