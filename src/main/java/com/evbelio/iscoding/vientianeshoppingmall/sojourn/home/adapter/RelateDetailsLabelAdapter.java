/*
 * Reuses the label adapter unchanged, declaring only a constructor that passes the context up.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.content.Context;

/**
 * 套餐详情标签
 */
public class RelateDetailsLabelAdapter extends BaseDetailsLabelAdapter {

    public RelateDetailsLabelAdapter(Context context) {
        super(context);
    }
}
