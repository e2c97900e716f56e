/*
 * A full-screen dialog that shows one image and can save it to the device gallery. loadImage
 * records the URL and displays it, and a later tap on the download button runs DownloadTask with
 * that stored URL. The task locks the dialog on the main thread, fetches the image file and stamps
 * its EXIF time in the background, then registers the file with the gallery and re-enables the
 * dialog back on the main thread. Tapping the image closes the dialog.
 */
package com.zaltenex.edu.component.message.widget;

import android.content.Context;
import android.content.Intent;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.ImageLoader;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.ghost.utils.FileUtils;
import com.zaltenex.ghost.widget.dialog.DialogExt;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PreviewDialog extends DialogExt {
    private static final String TAG = "PreviewDialog";

    private View downloadButton;
    private ImageView imageView;
    private String imageUrl;

    public PreviewDialog(@NonNull Context context) {
        super(context, R.style.lc_dialog_fullscreen_dim);
        applyWindowStyle();
        setContentView(R.layout.lc_dlg_image_preview);

        imageView = findViewById(R.id.lc_dlg_image_preview_img);
        // Tapping the image closes the dialog; the analytics click report follows the dismiss.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                PreviewDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        downloadButton = findViewById(R.id.lc_dlg_image_preview_download);
        downloadButton.setClickable(true);
        // Each tap starts a new DownloadTask; the task disables this button until it finishes, so
        // a second save cannot start meanwhile.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                startDownload();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void startDownload() {
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.execute();
    }

    /**
     * The URL is kept so DownloadTask can fetch the same image later; the download always uses
     * whichever URL the latest call stored.
     */
    public void loadImage(String url, int width, int height) {
        this.imageUrl = url;
        ImageLoader.ImageLoaderOption imglOption = new ImageLoader.ImageLoaderOption();
        imglOption.placeholderResId = R.drawable.lc_photo_loading_place_holder;
        imglOption.circleCrop = true;
        // The display size comes from the screen's long and short sides held by ViewLayout, with
        // the image fitted to the center.
        imglOption.height = ViewLayout.longSide;
        imglOption.width = ViewLayout.shortSide;
        imglOption.scaleType = ImageLoader.BitmapOptions.fitCenter;
        imglOption.cornerRadius = 0.5f;
        ImageLoader.getInstance().display(getContext(), url, imageView, imglOption);
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker thread,
     * so the view changes stay in the two outer methods.
     */
    private class DownloadTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            // Blocks back-press dismissal and a repeat tap while the save runs; onPostExecute
            // restores both whatever the outcome.
            PreviewDialog.this.setCancelable(false);
            downloadButton.setEnabled(false);
        }

        @Override
        protected String doInBackground(Void... params) {
            File cacheFile = null;
            // Makes sure the app's private pictures folder exists before the loader is asked for
            // the file.
            File externalFilesDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (!externalFilesDir.exists()){
                externalFilesDir.mkdirs();
            }
            // Asks the image loader for a local file for the stored URL; a null result leaves the
            // path null and takes the failure branch below.
            cacheFile = ImageLoader.getInstance().loadFile(getContext(), imageUrl, 100, 100);

            String cacheFilePath = null;
            if (cacheFile != null) {
                cacheFilePath = cacheFile.getAbsolutePath();
            }

            //图片的拍摄时间(exifDateTime)直接设置为保存时的时间
            if (!TextUtils.isEmpty(cacheFilePath)) {
                try {
                    String exifDateTime = null;
                    // Uses the colon-separated layout that the EXIF DateTime tag expects, filled
                    // in with the current time.
                    SimpleDateFormat exifFormatter = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
                    long time = new Date().getTime();
                    exifDateTime = exifFormatter.format(time);
                    ExifInterface mExifInterface = new ExifInterface(cacheFilePath);
                    mExifInterface.setAttribute(ExifInterface.TAG_DATETIME, exifDateTime);
                    mExifInterface.saveAttributes();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                CLog.logError(TAG, "can't get cache file from mImageLoader!");
            }

            // A null or empty path here makes onPostExecute show the failure toast and skip the
            // gallery step.
            return cacheFilePath;
        }

        @Override
        protected void onPostExecute(String filePath) {
            // The success toast says the image was saved to the album; the other branch says the
            // save failed.
            if (!TextUtils.isEmpty(filePath)) {
                saveToGallery(filePath);
                Toast.makeText(getContext(), "图像已保存到相册", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "图像保存失败", Toast.LENGTH_SHORT).show();
            }

            PreviewDialog.this.setCancelable(true);
            downloadButton.setEnabled(true);
        }

        /**
         * Runs the media scanner on the path, inserts the file into MediaStore under its file
         * name, then broadcasts a scan intent; any exception is logged at verbose level, and the
         * success toast still follows.
         */
        private void saveToGallery(String filePath) {
            try {
                MediaScannerConnection.scanFile(getContext(), new String[]{filePath}, null, null);
                MediaStore.Images.Media.insertImage(getContext().getContentResolver(), filePath, FileUtils.getFileName(filePath), null);
                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(filePath)));
            } catch (Exception e) {
                Log.v(TAG, "insertImage error " + e.getMessage());
            }
        }
    }
}
