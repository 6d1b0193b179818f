/*
 * Models a travel list reply: a string msgCode and one DataBeanX that holds a travel wrapper and a
 * banner list. The travel wrapper's data list holds the entries, each with id, title, province,
 * content, collect_view, page_view, user_name, head_url and img_url as strings. Each banner
 * carries one image URL. Reaching an entry takes getData, getTravel, getData and then an index,
 * and any link in that chain can be null if it was never filled.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean;

import java.util.List;

public class SojournTravelsBean {
    private String msgCode;
    private DataBeanX data;

    public String getMsgCode() {
        return msgCode;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private TravelBean travel;
        private List<BannerBean> banner;

        public TravelBean getTravel() {
            return travel;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public static class TravelBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private String id;
                private String title;
                private String province;
                private String content;
                /**
                 * collect_view and page_view are strings even when they hold numbers, so parse
                 * them before comparing or summing.
                 */
                private String collect_view;
                private String page_view;
                private String user_name;
                private String head_url;
                private String img_url;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getProvince() {
                    return province;
                }

                public String getContent() {
                    return content;
                }

                public String getCollect_view() {
                    return collect_view;
                }

                public String getPage_view() {
                    return page_view;
                }

                public String getUser_name() {
                    return user_name;
                }

                public String getHead_url() {
                    return head_url;
                }

                public String getImg_url() {
                    return img_url;
                }
            }
        }

        /**
         * This class is separate from LHomeBean's BannerBean, although both hold a single img_url.
         */
        public static class BannerBean {
            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
