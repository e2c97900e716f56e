package sdk.host.core.video.gl;

/**
 * An EGL display and context that GL work is done in, and that hands out the surfaces to draw
 * into. Surfaces are opaque handles of the implementation (EGL14 or EGL10 surfaces).
 */
public abstract class GlContext {

    /**
     * The GLES major version of the context: 2 or 3.
     */
    public abstract int getGlVersion();

    /**
     * Creates an off-screen pbuffer surface of the given size in this context's display.
     */
    public abstract Object createOffscreenSurface(int width, int height);

    /**
     * Makes the context current on the calling thread, drawing into and reading from the surface.
     */
    public abstract void makeCurrent(Object surface);

    /**
     * Destroys a surface made by createOffscreenSurface; the context itself stays.
     */
    public abstract void releaseContext(Object surface);

    /**
     * Destroys the context and terminates the display. Calling it again does nothing.
     */
    public abstract void release();
}
