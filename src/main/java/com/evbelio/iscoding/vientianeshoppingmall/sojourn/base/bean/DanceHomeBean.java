/*
 * Holds the dance home reply: a slide list, a category list and a course list. Course is extended
 * with an empty body by DanceClassDetailsBean and DanceMyCourseBean. Its fields and getters
 * therefore define the course shape in those replies as well, and changing Course changes them
 * too.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean;

import java.util.List;

public class DanceHomeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SlideShow> slideShow;
        /**
         * The field is spelled categoty and the getter getCategoty follows it, so renaming either
         * changes every caller.
         */
        private List<Categoty> categoty;
        private List<Course> course;

        public List<SlideShow> getSlideShow() {
            return slideShow;
        }

        public List<Categoty> getCategoty() {
            return categoty;
        }

        public List<Course> getCourse() {
            return course;
        }
    }

    public static class SlideShow {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }

    public static class Categoty {
        private String id;
        private String title;
        private String img_url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }
    }

    public static class Course {
        private String id;
        private String title;
        private String study_num;
        private String teacher;
        /**
         * period is text, like study_num.
         */
        private String period;
        private String teacher_introduce;
        private String img;
        /**
         * head_url is kept apart from img, and the class holds both.
         */
        private String head_url;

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

        public String getHead_url() {
            return head_url;
        }
    }
}
