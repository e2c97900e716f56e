/*
 * Loads an image URL into an ImageView. Each call first starts the disk cache setup, then tags the
 * view with the URL. It then runs a BitmapNetScene on NetThreadPool, whose callback offers disk
 * cache lookups and saves. The view and the memory cache are held weakly, and a result is shown
 * only if the view's tag still equals the URL it was fetched for. A view reused for another image
 * therefore keeps the newer one.
 */
package com.ixlelor.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.ixlelor.fql_pay.R;
import com.ixlelor.net.NetThreadPool;
import com.ixlelor.net.NetworkException;
import com.ixlelor.net.UseCacheType;
import com.ixlelor.net.core.BitmapCallback;
import com.ixlelor.net.core.BitmapNetScene;
import com.ixlelor.tools.ActivityUtil;

import java.lang.ref.WeakReference;

public class ImageLoader {

    private static final boolean VERBOSE = false;

    /**
     * View tag key holding the last URL requested for that view; it is compared when a bitmap
     * arrives.
     */
    private static final int URL_TAG_KEY = R.id.ixlelor_image_url;

    // whether the disk cache init has been started
    private static volatile boolean cacheInitStarted = false;

    /**
     * The flag is set before the thread starts, so later calls skip it. Any disk read that starts
     * during setup blocks inside DiskImageCache until setup ends.
     */
    private static void startCacheInit() {
        if (!cacheInitStarted) {
            cacheInitStarted = true;
            // start the disk cache init
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DiskImageCache.initCache();
                }
            }).start();
        }
    }

    // load the image at url into imageView
    public static void load(String url, ImageView imageView) {
        // Runs before the argument checks, so even a rejected call starts disk cache setup.
        startCacheInit();

        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (ActivityUtil.isInvalid(imageView.getContext())) {
            return;
        }

        // Overwrites any earlier URL, so a fetch still running for the old URL will not put its
        // result on this view.
        imageView.setTag(URL_TAG_KEY, url);

        final WeakReference<ImageView> imageViewRef = new WeakReference<ImageView>(imageView);
        // This refers to null, so get() always returns null here. As a result, no memory cache is
        // used, decode reuse is skipped and only the disk cache is read and written.
        final WeakReference<ImageMemoryCache> bitmapReuseCacheRef = new WeakReference<ImageMemoryCache>(null);
        fetchImage(url, imageViewRef, bitmapReuseCacheRef);
    }

    @SuppressWarnings("deprecation")
    private static void setBitmapWithFade(ImageView imageView, Bitmap bitmap) {
        // Fades in over 500 ms, only when the view is visible and not already animating.
        if (imageView.getVisibility() == View.VISIBLE && imageView.getAnimation() == null) {
            AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
            alpha.setDuration(500);
            imageView.startAnimation(alpha);
        }

        int frameWidth = imageView.getWidth();
        int frameHeight = imageView.getHeight();

        // A laid-out view gets the bitmap scaled to exactly its size, ignoring aspect ratio: a
        // 200×100 bitmap in a 100×100 view becomes 100×100. Before layout the width or height is
        // 0, and the bitmap is set as decoded.
        if (frameWidth > 0 && frameHeight > 0) {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, frameWidth, frameHeight, true);
            imageView.setImageBitmap(scaledBitmap);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    private static void fetchImage(
            final String url,
            final WeakReference<ImageView> imageViewRef,
            final WeakReference<ImageMemoryCache> bitmapReuseCacheRef) {

        final BitmapNetScene bns = new BitmapNetScene(new BitmapCallback() {

            @Override
            public void onDecodeOptions(BitmapFactory.Options options) {
                final ImageMemoryCache mCache = bitmapReuseCacheRef.get();
                if (mCache != null) {
                    mCache.applyReusableBitmap(options);
                }
            }

            @Override
            public void onSuccess(Bitmap result) {
                setBitmapIfTagMatches((Bitmap) result);
            }

            @Override
            public Bitmap getCachedBitmap(String url) {
                final ImageMemoryCache mCache = bitmapReuseCacheRef.get();
                if (mCache != null) {
                    Bitmap bitmap = mCache.getBitmap(url);
                    if (bitmap != null) {
                        return bitmap;
                    }
                }
                // A disk hit is copied into the memory cache when one exists, so the next lookup
                // can skip the disk.
                Bitmap bitmap = DiskImageCache.loadBitmap(url, mCache);
                if (bitmap != null && mCache != null) {
                    mCache.putBitmap(url, bitmap);
                }
                return bitmap;
            }

            @Override
            public void cacheBitmap(String url, Bitmap bitmap) {
                final ImageMemoryCache mCache = bitmapReuseCacheRef.get();
                if (mCache != null) {
                    mCache.putBitmap(url, bitmap);
                }
                // Written to disk whether or not a memory cache is present.
                DiskImageCache.saveBitmap(url, bitmap);
            }

            public void setBitmapIfTagMatches(Bitmap bitmap) {
                final ImageView imageView = imageViewRef.get();
                if (imageView != null) {
                    Object imageViewTagUrl = imageView.getTag(URL_TAG_KEY);
                    // The instanceof check already rejects null; the equality check drops results
                    // for a URL the view no longer shows.
                    if (imageViewTagUrl != null && imageViewTagUrl instanceof String && imageViewTagUrl.equals(url)) {
                        setBitmapWithFade(imageView, bitmap);
                    }
                }
            }

            @Override
            public boolean isObserveOnMain() {
                return true;
            }

            // A failure changes nothing, and the view keeps whatever it showed.
            @Override
            public void onFailed(NetworkException exception) {
            }
        });
        // The scene decodes to ARGB_8888, four bytes per pixel.
        NetThreadPool.execute(bns.setConfig(Bitmap.Config.ARGB_8888)
                .setUrl(url).setCacheType(UseCacheType.DO_NOT)
                .setTimeout(5000));
    }
}
