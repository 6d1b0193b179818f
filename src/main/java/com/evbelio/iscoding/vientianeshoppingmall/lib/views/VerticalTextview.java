package com.evbelio.iscoding.vientianeshoppingmall.lib.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * A one-line text that scrolls through a list of texts: each text stays for the still time, then
 * slides up and out while the next one slides in from below. After the last text it starts again
 * from the first.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private final ArrayList<String> textList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float mTextSize = 16;
    private int mPadding = 5;
    private int textColor = Color.BLACK;
    private long textStillTime = 3000;
    /**
     * Index into textList of the text shown, -1 before the first one.
     */
    private int currentId = -1;
    private boolean autoScroll;
    private OnItemClickListener itemClickListener;

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (textList.size() > 0) {
                currentId = (currentId + 1) % textList.size();
                setText(textList.get(currentId));
            }
            handler.postDelayed(this, textStillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Text size in sp, padding in px and colour of both text views; call it once, before the
     * texts are set.
     */
    public void setText(float textSize, int padding, int textColor) {
        this.mTextSize = textSize;
        this.mPadding = padding;
        this.textColor = textColor;
        setFactory(this);
    }

    public void setAnimTime(long animDuration) {
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * How long each text stays before the next one comes, in ms.
     */
    public void setTextStillTime(long time) {
        this.textStillTime = time;
    }

    /**
     * Replaces the texts; the next text shown is the first of the new list.
     */
    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        textList.addAll(titles);
        currentId = -1;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void startAutoScroll() {
        autoScroll = true;
        handler.removeCallbacks(scrollRunnable);
        handler.post(scrollRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            handler.removeCallbacks(scrollRunnable);
            handler.postDelayed(scrollRunnable, textStillTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Scrolling pauses while the view is off the window and resumes when it is attached again.
        handler.removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(textColor);
        t.setTextSize(mTextSize);
        t.setClickable(true);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && currentId >= 0 && currentId < textList.size()) {
                    itemClickListener.onItemClick(currentId);
                }
            }
        });
        return t;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
