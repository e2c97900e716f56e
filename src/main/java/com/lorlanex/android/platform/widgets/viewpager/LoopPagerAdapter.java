/*
 * Supplies pages for the loop pagers from one list whose first and last entries act as edge pages:
 * getRealCount leaves them out, toInnerPosition adds one and toRealPosition wraps inner indices
 * back into the real range. Subclasses build each page in onInstantiateItem and must return the
 * page View itself, since destroyItem casts the object to View and isViewFromObject compares by
 * identity.
 */
package com.lorlanex.android.platform.widgets.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class LoopPagerAdapter<T> extends PagerAdapter {

    private List<T> items = new ArrayList<>();

    protected Context context;

    private View.OnClickListener clickListener;

    public LoopPagerAdapter() {
    }

    public LoopPagerAdapter(Context context, List<T> data, View.OnClickListener onClickListener) {
        this.context = context;
        this.items.addAll(data);
        this.clickListener = onClickListener;
    }

    public LoopPagerAdapter(Context context, View.OnClickListener onClickListener) {
        this.context = context;
        this.clickListener = onClickListener;
    }

    protected abstract Object onInstantiateItem(ViewGroup container, int position, T data);

    public T getItem(int position) {
        // A position at or past the end gives null instead of throwing.
        if (items != null && position < items.size()) {
            return items.get(position);
        }

        return null;
    }

    private int getRealFirstPosition() {
        return 1;
    }

    private int getRealLastPosition() {
        return getRealFirstPosition() + getRealCount() - 1;
    }

    public void addData(List<T> list) {
        // Neither adding nor replacing data notifies the pager; callers follow up with
        // notifyDataSetChanged.
        items.addAll(list);
    }


    public void setData(List<T> items) {
        this.items.clear();
        this.addData(items);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {  //reset all cache
        // POSITION_NONE makes every notifyDataSetChanged rebuild all pages, so changed data is
        // shown.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = ((View) object);
        // Only views still attached to a parent are removed from the container.
        if (view != null && view.getParent() != null) {
            container.removeView(view);
        }
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // position is the inner index, so position 0 receives the leading edge entry.
        return onInstantiateItem(container, position, items.get(position));
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public int getRealCount() {
        return getCount() - 2;
    }

    public int toRealPosition(int lastPosition) {
        int realCount = getRealCount();
        // A realCount of zero returns 0 rather than reaching the modulo.
        if (realCount == 0) {
            return 0;
        }
        // With realCount 3: inner 0 gives -1, corrected to 2 below; inner 4 gives 3 % 3 = 0.
        int position = (lastPosition - 1) % realCount;
        if (position < 0) {
            position += realCount;
        }
        return position;
    }

    public int toInnerPosition(int realPosition) {
        return realPosition + 1;
    }

}
