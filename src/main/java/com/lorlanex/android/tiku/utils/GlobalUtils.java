package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 零散的全局工具方法
 */
public class GlobalUtils {

    private GlobalUtils() {
    }

    /**
     * 统计事件
     */
    public static void onEventProxy(Context context, String eventId) {
        // A null context is skipped, so the event is not sent.
        if (context != null) {
            MobclickAgent.onEvent(context, eventId);
        }
    }

    /**
     * 对 url 中的非 ASCII 字符（如中文文件名）做编码，其余字符不变；编码失败时抛出，由调用方处理
     */
    public static String encodeName(String url) throws UnsupportedEncodingException {
        if (url == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            // Only chars above 0x7F and spaces are encoded. URLEncoder writes a space as "+",
            // which is turned into %20. Everything else, "+" included, is kept as is.
            if (c > 0x7f || c == ' ') {
                sb.append(URLEncoder.encode(String.valueOf(c), "UTF-8").replace("+", "%20"));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 当前考试（二级类目）的 id
     */
    public static String getSecondIdOrName(Context context) {
        return EduPrefStore.getInstance().getCurrentSecondCategory(context);
    }

    public static Point getScreenSize() {
        DisplayMetrics dm = TikuApp.getInstance2().getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static void hideKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both are needed. A null view has no window token.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int cornerPx) {
        // ARGB_8888 is used because the corners need an alpha channel.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(new RectF(rect), cornerPx, cornerPx, paint);
        // Must come after the rounded rect. SRC_IN keeps the source only where that rect was
        // drawn, so the corners stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
