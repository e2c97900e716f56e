/*
 * Supplies the SurfaceView the engines draw into; BigoLiveSDK casts it to GLSurfaceView.
 */
package com.zaltenex.edu.service.media;

import android.view.SurfaceView;

public interface IRenderView {
    SurfaceView getSurfaceView();
}
