/*
 * Holds the cart listing: a String code and a list of DataBean rows, each with ids, names, price,
 * quantity, images and status. Only the list, quantity and editType can change after the object is
 * built. This lets screens replace rows, adjust a count or flip editType in place.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.shopping.bean;

import java.util.List;

public class ShoppingCartBean {
    private String msgCode;
    private List<DataBean> data;

    public String getMsgCode() {
        return msgCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Replaces the list reference; the old list is neither copied nor cleared.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String ca_id;
        private String goods_name;
        private String title;
        private String price;
        private int quantity;
        private String images;
        private int status;
        /**
         * Has a setter, like quantity, so it can be changed per row in memory; it stays false
         * until something sets it.
         */
        private boolean editType;

        public String getId() {
            return id;
        }

        public String getCa_id() {
            return ca_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getImages() {
            return images;
        }

        public int getStatus() {
            return status;
        }

        public boolean isEditType() {
            return editType;
        }

        public void setEditType(boolean editType) {
            this.editType = editType;
        }
    }
}
