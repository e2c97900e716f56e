/*
 * Uploads one local file in 1 MiB parts. It first obtains an upload id from the storage endpoint,
 * then PUTs each part tagged with its number and that id, then POSTs a completion request that
 * carries the part count. The constructor reads the file size once to derive partCount, and upload
 * runs the three stages in order, trying each request up to MAX_RETRIES times and stopping at the
 * first part that still fails. Every request carries Date, Host and an Authorization header signed
 * for its method and object name, and all of it runs on the caller's thread.
 */
package com.lorlanex.android.platform.bs2;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lorlanex.android.platform.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Calendar;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BS2MultiPartUploader {

    private static final String TAG = BS2MultiPartUploader.class.getSimpleName();
    /**
     * 1 MiB; sets both the part boundaries within the file and the size of the buffer allocated
     * for each part upload.
     */
    private static final int PART_SIZE = 1024 * 1024;
    /**
     * Counts attempts, not extra retries: each loop runs its request at most three times in total.
     */
    private static final int MAX_RETRIES = 3;

    /**
     * A value below 1 makes upload request a new id; a positive value passed in skips that step
     * and resumes with the existing id.
     */
    private long uploadId;
    private String objectName;
    private String contentType;
    private String filePath;
    private String endpoint;
    private String bucket;
    private String accessKey;
    private String secretKey;
    private String host;
    private String localDir;
    private String token;
    private OnMultiPartUploadListener listener;
    /**
     * Zero-based index of the first part sent; upload skips every part before it.
     */
    private int startPart;
    /**
     * Stays 0 when filePath is empty, the file is missing or the file is empty, and upload then
     * returns straight away.
     */
    private int partCount;
    private long fileSize;
    private OkHttpClient httpClient;


    /**
     * Only filePath is used here, to size the file, so partCount does not follow any later change
     * to the file's length.
     */
    public BS2MultiPartUploader(OkHttpClient httpClient, String contentType, String objectName, String filePath, long uploadId, int startPart, String accessKey, String bucket, String host, String localDir, String endpoint, String secretKey, String token) {
        this.objectName = objectName;
        this.filePath = filePath;
        this.uploadId = uploadId;
        this.startPart = startPart;
        this.endpoint = endpoint;
        this.bucket = bucket;
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.host = host;
        this.localDir = localDir;
        this.token = token;
        this.contentType = contentType;
        this.httpClient = httpClient;
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                fileSize = file.length();
                // Ceiling division: 2,500,000 bytes is 2 full parts of 1,048,576 plus a remainder,
                // so 3 parts, while exactly 2,097,152 bytes gives 2.
                if (fileSize % PART_SIZE == 0) {
                    partCount = (int) (fileSize / PART_SIZE);
                } else {
                    partCount = (int) (fileSize / PART_SIZE) + 1;
                }
            } else {
                Log.w(TAG, "file: " + filePath + " is not exists!");
                partCount = 0;
            }
        }
    }

    /**
     * 处理完成的Json
     */
    private boolean completeUpload() {
        Request.Builder builder = new Request.Builder();
        HttpUrl.Builder httpBuilder = new HttpUrl.Builder();
        // The scheme comes from endpoint, but host and path come from the host field and
        // objectName; addPathSegment percent-encodes any "/" in objectName, so the name stays one
        // segment.
        httpBuilder.scheme(endpointScheme()).host(host).addPathSegment(objectName).addQueryParameter("uploadid", String.valueOf(uploadId));
        builder.url(httpBuilder.build());
        // No lifetime is added here, unlike the downloader's 100-hour expiry.
        String expires = String.valueOf(System.currentTimeMillis() / 1000);
        builder.addHeader("Date", HttpClientFactory.dateFormat.format(Calendar.getInstance().getTime()));
        builder.addHeader("Host", host);
        try {
            // If signing throws, the stack trace is printed and the request is still sent, without
            // an Authorization header.
            builder.addHeader("Authorization", Utils.getAuthorization("POST", objectName, expires,
                    accessKey, secretKey, token));
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(contentType)) {
            builder.addHeader("Content-Type", contentType);
        }
        boolean result = false;
        try {
            // With partCount 3 the body is { "partcount":3}.
            String request = "{ " + "\"partcount\":" + partCount + "}";
            // A null MediaType gives the body no content type, so the Content-Type header added
            // above, if any, is the only one.
            builder.post(RequestBody.create(null, request.getBytes()));
            Request httpRequest = builder.build();
            Response response = httpClient.newCall(httpRequest).execute();
            if (response != null && response.isSuccessful()) {
                result = true;
            }
            // Closing returns the connection to the pool; the body is never read here.
            if (response != null) {
                response.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "", e);
        }
        // False on any non-2xx status or IOException, which makes upload try the completion again.
        return result;
    }

    // 处理Json，获取uploadID
    private long initiateUpload() {

        Request.Builder builder = new Request.Builder();
        String expires = String.valueOf(System.currentTimeMillis() / 1000);
        // Built by plain string joining with endpoint, unlike the HttpUrl.Builder used for parts
        // and completion.
        builder.url(endpoint + "/" + objectName + "?uploads");
        builder.addHeader("Date", HttpClientFactory.dateFormat.format(Calendar.getInstance().getTime()));
        builder.addHeader("Host", host);
        try {
            builder.addHeader("Authorization", Utils.getAuthorization("POST", objectName, expires,
                    accessKey, secretKey, token));
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(contentType)) {
            builder.addHeader("Content-Type", contentType);
        }
        try {
            Request request = builder.build();
            Response response = httpClient.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                // string() reads the whole body and closes it.
                String resString = response.body().string();
                // Gson returns null for an empty body, and that case falls through to -1.
                GetUploadIdRes getUploadIdRes = new Gson().fromJson(resString, GetUploadIdRes.class);
                if (getUploadIdRes != null) {
                    return getUploadIdRes.getUploadId();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // -1 marks failure; upload's retry loop only accepts a positive id.
        return -1;
    }

    public void setListener(OnMultiPartUploadListener listener) {
        this.listener = listener;
    }

    private String endpointScheme() {
        // HttpUrl.parse returns null for anything that is not an http or https URL, and then
        // "http" is used.
        HttpUrl url = endpoint == null ? null : HttpUrl.parse(endpoint);
        return url != null ? url.scheme() : "http";
    }

    public void upload() {
        if (partCount < 1) {
            Log.e(TAG, "file part count is 0");
            return;
        }

        if (TextUtils.isEmpty(objectName)) {
            Log.e(TAG, "file rec name is empty!");
            return;
        }

        // A positive uploadId supplied by the caller skips initiation and resumes from startPart.
        if (uploadId < 1) {
            int maxInitRetries = 0;
            while (maxInitRetries < MAX_RETRIES) {
                uploadId = initiateUpload();
                if (uploadId > 0) {
                    break;
                }
                maxInitRetries++;
            }
        }
        Log.i(TAG, "Upload id: " + uploadId + " Part count: " + partCount);
        // If all three initiation attempts fail, uploadId stays -1, nothing below runs and the
        // listener is not called.
        if (uploadId > 0) {
            if (listener != null) {
                listener.onUploadStarted(uploadId, partCount);
            }
            boolean result = true;
            // startPart 1 with partCount 3 sends parts 1 and 2.
            for (int i = startPart; i < partCount; i++) {
                int number = -1;
                int maxPartRetry = 0;
                while (maxPartRetry < MAX_RETRIES) {
                    number = uploadPart(i);
                    // uploadPart returns the part number on success and -1 otherwise, so equality
                    // marks success.
                    if (number == i) {
                        break;
                    }
                    maxPartRetry++;
                }
                if (number == i) {
                    if (listener != null) {
                        // Part numbers are zero-based, so for 3 parts onProgress sees 0, 1 and 2,
                        // each with partCount 3.
                        listener.onProgress(uploadId, number, partCount);
                    }
                } else {
                    if (listener != null) {
                        listener.onPartFailed(uploadId, i);
                    }
                    result = false;
                    // The first part that fails all three attempts ends the loop and skips
                    // completion; its index goes to onPartFailed and, with the same uploadId, can
                    // be passed back as startPart to resume.
                    break;
                }
            }
            if (result) {
                int maxCompleteRetry = 0;
                while (maxCompleteRetry < MAX_RETRIES) {
                    if (completeUpload()) {
                        // The reported path is localDir joined to objectName with the platform
                        // separator, not the source filePath.
                        String uploadFilePath = localDir + File.separator + objectName;
                        if (listener != null) {
                            listener.onUploadCompleted(uploadId, partCount, uploadFilePath);
                        }
                        break;
                    }
                    // If all three completion attempts fail, onUploadCompleted is never called and
                    // no other callback reports it.
                    maxCompleteRetry++;
                }
            }
        }
    }

    private int uploadPart(int partNumber) {
        // Guards direct calls; the loop in upload always stays within this range.
        if (partNumber < 0 || partNumber >= partCount) {
            return -1;
        }
        Request.Builder builder = new Request.Builder();
        HttpUrl.Builder httpBuilder = new HttpUrl.Builder();
        // partnumber is sent zero-based, the same as the loop index.
        httpBuilder.scheme(endpointScheme()).host(host).addPathSegment(objectName).addQueryParameter("partnumber", String.valueOf(partNumber)).addQueryParameter("uploadid", String.valueOf(uploadId));
        builder.url(httpBuilder.build());
        String expires = String.valueOf(System.currentTimeMillis() / 1000);
        builder.addHeader("Date", HttpClientFactory.dateFormat.format(Calendar.getInstance().getTime()));
        builder.addHeader("Host", host);
        try {
            builder.addHeader("Authorization", Utils.getAuthorization("PUT", objectName, expires,
                    accessKey, secretKey, token));
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(contentType)) {
            builder.addHeader("Content-Type", contentType);
        }
        try {
            // The file is reopened for every attempt at every part, so each retry reads the bytes
            // from disk again.
            RandomAccessFile randomAccessFile = new RandomAccessFile(new File(filePath), "r");
            ByteBuffer byteBuffer = ByteBuffer.allocate(PART_SIZE);
            byte[] cache = new byte[2048];
            // The long multiplication avoids int overflow: part 2100 starts at 2100 * 1,048,576 =
            // 2,202,009,600, which is above Integer.MAX_VALUE.
            randomAccessFile.seek((long) partNumber * PART_SIZE);
            int nRead;
            int nSize = 0;
            // Reads 2 KiB chunks and stops once the running count passes PART_SIZE; the chunk that
            // pushes it past is not stored, and at end of file read returns -1.
            while ((nRead = randomAccessFile.read(cache)) > 0) {
                nSize += nRead;
                if (nSize > PART_SIZE) {
                    break;
                }
                byteBuffer.put(cache, 0, nRead);
            }
            randomAccessFile.close();
            // only the bytes actually read belong to this part
            RequestBody requestBody = RequestBody.create(null, Arrays.copyOf(byteBuffer.array(), byteBuffer.position()));
            builder.put(requestBody);
            Request request = builder.build();
            Response response = httpClient.newCall(request).execute();
            byteBuffer.clear();

            // The outcome is captured before closing, so the response is released whether or not
            // the part succeeded.
            boolean ok = response != null && response.isSuccessful();
            if (response != null) {
                response.close();
            }
            if (ok) {
                return partNumber;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Also reached on IOException, including a missing file, so every failed attempt counts
        // against the part's retry limit.
        return -1;
    }

    /**
     * Callbacks run on the thread that called upload, and every partNumber they receive is
     * zero-based.
     */
    public interface OnMultiPartUploadListener {
        void onUploadStarted(long uploadId, int partCount);

        void onUploadCompleted(long uploadId, int partCount, String filePath);

        void onPartFailed(long uploadId, int partNumber);

        void onProgress(long uploadId, int partNumber, int partCount);
    }
}
