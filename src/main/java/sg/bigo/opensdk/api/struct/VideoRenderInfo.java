/*
 * Describes how one user's video is rendered: the uid, render mode, orientation and a clip
 * rectangle. Two instances are equal when all four match, with the rectangles compared by value.
 */
package sg.bigo.opensdk.api.struct;

import android.graphics.Rect;

import sg.aestron.common.annotation.NonNull;

public class VideoRenderInfo {

    public long uid;

    public int orientation;

    public int renderMode = 1;

    @NonNull
    public Rect clipBounds = new Rect();

    /**
     * Defaults to render mode 1 and orientation 0; the mode matches the field's own initializer.
     */
    public VideoRenderInfo(long uid) {
        this(uid, 1, 0);
    }

    public VideoRenderInfo(long uid, int renderMode, int orientation) {
        this.uid = uid;
        this.renderMode = renderMode;
        this.orientation = orientation;
    }

    /**
     * Sets the clip bounds used for layout.
     */
    public void setClipBounds(int left, int top, int right, int bottom) {
        // Writes into the existing Rect instead of replacing it, so any code holding clipBounds
        // sees the new edges.
        clipBounds.left = left;
        clipBounds.top = top;
        clipBounds.right = right;
        clipBounds.bottom = bottom;
    }


    @Override
    public boolean equals(Object obj) {
        boolean same = false;

        if (obj == this) { // 桥连前后地址相等 一定是同一个
            same = true;
        } else if ((obj instanceof VideoRenderInfo)) {
            VideoRenderInfo other = (VideoRenderInfo) obj;

            if ((uid != other.uid) || (renderMode != other.renderMode) || (orientation != other.orientation)) {
                return false;
            }

            // Rect.equals compares the four edges, so two distinct Rect objects with bounds such
            // as (0,0,100,200) count as equal.
            if (!clipBounds.equals(other.clipBounds)) {
                return false;
            }

            return true;
        }

        return same;
    }

    @Override
    public String toString() {
        return "VideoRenderInfo{" +
                "uid=" + uid +
                ", renderMode=" + renderMode +
                ", orientation=" + orientation +
                ", clipBounds=" + clipBounds +
                '}';
    }
}
