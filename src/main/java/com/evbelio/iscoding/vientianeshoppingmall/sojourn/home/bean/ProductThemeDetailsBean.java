/*
 * Models a product theme detail reply whose single DataBean holds a list of meal categories and
 * one InfoBean with an image URL. Its MealCategoryBean adds nothing to the one in ThemePlayBean,
 * so it inherits id, category and img_url with their getters. Any change to that parent class
 * changes this one too.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean;

import java.util.List;

public class ProductThemeDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MealCategoryBean> mealCategory;
        private InfoBean info;

        public List<MealCategoryBean> getMealCategory() {
            return mealCategory;
        }

        public InfoBean getInfo() {
            return info;
        }

        /**
         * Same meal category as in the theme reply.
         */
        public static class MealCategoryBean extends ThemePlayBean.DataBeanX.MealCategoryBean {
        }

        public static class InfoBean {
            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
