package com.lorlanex.android.photopicker.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorlanex.android.photopicker.PhotoPicker;
import com.lorlanex.android.photopicker.PhotoPickerActivity;
import com.lorlanex.android.photopicker.entity.Photo;
import com.lorlanex.android.photopicker.utils.PickerHelper;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册图片网格：点图片看大图，点右上角勾选；已选张数不超过 PhotoPicker 的最大张数
 */
public class PhotoPickerFragment extends Fragment {

    private final List<Photo> photos = new ArrayList<>();
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        recyclerView = new RecyclerView(context);
        // Square cells of screen width over columns, e.g. 1080 px / 4 = 270 px; any remainder is
        // left unused.
        final int columns = PhotoPicker.getInstance().getColumnCount();
        recyclerView.setLayoutManager(new GridLayoutManager(context, columns));
        recyclerView.setAdapter(new PhotoGridAdapter(
                DisplayUtils.getScreenWidth(context) / columns));
        // The application context keeps the background thread from holding the Activity.
        loadPhotos(context.getApplicationContext());
        return recyclerView;
    }

    /**
     * 在后台线程读取相册，读完回到主线程刷新
     */
    private void loadPhotos(final Context context) {
        new Thread(() -> {
            final List<Photo> loaded = new ArrayList<>();
            String error = null;
            try {
                // Only SecurityException is caught. A missing read permission ends the load with
                // the error message.
                loaded.addAll(queryPhotos(context));
            } catch (SecurityException e) {
                error = "没有读取相册的权限";
            }
            final String errorMsg = error;
            if (recyclerView == null) {
                return;
            }
            // Back on the main thread, the callback, toast and adapter update all run there.
            recyclerView.post(() -> {
                if (errorMsg != null) {
                    PhotoPicker.PhotoPickerCallback callback = PhotoPicker.getInstance().getCallback();
                    if (callback != null) {
                        callback.onError(errorMsg);
                    }
                    ToastUtil.showMessage(context, errorMsg);
                    return;
                }
                // setAllPhotos marks already-selected photos before the grid shows them.
                PickerHelper.getInstance().setAllPhotos(loaded);
                photos.clear();
                // The grid and PickerHelper hold the same Photo objects, so toggleSelection
                // changes what the grid binds.
                photos.addAll(PickerHelper.getInstance().getAllPhotos());
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            });
        }).start();
    }

    private static List<Photo> queryPhotos(Context context) {
        List<Photo> result = new ArrayList<>();
        // Unless GIFs are allowed, rows with MIME type image/gif are excluded. Newest photos come
        // first.
        String selection = PhotoPicker.getInstance().isGif() ? null
                : MediaStore.Images.Media.MIME_TYPE + " != ?";
        String[] args = PhotoPicker.getInstance().isGif() ? null : new String[]{"image/gif"};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                selection, args, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor gives an empty list without error, and try-with-resources closes a
            // non-null one.
            while (cursor != null && cursor.moveToNext()) {
                // Indices follow the projection order: 0 is _ID and 1 is DATA, the file path.
                result.add(new Photo(cursor.getInt(0), cursor.getString(1)));
            }
        }
        return result;
    }

    private void openPager(int position) {
        List<String> paths = new ArrayList<>();
        for (Photo photo : photos) {
            paths.add(photo.getPath());
        }
        // The preview shows the whole album, starting at the tapped photo.
        PickerHelper.getInstance().setPagerPhotos(paths, position);
        if (getActivity() instanceof PhotoPickerActivity) {
            ((PhotoPickerActivity) getActivity()).showPagerFragment();
        }
    }

    private class PhotoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int itemSize;

        PhotoGridAdapter(int itemSize) {
            this.itemSize = itemSize;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            FrameLayout cell = new FrameLayout(context);
            cell.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(imageView, new FrameLayout.LayoutParams(itemSize, itemSize));
            CheckBox checkBox = new CheckBox(context);
            cell.addView(checkBox, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            // ViewHolder is abstract, hence the empty subclass. Binding finds the children by
            // index: 0 is the image, 1 the checkbox.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView imageView = (ImageView) cell.getChildAt(0);
            final CheckBox checkBox = (CheckBox) cell.getChildAt(1);
            final Photo photo = photos.get(position);
            Glide.with(PhotoPickerFragment.this).load(new File(photo.getPath())).into(imageView);
            checkBox.setChecked(photo.isSelected());
            checkBox.setOnClickListener(v -> {
                // The click has already toggled the box, so it is reset below from the photo's
                // real state when the selection is refused.
                if (!PickerHelper.getInstance().toggleSelection(photo)) {
                    ToastUtil.showMessage(v.getContext(),
                            "最多只能选择" + PhotoPicker.getInstance().getMaxCount() + "张图片");
                }
                checkBox.setChecked(photo.isSelected());
            });
            imageView.setOnClickListener(v -> {
                if (PhotoPicker.getInstance().isPreviewEnabled()) {
                    // Takes the current adapter position rather than the bound one, which goes
                    // stale after list changes.
                    openPager(holder.getAdapterPosition());
                } else {
                    // Without preview, tapping the image acts like tapping the checkbox.
                    checkBox.performClick();
                }
            });
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
