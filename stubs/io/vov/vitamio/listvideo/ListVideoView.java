// Stand-in for the list video view of the project's customised Vitamio player
// (io.vov.vitamio.listvideo), a renderer that no registry serves and this build does not have. It
// is the project's plain video surface stand-in (CommonVideoView, which decodes nothing) plus the
// surface listener the list cells use: the listener hears when the surface is created and
// destroyed.
package io.vov.vitamio.listvideo;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import com.lorlanex.android.playercontroller.CommonVideoView;

public class ListVideoView extends CommonVideoView {

    public interface SurfaceEventListener {
        void onSurfaceCreated();

        void onSurfaceDestroyed();
    }

    private SurfaceEventListener surfaceEventListener;

    public ListVideoView(Context context) {
        this(context, null);
    }

    public ListVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (surfaceEventListener != null) {
                    surfaceEventListener.onSurfaceCreated();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (surfaceEventListener != null) {
                    surfaceEventListener.onSurfaceDestroyed();
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public void setSurfaceEventListener(SurfaceEventListener listener) {
        this.surfaceEventListener = listener;
    }
}
