/*
 * Fetches an image over HTTP and hands it to a BitmapCallback, asking the callback for a cached
 * copy first and skipping the network when that copy is usable. execute() runs in order: cache
 * lookup, connectAndCheck(), decodeBitmap() through openStream(), then finishSuccess() or
 * finishFailure() from the base class. The decoded bitmap is held in result, which notifySuccess()
 * reads, and a freshly downloaded bitmap is offered back to the callback through cacheBitmap(). A
 * non-2xx response throws from connectAndCheck(), and NetSceneBase.run() turns that into a
 * failure.
 */
package com.ixlelor.net.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.ixlelor.net.NetErrors;
import com.ixlelor.net.NetworkException;
import com.ixlelor.tools.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * <p>
 * 获取图片
 * 获得网络图片 如果图片已缓存，则使用缓存数据。
 * </p>
 **/
public class BitmapNetScene extends NetSceneBase {

    /**
     * May be null; every helper here except notifyFailed and notifySuccess checks for that.
     */
    protected BitmapCallback callback;
    /**
     * Cleared at the start of execute() and set only from a valid cached or decoded bitmap, so
     * notifySuccess sees null only if neither path produced one.
     */
    protected Bitmap result;
    /**
     * Preferred decode format; null means decodeBitmap falls back to ARGB_8888.
     */
    protected Bitmap.Config config;

    public BitmapNetScene(BitmapCallback callback) {
        this.callback = callback;
    }

    /**
     * 获取图片结果
     */
    @Override
    protected void execute() throws Exception {
        // Only a PENDING scene runs, so a finished or cancelled scene is not executed again.
        if (status != Status.PENDING) return;
        hasResult = false;
        result = null;
        status = Status.RUNNING;

        // 检查有没有缓存
        Bitmap bitmap = loadCachedBitmap();
        // A cache hit finishes with no connection at all; prepareConnection and connect are never
        // called on this path.
        if (isValidBitmap(bitmap)) {
            result = bitmap;
            finishSuccess();
            return;
        }

        // 缓存不存在的结果
        connectAndCheck();
        bitmap = decodeBitmap();
        if (isValidBitmap(bitmap)) {
            result = bitmap;
            // Success is reported before the bitmap is cached, so an inline callback receives
            // onSuccess before cacheBitmap is called.
            finishSuccess();
            // 缓存结果
            cacheBitmap(result);
        } else {
            // Decoding returned null or a recycled bitmap, which is recorded as error code 1003.
            setError(new NetworkException(1003, "get bitmap failed"));
            finishFailure();
        }
    }

    protected boolean isValidBitmap(Bitmap bitmap) {
        // A recycled bitmap can no longer be drawn, so it counts the same as a missing one.
        return bitmap != null && !bitmap.isRecycled();
    }

    /**
     * 建立连接并检查响应码
     */
    private void connectAndCheck() throws Exception {
        prepareConnection();
        connect();
        // isSuccess accepts only 200 to 299. For example, a 404 produces a 1008 exception carrying
        // 404, which run() stores with setError and reports through finishFailure.
        if (!isSuccess()) {
            String message = "哎呀，" + "网络貌似出了点状况" + "[" + getResponseCode() + "]";
            throw new NetworkException(1008, message)
                    .setErrorResponseCode(getResponseCode());
        }
    }

    private Bitmap decodeBitmap() throws Exception {
        InputStream inputStream = openStream(connection);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A value of 1 decodes at full size with no downsampling.
        options.inSampleSize = 1;
        if (config != null) {
            options.inPreferredConfig = config;
        } else {
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }
        // 非ARGB_8888时开启抖动
        if (options.inPreferredConfig != Bitmap.Config.ARGB_8888) {
            // Dithering is turned on only for formats with fewer bits than ARGB_8888, for example
            // RGB_565.
            options.inDither = true;
        }
        // inMutable requires API 11 or higher. The callback runs last, so anything it sets
        // overrides the defaults above.
        if (callback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            options.inMutable = true;
            callback.onDecodeOptions(options);
        }
        return BitmapFactory.decodeStream(inputStream, null, options);
    }

    /**
     * 打开流
     */
    private InputStream openStream(HttpURLConnection connection) throws IOException {
        InputStream result;
        String contentEncoding = connection.getContentEncoding();
        // Without a Content-Encoding header the declared length is passed to StreamUtils.wrap
        // along with the stream. getContentLength returns -1 when the length is unknown. An
        // encoded body is returned unwrapped.
        if (TextUtils.isEmpty(contentEncoding)) {
            int contentLength = connection.getContentLength();
            result = StreamUtils.wrap(connection.getInputStream(), contentLength);
        } else {
            result = connection.getInputStream();
        }
        return result;
    }

    public BitmapNetScene setConfig(Bitmap.Config config) {
        this.config = config;
        return this;
    }

    /**
     * 加载缓存的bitmap 子类可以根据实际情况实现
     */
    protected Bitmap loadCachedBitmap() {
        Bitmap retValue = null;
        try {
            if (callback != null) {
                // Any throwable from the callback is swallowed and treated as a cache miss, so a
                // broken cache never fails the request.
                retValue = callback.getCachedBitmap(url);
            }
        } catch (Throwable ignored) {
        }
        return retValue;
    }

    /**
     * Left empty; NetSceneBase.prepare calls it when results are not delivered on the main thread.
     */
    @Override
    protected void startNetwork() {

    }

    @Override
    protected boolean isObserveOnMain() {
        // A null callback yields false, so results are then delivered on the worker thread.
        return callback != null && callback.isObserveOnMain();
    }

    @Override
    protected void notifyFailed() {
        // Uses the stored error, or a 1003 default when none was set.
        callback.onFailed(
                NetErrors.wrapError(
                        errorOrDefault("unknown exception, throwable is null"),
                        true)
        );
    }

    @Override
    protected void notifySuccess() {
        // A success without a bitmap is turned into an onFailed call rather than passing null to
        // onSuccess.
        if (result != null) {
            callback.onSuccess(result);
        } else {
            NetworkException ne = NetErrors.wrapError(
                    errorOrDefault("unknown exception, bitmap is null"),
                    true
            );
            callback.onFailed(ne);
        }
    }

    protected void cacheBitmap(Bitmap bitmap) {
        // Runs after success has been reported, so a throwable here is swallowed and cannot change
        // the outcome.
        try {
            if (callback != null) {
                callback.cacheBitmap(url, bitmap);
            }
        } catch (Throwable ignored) {
        }
    }
}
