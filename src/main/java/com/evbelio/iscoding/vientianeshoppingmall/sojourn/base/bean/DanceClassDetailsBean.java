/*
 * Holds a reply with a string message code and a list of courses nested one level down, read as
 * getData().getData().
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean;

import java.util.List;

public class DanceClassDetailsBean {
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
         * Each element inherits every field and getter from DanceHomeBean.Course, adding none.
         */
        private List<Course> data;

        public List<Course> getData() {
            return data;
        }

        /**
         * Same course as on the dance home page.
         */
        public static class Course extends DanceHomeBean.Course {
        }
    }
}
