package sg.bigo.opensdk.api.struct;

import sg.aestron.common.annotation.Nullable;

/**
 * Pairs a uid with the RendererCanvas placeholder for that user's video. orientation defaults to 0
 * and renderMode to 1.
 */
@DataClass
public class VideoCanvas implements Comparable<VideoCanvas> {

    @Nullable
    public final RendererCanvas rendererCanvas;
    /**
     * The media render mode of the surface type view.
     */
    public int renderMode = 1;

    /**
     * Video orientation.
     */
    @DocIgnore
    public int orientation;
    /**
     * User ID refers to the user that needs to render the video.
     */
    public long uid;

    public VideoCanvas(long uid, RendererCanvas rendererCanvas, int renderMode) {
        this.uid = uid;
        this.renderMode = renderMode;
        this.rendererCanvas = rendererCanvas;
    }

    public VideoCanvas(long uid, RendererCanvas rendererCanvas) {
        this.uid = uid;
        this.rendererCanvas = rendererCanvas;
    }

    /**
     * Compares the view order of the renderer canvases of two VideoCanvas objects.
     *
     * @param another another VideoCanvas object
     * @return {@code 0} if the order can't be determined, otherwise the difference
     * of the child indices where the two view paths diverge.
     */
    @Override
    @Deprecated
    public int compareTo(VideoCanvas another) {
        // A null rendererCanvas on either side gives no ordering. The other side's null is handled
        // inside RendererCanvas.compareTo.
        if (another == null || another == this || rendererCanvas == null) {
            return 0;
        }
        return rendererCanvas.compareTo(another.rendererCanvas);
    }

    @Deprecated
    @Override
    public String toString() {
        return "VideoCanvas{" +
                "uid=" + uid +
                ", renderMode=" + renderMode +
                ", orientation=" + orientation +
                ", rendererCanvas=" + rendererCanvas +
                '}';
    }
}
