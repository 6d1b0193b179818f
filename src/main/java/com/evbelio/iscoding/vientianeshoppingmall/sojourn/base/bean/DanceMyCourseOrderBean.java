/*
 * Holds a reply with an integer message code and a list of course orders nested under data.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean;

import java.util.List;

public class DanceMyCourseOrderBean {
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
         * The element type has an empty body, so all its fields and getters come from the base
         * CourseOrder it extends.
         */
        private List<CourseOrder> data;

        public List<CourseOrder> getData() {
            return data;
        }
    }

    /**
     * Same course order as sojourn.base.bean.CourseOrder.
     */
    public static class CourseOrder extends com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.CourseOrder {
    }
}
