package com.zaltenex.ghost.image.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Screenless step between a PhotoPicker caller and the app's photo picker: it opens the picker
 * with the caller's options and turns its callback into an activity result.
 */
public class PhotoPickerActivity extends Activity {

    private static PhotoPickerActivity sCurrent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sCurrent = this;
        if (savedInstanceState != null) {
            return;
        }
        Intent options = getIntent();
        com.lorlanex.android.photopicker.PhotoPicker picker = com.lorlanex.android.photopicker.PhotoPicker.getInstance();
        picker.clear();
        picker.setMaxCount(options.getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9))
                .setCamera(options.getBooleanExtra(PhotoPicker.EXTRA_SHOW_CAMERA, false))
                .setGif(options.getBooleanExtra(PhotoPicker.EXTRA_SHOW_GIF, false))
                .setPreviewEnabled(options.getBooleanExtra(PhotoPicker.EXTRA_PREVIEW_ENABLED, true))
                .setCallback(new com.lorlanex.android.photopicker.PhotoPicker.PhotoPickerCallback() {
                    @Override
                    public void onResult(boolean isCanceled, List<String> imgPaths) {
                        PhotoPickerActivity target = sCurrent != null ? sCurrent : PhotoPickerActivity.this;
                        if (isCanceled || imgPaths == null) {
                            target.setResult(RESULT_CANCELED);
                        } else {
                            Intent data = new Intent();
                            data.putStringArrayListExtra(PhotoPicker.EXTRA_SELECTED_PHOTOS, new ArrayList<>(imgPaths));
                            data.putExtra(PhotoPicker.EXTRA_ORIGIN_PHOTO, false);
                            target.setResult(RESULT_OK, data);
                        }
                        target.finish();
                    }

                    @Override
                    public void onError(String msg) {
                        PhotoPickerActivity target = sCurrent != null ? sCurrent : PhotoPickerActivity.this;
                        target.setResult(RESULT_CANCELED);
                        target.finish();
                    }
                })
                .start(this);
    }

    @Override
    protected void onDestroy() {
        if (sCurrent == this) {
            sCurrent = null;
        }
        super.onDestroy();
    }
}
