/*
 * Reply for a detail page whose data holds an info block, a base name, five image lists named img,
 * feature, trip, expenses and notes, a list of spots, and an is_collect int. All five image lists
 * use the same ImgBean with a single URL, so they differ only in which key fills them. The reply
 * has a string status code but no message text.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean;

import java.util.List;

public class RelatedProductsDetailsBean {
    private String msgCode;
    private DataBean data;

    public String getMsgCode() {
        return msgCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so it reads 0 when nothing fills it.
         */
        private int is_collect;
        private InfoBean info;
        private String baseName;
        private List<ImgBean> img;
        private List<ImgBean> feature;
        private List<ImgBean> trip;
        private List<ImgBean> expenses;
        private List<ImgBean> notes;
        private List<SpotsBean> spots;

        public int getIs_collect() {
            return is_collect;
        }

        /**
         * is_collect is the only field with a setter, so it can be changed in place after parsing.
         */
        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public InfoBean getInfo() {
            return info;
        }

        public String getBaseName() {
            return baseName;
        }

        public List<ImgBean> getImg() {
            return img;
        }

        public List<ImgBean> getFeature() {
            return feature;
        }

        public List<ImgBean> getTrip() {
            return trip;
        }

        public List<ImgBean> getExpenses() {
            return expenses;
        }

        public List<ImgBean> getNotes() {
            return notes;
        }

        public List<SpotsBean> getSpots() {
            return spots;
        }

        public static class InfoBean {
            private String id;
            private String base_id;
            private String name;
            /**
             * night_num, traveling_num and price are strings, so they need parsing before any
             * arithmetic.
             */
            private String night_num;
            private String traveling_num;
            private String price;
            /**
             * A list of plain strings, unlike the other lists in this reply, which hold objects.
             */
            private List<String> category;

            public String getId() {
                return id;
            }

            public String getBase_id() {
                return base_id;
            }

            public String getName() {
                return name;
            }

            public String getNight_num() {
                return night_num;
            }

            public String getTraveling_num() {
                return traveling_num;
            }

            public String getPrice() {
                return price;
            }

            public List<String> getCategory() {
                return category;
            }
        }

        public static class ImgBean {
            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }

        /**
         * Spot ids are strings, so comparisons must use equals rather than ==.
         */
        public static class SpotsBean {
            private String id;
            private String name;
            private String img;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
