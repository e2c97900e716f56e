/*
 * Renders an HTML img tag as an inline picture. handleTagNode reads the src attribute, appends a
 * placeholder character and loads the image through loadBitmap. It then covers that character with
 * an ImageSpan and a ClickableSpan that passes the URL to the listener. loadBitmap blocks on a
 * Glide future, so parsing must not run on the main thread. OptionImageHandler reuses loadBitmap,
 * the listener field and the click span, but draws the image at half size.
 */
package com.lorlanex.android.tiku.common.ui.question.html;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.ExecutionException;

import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

public class ImageHandler extends TagNodeHandler {

    protected OnImageClickListener mOnImageClickListener;

    private Context mContext;

    public interface OnImageClickListener {
        public void onImageClicked(View view, String imageUrl);
    }

    public ImageHandler(OnImageClickListener onImageClickListener, Context context) {
        super();
        this.mOnImageClickListener = onImageClickListener;
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder,
                              int start, int end) {
        String imageUrl = node.getAttributeByName("src");

        // U+FFFC, the object replacement character, is appended even when loading fails, so a
        // failed image leaves that character in the text without any span.
        builder.append("\uFFFC");
        Bitmap b = loadBitmap(imageUrl);
        if (b != null) {
            Drawable d = new BitmapDrawable(mContext.getResources(), b);
            // The bounds are one pixel short of the bitmap size: a 100x60 bitmap is drawn in a
            // 99x59 box.
            d.setBounds(0, 0, (b.getWidth() - 1), (b.getHeight() - 1));

            ImageSpan imgSpan = new ImageSpan(d);
            // Extending the span to end + 1 takes in the character appended above.
            builder.setSpan(imgSpan, start, end + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ImageClickableSpan(imageUrl,
                            mOnImageClickListener), start, end + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    protected Bitmap loadBitmap(String imageUrl) {
        Bitmap bitmap = null;
        try {
            // override(100) requests a 100x100 target size, and RGB_565 uses 2 bytes per pixel
            // instead of 4. Because the memory cache is skipped, each call decodes the image
            // again, at best from Glide's disk cache.
            FutureTarget<Bitmap> futureTarget = Glide.with(mContext)
                    .asBitmap().format(DecodeFormat.PREFER_RGB_565).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).load(imageUrl).override(100)
                    .submit();
            // get() waits until the load finishes. An interrupt or a failed load is printed and
            // leaves bitmap null, which the callers treat as no image.
            bitmap = futureTarget.get();

        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Only spans created after this call see the new listener, because each ImageClickableSpan
     * copies the reference when it is built.
     */
    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.mOnImageClickListener = onImageClickListener;
    }

    /**
     * Click span that holds one image URL. With a null listener, a click is only reported to
     * analytics.
     */
    public static class ImageClickableSpan extends ClickableSpan {

        private OnImageClickListener mImageClickListener;
        private String imageUrl;

        public ImageClickableSpan(String imageUrl, OnImageClickListener mImageClickListener) {
            this.imageUrl = imageUrl;
            this.mImageClickListener = mImageClickListener;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View view) {
            if (mImageClickListener != null) {
                mImageClickListener.onImageClicked(view, imageUrl);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
