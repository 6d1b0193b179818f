/*
 * Holds a reply that lists meal products, a month label and three lists of dated entries sharing
 * one entry type. Each entry has a check flag with a setter, which is the only per-entry state
 * that can change here. A screen can therefore mark choices on the decoded entries in place.
 * setMealProduct likewise lets the product list be replaced after decoding.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean;

import java.util.List;

public class ChoiceResourcesBean {
    private String msgCode;
    private DataBean data;

    public String getMsgCode() {
        return msgCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MealProductBean> mealProduct;
        private String month;
        /**
         * one, two and three all use the same OneBean type, and nothing in this class says how the
         * three lists differ.
         */
        private List<OneBean> one;
        private List<OneBean> two;
        private List<OneBean> three;

        public List<MealProductBean> getMealProduct() {
            return mealProduct;
        }

        /**
         * This replaces the list reference itself, so callers holding the old list keep seeing the
         * old contents.
         */
        public void setMealProduct(List<MealProductBean> mealProduct) {
            this.mealProduct = mealProduct;
        }

        public String getMonth() {
            return month;
        }

        public List<OneBean> getOne() {
            return one;
        }

        public List<OneBean> getTwo() {
            return two;
        }

        public List<OneBean> getThree() {
            return three;
        }

        public static class MealProductBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class OneBean {
            private String id;
            private String date;
            private String day;
            private String week;
            private String price;
            /**
             * num and price are text, so a caller that compares or sums them must parse them
             * first.
             */
            private String num;
            /**
             * Defaults to false unless something sets it, and setCheck is the only writer in this
             * class.
             */
            private boolean check;

            public String getId() {
                return id;
            }

            public String getDate() {
                return date;
            }

            public String getDay() {
                return day;
            }

            public String getWeek() {
                return week;
            }

            public String getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }

            public boolean isCheck() {
                return check;
            }

            /**
             * This mutates the entry object itself, so any list holding this entry sees the new
             * flag.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
