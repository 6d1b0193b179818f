/*
 * Holds a reply whose data pairs a list of base categories with an info block that carries one
 * image URL.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean;

import java.util.List;

public class BaseThemeDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The element type inherits every field and getter of LBaseBean's base category, so id,
         * category and img_url read the same way in both replies.
         */
        private List<BaseCategoryBean> baseCategory;
        /**
         * getInfo returns null when the reply carried no info block.
         */
        private InfoBean info;

        public List<BaseCategoryBean> getBaseCategory() {
            return baseCategory;
        }

        public InfoBean getInfo() {
            return info;
        }

        /**
         * Same base category as in the base list reply.
         */
        public static class BaseCategoryBean extends LBaseBean.DataBeanX.BaseCategoryBean {
        }

        public static class InfoBean {
            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
