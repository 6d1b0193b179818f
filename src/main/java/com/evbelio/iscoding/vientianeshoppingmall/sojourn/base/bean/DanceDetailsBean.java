/*
 * Holds one course's detail reply: counts, introductions, teacher, title, a collect flag, a list
 * of course entries and a list of images. Every value here is a string, counts and flags included,
 * so callers compare or parse text rather than numbers. Fields absent from the reply read back as
 * null.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean;

import java.util.List;

public class DanceDetailsBean {
    private String msgCode;
    private DataBean data;

    public String getMsgCode() {
        return msgCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String study_num;
        private String collect_num;
        private String course_introduce;
        private String teacher;
        private String teacher_introduce;
        private String title;
        /**
         * is_collect is text, so any check against it must compare strings rather than test a
         * boolean.
         */
        private String is_collect;
        /**
         * Each entry carries its own sort value, but this class keeps the list in whatever order
         * it was filled and does no sorting.
         */
        private List<CourseList> list;
        private List<CourseImg> img;

        public String getStudy_num() {
            return study_num;
        }

        public String getCollect_num() {
            return collect_num;
        }

        public String getCourse_introduce() {
            return course_introduce;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getTeacher_introduce() {
            return teacher_introduce;
        }

        public String getTitle() {
            return title;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public List<CourseList> getList() {
            return list;
        }

        public List<CourseImg> getImg() {
            return img;
        }

        public static class CourseList {
            private String id;
            private String url;
            /**
             * is_unlock is a string, like the other flags in this reply.
             */
            private String is_unlock;
            private String sort;
            private String title;
            /**
             * duration and dcc are text, and nothing here fixes their units.
             */
            private String duration;
            private String dcc;

            public String getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public String getIs_unlock() {
                return is_unlock;
            }

            public String getSort() {
                return sort;
            }

            public String getTitle() {
                return title;
            }

            public String getDuration() {
                return duration;
            }

            public String getDcc() {
                return dcc;
            }
        }

        /**
         * Image rows carry only a URL.
         */
        public static class CourseImg {
            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
