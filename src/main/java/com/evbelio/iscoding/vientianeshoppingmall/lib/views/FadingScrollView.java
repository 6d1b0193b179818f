package com.evbelio.iscoding.vientianeshoppingmall.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that fades a title bar in as the content scrolls up: the fading view's alpha goes
 * from 0 at the top to 1 once the content has scrolled by the height of the fading height view.
 */
public class FadingScrollView extends ScrollView {

    private View fadingView;
    private View fadingHeightView;

    public FadingScrollView(Context context) {
        super(context);
    }

    public FadingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFadingView(View view) {
        this.fadingView = view;
    }

    public void setFadingHeightView(View view) {
        this.fadingHeightView = view;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (fadingView != null && fadingHeightView != null) {
            // A height view not laid out yet counts as 1 px, so any scroll shows the bar fully.
            float height = Math.max(1, fadingHeightView.getHeight());
            fadingView.setAlpha(Math.min(1f, Math.max(0, t) / height));
        }
    }
}
