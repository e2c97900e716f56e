package sg.bigo.opensdk.api.struct;

import android.opengl.GLSurfaceView;

/**
 * Pairs a uid with the GLSurfaceView that renders that user's video. renderMode defaults to 1.
 */
@DataClass
public class BigoVideoCanvas {

    /**
     * The GLSurfaceView instance for rendering video.
     */
    public GLSurfaceView glSurfaceView;
    /**
     * The media render mode of the surface type view.
     */
    public int renderMode = 1;
    /**
     * User ID refers to the user that needs to render the video.
     */
    public long uid;

    /**
     * Constructs a BigoVideoCanvas.
     *
     * @param uid            The user's uid.
     * @param glSurfaceView  The GLSurfaceView instance.
     * @param renderMode     The render mode.
     */
    public BigoVideoCanvas(long uid, GLSurfaceView glSurfaceView, int renderMode) {
        this.uid = uid;
        this.renderMode = renderMode;
        this.glSurfaceView = glSurfaceView;
    }

    /**
     * Leaves renderMode at its field default of 1.
     */
    public BigoVideoCanvas(long uid, GLSurfaceView glSurfaceView) {
        this.uid = uid;
        this.glSurfaceView = glSurfaceView;
    }

    @Override
    public String toString() {
        return "BigoVideoCanvas{" +
                "uid=" + uid +
                ", renderMode=" + renderMode +
                ", mGLSurfaceView=" + glSurfaceView +
                '}';
    }
}
