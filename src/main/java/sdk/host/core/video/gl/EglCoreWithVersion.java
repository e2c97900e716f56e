package sdk.host.core.video.gl;

import android.opengl.EGLContext;

/**
 * EGL14 context of a requested GLES version: 3 tries GLES 3 first, any other value takes GLES 2.
 */
public class EglCoreWithVersion extends EglCore {

    public EglCoreWithVersion(EGLContext sharedContext, int version) {
        // Any version from 3 up sets FLAG_TRY_GLES3; 2 and below pass no flags.
        super(sharedContext, version >= 3 ? FLAG_TRY_GLES3 : 0);
    }
}
