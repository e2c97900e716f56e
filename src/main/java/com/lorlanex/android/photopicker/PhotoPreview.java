package com.lorlanex.android.photopicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lorlanex.android.photopicker.entity.Photo;
import com.lorlanex.android.photopicker.utils.PickerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图预览：设置图片、初始位置等后 start 打开 PhotoPagerActivity；当前这次预览由 getCurrent 取得
 */
public class PhotoPreview {

    public static final int REQUEST_CODE = 666;

    /**
     * Replaced by every create and start. getCurrent returns the latest preview, which is not
     * necessarily the one on screen.
     */
    private static PhotoPreview current;

    private final List<String> photos = new ArrayList<>();
    private int maxCount = PhotoPicker.DEFAULT_MAX_COUNT;
    private int currentItem;
    private boolean previewOnly;
    private String title;

    private PhotoPreview() {
    }

    public static PhotoPreview getCurrent() {
        return current;
    }

    public static PhotoPreview create() {
        current = new PhotoPreview();
        return current;
    }

    public PhotoPreview setPhotos(List<String> photoPaths) {
        photos.clear();
        if (photoPaths != null) {
            photos.addAll(photoPaths);
        }
        return this;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public PhotoPreview setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public PhotoPreview setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        return this;
    }

    /**
     * 仅预览：不显示"完成"，不能改选
     */
    public PhotoPreview setPreviewOnly(boolean previewOnly) {
        this.previewOnly = previewOnly;
        return this;
    }

    public boolean isPreviewOnly() {
        return previewOnly;
    }

    public PhotoPreview setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * @param fragment 不为空时由该 Fragment 接收结果
     */
    public void start(Activity activity, Fragment fragment) {
        current = this;
        // Clamps the start page: 5 photos with currentItem 9 gives 4, and a negative value gives
        // 0. With no photos it is 0.
        int position = Math.max(0, Math.min(currentItem, photos.size() - 1));
        PickerHelper helper = PickerHelper.getInstance();
        helper.setPagerPhotos(photos, position);
        // When changes are allowed, every preview photo starts selected, with ids being list
        // indices 0..n-1.
        if (!previewOnly) {
            List<Photo> selected = new ArrayList<>();
            for (int i = 0; i < photos.size(); i++) {
                Photo photo = new Photo(i, photos.get(i));
                photo.setSelected(true);
                selected.add(photo);
            }
            // Replaces any earlier selection in the shared PickerHelper.
            helper.setSelectedPhotos(selected);
        }
        Intent intent = new Intent(activity, PhotoPagerActivity.class);
        intent.putExtra("title", title);
        // The result comes back with REQUEST_CODE to the fragment's onActivityResult when a
        // fragment is given.
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_CODE);
        } else {
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
