/*
 * Holds a dance search response: a numeric msgCode, a message and a data payload. The nested
 * DataBeanX and DataBean describe the result list and each entry's id, title, study_num, teacher,
 * period, teacher_introduce and img.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.bean;

import java.util.List;

public class DanceSearchResultBean {
    private int msgCode;
    private String msgText;
    /**
     * Typed as Object, so DataBeanX is not reached through getData. Callers must convert the
     * payload themselves before reading results.
     */
    private Object data;

    public int getMsgCode() {
        return msgCode;
    }

    public String getMsgText() {
        return msgText;
    }

    public Object getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Every field, id included, is a String, so any numeric use needs parsing by the
             * caller.
             */
            private String id;
            private String title;
            private String study_num;
            private String teacher;
            private String period;
            private String teacher_introduce;
            private String img;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getStudy_num() {
                return study_num;
            }

            public String getTeacher() {
                return teacher;
            }

            public String getPeriod() {
                return period;
            }

            public String getTeacher_introduce() {
                return teacher_introduce;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
