package sdk.host.core.video.gl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;

import sdk.host.core.log.Logger2;

/**
 * GL context on EGL14. With FLAG_TRY_GLES3 a GLES 3 context is tried first and GLES 2 is the
 * fallback.
 */
public class EglCore extends GlContext {
    public static final String TAG = "EglCore";

    public static final int FLAG_TRY_GLES3 = 0x2;

    public EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    public EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    public EGLConfig eglConfig = null;
    public int glVersion = -1;

    /**
     * @param sharedContext context to share textures with, or null for none
     */
    public EglCore(EGLContext sharedContext, int flags) {
        // eglCreateContext takes EGL_NO_CONTEXT, not null, to mean no sharing.
        if (sharedContext == null) {
            sharedContext = EGL14.EGL_NO_CONTEXT;
        }
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (eglDisplay == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL14 display");
        }
        // eglInitialize writes the major version to version[0] and the minor version to
        // version[1].
        int[] version = new int[2];
        if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            // Reset so that release() does not terminate a display that never initialized.
            eglDisplay = EGL14.EGL_NO_DISPLAY;
            throw new RuntimeException("unable to initialize EGL14");
        }
        if ((flags & FLAG_TRY_GLES3) != 0) {
            createContext(sharedContext, 3);
        }
        // A failed GLES 3 attempt leaves eglContext at EGL_NO_CONTEXT, which is what triggers the
        // GLES 2 fallback.
        if (eglContext == EGL14.EGL_NO_CONTEXT) {
            createContext(sharedContext, 2);
        }
        if (eglContext == EGL14.EGL_NO_CONTEXT) {
            throw new RuntimeException("unable to create an EGL context");
        }
        Logger2.d(TAG, "EGL context created, GLES version " + glVersion);
    }

    private void createContext(EGLContext sharedContext, int version) {
        // GLES 3 needs EGL_OPENGL_ES3_BIT_KHR from EGLExt; EGL14 defines only the ES2 bit.
        int renderableType = version >= 3 ? EGLExt.EGL_OPENGL_ES3_BIT_KHR : EGL14.EGL_OPENGL_ES2_BIT;
        // RGBA 8888 that supports both pbuffer and window surfaces, so the one config serves
        // offscreen and on-screen rendering.
        int[] attribList = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, renderableType,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT | EGL14.EGL_WINDOW_BIT,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // Only the first matching config is taken. No match leaves every field unchanged.
        if (!EGL14.eglChooseConfig(eglDisplay, attribList, 0, configs, 0, 1, numConfigs, 0)
                || numConfigs[0] <= 0) {
            Logger2.w(TAG, "no EGL config for GLES " + version);
            return;
        }
        int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, version, EGL14.EGL_NONE};
        EGLContext context = EGL14.eglCreateContext(eglDisplay, configs[0], sharedContext, contextAttribs, 0);
        // eglGetError is checked as well. Only a clean success records the context, its config and
        // the GLES version together.
        if (context != null && context != EGL14.EGL_NO_CONTEXT && EGL14.eglGetError() == EGL14.EGL_SUCCESS) {
            eglContext = context;
            eglConfig = configs[0];
            glVersion = version;
        }
    }

    @Override
    public int getGlVersion() {
        return glVersion;
    }

    @Override
    public Object createOffscreenSurface(int width, int height) {
        int[] surfaceAttribs = {EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE};
        // Uses the config the context was created with, so the surface is compatible with
        // eglContext.
        EGLSurface surface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig, surfaceAttribs, 0);
        if (surface == null || surface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("eglCreatePbufferSurface failed: 0x" + Integer.toHexString(EGL14.eglGetError()));
        }
        return surface;
    }

    @Override
    public void makeCurrent(Object surface) {
        EGLSurface s = (EGLSurface) surface;
        // The same surface is bound for both drawing and reading.
        if (!EGL14.eglMakeCurrent(eglDisplay, s, s, eglContext)) {
            throw new RuntimeException("eglMakeCurrent failed: 0x" + Integer.toHexString(EGL14.eglGetError()));
        }
    }

    @Override
    public void releaseContext(Object surface) {
        // Destroys only the surface. The context stays until release().
        if (surface != null && eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglDestroySurface(eglDisplay, (EGLSurface) surface);
        }
    }

    @Override
    public void release() {
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            // The context is unbound from this thread before it is destroyed, then the thread's
            // EGL state is released and the display terminated.
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroyContext(eglDisplay, eglContext);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(eglDisplay);
        }
        // The fields are reset even when there was no display, so a second release() does nothing.
        eglDisplay = EGL14.EGL_NO_DISPLAY;
        eglContext = EGL14.EGL_NO_CONTEXT;
        eglConfig = null;
    }
}
