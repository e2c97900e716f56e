package sdk.host.core.video.gl;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * GLES 2 context on EGL10, for API levels without EGL14.
 */
public class EglCoreLegacy extends GlContext {
    /**
     * EGL10 in Java declares neither constant, so both are defined here with EGL's values.
     */
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int EGL_OPENGL_ES2_BIT = 4;

    public EGL10 egl;
    public EGLDisplay eglDisplay = EGL10.EGL_NO_DISPLAY;
    public EGLContext eglContext = EGL10.EGL_NO_CONTEXT;
    public EGLConfig eglConfig = null;

    /**
     * @param sharedContext context to share textures with, or null for none
     */
    public EglCoreLegacy(EGLContext sharedContext) {
        // A null share context becomes EGL_NO_CONTEXT, so the new context shares no textures with
        // any other.
        if (sharedContext == null) {
            sharedContext = EGL10.EGL_NO_CONTEXT;
        }
        egl = (EGL10) EGLContext.getEGL();
        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        // The display is reset on failure so that release() skips the EGL calls for a display that
        // never initialized.
        if (eglDisplay == EGL10.EGL_NO_DISPLAY || !egl.eglInitialize(eglDisplay, new int[2])) {
            eglDisplay = EGL10.EGL_NO_DISPLAY;
            throw new RuntimeException("unable to initialize EGL10");
        }
        int[] attribList = {
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT | EGL10.EGL_WINDOW_BIT,
                EGL10.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // Asks for at most one config. It fails when no config has 8-bit RGBA, GLES 2 rendering,
        // and both pbuffer and window surfaces.
        if (!egl.eglChooseConfig(eglDisplay, attribList, configs, 1, numConfigs) || numConfigs[0] <= 0) {
            throw new RuntimeException("no EGL10 config for GLES 2");
        }
        eglConfig = configs[0];
        // Without the client version 2, EGL creates a GLES 1 context, and the GLES20 calls
        // elsewhere would not work in it.
        int[] contextAttribs = {EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};
        eglContext = egl.eglCreateContext(eglDisplay, eglConfig, sharedContext, contextAttribs);
        // The field is reset so that release() does not destroy a handle that was never created.
        if (eglContext == null || eglContext == EGL10.EGL_NO_CONTEXT) {
            eglContext = EGL10.EGL_NO_CONTEXT;
            throw new RuntimeException("unable to create an EGL10 context");
        }
    }

    @Override
    public int getGlVersion() {
        return 2;
    }

    @Override
    public Object createOffscreenSurface(int width, int height) {
        int[] surfaceAttribs = {EGL10.EGL_WIDTH, width, EGL10.EGL_HEIGHT, height, EGL10.EGL_NONE};
        EGLSurface surface = egl.eglCreatePbufferSurface(eglDisplay, eglConfig, surfaceAttribs);
        if (surface == null || surface == EGL10.EGL_NO_SURFACE) {
            throw new RuntimeException("eglCreatePbufferSurface failed: 0x" + Integer.toHexString(egl.eglGetError()));
        }
        return surface;
    }

    @Override
    public void makeCurrent(Object surface) {
        EGLSurface s = (EGLSurface) surface;
        // The one surface serves as both the draw target and the read source.
        if (!egl.eglMakeCurrent(eglDisplay, s, s, eglContext)) {
            throw new RuntimeException("eglMakeCurrent failed: 0x" + Integer.toHexString(egl.eglGetError()));
        }
    }

    @Override
    public void releaseContext(Object surface) {
        // Only the surface is destroyed; the context and display stay usable for other surfaces.
        if (surface != null && eglDisplay != EGL10.EGL_NO_DISPLAY) {
            egl.eglDestroySurface(eglDisplay, (EGLSurface) surface);
        }
    }

    @Override
    public void release() {
        if (eglDisplay != EGL10.EGL_NO_DISPLAY) {
            // Unbinding first means the context is not current on this thread when it is
            // destroyed.
            egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            egl.eglDestroyContext(eglDisplay, eglContext);
            egl.eglTerminate(eglDisplay);
        }
        // With the fields reset, a second release() skips all EGL calls.
        eglDisplay = EGL10.EGL_NO_DISPLAY;
        eglContext = EGL10.EGL_NO_CONTEXT;
        eglConfig = null;
    }
}
