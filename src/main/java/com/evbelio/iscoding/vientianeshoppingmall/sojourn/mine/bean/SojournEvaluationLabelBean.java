/*
 * Models a reply with string msgCode and msgText fields and one DataBean. The DataBean holds a
 * meal summary of image, name and detail strings, and a list of label categories, each with an id
 * and a title, which SojournFbEvaluationLabelAdapter shows.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.bean;

import java.util.List;

public class SojournEvaluationLabelBean {
    private String msgCode;
    private String msgText;
    private DataBean data;

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgText() {
        return msgText;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private MealBean meal;
        private List<LabelCategoryBean> labelCategory;

        public MealBean getMeal() {
            return meal;
        }

        public List<LabelCategoryBean> getLabelCategory() {
            return labelCategory;
        }

        public static class MealBean {
            private String image;
            private String name;
            private String detail;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getDetail() {
                return detail;
            }
        }

        public static class LabelCategoryBean {
            private String id;
            /**
             * SojournFbEvaluationLabelAdapter displays this title in each cell and does not read
             * the id.
             */
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
