package com.zaltenex.ghost.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

/**
 * Information about the host app's package.
 */
public class PackageUtils {

    private static final int ICON_SIZE = 120;

    /**
     * The host app's launcher icon as PNG bytes of at most 120x120 (small enough for a share
     * thumbnail), or null when it cannot be drawn. appId (the live platform's id for the app)
     * does not change the result: the icon is always the host package's.
     */
    public static byte[] getAppIcon(Context context, String appId) {
        try {
            Drawable icon = context.getPackageManager().getApplicationIcon(context.getPackageName());
            Bitmap bitmap;
            if (icon instanceof BitmapDrawable && ((BitmapDrawable) icon).getBitmap() != null) {
                // Bitmap icons are scaled straight to 120x120, ignoring aspect ratio; true filters
                // the scale.
                bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) icon).getBitmap(), ICON_SIZE, ICON_SIZE, true);
            } else {
                // Other drawables, such as vector or adaptive icons, are drawn into a blank
                // transparent 120x120 bitmap.
                bitmap = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                icon.setBounds(0, 0, ICON_SIZE, ICON_SIZE);
                icon.draw(canvas);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return out.toByteArray();
        } catch (Exception e) {
            // Covers a missing package and a failed draw or compress.
            return null;
        }
    }
}
