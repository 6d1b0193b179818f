/*
 * Holds a spot detail reply: an info block with images, name, texts, address and coordinates, plus
 * a list of spots. The spot list uses BaseDetailsActivityBean.DataBeanX.SpotsBean directly, so
 * each spot's id, name and img follow that class.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean;

import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.BaseDetailsActivityBean;

import java.util.List;

public class SpotsInfoBean {
    private String msgCode;
    private DataBean data;

    public String getMsgCode() {
        return msgCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;
        private List<BaseDetailsActivityBean.DataBeanX.SpotsBean> spots;

        public InfoBean getInfo() {
            return info;
        }

        public List<BaseDetailsActivityBean.DataBeanX.SpotsBean> getSpots() {
            return spots;
        }

        public static class InfoBean {
            /**
             * Each image pairs a URL with a title.
             */
            private List<SpotsImgBean> spots_img;
            private String name;
            private String detail;
            private String introduce;
            private String address;
            /**
             * lat and lng are strings, so anything needing numeric coordinates must parse them.
             * With Double.parseDouble, null or non-numeric text throws an exception.
             */
            private String lat;
            private String lng;

            public List<SpotsImgBean> getSpots_img() {
                return spots_img;
            }

            public String getName() {
                return name;
            }

            public String getDetail() {
                return detail;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getAddress() {
                return address;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public static class SpotsImgBean {
                private String img_url;
                private String title;

                public String getImg_url() {
                    return img_url;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
