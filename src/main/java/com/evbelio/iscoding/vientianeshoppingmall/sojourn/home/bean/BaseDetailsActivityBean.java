/*
 * Holds a base detail reply. It carries a collect flag, a grade, three image lists, a meal block,
 * a like list, a spot list, an info block and one evaluation. is_collect is the only field with a
 * setter, so a screen can flip the collected state on the decoded object. MealBean.DataBean
 * extends the theme meal item, and SpotsInfoBean uses SpotsBean directly, so field changes here
 * reach those types too.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean;

import java.util.List;

public class BaseDetailsActivityBean {
    private String msgCode;
    private DataBeanX data;

    public String getMsgCode() {
        return msgCode;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * This is an int, so an absent value reads as 0, and setIs_collect changes it in place on
         * this object.
         */
        private int is_collect;
        private String grade;
        /**
         * survey, service and img share ImgBean, with each element holding just one image URL.
         */
        private List<ImgBean> survey;
        private List<ImgBean> service;
        private List<ImgBean> img;
        /**
         * Meal rows sit under meal.data and are read as getMeal().getData().
         */
        private MealBean meal;
        private List<LikeBean> like;
        private List<SpotsBean> spots;
        private InfoBean info;
        private EvaluateBean evaluate;

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public String getGrade() {
            return grade;
        }

        public List<ImgBean> getSurvey() {
            return survey;
        }

        public List<ImgBean> getService() {
            return service;
        }

        public List<ImgBean> getImg() {
            return img;
        }

        public MealBean getMeal() {
            return meal;
        }

        public List<LikeBean> getLike() {
            return like;
        }

        public List<SpotsBean> getSpots() {
            return spots;
        }

        public InfoBean getInfo() {
            return info;
        }

        public EvaluateBean getEvaluate() {
            return evaluate;
        }

        public static class ImgBean {
            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }

        public static class MealBean {
            /**
             * Elements add nothing to ThemePlayBean's meal item, so the name, price and image
             * getters that ThemePlayAdapter reads apply to them as well.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            /**
             * Same meal as in the theme meal list.
             */
            public static class DataBean extends ThemePlayBean.DataBeanX.MealBean.DataBean {
            }
        }

        public static class LikeBean {
            private String id;
            private String name;
            private String detail;
            /**
             * grade is text here, as is the top-level grade.
             */
            private String grade;
            private String img;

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

            public String getImg() {
                return img;
            }
        }

        /**
         * SpotsInfoBean declares its spot list with this type, so edits here change that reply
         * too.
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

        public static class InfoBean {
            /**
             * id is an int here, while the other ids in this class are strings.
             */
            private int id;
            private String name;
            private String traveling_num;
            private String detail;
            /**
             * lat and lng are text, so numeric use needs parsing first.
             */
            private String lat;
            private String lng;
            private String address;
            /**
             * category holds plain strings, which is the shape BaseDetailsLabelAdapter.setData
             * takes.
             */
            private List<String> category;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTraveling_num() {
                return traveling_num;
            }

            public String getDetail() {
                return detail;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getAddress() {
                return address;
            }

            public List<String> getCategory() {
                return category;
            }
        }

        /**
         * Holds a single evaluation rather than a list, and is null when the reply had none.
         */
        public static class EvaluateBean {
            private String user_name;
            private String head_url;
            /**
             * created_at is a string, and no date parsing happens here.
             */
            private String created_at;

            public String getUser_name() {
                return user_name;
            }

            public String getHead_url() {
                return head_url;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
