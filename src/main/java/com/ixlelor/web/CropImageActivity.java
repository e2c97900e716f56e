/*
 * Screen that loads an image into a crop view and returns the cropped result to its caller. On
 * creation it reads a URI from the "output" extra and decodes it on a worker thread, then shows it
 * in the crop view on the UI thread. When the done action is clicked, the crop is taken on a
 * worker thread and saved into a cache file. That file's URI is returned with RESULT_OK, or
 * RESULT_CANCELED is set when no bitmap came back.
 */
package com.ixlelor.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixlelor.base.BaseActivity;
import com.ixlelor.cropview.crop.CropView;
import com.ixlelor.cropview.crop.CropImageUtils;
import com.ixlelor.cropview.crop.RotatedBitmap;
import com.ixlelor.fql_pay.R;
import com.ixlelor.tools.ThreadUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class CropImageActivity extends BaseActivity {
    CropView cropView;
    Uri croppedUri;
    /**
     * Written from the worker thread in the done handler.
     */
    public Bitmap croppedBitmap = null;

    private Uri outputUri;
    private ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ixlelor_activity_crop);

        setTitleText("剪切");
        ((RelativeLayout) findViewById(R.id.mCropImgSelectorTitle)).setVisibility(View.GONE);

        cropView = (CropView) findViewById(R.id.mCropView);

        showDialog(true, "text", "完成", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The loading indicator stays up until the posted UI-thread runnable hides it, on
                // both the success and the cancel path.
                showLoading();
                ThreadUtils2.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Cropping and saving run off the UI thread; the result URI is returned
                        // only when a bitmap was produced, otherwise the crop is cancelled.
                        croppedBitmap = cropView.getOutput();
                        final boolean hasOutput = croppedBitmap != null;
                        // The file name is fixed, so each crop overwrites the previous one in the
                        // cache directory.
                        croppedUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
                        if (croppedBitmap != null) {
                            // The last argument 90 is passed through to the save helper as the
                            // quality value.
                            CropImageUtils.saveBitmap(CropImageActivity.this, croppedUri, croppedBitmap, 90);
                        }
                        // setResult and finish must run on the UI thread, so the outcome is posted
                        // back after the background save.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                if (hasOutput) {
                                    returnResult(croppedUri);
                                } else {
                                    setResult(RESULT_CANCELED);
                                    finish();
                                }
                            }
                        });

                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        Bundle extra = getIntent().getExtras();
        // Without extras or an "output" URI nothing is loaded and no loading indicator is shown.
        if (extra != null) {
            outputUri = extra.getParcelable("output");
            if (outputUri != null) {
                showLoading();
                ThreadUtils2.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Decoding runs off the UI thread. A null result leaves the crop view
                        // unchanged, but the loading indicator is still hidden.
                        final RotatedBitmap rotateBitmap = cropView
                                .loadBitmap(outputUri)
                                .prepare()
                                .load(CropImageActivity.this);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();

                                if (rotateBitmap != null) {
                                    cropView.setImageRotateBitmap(rotateBitmap);
                                }
                            }

                        });
                    }
                });

            }
        }
    }

    private void returnResult(Uri uri) {
        // The URI travels as the result intent's data, where the caller reads it.
        Intent intent = new Intent().setData(uri);

        setResult(RESULT_OK, intent);
        finish();
    }

}
