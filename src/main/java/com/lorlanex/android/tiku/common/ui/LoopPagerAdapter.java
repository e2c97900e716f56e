/*
 * Backs a looping ViewPager from one list whose first and last entries are helper items for
 * wrapping, so inner positions run one ahead of real ones. Subclasses build each page in
 * onInstantiateItem and must return the View they add, because isViewFromObject compares by
 * identity. toRealPosition and toInnerPosition convert between the two index spaces.
 */
package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 无限循环的PagerAdapter
 */
public abstract class LoopPagerAdapter<T> extends PagerAdapter {

    /**
     * Holds the helper items too; getCount reports its full size.
     */
    private List<T> redirectItems = new ArrayList<>();
    private Context mContext;
    private View.OnClickListener mClickListener;

    public LoopPagerAdapter() {

    }

    /**
     * 数据类型由实现类去做转换
     */
    public LoopPagerAdapter(Context context, View.OnClickListener clickListener) {
        this.mContext = context;
        this.mClickListener = clickListener;
    }

    public LoopPagerAdapter(Context context, List<T> data, View.OnClickListener clickListener) {
        this.mContext = context;
        redirectItems.addAll(data);
        this.mClickListener = clickListener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // 追加的数据应已包含首尾两个用于循环的辅助项
    public void addData(List<T> data){
        redirectItems.addAll(data);
    }

    protected abstract Object onInstantiateItem(ViewGroup container, int position, T item);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return onInstantiateItem(container, position, redirectItems.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    /**
     * 将内部下标转为真实的下标
     */
    public int toRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount == 0) {
            return 0;
        }
        // With 3 real items (count 5), inner 0 gives -1 and wraps to 2, the last real item; inner
        // 4 gives 3 % 3 = 0, the first.
        int realPosition = (position - 1) % realCount;
        if (realPosition < 0) {
            realPosition += realCount;
        }
        return realPosition;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View item = (View) object;
        if (item != null){
            // Only a page still attached to a parent is removed from the container.
            if (item.getParent() != null) {
                container.removeView(item);
            }
        }
    }

    @Override
    public int getCount() {
        return redirectItems == null? 0: redirectItems.size();
    }

    /**
     * 去掉首尾两个辅助项后的数量
     */
    public int getRealCount() {
        return getCount() - 2;
    }

    public int toInnerPosition(int position) {
        return position + 1;
    }

    // 数据边界前
    private int getRealFirstPosition() {
        return 1;
    }

    // 数据边界后
    private int getRealLastPosition() {
        // With count 5 this is 1 + 3 - 1 = 3, the inner index of the last real item.
        return getRealFirstPosition() + getRealCount() - 1;
    }

    public void setData(List<T> bannerBeans) {
        // Replaces the contents without notifying the pager; callers call notifyDataSetChanged
        // themselves.
        redirectItems.clear();
        addData(bannerBeans);
    }
}
