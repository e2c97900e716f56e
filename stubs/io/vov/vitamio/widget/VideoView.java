// Stand-in for the video view of the project's customised Vitamio player (io.vov.vitamio.widget),
// a renderer that no registry serves and this build does not have. It decodes and shows nothing:
// it keeps the position and speed that its controller sets and never plays.
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class VideoView extends SurfaceView {

    private long position;
    private float playbackSpeed = 1.0f;
    private boolean localSource;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        position = 0;
        localSource = path != null && (path.startsWith("/") || path.startsWith("file:"));
    }

    /**
     * A downloaded (offline) file rather than a network stream.
     */
    public boolean isLocalSource() {
        return localSource;
    }

    /**
     * Does nothing in this stub, unlike Vitamio's VideoView, which begins playback.
     */
    public void start() {
    }

    public void pause() {
    }

    public boolean isPlaying() {
        return false;
    }

    public void seekTo(long position) {
        this.position = Math.max(0, position);
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return 0;
    }

    public void setPlaybackSpeed(float speed) {
        this.playbackSpeed = speed;
    }
}
