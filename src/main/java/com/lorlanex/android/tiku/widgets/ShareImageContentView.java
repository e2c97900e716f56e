/*
 * Content view that renders itself into a Bitmap for sharing. onMeasure always asks for the screen
 * width exactly and an unspecified height, so the layout takes the full height of its content
 * whatever the parent offers. getShareBitmap uses the drawing cache when one exists. Otherwise it
 * measures, lays out and draws the view into a new bitmap itself, calling setLayoutBackground
 * first, which does nothing here.
 */
package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.platform.image.OnLoadImageListener;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.yy.android.educommon.log.YLog;

public class ShareImageContentView extends ConstraintLayout {

    protected OnLoadImageListener mOnLoadImageListener;

    public ShareImageContentView(Context context) {
        super(context);
    }

    public ShareImageContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareImageContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLoadImageListener(OnLoadImageListener listener) {
        this.mOnLoadImageListener = listener;
    }

    public Bitmap getShareBitmap() {
        Bitmap bitmap = null;
        try {
            setDrawingCacheEnabled(true);
            bitmap = getDrawingCache();

            // A null cache leads to an off-screen render at the screen width and the measured
            // content height.
            if (bitmap == null) {
                measure(MeasureSpec.makeMeasureSpec(DisplayUtils.getScreenWidth(getContext()), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                setLayoutBackground();//设置背景
                layout(0, 0,  DisplayUtils.getScreenWidth(getContext()), getMeasuredHeight());
                bitmap = Bitmap.createBitmap( DisplayUtils.getScreenWidth(getContext()), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                draw(canvas);
            } else {
                // The cache is turned off right after this, so the cached bitmap is passed through
                // createBitmap rather than returned as is.
                bitmap = Bitmap.createBitmap(bitmap);
            }
            setDrawingCacheEnabled(false);
        } catch (Exception e) {
            // On any failure the error is logged, and whatever bitmap was obtained so far is
            // returned, which may be null.
            e.printStackTrace();
            YLog.error(this,"ShareImageContentView getShareBitmap 异常 ",e);
        }

        return bitmap;
    }

    protected void setLayoutBackground() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 重写该方法, For measure content height
        super.onMeasure(MeasureSpec.makeMeasureSpec(DisplayUtils.getScreenWidth(getContext()), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

    }

}
