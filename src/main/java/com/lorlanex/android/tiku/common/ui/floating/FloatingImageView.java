/*
 * Shows an image over a translucent dark backdrop inside the floating overlay, using a PhotoView
 * that is built only when content is first set. Callers pass either a ready Bitmap or a URL. The
 * URL path decodes through Glide into a custom target that puts the bitmap on that same PhotoView.
 * Tapping the image closes the overlay through the base class's dismiss.
 */
package com.lorlanex.android.tiku.common.ui.floating;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorlanex.android.tiku.utils.LogUtils;

import org.jetbrains.annotations.NotNull;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class FloatingImageView extends FloatingView<PhotoView>{

    public FloatingImageView(Context context) {
        super(context);

    }

    public FloatingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FloatingImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected PhotoView buildView() {
        PhotoView imageview = new PhotoView(getContext());
        imageview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        // The view fills the parent, so the centring rule only matters if the parent ever gives it
        // a smaller area.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageview.setLayoutParams(params);
        // The colour is ARGB: alpha 0xB0 (176 of 255) over black, so the screen behind stays
        // faintly visible.
        imageview.setBackgroundColor(0xB0000000);
        imageview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The PhotoView covers the whole overlay, so taps land here rather than on the base
        // class's touch handler; without this listener a tap would not close the overlay.
        imageview.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                LogUtils.d("onViewTap, " + view);
                FloatingImageView.this.dismiss();
            }
        });
        return imageview;
    }

    public FloatingImageView setBitmap(Bitmap bitmap) {
        // setContent must come first, because getUniView returns null until the view has been
        // built and added.
        setContent();
        getUniView().setImageBitmap(bitmap);
        return this;
    }

    public FloatingImageView setImageUrl(String url) {
        setContent();
        // RGB_565 uses 2 bytes per pixel instead of 4, at the cost of alpha. The load is
        // asynchronous, so the bitmap appears after this method has already returned.
        Glide.with(getContext()).asBitmap().format(DecodeFormat.PREFER_RGB_565).load(url).into(new PhotoViewTarget(getUniView()));
        return this;
    }

    /**
     * Hands the decoded bitmap straight to the PhotoView; clearing swaps in the placeholder and
     * failure leaves whatever image was already shown.
     */
    private static class PhotoViewTarget extends CustomViewTarget<PhotoView, Bitmap> {

        public PhotoViewTarget(@NonNull @NotNull PhotoView view) {
            super(view);
        }

        @Override
        public void onResourceReady(@NonNull @NotNull Bitmap resource,
                                    @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
            getView().setImageBitmap(resource);
        }

        @Override
        protected void onResourceCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable placeholder) {
            getView().setImageDrawable(placeholder);
        }

        @Override
        public void onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable Drawable errorDrawable) {

        }
    }
}
