/*
 * Models a home page reply: a string msgCode and one DataBean that bundles five lists of banners,
 * ads, new entries, base entries and liked items. Each list holds its own small nested type,
 * except like, which reuses the top-level LikeBean class from this package. All fields are read
 * through getters only; there are no setters.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LHomeBean {
    private String msgCode;
    private DataBean data;

    public String getMsgCode() {
        return msgCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannerBean> banner;
        private List<AdBean> ad;
        /**
         * The key in the reply is new, which is a reserved word in Java, so Gson's SerializedName
         * maps that key onto the field newX. The field can be renamed without harm, but changing
         * the annotation value breaks the mapping.
         */
        @SerializedName("new")
        private List<NewBean> newX;
        private List<BaseBean> base;
        private List<LikeBean> like;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<AdBean> getAd() {
            return ad;
        }

        public List<NewBean> getNewX() {
            return newX;
        }

        public List<BaseBean> getBase() {
            return base;
        }

        public List<LikeBean> getLike() {
            return like;
        }

        public static class BannerBean {
            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }

        public static class AdBean {
            /**
             * type is an int code whose values are not interpreted in this class; view_id and
             * jump_url sit alongside it as strings.
             */
            private int type;
            private String coverimg;
            private String view_id;
            private String jump_url;

            public int getType() {
                return type;
            }

            public String getCoverimg() {
                return coverimg;
            }

            public String getView_id() {
                return view_id;
            }

            public String getJump_url() {
                return jump_url;
            }
        }

        public static class NewBean {
            private String title;
            private String introduction;

            public String getTitle() {
                return title;
            }

            public String getIntroduction() {
                return introduction;
            }
        }

        public static class BaseBean {
            private String id;
            private String name;
            private String detail;
            /**
             * grade is a string, so any comparison of ratings needs parsing first.
             */
            private String grade;
            private String img_url;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDetail() {
                return detail;
            }

            public String getGrade() {
                return grade;
            }

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
