/*
 * Uploads one object to a storage endpoint in a single HTTP PUT, taking its data from a file path,
 * a Bitmap or an InputStream. uploadFile and uploadBitmap each turn their source into a stream,
 * pass it to upload, and close what they opened once upload returns. upload builds the signed
 * request, sends it synchronously through the shared OkHttpClient, and returns baseUrl + "/" +
 * objectName on a successful response, otherwise null. The two wrappers print an IOException and
 * return null, while upload lets it reach its caller.
 */
package com.lorlanex.android.platform.bs2;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BS2OnceUploader {

    private static final String TAG = "BS2OnceUploader";
    private OkHttpClient client;
    private String accessKey;
    private String host;
    private String baseUrl;
    private String uploadUrl;
    private String secretKey;
    private String bucketName;
    FileInputStream inputStream = null;

    public BS2OnceUploader(@NonNull OkHttpClient client,
                           @NonNull String accessKey,
                           @NonNull String host,
                           @NonNull String baseUrl,
                           @NonNull String uploadUrl,
                           @NonNull String secretKey,
                           @NonNull String bucketName) {
        this.client = client;
        this.accessKey = accessKey;
        this.host = host;
        this.baseUrl = baseUrl;
        this.uploadUrl = uploadUrl;
        this.secretKey = secretKey;
        this.bucketName = bucketName;
    }

    public String uploadFile(@NonNull String contentType,
                             @NonNull String objectName,
                             @NonNull String filePath,
                             @NonNull int expiryDays) {
        File file = new File(filePath);

        // A directory or a missing path is not a regular file, so the method returns null without
        // opening anything.
        if (!file.isFile() || !(file.exists())) {
            return null;
        }

        FileInputStream inputStream = null;

        try {
            inputStream = new FileInputStream(filePath);
            // The stream is closed in finally only after upload has returned, because the request
            // body reads from it while the call executes.
            return upload(contentType, objectName, inputStream, expiryDays);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    public String uploadBitmap(@NonNull String contentType,
                               @NonNull String objectName,
                               @NonNull Bitmap bitmap,
                               @NonNull int expiryDays) {
        if (bitmap.isRecycled()) {
            return null;
        }

        // The suffix is everything after the last dot, lowercased: "photos/a.JPG" gives "jpg". A
        // name without a dot gives the whole name, since lastIndexOf returns -1 and substring
        // starts at 0.
        String suffix = objectName.substring(objectName.lastIndexOf(".") + 1).toLowerCase();
        ByteArrayInputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;

        // 处理 bitmap
        try {
            outputStream = new ByteArrayOutputStream();
            Bitmap.CompressFormat format = null;
            // Any suffix not listed leaves format null, so nothing is compressed or sent and the
            // method returns null.
            switch (suffix) {
                case "jpeg":
                    format = Bitmap.CompressFormat.JPEG;
                    break;
                case "jpg":
                    format = Bitmap.CompressFormat.JPEG;
                    break;
                case "png":
                    format = Bitmap.CompressFormat.PNG;
                    break;
                case "webp":
                    format = Bitmap.CompressFormat.WEBP;
                    break;
            }
            if (format != null) {
                // The whole bitmap is compressed into memory first. The bytes are then wrapped in
                // a ByteArrayInputStream, whose available() gives the body its full length.
                bitmap.compress(format, 100, outputStream);
                inputStream = new ByteArrayInputStream(outputStream.toByteArray());
                return upload(contentType, objectName, inputStream, expiryDays);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached when the suffix had no matching format or when an IOException was caught.
        return null;
    }

    public String upload(@NonNull String contentType,
                         @NonNull String objectName,
                         @NonNull InputStream inputStream,
                         @NonNull int expiryDays) throws IOException {
        // Seconds since the epoch, passed to the signing call as the request time.
        String now  = String.valueOf(System.currentTimeMillis() / 1000);

        Request.Builder builder = new Request.Builder()
                .url(uploadUrl + "/" + objectName)
                .addHeader("Host", host)
                .addHeader("Date", HttpClientFactory.dateFormat.format(Calendar.getInstance().getTime()));

        try {
            // If signing throws either exception, it is printed and the request is still sent
            // without an Authorization header.
            builder.addHeader("Authorization", Utils.getAuthorization("PUT", objectName, now, accessKey, secretKey, bucketName));
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        builder.addHeader("Content-Type", contentType);

        // An expiry header is only added for a positive count. For expiryDays = 7 it is the time
        // seven days from now, formatted in GMT.
        if (expiryDays > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, expiryDays);
            // The pattern adds a literal GMT, so the formatter is set to the GMT time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            builder.addHeader("x-bs2-expiry-date", sdf.format(calendar.getTime()));
        }

        // The body's media type is null, so the Content-Type header added above is the one that
        // describes the data.
        Request request = builder.put(RequestBodyUtil.create(null, inputStream)).build();


        // This blocks until the server answers. A network IOException propagates to the caller.
        Response response = client.newCall(request).execute();

        try {
            // isSuccessful holds for status codes 200 to 299. The response is closed in finally on
            // both outcomes.
            return (response != null && response.isSuccessful()) ? this.baseUrl + "/" + objectName : null;
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }
}
