/*
 * Wraps one settable image URL string in the nested Detail class; the outer class has no members
 * of its own.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean;

public class ImageListBean {
    public static class Detail {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
