/*
 * Variant of ImageHandler for option images. It follows the same steps of appending the
 * placeholder, loading the bitmap and adding the image and click spans, but draws the image at
 * about half its size.
 */
package com.lorlanex.android.tiku.common.ui.question.html;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import org.htmlcleaner.TagNode;

public class OptionImageHandler extends ImageHandler {

    public OptionImageHandler(OnImageClickListener onImageClickListener,
                              Context context) {
        super(onImageClickListener, context);
    }

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end) {
        String imageUrl = node.getAttributeByName("src");

        builder.append("\uFFFC");
        Bitmap b = loadBitmap(imageUrl);
        if (b != null) {
            Drawable d = new BitmapDrawable(getContext().getResources(), b);
            // Each side is halved and then reduced by one: a 100x60 bitmap is drawn in a 49x29
            // box.
            d.setBounds(0, 0, (b.getWidth() / 2 - 1), (b.getHeight() / 2 - 1));

            ImageSpan imgSpan = new ImageSpan(d);
            builder.setSpan(imgSpan, start, end + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The click span reads the protected listener field inherited from ImageHandler, so
            // setOnImageClickListener also applies to option images parsed after that call.
            builder.setSpan(new ImageClickableSpan(imageUrl,
                            mOnImageClickListener), start, end + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

}
