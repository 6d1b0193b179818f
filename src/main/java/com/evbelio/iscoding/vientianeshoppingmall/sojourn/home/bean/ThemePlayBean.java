/*
 * Models a theme reply whose single DataBeanX carries three parts. These are a slideshow list of
 * image URLs, a list of meal categories, and a meal wrapper whose data list holds meal items with
 * id, name, price and image as strings.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean;

import java.util.List;

public class ThemePlayBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<SlideShowBean> slideShow;
        private List<MealCategoryBean> mealCategory;
        private MealBean meal;

        public List<SlideShowBean> getSlideShow() {
            return slideShow;
        }

        public List<MealCategoryBean> getMealCategory() {
            return mealCategory;
        }

        public MealBean getMeal() {
            return meal;
        }

        public static class SlideShowBean {
            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }

        /**
         * ProductThemeDetailsBean's MealCategoryBean extends this class without adding anything,
         * so adding, renaming or removing a field here changes what both replies read.
         */
        public static class MealCategoryBean {
            private String id;
            private String category;
            private String img_url;

            public String getId() {
                return id;
            }

            public String getCategory() {
                return category;
            }

            public String getImg_url() {
                return img_url;
            }
        }

        /**
         * The extra wrapper means meal items are reached through getMeal().getData(), and getMeal
         * returns null if the meal part was never filled.
         */
        public static class MealBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private String id;
                private String name;
                /**
                 * price is a string, so parse it before any arithmetic.
                 */
                private String price;
                private String img;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
