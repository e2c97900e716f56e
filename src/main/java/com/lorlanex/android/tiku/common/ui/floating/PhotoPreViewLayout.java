/*
 * Shows one bitmap as an overlay page in a ViewPager, with a page indicator, and hides itself when
 * the photo is tapped. show(Bitmap) puts the bitmap into mBitmaps, makes the layout visible and
 * resets the pager, and hide() clears the list again. SimplePagerAdapter reads mBitmaps for both
 * its count and its page content, so every change to the list is followed by notifyDataSetChanged.
 * A registered OnShowOrHideListener hears each show and hide, and onPageSelected keeps the 1-based
 * indicator in step with the 0-based pager.
 */
package com.lorlanex.android.tiku.common.ui.floating;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.common.collect.Iterables;
import com.lorlanex.android.tiku.R;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoPreViewLayout extends RelativeLayout implements ViewPager.OnPageChangeListener, PhotoViewAttacher.OnViewTapListener {

    private LayoutInflater mInflater;
    private ViewPager mVp;

    private SimplePagerAdapter mAdapter;
    private PageIndexIndicator mIndicator;

    private List<String> mPhotos = new ArrayList<>();// 图片链接列表
    /**
     * The only data source of SimplePagerAdapter: getCount and instantiateItem both read from this
     * list.
     */
    private List<Bitmap> mBitmaps = new ArrayList<>();// 图片列表

    private OnShowOrHideListener mOnShowOrHideListener;

    public PhotoPreViewLayout(Context context) {
        super(context);
        init(context);
    }

    public PhotoPreViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoPreViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @SuppressLint("InflateParams")
    private void init(Context context) {
        mInflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot true, so the views are children of this layout and the
        // findViewById calls below can find them.
        mInflater.inflate(R.layout.common_photo_preview_layout, this, true);

        mVp = (ViewPager) findViewById(R.id.vp_photo_view);
        // The page listener drives onPageSelected, which is the only place the indicator follows
        // user swipes.
        mVp.setOnPageChangeListener(this);

        mIndicator = (PageIndexIndicator) findViewById(R.id.llyt_page_indicator);

        mAdapter = new SimplePagerAdapter();
        mVp.setAdapter(mAdapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException thrown while children handle the touch is caught and
        // printed, and the event is then reported as not consumed (false) rather than crashing.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    public OnShowOrHideListener getOnShowOrDismissListener() {
        return mOnShowOrHideListener;
    }

    /**
     * selectedIndex is 1-based: the indicator takes it as is and the pager takes it minus one, so
     * 3 selects pager page 2.
     */
    @Deprecated
    private void show(List<String> photos, int selectedIndex) {
        setVisibility(View.VISIBLE);

        if (!Iterables.isEmpty(photos)) {
            mPhotos.clear();
            mPhotos.addAll(photos);
            mAdapter.notifyDataSetChanged();

            mIndicator.setTotalPage(mPhotos.size());
            mIndicator.setCurrentIndex(selectedIndex);

            mVp.setCurrentItem(selectedIndex - 1);
        }

        if (mOnShowOrHideListener != null) {
            mOnShowOrHideListener.onShow();
        }
    }
    /**
     * A null bitmap still makes the layout visible and fires onShow, but leaves the current list
     * and indicator untouched. A non-null bitmap replaces any earlier one, so there is never more
     * than one page, shown as 1 of 1 at pager position 0.
     */
    public void show(Bitmap bitmap) {
        setVisibility(View.VISIBLE);
        if (bitmap != null) {
            mBitmaps.clear();
            mBitmaps.add(bitmap);
            mAdapter.notifyDataSetChanged();

            mIndicator.setTotalPage(1);
            mIndicator.setCurrentIndex(1);

            mVp.setCurrentItem(0);
        }

        if (mOnShowOrHideListener != null) {
            mOnShowOrHideListener.onShow();
        }
    }

    /**
     * Clearing mBitmaps drops the layout's references to the shown bitmaps. The adapter is
     * notified here so its count stays in step with the list.
     */
    public void hide() {
        // The indicator is reset first and the listener is told last, after the view is already
        // GONE and the list is emptied.
        mIndicator.reset();

        setVisibility(View.GONE);

        mBitmaps.clear();
        mAdapter.notifyDataSetChanged();

        if (mOnShowOrHideListener != null) {
            mOnShowOrHideListener.onHide();
        }
    }

    @Override
    public boolean isShown() {
        // Checks only this view's own visibility, unlike View.isShown, which also requires every
        // ancestor to be visible.
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pager positions start at 0 and the indicator starts at 1, so position 0 shows as page 1.
        mIndicator.setCurrentIndex(position + 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // A tap on any photo page closes the whole preview.
        hide();
    }

    public void setOnShowOrHideListener(OnShowOrHideListener l) {
        mOnShowOrHideListener = l;
    }

    private class SimplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mBitmaps.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager destroy and recreate every page on
            // notifyDataSetChanged, so a newly shown bitmap replaces the old page instead of the
            // cached view being kept.
            return POSITION_NONE;
        }

        @SuppressLint("InflateParams")
        @Override
        public View instantiateItem(ViewGroup container, int position) {

            // Inflated without a parent, so the size is given explicitly as MATCH_PARENT when the
            // page is added to the container below.
            View root = mInflater.inflate(R.layout.item_vp_photo_preview, null);
            ViewHolder holder = new ViewHolder();
            holder.mPhotoView = (PhotoView) root.findViewById(R.id.photoview_show_photo);
            holder.mProgressBar = (ProgressBar) root.findViewById(R.id.pbar_loading);

            // Each page reports taps back to this layout, which hides on any tap.
            holder.mPhotoView.setOnViewTapListener(PhotoPreViewLayout.this);
            holder.mPhotoView.setImageBitmap(mBitmaps.get(position));
            container.addView(root, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);

            return root;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the root view returned by instantiateItem, which is also what
            // isViewFromObject compares against.
            container.removeView((View) object);
        }

        class ViewHolder {
            PhotoView mPhotoView;
            ProgressBar mProgressBar;
        }
    }

    /**
     * onShow is called at the end of every show call and onHide at the end of every hide call,
     * including hides caused by a tap.
     */
    public interface OnShowOrHideListener {
        void onShow();

        void onHide();
    }
}
