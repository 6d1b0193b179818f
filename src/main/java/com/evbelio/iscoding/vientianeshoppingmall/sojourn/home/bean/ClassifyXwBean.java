/*
 * Wraps one settable title string in the nested Detail class; the outer class has no members of
 * its own.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean;

public class ClassifyXwBean {
    public static class Detail {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
