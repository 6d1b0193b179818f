/*
 * Models a response whose data pairs one attribute record, with its images, goods name and title,
 * with a list of labels, each an id and a title. The labels are reached as
 * getData().getDiscussLabel(), which is null rather than empty when the key is absent.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.util.List;

public class EvaluationLabelBean {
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

    /**
     * attribute and discussLabel are independent, so either may be present without the other and
     * each needs its own null check.
     */
    public static class DataBean {
        private AttributeBean attribute;
        private List<DiscussLabelBean> discussLabel;

        public AttributeBean getAttribute() {
            return attribute;
        }

        public List<DiscussLabelBean> getDiscussLabel() {
            return discussLabel;
        }

        public static class AttributeBean {
            private String images;
            private String goods_name;
            private String title;

            public String getImages() {
                return images;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class DiscussLabelBean {
            private String id;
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
