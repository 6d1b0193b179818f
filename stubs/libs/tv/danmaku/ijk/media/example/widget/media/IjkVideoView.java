// Stand-in for the ijkplayer example's IjkVideoView, written for this project: a black view that
// takes the video address and the playback calls. It has no player or renderer and shows no video.
package tv.danmaku.ijk.media.example.widget.media;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IjkVideoView extends FrameLayout {
    private Uri uri;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
    }

    /** Nothing is played: there is no player behind this view. */
    public void start() {
    }

    public void stopPlayback() {
        uri = null;
    }
}
