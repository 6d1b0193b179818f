/*
 * Holds the base list reply: a slide list, a base category list and a base block that wraps a list
 * of base rows. Slides carry an image, a jump URL and a caption, and categories carry an id, a
 * category and an image. Rows carry display text plus an int level. BaseCategoryBean is extended
 * with an empty body by BaseThemeDetailsBean, so its three fields define the category shape in
 * that reply as well.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean;

import java.util.List;

public class LBaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<SlideShowBean> slideShow;
        private List<BaseCategoryBean> baseCategory;
        /**
         * Rows sit one level down and are read as getData().getBase().getData().
         */
        private BaseBean base;

        public List<SlideShowBean> getSlideShow() {
            return slideShow;
        }

        public List<BaseCategoryBean> getBaseCategory() {
            return baseCategory;
        }

        public BaseBean getBase() {
            return base;
        }

        public static class SlideShowBean {
            private String img_url;
            private String jump_url;
            private String caption;

            public String getImg_url() {
                return img_url;
            }

            public String getJump_url() {
                return jump_url;
            }

            public String getCaption() {
                return caption;
            }
        }

        /**
         * Changing this class also changes BaseThemeDetailsBean.DataBean.BaseCategoryBean, since
         * that class inherits it with no body.
         */
        public static class BaseCategoryBean {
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

        public static class BaseBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private String id;
                private String name;
                private String grade;
                private String num;
                private String province;
                /**
                 * level is the only int among the row fields, so a missing level reads as 0 while
                 * missing string fields read as null.
                 */
                private int level;
                /**
                 * price stays text, so formatting or comparing prices means parsing it first.
                 */
                private String price;
                private String img;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getGrade() {
                    return grade;
                }

                public String getNum() {
                    return num;
                }

                public String getProvince() {
                    return province;
                }

                public int getLevel() {
                    return level;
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
