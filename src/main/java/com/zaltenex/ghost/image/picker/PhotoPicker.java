package com.zaltenex.ghost.image.picker;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import com.zaltenex.ghost.model.ScreenOrientation;

/**
 * Picks photos for the classroom. The result comes back to onActivityResult of the activity or
 * fragment that started it, with the paths in EXTRA_SELECTED_PHOTOS and whether the originals
 * were chosen in EXTRA_ORIGIN_PHOTO.
 */
public class PhotoPicker {

    public static final String EXTRA_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public static final String EXTRA_ORIGIN_PHOTO = "ORIGIN_PHOTO";

    /**
     * Option keys that PhotoPickerActivity reads back from the intent the Builder builds.
     */
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    static final String EXTRA_SHOW_GIF = "SHOW_GIF";
    static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";
    static final String EXTRA_ORIENTATION = "ORIENTATION";
    static final String EXTRA_BUTTON_TEXT = "BUTTON_TEXT";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Intent options = new Intent();
        /**
         * Limit used when setPhotoCount is never called.
         */
        private int photoCount = 9;
        private boolean singleMode;

        public Builder setOrientation(ScreenOrientation orientation) {
            options.putExtra(EXTRA_ORIENTATION, orientation.getVal());
            return this;
        }

        public Builder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        public Builder setSingleMode(boolean singleMode) {
            this.singleMode = singleMode;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            options.putExtra(EXTRA_SHOW_CAMERA, showCamera);
            return this;
        }

        public Builder setShowGif(boolean showGif) {
            options.putExtra(EXTRA_SHOW_GIF, showGif);
            return this;
        }

        public Builder setPreviewEnabled(boolean previewEnabled) {
            options.putExtra(EXTRA_PREVIEW_ENABLED, previewEnabled);
            return this;
        }

        /**
         * Text of the confirm button.
         */
        public Builder setButtonText(String text) {
            options.putExtra(EXTRA_BUTTON_TEXT, text);
            return this;
        }

        private Intent getIntent(Activity activity) {
            // Works on a copy of the options, so the builder can start the picker again unchanged.
            Intent intent = new Intent(options);
            intent.setClass(activity, PhotoPickerActivity.class);
            // Single mode overrides setPhotoCount, and the picker gets a limit of 1.
            intent.putExtra(EXTRA_MAX_COUNT, singleMode ? 1 : photoCount);
            return intent;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(getIntent(activity), requestCode);
        }

        /**
         * The result goes to the fragment's onActivityResult. The activity only supplies the
         * context for the intent.
         */
        public void start(Activity activity, Fragment fragment, int requestCode) {
            fragment.startActivityForResult(getIntent(activity), requestCode);
        }
    }
}
