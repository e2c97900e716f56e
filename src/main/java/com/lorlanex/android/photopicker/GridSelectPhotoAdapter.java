/*
 * Binds the grid of picked photo paths, plus a leading add tile that appears only while fewer than
 * maxPictureCount paths are held. Each position-dependent step maps a grid position to a data
 * index by subtracting getAddItemCount while the tile shows; getItemCount, getItemViewType,
 * getItem and the delete button's tag all follow this rule. View type 2 is the add tile and view
 * type 1 is a photo. Deleting removes the path from the base list and then redraws everything.
 */
package com.lorlanex.android.photopicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorlanex.android.platform.widgets.BaseGridPhotoAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class GridSelectPhotoAdapter extends BaseGridPhotoAdapter {
    private View.OnClickListener onAddClickListener;

    public GridSelectPhotoAdapter(Context context, int colNum, int gridSpacing, int maxPicCount) {
        super(context, colNum, gridSpacing, maxPicCount);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.widget_select_picture_item;
    }

    protected int getAddItemLayout() {
        return R.layout.widget_picture_add_item;
    }

    @Override
    public int getItemCount() {
        // Example with a maximum of 5: 3 paths give 4 items with the tile, and 5 paths give 5
        // items with no tile.
        return getDatas().size() >= maxPictureCount ? getDatas().size() : (getDatas().size() + getAddItemCount());
    }

    /**
     * 未选满时，首位会多一个添加icon
     */
    @Override
    public int getItemViewType(int position) {
        // Once the grid is full, every position is a photo. Otherwise only position 0 is the add
        // tile.
        if (getDatas().size() >= maxPictureCount) {
            return 1;
        }
        return position == 0 ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddPictureViewHolder) {
            // The add tile's click goes to the listener set by setOnAddClickListener.
            holder.itemView.setOnClickListener(onAddClickListener);
        } else if (holder instanceof PictureViewHolder) {
            ImageView pictureImage = holder.itemView.findViewById(R.id.image_picture);
            ImageView ivClose = holder.itemView.findViewById(R.id.image_delete);
            ivClose.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // The tag holds the data index set at the end of this bind.
                            // notifyDataSetChanged rebinds every tag, so the tags stay valid after
                            // a removal.
                            int position = (int) v.getTag();
                            getDatas().remove(position);
                            notifyDataSetChanged();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

            pictureImage.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (pictureEventListener != null) {
                                // Passes the grid position, not the data index; GridPhotoView
                                // subtracts the add-tile offset.
                                pictureEventListener.onPictureClick(position);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

            String imagePath = getItem(position);
            // Decodes the image at the tile's size. The placeholder and the error image are the
            // same default picture.
            Glide.with(mContext)
                    .load(new File(imagePath))
                    .centerCrop()
                    .dontAnimate()
                    .thumbnail(0.5f)
                    .override(itemSize, itemSize)
                    .placeholder(R.mipmap.default_photo_image)
                    .error(R.mipmap.default_photo_image)
                    .into(pictureImage);

            // Example: with a maximum of 5 and 3 paths, grid position 2 tags data index 1. When
            // the grid is full, the position is the index itself.
            if (getDatas().size() >= maxPictureCount) {
                ivClose.setTag(position);
            } else {
                ivClose.setTag(Math.max(position - getAddItemCount(), 0));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                View headerView = LayoutInflater.from(mContext).inflate(getAddItemLayout(), parent, false);
                //由于GridLayoutManager不支持Header，这里强行适配成第一个大小
                headerView.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));
                return new AddPictureViewHolder(headerView);
            case 1:
                View view = LayoutInflater.from(mContext).inflate(getItemLayout(), parent, false);
                view.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));
                return new PictureViewHolder(view);
        }
        return null;
    }

    @Override
    @Nullable
    public String getItem(int position) {
        // The same mapping as the delete tag, so position 0 and position 1 both read data index 0
        // while the tile shows.
        if (getDatas().size() >= maxPictureCount)
            return super.getItem(position);
        return super.getItem(Math.max(position - getAddItemCount(), 0));
    }

    public void setOnAddClickListener(View.OnClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    /**
     * Every offset in this adapter comes from this method.
     */
    protected int getAddItemCount() {
        return 1;
    }

    protected class AddPictureViewHolder extends RecyclerView.ViewHolder {
        public AddPictureViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
