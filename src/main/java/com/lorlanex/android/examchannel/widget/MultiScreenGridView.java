package com.lorlanex.android.examchannel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lorlanex.android.examchannel.HomeCategoryGridViewAdapter;
import com.lorlanex.android.examchannel.databinding.HomeMallMultiScreenGridViewBinding;
import com.lorlanex.android.examchannel.model.IChannelIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * The exam icons in pages of rows of five (two unless setData says otherwise), swiped sideways, with a page indicator. Each page's
 * grid carries its page index as tag, which the click listener reads.
 */
public class MultiScreenGridView extends FrameLayout {

    private static final int COLUMNS = 5;
    /**
     * The value stays 2 until setData passes another, and setDatas leaves it unchanged.
     */
    private int rows = 2;

    private final HomeMallMultiScreenGridViewBinding binding;
    private final List<IChannelIcon> datas = new ArrayList<>();
    private AdapterView.OnItemClickListener onGridItemClickListener;

    public MultiScreenGridView(Context context) {
        this(context, null);
    }

    public MultiScreenGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = HomeMallMultiScreenGridViewBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setOnGridItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onGridItemClickListener = listener;
    }

    /**
     * @param rows rows of icons per page
     */
    public void setData(List<IChannelIcon> data, int rows) {
        this.rows = rows;
        // Storing the data does not redraw; nothing shows until refresh is called.
        setDatas(data);
    }

    public void setDatas(List<IChannelIcon> data) {
        // The items are copied, so later changes to the caller's list do not reach the pages.
        datas.clear();
        if (data != null) {
            datas.addAll(data);
        }
    }

    /**
     * Rebuilds the pages from the data; the indicator shows only when there is more than one.
     */
    public void refresh() {
        final int pageSize = COLUMNS * rows;
        // This is a rounded-up division. 23 icons at 10 per page give 3 pages, and no icons give 0
        // pages.
        final int pageCount = (datas.size() + pageSize - 1) / pageSize;
        binding.vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageCount;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The grid itself serves as the page's key object.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                GridView grid = new GridView(container.getContext());
                grid.setNumColumns(COLUMNS);
                // The click listener gets the position within the page. The index in the data is
                // tag × pageSize + position.
                grid.setTag(position);
                HomeCategoryGridViewAdapter adapter = new HomeCategoryGridViewAdapter(container.getContext());
                // The last page may be short: with 23 icons, page 2 holds items 20 to 22.
                adapter.setItems(new ArrayList<>(datas.subList(position * pageSize,
                        Math.min(datas.size(), (position + 1) * pageSize))));
                grid.setAdapter(adapter);
                // The listener is read when the page is built, so one set later only reaches pages
                // built after that.
                grid.setOnItemClickListener(onGridItemClickListener);
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.vPageIndicator.setViewPager(binding.vp);
        // The indicator is attached to each new adapter and shows only when there are at least 2
        // pages.
        binding.vPageIndicator.setVisibility(pageCount > 1 ? VISIBLE : GONE);
    }
}
