package com.lorlanex.android.photopicker.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.widgets.CommonBottomListDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加图片的底部选项：拍照 / 从相册选择
 */
public class PhotoBottomListDialog extends CommonBottomListDialog<ListItemBean> {

    public interface EventListener {
        void onCameraClick();

        void onAlbumClick();
    }

    private static final int POSITION_CAMERA = 0;

    /**
     * Item order fixes the click positions: index 0 is the camera, every other index is the album.
     */
    public PhotoBottomListDialog(@NonNull Context context) {
        super(context);
        List<ListItemBean> items = new ArrayList<>();
        items.add(new ListItemBean("拍照"));
        items.add(new ListItemBean("从相册选择"));
        setData(items);
    }

    public void setEventListener(final EventListener listener) {
        // A null listener is captured inside the lambda, so clicks are then ignored rather than
        // failing.
        setOnItemClickListener((OnItemClickListener<ListItemBean>) (item, position) -> {
            if (listener == null) {
                return;
            }
            if (position == POSITION_CAMERA) {
                listener.onCameraClick();
            } else {
                listener.onAlbumClick();
            }
        });
    }
}
