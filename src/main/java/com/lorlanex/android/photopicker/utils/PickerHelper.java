package com.lorlanex.android.photopicker.utils;

import com.lorlanex.android.photopicker.PhotoPicker;
import com.lorlanex.android.photopicker.entity.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次选图过程中的共享状态：相册里的全部图片、已选的图片、大图预览的图片和位置；
 * 结束时把结果交给 PhotoPicker 的回调
 */
public class PickerHelper {

    public interface OnSelectedPhotoCountChangeListener {
        void onSelectedPhotoCountChange(int count);
    }

    /**
     * One shared instance per picking session. After release, the next getInstance starts with
     * empty lists.
     */
    private static PickerHelper instance;

    private final List<Photo> allPhotos = new ArrayList<>();
    private final List<Photo> selectedPhotos = new ArrayList<>();
    private final List<String> pagerPhotos = new ArrayList<>();
    private int pagerPosition;
    private OnSelectedPhotoCountChangeListener countChangeListener;

    public static synchronized PickerHelper getInstance() {
        if (instance == null) {
            instance = new PickerHelper();
        }
        return instance;
    }

    public static synchronized void release() {
        instance = null;
    }

    public void setOnSelectedPhotoCountChangeListener(OnSelectedPhotoCountChangeListener listener) {
        this.countChangeListener = listener;
    }

    public List<Photo> getAllPhotos() {
        return allPhotos;
    }

    public void setAllPhotos(List<Photo> photos) {
        allPhotos.clear();
        allPhotos.addAll(photos);
        // 已选的图片在相册中也标记为选中
        for (Photo photo : allPhotos) {
            // Matched by path, since album photos and selected photos can be different objects.
            photo.setSelected(indexOfSelected(photo.getPath()) >= 0);
        }
    }

    public List<Photo> getSelectedPhotos() {
        return selectedPhotos;
    }

    public void setSelectedPhotos(List<Photo> photos) {
        selectedPhotos.clear();
        if (photos != null) {
            selectedPhotos.addAll(photos);
        }
    }

    public boolean isSelected(String path) {
        return indexOfSelected(path) >= 0;
    }

    private int indexOfSelected(String path) {
        // Linear scan per lookup, so setAllPhotos costs album size times selection size.
        for (int i = 0; i < selectedPhotos.size(); i++) {
            if (selectedPhotos.get(i).getPath().equals(path)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 切换一张图的选中状态
     *
     * @return false：已达到可选的最大张数，未选中
     */
    public boolean toggleSelection(Photo photo) {
        int index = indexOfSelected(photo.getPath());
        if (index >= 0) {
            selectedPhotos.remove(index);
            photo.setSelected(false);
        } else {
            // Adding is refused once the selection holds maxCount photos, e.g. with maxCount 9 and
            // 9 selected the 10th fails. Removal is always allowed.
            if (selectedPhotos.size() >= PhotoPicker.getInstance().getMaxCount()) {
                return false;
            }
            photo.setSelected(true);
            selectedPhotos.add(photo);
        }
        // The listener hears only changes that happened, with the new count.
        if (countChangeListener != null) {
            countChangeListener.onSelectedPhotoCountChange(selectedPhotos.size());
        }
        return true;
    }

    public List<String> getPagerPhotos() {
        return pagerPhotos;
    }

    public int getPagerPosition() {
        return pagerPosition;
    }

    /**
     * 设置大图预览的图片和初始位置
     */
    public void setPagerPhotos(List<String> photos, int position) {
        pagerPhotos.clear();
        pagerPhotos.addAll(photos);
        pagerPosition = position;
    }

    /**
     * 结束选图，把已选图片的路径交给 PhotoPicker 的回调
     */
    public void finishPick(boolean isCanceled) {
        PhotoPicker.PhotoPickerCallback callback = PhotoPicker.getInstance().getCallback();
        // Nothing is reported without a callback. A callback is cleared after use, so each pick
        // reports at most once.
        if (callback == null) {
            return;
        }
        List<String> paths = new ArrayList<>();
        // Paths are in selection order.
        for (Photo photo : selectedPhotos) {
            paths.add(photo.getPath());
        }
        callback.onResult(isCanceled, paths);
        PhotoPicker.getInstance().setCallback(null);
    }
}
