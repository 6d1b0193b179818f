package com.evbelio.iscoding.vientianeshoppingmall.videoplayer.untils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the list video player view: it keeps the static state the screens query (the
 * current player, its data source and screen mode) and takes their calls, but renders and plays
 * no video. The screens play through their own VideoView.
 */
public class VideoPlayer extends FrameLayout {

    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULLSCREEN = 1;

    /**
     * The player that is playing, null when none is.
     */
    public static VideoPlayer CURRENT_VIDEO;

    public DataSource dataSource = new DataSource();
    public int screen = SCREEN_NORMAL;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stops the current player, if any, and leaves none current.
     */
    public static void releaseAllVideos() {
        if (CURRENT_VIDEO != null) {
            CURRENT_VIDEO.screen = SCREEN_NORMAL;
            CURRENT_VIDEO = null;
        }
    }

    /**
     * Leaves full screen if the current player is in it; true means the back press was used up.
     */
    public static boolean backPress() {
        if (CURRENT_VIDEO != null && CURRENT_VIDEO.screen == SCREEN_FULLSCREEN) {
            CURRENT_VIDEO.screen = SCREEN_NORMAL;
            return true;
        }
        return false;
    }

    /**
     * The urls a player can play and which one it plays.
     */
    public static class DataSource {

        private final List<Object> urls = new ArrayList<>();
        private int currentUrlIndex;

        public boolean containsTheUrl(Object url) {
            return url != null && urls.contains(url);
        }

        public Object getCurrentUrl() {
            return currentUrlIndex < urls.size() ? urls.get(currentUrlIndex) : null;
        }
    }
}
