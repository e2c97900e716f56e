package sg.bigo.opensdk.api.struct;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.concurrent.atomic.AtomicBoolean;

import sg.aestron.common.annotation.NonNull;

/**
 * Renderer view for rendering video received from the remote peers.
 */
public class BigoRendererView extends RelativeLayout {

    /**
     * Called from updateBackground only when the bitmap reference or its size actually changes.
     */
    public interface BGCallBack {
        /**
         * A callback function that is executed when background changed.
         */
        void onBackgroundChanged(Bitmap bitmap, int width, int height);
    }

    /**
     * Inner class, used as a custom {@link android.opengl.GLSurfaceView}.
     */
    public static class LiveGLSurfaceView extends GLSurfaceView {

        /**
         * Set once the first renderer is installed. After that, any further EGL or renderer setup
         * calls are ignored.
         */
        public AtomicBoolean rendererSet = new AtomicBoolean(false);

        /**
         * Constructor.
         *
         * @param context Context, used to access system resources, handle click events, etc.
         */
        public LiveGLSurfaceView(Context context) {
            super(context);
        }

        /**
         * Constructor.
         *
         * @param context Context, used to access system resources, handle click events, etc.
         * @param attrs   Assets in XML layout files.
         */
        public LiveGLSurfaceView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Set GLSurfaceView.EGLConfigChooser.
         *
         * @param chooser GLSurfaceView.EGLConfigChooser.
         */
        @Override
        public void setEGLConfigChooser(GLSurfaceView.EGLConfigChooser chooser) {
            // GLSurfaceView rejects EGL configuration after setRenderer, so once rendererSet is
            // true this call is skipped instead of throwing.
            if (rendererSet.get()) {
                return;
            }

            super.setEGLConfigChooser(chooser);
        }

        /**
         * Set EGL context client version.
         *
         * @param version client version.
         */
        @Override
        public void setEGLContextClientVersion(int version) {
            // Skipped after a renderer is set for the same reason: GLSurfaceView does not allow
            // the client version to change after setRenderer.
            if (rendererSet.get()) {
                return;
            }

            super.setEGLContextClientVersion(version);
        }

        /**
         * Set render for this view.
         *
         * @param renderer {@link Renderer}
         */
        @Override
        public void setRenderer(GLSurfaceView.Renderer renderer) {
            // GLSurfaceView allows setRenderer only once. Later calls keep the first renderer and
            // its render thread.
            if (rendererSet.get()) {
                return;
            }

            super.setRenderer(renderer);
            // The flag is set only after super.setRenderer returns, so if that call throws, the
            // view can still be configured.
            rendererSet.set(true);
        }

        /**
         * Set visibility of the view.
         *
         * @param visibility visibility can be {@link #VISIBLE}, {@link #INVISIBLE}, or {@link #GONE}.
         */
        @Override
        public void setVisibility(int visibility) {
            // Skips calls that would not change anything.
            if (getVisibility() == visibility) {
                return;
            }

            // Hiding is always allowed, but showing is refused until a renderer exists. A refused
            // VISIBLE is not stored, so it must be requested again after setRenderer.
            if (visibility == VISIBLE && !rendererSet.get()) {
                // stays hidden until a renderer has been set
                return;
            }

            super.setVisibility(visibility);
        }
    }

    /**
     * A callback function that is executed when layout changed.
     */
    public interface LayoutChangedListener {
        void onLayoutChanged();
    }


    /**
     * The background bitmap, its size and the listener for changes to them. The instance is shared
     * and changed in place by updateBackground.
     */
    public static class BitmapInfo {
        public Bitmap bitmap;
        public int width;
        public int height;
        public BigoRendererView.BGCallBack callback;
    }

    public BigoRendererView.BitmapInfo bitmapInfo = new BigoRendererView.BitmapInfo();
    public BigoRendererView.LayoutChangedListener layoutChangedListener;
    public GLSurfaceView surfaceView;
    public boolean attached;

    public BigoRendererView(Context context) {
        super(context);
        this.initSurfaceView(context);
    }

    public BigoRendererView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initSurfaceView(context);
    }

    public BigoRendererView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initSurfaceView(context);
    }

    /**
     * Fills this view with the surface and starts it GONE. The surface cannot become visible until
     * a renderer is set.
     */
    private void initSurfaceView(Context context) {
        this.surfaceView = this.createSurfaceView(context);
        this.surfaceView.setVisibility(GONE);
        // MATCH_PARENT in both directions, so the surface fills this layout.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(this.surfaceView, layoutParams);
    }

    /**
     * Override point for subclasses. The default returns a LiveGLSurfaceView, whose visibility and
     * setRenderer rules apply to the surface.
     */
    public GLSurfaceView createSurfaceView(Context context) {
        return new LiveGLSurfaceView(context);
    }

    public Bitmap getBackGroundBitmap() {
        return this.bitmapInfo.bitmap;
    }

    public int getBackGroundBitmapHeight() {
        return this.bitmapInfo.height;
    }

    public int getBackGroundBitmapWidth() {
        return this.bitmapInfo.width;
    }

    @NonNull
    public GLSurfaceView getSurfaceView() {
        return this.surfaceView;
    }

    public boolean isAttached() {
        return this.attached;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.attached = false;
        this.bitmapInfo.callback = null;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            if (this.layoutChangedListener != null) {
                this.layoutChangedListener.onLayoutChanged();
            }

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public void setBackgroundCallBack(BigoRendererView.BGCallBack callBack) {
        this.bitmapInfo.callback = callBack;
    }

    public void setLayoutChangedListener(LayoutChangedListener listener) {
        this.layoutChangedListener = listener;
    }

    /**
     * Compares the bitmap by reference, so passing the same Bitmap object again after changing its
     * pixels does not notify the callback.
     */
    public void updateBackground(Bitmap bitmap, int width, int height) {
        if (this.bitmapInfo.bitmap != bitmap || this.bitmapInfo.width != width || this.bitmapInfo.height != height) {
            this.bitmapInfo.bitmap = bitmap;
            this.bitmapInfo.width = width;
            this.bitmapInfo.height = height;
            if (this.bitmapInfo.callback != null) {
                this.bitmapInfo.callback.onBackgroundChanged(bitmap, width, height);
            }

        }
    }
}
