// Stand-in for citypickerview's CityConfig, written for this project: the look and the start
// selection of the CityPickerView dialog. The stand-in always shows province, city and district;
// its lists do not wrap around, so the "cyclic" options are accepted and have no effect.
package com.lljjcoder.citywheel;

import android.content.Context;
import android.graphics.Color;

public class CityConfig {

    public enum WheelType {
        PRO_CITY_DIS
    }

    private String title = "";
    private int titleTextSize = 18;
    private int titleTextColor = Color.BLACK;
    private int titleBackgroundColor = Color.LTGRAY;
    private String confirmText = "OK";
    private int confirmTextColor = Color.BLACK;
    private int confirmTextSize = 16;
    private String cancelText = "Cancel";
    private int cancelTextColor = Color.BLACK;
    private int cancelTextSize = 16;
    private boolean showBackground = true;
    private int visibleItemsCount = 5;
    /**
     * citypickerview starts at a preset province, city and district when none is given; these
     * empty defaults instead make CityPickerView start each list at its first entry.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    private int customItemLayout;
    private int customItemTextViewId;

    public String getTitle() {
        return title;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public int getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public int getConfirmTextColor() {
        return confirmTextColor;
    }

    public int getConfirmTextSize() {
        return confirmTextSize;
    }

    public String getCancelText() {
        return cancelText;
    }

    public int getCancelTextColor() {
        return cancelTextColor;
    }

    public int getCancelTextSize() {
        return cancelTextSize;
    }

    public boolean isShowBackground() {
        return showBackground;
    }

    public int getVisibleItemsCount() {
        return visibleItemsCount;
    }

    public String getDefaultProvinceName() {
        return province;
    }

    public String getDefaultCityName() {
        return city;
    }

    public String getDefaultDistrict() {
        return district;
    }

    public int getCustomItemLayout() {
        return customItemLayout;
    }

    public int getCustomItemTextViewId() {
        return customItemTextViewId;
    }

    public static class Builder {
        private final CityConfig config = new CityConfig();

        public Builder(Context context) {
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleTextSize(int size) {
            config.titleTextSize = size;
            return this;
        }

        public Builder titleTextColor(String color) {
            config.titleTextColor = Color.parseColor(color);
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            config.titleBackgroundColor = Color.parseColor(color);
            return this;
        }

        public Builder confirTextColor(String color) {
            config.confirmTextColor = Color.parseColor(color);
            return this;
        }

        public Builder confirmText(String text) {
            config.confirmText = text;
            return this;
        }

        public Builder confirmTextSize(int size) {
            config.confirmTextSize = size;
            return this;
        }

        public Builder cancelTextColor(String color) {
            config.cancelTextColor = Color.parseColor(color);
            return this;
        }

        public Builder cancelText(String text) {
            config.cancelText = text;
            return this;
        }

        public Builder cancelTextSize(int size) {
            config.cancelTextSize = size;
            return this;
        }

        public Builder setCityWheelType(WheelType wheelType) {
            return this;
        }

        public Builder showBackground(boolean show) {
            config.showBackground = show;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            config.visibleItemsCount = count;
            return this;
        }

        public Builder province(String province) {
            config.province = province;
            return this;
        }

        public Builder city(String city) {
            config.city = city;
            return this;
        }

        public Builder district(String district) {
            config.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder setCustomItemLayout(int layoutId) {
            config.customItemLayout = layoutId;
            return this;
        }

        public Builder setCustomItemTextViewId(int textViewId) {
            config.customItemTextViewId = textViewId;
            return this;
        }

        public CityConfig build() {
            return config;
        }
    }
}
