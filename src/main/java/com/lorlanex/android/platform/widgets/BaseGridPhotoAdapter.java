package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.utils.DisplayUtils;

/**
 * 图片九宫格的适配器基类：数据为图片路径，每格为 itemSize 的正方形
 */
public abstract class BaseGridPhotoAdapter extends AbstractBaseRecycleViewAdapter<String> {

    /** 页面左右各 15dp 的边距 */
    private static final float PAGE_MARGIN_DP = 15f;

    public interface PictureEventListener {
        void onPictureClick(int position);
    }

    protected int maxPictureCount;
    protected int itemSize;
    protected PictureEventListener pictureEventListener;

    public BaseGridPhotoAdapter(Context context, int colNum, int gridSpacing, int maxPicCount) {
        super(context);
        this.maxPictureCount = maxPicCount;
        // Width comes from the screen minus the two 15dp page margins, not from the RecyclerView's
        // own width.
        int gridWidth = DisplayUtils.getScreenWidth(context) - 2 * DisplayUtils.dip2px(context, PAGE_MARGIN_DP);
        // Integer division drops the remainder. For example, 1080px minus 90px of margins leaves
        // 990; with 3 columns and 15px spacing, (990 - 30) / 3 = 320.
        this.itemSize = (gridWidth - gridSpacing * (colNum - 1)) / colNum;
    }

    /**
     * @return 图片格子的布局
     */
    protected abstract int getItemLayout();

    public void setPictureEventListener(PictureEventListener listener) {
        this.pictureEventListener = listener;
    }

    public void setMaxPictureCount(int maxPictureCount) {
        this.maxPictureCount = maxPictureCount;
        // A full refresh, because the visible cells depend on the maximum.
        notifyDataSetChanged();
    }

    protected class PictureViewHolder extends RecyclerView.ViewHolder {
        public PictureViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
