/*
 * Shows picked image paths as a grid with an add tile. The user can add photos from the album or
 * the camera, preview them, and drag them to reorder. The add tile opens a bottom dialog. The
 * album choice goes through the PhotoPicker singleton, and its callback replaces the adapter's
 * list. The camera choice starts an activity with request code 1, and the host must forward that
 * result to onActivityResult. Picture clicks and drags turn grid positions into data indices by
 * subtracting itemCount minus data size, which is 1 while the add tile shows and 0 once the grid
 * is full.
 */
package com.lorlanex.android.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.utils.ImageCaptureManager;
import com.lorlanex.android.photopicker.utils.OnRecyclerItemClickListener;
import com.lorlanex.android.photopicker.widget.PhotoBottomListDialog;
import com.lorlanex.android.platform.AppBasePermissionActivity;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.permission.PermissionDelegate;
import com.lorlanex.android.platform.widgets.BaseGridPhotoAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * GridPhotoView 加减图片选择
 *
 */
public class GridPhotoView extends RecyclerView {
    /**
     * Read during construction to build the layout manager, the item decoration and the adapter;
     * setColNum changes only this field.
     */
    private int colNum = 5;
    private int maxPictureCount = 5;
    /**
     * Converted from 4 dp to pixels. Java runs field initializers after super() returns, so
     * getContext() already holds the view's context here.
     */
    private int gridSpacing = DisplayUtils.dp2px(getContext(), 4.0F);

    /**
     * Created in initPhotoPreview and again lazily in the camera path; onActivityResult reads the
     * captured photo's path back from it.
     */
    private ImageCaptureManager captureManager;
    protected GridSelectPhotoAdapter photoAdapter;
    private ItemTouchHelper itemTouchHelper;
    private PhotoPreview photoPreview;

    /**
     * Opens a bottom dialog whose camera and album choices are handled by bottomDialogListener.
     */
    private OnClickListener addClickListener = new OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            PhotoBottomListDialog bottomListDialog = new PhotoBottomListDialog(getContext());
            bottomListDialog.setEventListener(bottomDialogListener);
            bottomListDialog.showDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Receives the adapter's grid position. While the add tile is shown that position is one
     * higher than the data index, so the offset is removed before the preview opens.
     */
    private BaseGridPhotoAdapter.PictureEventListener pictureEventListener = new BaseGridPhotoAdapter.PictureEventListener() {
        @Override
        public void onPictureClick(int position) {
            // Example: with 2 photos and a maximum of 5, getItemCount is 3, so the offset is 1 and
            // grid position 2 opens data index 1.
            openPreview(position - (photoAdapter.getItemCount() - photoAdapter.getDatas().size()));
        }
    };

    private PhotoBottomListDialog.EventListener bottomDialogListener = new PhotoBottomListDialog.EventListener() {
        @Override
        public void onCameraClick() {
            Context context = getContext();
            // The camera choice needs the host's permission helper, so with any other context it
            // does nothing.
            if (context == null || !(context instanceof AppBasePermissionActivity)) {
                return;
            }
            AppBasePermissionActivity activity = (AppBasePermissionActivity) context;
            activity.requestCameraPermission(new PermissionDelegate.OnPermissionAndDeniedGrantListener() {
                @Override
                public void onGranted() {
                    if (captureManager == null) {
                        captureManager = new ImageCaptureManager(getContext());
                    }

                    Intent intent = null;
                    try {
                        // If building the capture intent fails, the failure is only logged and no
                        // camera activity starts.
                        intent = captureManager.createTakePictureIntent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Request code 1 is the value onActivityResult checks, so the two must change
                    // together.
                    if (intent != null) {
                        ((Activity) getContext()).startActivityForResult(intent, 1);
                    }
                }

                @Override
                public boolean onDenied(Boolean hasDenied) {
                    return false;
                }
            });
        }

        @Override
        public void onAlbumClick() {
            openPicker();
        }
    };

    public GridPhotoView(@NonNull Context context) {
        this(context, null);
    }

    public GridPhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridPhotoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
        initPhotoPreview();
    }

    private void initView() {
        // With nested scrolling off, an enclosing scroll view moves the grid as one block.
        setNestedScrollingEnabled(false);
        // The adapter must exist before its listeners are set and before setAdapter is called.
        initAdapter();
        photoAdapter.setPictureEventListener(pictureEventListener);
        photoAdapter.setOnAddClickListener(addClickListener);

        // The span count is fixed from colNum at this point.
        setLayoutManager(new GridLayoutManager(getContext(), getColNum()));
        setAdapter(photoAdapter);
        itemTouchHelper = new ItemTouchHelper(new GriItemTouchHelperCallback());
        addOnItemTouchListener(new OnRecyclerItemClickListener(this) {
            @Override
            public void onItemClick(ViewHolder holder) {

            }

            @Override
            public void onItemLongClick(ViewHolder holder) {
                // Long presses on layout positions 0 and 1 never start a drag. Any other tile
                // starts a drag by hand through itemTouchHelper.
                if (holder.getLayoutPosition() == 0 || holder.getLayoutPosition() == 1) {
                    return;
                }
                itemTouchHelper.startDrag(holder);
            }
        });
        // The helper must be attached to this view for startDrag and the callback's onMove to take
        // effect.
        itemTouchHelper.attachToRecyclerView(GridPhotoView.this);
    }

    private void initAdapter() {
        // The null check keeps the decoration from being added twice when addPhotos calls this
        // again.
        if (photoAdapter == null) {
            addItemDecoration(new GridItemDecoration(getContext(), getColNum(), getGridSpacing()));
            // This calls an overridable method from the constructor, so an override runs before
            // the subclass's own fields are initialized.
            photoAdapter = getPhotoAdapter();
        }
    }

    private void initPhotoPreview() {
        // Reuses the preview instance that is already current, and creates one only when there is
        // none.
        photoPreview = PhotoPreview.getCurrent();
        if (photoPreview == null) {
            photoPreview = PhotoPreview.create();
        }
        captureManager = new ImageCaptureManager(getContext());
    }

    /**
     * 打开选择框
     */
    private void openPicker() {
        // Copies the current paths so the picker opens with them already selected;
        // PhotoPicker.setPhotos marks each one selected.
        List<String> photos = new ArrayList<>();
        for (int i = 0; i < photoAdapter.getDatas().size(); i++) {
            photos.add(photoAdapter.getDatas().get(i));
        }

        PhotoPicker.PhotoPickerCallback callback = new PhotoPicker.PhotoPickerCallback() {
            @Override
            public void onResult(boolean isCanceled, List<String> imgPaths) {
                // A cancel or a null list leaves the grid unchanged. Otherwise the result replaces
                // the whole list, so the picker must return the full selection, not only new
                // additions.
                if (isCanceled || imgPaths == null) {
                    return;
                }

                photoAdapter.clearData();
                photoAdapter.addData(imgPaths);
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {

            }
        };

        // The picker instance is shared, so options set by earlier callers persist. The camera is
        // turned off here because the bottom dialog offers it separately.
        PhotoPicker.getInstance()
                .setMaxCount(getMaxPictureCount())
                .setCamera(false)
                .setPhotos(photos)
                .setCallback(callback)
                .start(getContext());
    }

    private void openPreview(int position) {
        // An empty grid opens no preview.
        if (photoAdapter.getDatas().size() == 0) {
            return;
        }
        List<String> photos = new ArrayList<>();
        for (int i = 0; i < photoAdapter.getDatas().size(); i++) {
            photos.add(photoAdapter.getDatas().get(i));
        }
        // The preview is capped at the current photo count, opens in preview-only mode with an
        // empty title, and starts at the tapped data index.
        photoPreview
                .setMaxCount(photoAdapter.getDatas().size())
                .setPhotos(photos)
                .setCurrentItem(position)
                .setPreviewOnly(true)
                .setTitle("")
                .start((Activity) getContext(), null);
    }

    /**
     * 获取列数
     */
    public int getColNum() {
        return colNum;
    }

    /**
     * 获取间距
     */
    public int getGridSpacing() {
        return gridSpacing;
    }

    /**
     * 获取图片个数
     */
    public int getMaxPictureCount() {
        return maxPictureCount;
    }

    /**
     * 若需要自定义样式，请重写进行拓展
     */
    protected GridSelectPhotoAdapter getPhotoAdapter() {
        // Subclasses override this to change the item layouts; it receives the column count,
        // spacing and limit that are current during construction.
        return new GridSelectPhotoAdapter(getContext(), getColNum(), getGridSpacing(), getMaxPictureCount());
    }

    /**
     * 获取选中的图片
     */
    public List<String> getPickedPhoto() {
        return photoAdapter.getDatas();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits MeasureSpec's 30-bit size field.
        // With AT_MOST, the grid takes its full content height, so every row is laid out and the
        // parent does the scrolling.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    /**
     * 设置列数
     */
    public void setColNum(int colNum) {
        this.colNum = colNum;
    }

    /**
     * 设置间距
     */
    public void setGridSpacing(int gridSpacing) {
        this.gridSpacing = gridSpacing;
    }

    /**
     * 设置可添加图片个数
     */
    public void setMaxPictureCount(int maxPictureCount) {
        // Forwards the limit so the adapter's add-tile check uses it. This method does not notify
        // the adapter.
        this.maxPictureCount = maxPictureCount;

        if (photoAdapter != null) {
            photoAdapter.setMaxPictureCount(maxPictureCount);
        }
    }

    public void saveState(Bundle outState) {
        // The host calls saveState and restoreState from its own save and restore callbacks, so
        // the capture manager's state survives recreation before onActivityResult reads the path.
        if (captureManager != null) {
            captureManager.onSaveInstanceState(outState);
        }
    }

    public void restoreState(Bundle savedInstanceState) {
        if (captureManager != null) {
            captureManager.onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * 添加图片
     */
    public void addPhotos(List<String> photos) {
        // Appends to the existing photos instead of replacing them.
        initAdapter();
        photoAdapter.addData(photos);
        photoAdapter.notifyDataSetChanged();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 1 adds a photo; a cancelled capture is
        // ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (captureManager == null) {
                return;
            }
            // onPhotoCaptured is called before the path is read, and an empty path adds nothing.
            captureManager.onPhotoCaptured();
            final String path = captureManager.getCurrentPhotoPath();
            if (!TextUtils.isEmpty(path)) {
                List<String> photos = toList(path);
                photoAdapter.addData(photos);
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    private List<String> toList(String... photos) {
        // Returns null when no paths are given. Here it is always called with exactly one path.
        if (photos == null || photos.length == 0) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (String photo : photos) {
            list.add(photo);
        }
        return list;
    }

    private class GriItemTouchHelperCallback extends ItemTouchHelper.Callback {
        @Override
        public boolean onMove(RecyclerView recyclerView, ViewHolder
                viewHolder, ViewHolder target) {
            // Swapping step by step moves the item from one position to another and keeps the
            // order of the items between them, to match notifyItemMoved. For example, from 2 to 4
            // swaps (2,3) then (3,4). These are adapter positions, shifted by the add tile to give
            // data indices.
            int offset = photoAdapter.getItemCount() - photoAdapter.getDatas().size();
            // These are adapter positions; the existing comment above shows how they are shifted
            // to data indices.
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            // Example: with an offset of 1, a target at position 0 (the add tile) returns false,
            // so no photo can be dropped before the add tile.
            if (to < offset) {
                return false;
            }
            if (from < to) {
                for (int i = from; i < to; i++) {
                    Collections.swap(photoAdapter.getDatas(), i - offset, i + 1 - offset);
                }
            } else {
                for (int i = from; i > to; i--) {
                    Collections.swap(photoAdapter.getDatas(), i - offset, i - 1 - offset);
                }
            }
            // 更新UI
            recyclerView.getAdapter().notifyItemMoved(from, to);
            return true;
        }

        @Override
        public void onSwiped(ViewHolder viewHolder, int swipeDirParam) {
            //不使用swipe功能
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
            // Drag is allowed in all four directions. The swipe flags are 0, so onSwiped is never
            // reached.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT |
                    ItemTouchHelper.RIGHT;
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
        }

        /**
         * 长按选中Item的时候开始调用
         */
        @Override
        public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                // The selected state marks the tile being dragged; clearView resets it when the
                // drag ends.
                viewHolder.itemView.setSelected(true);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        /**
         * 手指松开, 动画结束后, 会走这个方法
         */
        @Override
        public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setSelected(false);
        }
    }

    /**
     * Adds spacing to the right of every column except the last, and above every row except the
     * first. The spacing is in pixels.
     */
    public static class GridItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;
        private int spanCount;
        private Context context;

        public GridItemDecoration(Context context, int spanCount, int spacing) {
            this.context = context;
            this.spanCount = spanCount;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // When the adapter holds a single item, for example only the add tile, that item gets
            // no spacing.
            if (parent.getAdapter().getItemCount() == 1) {
                return;
            }

            int position = parent.getChildAdapterPosition(view);
            // Example with spanCount 5: position 4 gives (4+1)%5 == 0, so the last column gets no
            // right spacing.
            if ((position + 1) % spanCount != 0) {
                outRect.right = spacing;
            }

            // Example with spanCount 5: positions 5 and above are in the second row or later, so
            // they get top spacing.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
