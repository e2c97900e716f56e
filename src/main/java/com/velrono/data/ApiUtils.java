/*
 * Builds multipart upload requests from image file paths or in-memory bitmaps and sends them
 * through the API returned by DataApiFactory.getInstance().getOtherjApi(). Every request starts
 * with a "passport" form field, then adds one "pics" part per image, each typed
 * application/octet-stream. The Observable variants call uploadFormImages. The two that return
 * UploadImageRes pass the response through unchanged; the others turn it into the image URL or
 * URLs, or into an error. The Sync variants call uploadImages, run the call on the calling thread,
 * and return null when the response carries no URLs.
 */
package com.velrono.data;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.velrono.data.server.response.UploadImageRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.utils.ImageUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.io.FilenameUtils;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds no state of its own; each method builds a fresh MultipartBody for its own request.
 */
public class ApiUtils {

    /**
     * 上传图片
     */
    public static Observable<UploadImageRes> uploadImages(String passport, List<String> imagePaths) {
        // The passport field goes in first, so the body always has at least one part and OkHttp's
        // build() does not fail even when every path below is skipped.
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .addFormDataPart("passport", passport);
        for (String imagePath : imagePaths) {
            // Null and empty entries are skipped here, while the single-path methods throw on them
            // instead.
            if (TextUtils.isEmpty(imagePath)) {
                continue;
            }

            File f = new File(imagePath);
            // Paths to missing files are dropped silently, so the request can carry fewer pictures
            // than paths given; with none left it still goes out with only the passport field.
            if (f.exists()) {
                // Every file uses the same part name "pics", and the file name is the last path
                // segment, e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg".
                multipartBuilder.addFormDataPart("pics", FilenameUtils.getName(imagePath),
                        RequestBody.create(MediaType.parse("application/octet-stream"), f));
            }
        }
        // The server response is returned unchanged, so the caller must check isSuccessful() and
        // the URL list itself.
        return DataApiFactory.getInstance()
                .getOtherjApi()
                .uploadFormImages(multipartBuilder.build());
    }
    
    /**
     * 上传图片
     */
    public static Observable<UploadImageRes> uploadImage(String passport, String imagePath) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .addFormDataPart("passport", passport);
        // The path is checked before any request is made, so an empty or null path throws at call
        // time rather than inside the Observable.
        if (TextUtils.isEmpty(imagePath)) {
            throw new RuntimeException("imagePath can not empty or null!");
        }

        File f = new File(imagePath);
        // A missing file is not an error here: the upload is still sent, carrying only the
        // passport field.
        if (f.exists()) {
            multipartBuilder.addFormDataPart("pics", FilenameUtils.getName(imagePath),
                    RequestBody.create(MediaType.parse("application/octet-stream"), f));
        }

        return DataApiFactory.getInstance()
                .getOtherjApi()
                .uploadFormImages(multipartBuilder.build());
    }

    /**
     * 上传图片
     */
    public static Observable<String> uploadImageForUrl(String passport, String imagePath) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .addFormDataPart("passport", passport);

        if (TextUtils.isEmpty(imagePath)) {
            throw new RuntimeException("imagePath can not empty or null!");
        }

        File f = new File(imagePath);
        if (f.exists()) {
            multipartBuilder.addFormDataPart("pics", FilenameUtils.getName(imagePath),
                    RequestBody.create(MediaType.parse("application/octet-stream"), f));
        }
        return DataApiFactory.getInstance()
                .getOtherjApi()
                .uploadFormImages(multipartBuilder.build())
                .flatMap(new Func1<UploadImageRes, Observable<String>>() {
                    // Maps the response to its first URL. A failure flag, missing data or an empty
                    // list becomes onError carrying the server message, so subscribers never
                    // receive null.
                    @Override
                    public Observable<String> call(UploadImageRes uploadImageRes) {
                        if (uploadImageRes.isSuccessful() && uploadImageRes.getData() != null
                                && uploadImageRes.getData().getImageUrls() != null
                                && uploadImageRes.getData().getImageUrls().size() > 0) {
                            // Only the first URL is emitted, even if the server returns more.
                            return Observable.just(uploadImageRes.getData().getImageUrls().get(0));
                        }
                        return Observable.error(new HqException(uploadImageRes.getMessage()));
                    }
                });
    }

    /**
     * Sends the same request as uploadImages but maps the response to the full URL list, or to an
     * error carrying the server message.
     */
    public static Observable<List<String>> uploadImagesForUrls(String passport, List<String> imagePaths) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .addFormDataPart("passport", passport);
        for (String imagePath : imagePaths) {
            if (TextUtils.isEmpty(imagePath)) {
                continue;
            }
            File f = new File(imagePath);
            if (f.exists()) {
                multipartBuilder.addFormDataPart("pics", FilenameUtils.getName(imagePath),
                        RequestBody.create(MediaType.parse("application/octet-stream"), f));
            }
        }
        return DataApiFactory.getInstance()
                .getOtherjApi()
                .uploadFormImages(multipartBuilder.build())
                .flatMap(new Func1<UploadImageRes, Observable<List<String>>>() {
                    @Override
                    public Observable<List<String>> call(UploadImageRes uploadImageRes) {
                        if (uploadImageRes.isSuccessful() && uploadImageRes.getData() != null
                                && uploadImageRes.getData().getImageUrls() != null
                                && uploadImageRes.getData().getImageUrls().size() > 0) {
                            // The server's list is passed on as is, so its order and length follow
                            // the response, not imagePaths; skipped paths leave no gap.
                            return Observable.just(uploadImageRes.getData().getImageUrls());
                        }
                        return Observable.error(new HqException(uploadImageRes.getMessage()));
                    }
                });
    }

    /**
     * Blocking variant: execute() sends the request on the current thread, which is why it is
     * marked for worker threads. Network failures surface as IOException.
     */
    @Nullable
    @WorkerThread
    public static String uploadImageSync(String passport, String imagePath) throws IOException {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .addFormDataPart("passport", passport);

        if (TextUtils.isEmpty(imagePath)) {
            throw new RuntimeException("imagePath can not empty or null!");
        }

        File f = new File(imagePath);
        if (f.exists()) {
            multipartBuilder.addFormDataPart("pics", FilenameUtils.getName(imagePath),
                    RequestBody.create(MediaType.parse("application/octet-stream"), f));
        }

        // Calls uploadImages rather than uploadFormImages and executes the returned call here.
        // body() may be null, and the check below covers that case.
        UploadImageRes uploadImageRes = (UploadImageRes) DataApiFactory.getInstance().getOtherjApi()
                .uploadImages(multipartBuilder.build()).execute().body();

        // Any failed, empty or incomplete response yields null rather than an exception, so
        // callers must handle null.
        if (uploadImageRes != null && uploadImageRes.isSuccessful()
                && uploadImageRes.getData() != null
                && uploadImageRes.getData().getImageUrls() != null
                && uploadImageRes.getData().getImageUrls().size() > 0) {
            return uploadImageRes.getData().getImageUrls().get(0);
        }
        return null;
    }

    /**
     * 上传图片,转换bitmap到流,进行上传
     */

    public static Observable<List<String>> uploadBitmaps(String passport, List<Bitmap> bitmapList) {
        // Only null is rejected; an empty list passes and sends a request with just the passport
        // field.
        if (bitmapList == null) {
            throw new RuntimeException("bitmapList can not empty or null!");
        }

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .addFormDataPart("passport", passport);
        for (Bitmap bitmap : bitmapList) {
            // File names come from the clock, so bitmaps encoded within the same millisecond get
            // the same name. The ".png" suffix is only a name; the declared type stays
            // application/octet-stream.
            multipartBuilder.addFormDataPart("pics", System.currentTimeMillis() + ".png",
                    RequestBody.create(MediaType.parse("application/octet-stream"), ImageUtil.bitmapToBytes(bitmap)));
        }

        return DataApiFactory.getInstance()
                .getOtherjApi()
                .uploadFormImages(multipartBuilder.build())
                .flatMap(new Func1<UploadImageRes, Observable<List<String>>>() {
                    @Override
                    public Observable<List<String>> call(UploadImageRes uploadImageRes) {
                        // Emits the whole URL list on success, otherwise an error carrying the
                        // server message.
                        if (uploadImageRes.isSuccessful() && uploadImageRes.getData() != null
                                && uploadImageRes.getData().getImageUrls() != null
                                && uploadImageRes.getData().getImageUrls().size() > 0) {
                            return Observable.just(uploadImageRes.getData().getImageUrls());
                        }
                        return Observable.error(new HqException(uploadImageRes.getMessage()));
                    }
                });
    }

    @Nullable
    @WorkerThread
    public static List<String> uploadBitmapsSync(String passport, List<Bitmap> bitmapList) throws IOException {
        // As in uploadBitmaps, null throws, but an empty list still reaches the network.
        if (bitmapList == null) {
            throw new RuntimeException("bitmapList can not empty or null!");
        }

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .addFormDataPart("passport", passport);
        for (Bitmap bitmap : bitmapList) {
            multipartBuilder.addFormDataPart("pics", System.currentTimeMillis() + ".png",
                    RequestBody.create(MediaType.parse("application/octet-stream"), ImageUtil.bitmapToBytes(bitmap)));
        }
        // Runs synchronously on the caller's thread, and an IOException from the call propagates
        // to the caller.
        UploadImageRes uploadImageRes = (UploadImageRes) DataApiFactory.getInstance().getOtherjApi()
                .uploadImages(multipartBuilder.build()).execute().body();

        if (uploadImageRes != null && uploadImageRes.isSuccessful()
                && uploadImageRes.getData() != null
                && uploadImageRes.getData().getImageUrls() != null
                && uploadImageRes.getData().getImageUrls().size() > 0) {
            // Returns the server's list as is; null means the upload yielded no URL.
            return uploadImageRes.getData().getImageUrls();
        }
        return null;
    }

    @Nullable
    @WorkerThread
    public static String uploadBitmapSync(String passport, Bitmap bitmap) throws IOException {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .addFormDataPart("passport", passport);
        // A null bitmap throws before anything is encoded or sent.
        if (bitmap == null) {
            throw new RuntimeException("imagePath can not empty or null!");
        }
        // The single bitmap is encoded with ImageUtil.bitmapToBytes and named after the current
        // time in milliseconds.
        multipartBuilder.addFormDataPart("pics", System.currentTimeMillis() + ".png",
                RequestBody.create(MediaType.parse("application/octet-stream"), ImageUtil.bitmapToBytes(bitmap)));

        UploadImageRes uploadImageRes = (UploadImageRes) DataApiFactory.getInstance().getOtherjApi()
                .uploadImages(multipartBuilder.build()).execute().body();

        if (uploadImageRes != null && uploadImageRes.isSuccessful()
                && uploadImageRes.getData() != null
                && uploadImageRes.getData().getImageUrls() != null
                && uploadImageRes.getData().getImageUrls().size() > 0) {
            // Only the first URL is returned; any failure indicator gives null instead.
            return uploadImageRes.getData().getImageUrls().get(0);
        }
        return null;
    }
}
