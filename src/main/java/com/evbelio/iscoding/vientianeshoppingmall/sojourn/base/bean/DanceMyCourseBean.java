/*
 * Holds a reply with an integer message code and a list of courses, read as getData().getData().
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean;

import java.util.List;

public class DanceMyCourseBean {
    private int msgCode;
    private DataBean data;

    public int getMsgCode() {
        return msgCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Elements are CourseBean, which adds nothing to DanceHomeBean.Course.
         */
        private List<CourseBean> data;

        public List<CourseBean> getData() {
            return data;
        }
    }

    /**
     * Same course as on the dance home page.
     */
    public static class CourseBean extends DanceHomeBean.Course {
    }
}
