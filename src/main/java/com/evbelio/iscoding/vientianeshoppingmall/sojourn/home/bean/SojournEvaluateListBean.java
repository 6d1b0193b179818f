/*
 * Models a review list reply in which one DataBean carries an overall grade and count as strings,
 * a list of filter categories and a list of reviews. Each category has a checked flag with a
 * setter, which is the only writable state here and can be changed on the objects after they are
 * read. Each review carries its reviewer fields, an int star, text, a time string and a list of
 * ImgBean entries that hold one image URL each.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean;

import java.util.List;

public class SojournEvaluateListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String grade;
        private String count;
        private List<CategoryBean> category;
        private List<EvaluateBean> evaluate;

        public String getGrade() {
            return grade;
        }

        public String getCount() {
            return count;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public List<EvaluateBean> getEvaluate() {
            return evaluate;
        }

        public static class CategoryBean {
            private String id;
            private String title;
            /**
             * checked defaults to false until setChecked is called, and nothing in this class
             * limits how many categories are checked at once.
             */
            private boolean checked;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        public static class EvaluateBean {
            private String user_name;
            private String name;
            private String head_url;
            /**
             * star is an int, so a missing rating reads as 0.
             */
            private int star;
            private String content;
            private String created_at;
            private List<ImgBean> img;

            public String getUser_name() {
                return user_name;
            }

            public String getName() {
                return name;
            }

            public String getHead_url() {
                return head_url;
            }

            public int getStar() {
                return star;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public List<ImgBean> getImg() {
                return img;
            }

            public static class ImgBean {
                private String img_url;

                public String getImg_url() {
                    return img_url;
                }
            }
        }
    }
}
