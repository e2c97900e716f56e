/*
 * Holds the picker options in one shared instance and launches PhotoPickerActivity with them.
 * Callers chain setters on getInstance and then call start, which hands the preselected photos to
 * PickerHelper. Options stay on the instance until reset drops it, so a later caller sees earlier
 * settings unless it sets them again. The result callback is stored here and exposed through
 * getCallback.
 */
package com.lorlanex.android.photopicker;

import android.content.Context;
import android.content.Intent;

import com.lorlanex.android.photopicker.entity.Photo;
import com.lorlanex.android.photopicker.utils.PickerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择器
 *
 */
public class PhotoPicker {

    public static final int DEFAULT_MAX_COUNT = 9;
    public static final int DEFAULT_COLUMN_COUNT = 3;

    private int maxCount = DEFAULT_MAX_COUNT;
    private int columnCount = DEFAULT_COLUMN_COUNT;
    private boolean gif;
    private boolean camera;
    private boolean crop;
    private boolean previewEnabled = true;
    private List<Photo> photos = new ArrayList<>();
    private PhotoPickerCallback callback;

    private PhotoPicker() {
    }

    /**
     * Created lazily by getInstance; after reset, the next getInstance call starts over from the
     * defaults.
     */
    private static PhotoPicker instance;

    public static void reset() {
        instance = null;
    }

    public static PhotoPicker getInstance() {
        if (instance == null) {
            instance = new PhotoPicker();
        }
        return instance;
    }

    /**
     * 图片选择界面回调
     */
    public interface PhotoPickerCallback {
        /**
         * 图片选择结果
         */
        void onResult(boolean isCanceled, List<String> imgPaths);

        /**
         * 打开图片选择器失败
         */
        void onError(String msg);
    }

    /**
     * Replaces any earlier preselection. Each path becomes a selected Photo that carries its index
     * in the given list.
     */
    public PhotoPicker setPhotos(List<String> photoPaths) {
        photos.clear();
        for (int index = 0; index < photoPaths.size(); index++) {
            Photo photo = new Photo(index, photoPaths.get(index));
            photo.setSelected(true);
            this.photos.add(photo);
        }
        return this;
    }

    /**
     * 设置最大图片选择数
     */
    public PhotoPicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * 是否需要拍摄功能，默认关闭。
     */
    public PhotoPicker setCamera(boolean camera) {
        this.camera = camera;
        return this;
    }

    /**
     * 是否需要裁剪功能，默认关闭。
     */
    public PhotoPicker setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public boolean isGif() {
        return gif;
    }

    public boolean isPreviewEnabled() {
        return previewEnabled;
    }

    public boolean isCamera() {
        return camera;
    }

    public boolean isCrop() {
        return crop;
    }

    /**
     * 图片预览功能是否可用，默认开启。
     */
    public PhotoPicker setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
        return this;
    }

    /**
     * 设置图片选择列数
     */
    public PhotoPicker setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        return this;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public PhotoPickerCallback getCallback() {
        return callback;
    }

    /**
     * 设置是否显示GIF图片
     */
    public PhotoPicker setGif(boolean showGif) {
        this.gif = showGif;
        return this;
    }

    /**
     * 设置图片选择结果回调
     */
    public PhotoPicker setCallback(PhotoPickerCallback callback) {
        this.callback = callback;
        return this;
    }

    public void clear() {
        if (photos != null) {
            photos.clear();
        }
    }

    public void start(Context context) {
        // The preselected photos are handed to PickerHelper before the activity starts, so the
        // picker screen opens with them selected.
        PickerHelper.getInstance().setSelectedPhotos(photos);
        Intent intent = new Intent(context, PhotoPickerActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets start work with a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
