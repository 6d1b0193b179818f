/*
 * Keeps picker settings with their defaults and passes them, together with the context and
 * listener, to a new OptionsPickerView when build is called. Each setter returns the builder so
 * calls can be chained. build can run more than once, and each call makes a separate view from the
 * values set so far.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.builder;

import android.content.Context;
import android.graphics.Color;

import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.listener.OnOptionsSelectListener;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.view.OptionsPickerView;

/**
 * Collects the look of an options picker and builds it.
 */
public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener optionsSelectListener;
    /**
     * Defaults are an empty title, light grey dividers, black chosen text and 18 for the item text
     * size.
     */
    private String titleText = "";
    private int dividerColor = Color.LTGRAY;
    private int textColorCenter = Color.BLACK;
    private int contentTextSize = 18;

    /**
     * listener receives the chosen indexes when the user confirms.
     */
    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        // Both are kept as given. A null listener is passed on to the view, which then reports
        // nothing on confirm.
        this.context = context;
        this.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    /**
     * Colour of the chosen item in each column.
     */
    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * Item text size in sp.
     */
    public OptionsPickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public OptionsPickerView build() {
        // Copies the current values, so later setter calls do not change a view that has already
        // been built.
        return new OptionsPickerView(context, optionsSelectListener, titleText, dividerColor,
                textColorCenter, contentTextSize);
    }
}
