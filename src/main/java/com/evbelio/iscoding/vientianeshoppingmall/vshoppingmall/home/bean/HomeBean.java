/*
 * Reply for the home page, reached through data: lists of banners, categories, ads, brands, news,
 * hot items and likes. Every list except ad uses a top-level bean of this package; AdBean is
 * nested here and holds only a cover image.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean;

import java.util.List;

public class HomeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannerBean> banner;
        private List<CategoryBean> category;
        private List<AdBean> ad;
        private List<BrandBean> brand;
        private List<NewBean> news;
        private List<HotBean> hot;
        private List<LikesBean> likes;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public List<AdBean> getAd() {
            return ad;
        }

        public List<BrandBean> getBrand() {
            return brand;
        }

        public List<NewBean> getNews() {
            return news;
        }

        public List<HotBean> getHot() {
            return hot;
        }

        public List<LikesBean> getLikes() {
            return likes;
        }

        /**
         * Nested rather than top-level, so outside code names it HomeBean.DataBean.AdBean.
         */
        public static class AdBean {
            private String coverimg;

            public String getCoverimg() {
                return coverimg;
            }
        }
    }
}
