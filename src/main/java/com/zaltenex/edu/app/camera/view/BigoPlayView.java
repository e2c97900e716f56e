/*
 * Frame layout that hosts one GLSurfaceView as its render target and returns it through
 * IRenderView as the SurfaceView it extends. createRenderView discards any earlier surface before
 * adding a fresh one at index 0. removeRenderView clears all children, so getSurfaceView returns
 * null until the next create.
 */
package com.zaltenex.edu.app.camera.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.zaltenex.edu.service.media.IRenderView;

/**
 * 播放界面
 */
public class BigoPlayView extends FrameLayout implements IRenderView {
    private GLSurfaceView glView;

    public BigoPlayView(Context context) {
        super(context);
    }

    public BigoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BigoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void createRenderView() {
        if (glView != null) {
            removeRenderView();
        }
        glView = new GLSurfaceView(getContext().getApplicationContext());
        // Media-overlay Z order lets this surface draw above other surface views in the window.
        glView.setZOrderMediaOverlay(true);
        addView(glView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void removeRenderView() {
        removeAllViews();
        glView = null;
    }

    @Override
    public SurfaceView getSurfaceView() {
        return glView;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The GL surface is shown or hidden together with its frame.
        if (glView != null) {
            glView.setVisibility(visibility);
        }
    }
}
