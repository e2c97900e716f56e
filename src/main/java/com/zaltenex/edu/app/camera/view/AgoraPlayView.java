/*
 * Frame layout that hosts one video surface made by RtcEngine.CreateRendererView and exposes it
 * through IRenderView. createRenderView replaces any existing surface, so it can be called again
 * safely. removeRenderView drops all children and clears the reference. A null getSurfaceView
 * therefore tells callers that a new surface must be created and bound.
 */
package com.zaltenex.edu.app.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.zaltenex.edu.service.media.IRenderView;

import io.agora.rtc.RtcEngine;

/**
 * 播放界面
 */
public class AgoraPlayView extends FrameLayout implements IRenderView {
    private SurfaceView surfaceView;

    public AgoraPlayView(Context context) {
        super(context);
        init();
    }

    public AgoraPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AgoraPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    public void createRenderView() {
        if (surfaceView != null) {
            removeRenderView();
        }
        surfaceView = RtcEngine.CreateRendererView(getContext().getApplicationContext());
        // Media-overlay Z order puts this surface above other surface views in the window.
        surfaceView.setZOrderMediaOverlay(true);
        // Index 0 places the full-size surface beneath any other child of the frame.
        addView(surfaceView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void removeRenderView() {
        removeAllViews();
        surfaceView = null;
    }

    @Override
    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The surface's own visibility follows the frame's, so hiding the frame also hides the
        // video surface.
        if (surfaceView != null) {
            surfaceView.setVisibility(visibility);
        }
    }
}
