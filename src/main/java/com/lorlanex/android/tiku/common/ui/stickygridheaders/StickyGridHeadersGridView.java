package com.lorlanex.android.tiku.common.ui.stickygridheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带分组标题的网格：StickyGridHeadersSimpleAdapter 的每组前插入占满一行的标题（标题格之后用空格补齐该行），
 * 组内的项另起一行。标题不随滚动吸顶。
 */
public class StickyGridHeadersGridView extends GridView {

    private boolean areHeadersSticky = true;
    private boolean headersIgnorePadding;

    public StickyGridHeadersGridView(Context context) {
        super(context);
        // Headers are laid out wider than their column, so the children must not be clipped.
        setClipChildren(false);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    public void setAreHeadersSticky(boolean sticky) {
        this.areHeadersSticky = sticky;
    }

    public void setHeadersIgnorePadding(boolean ignorePadding) {
        this.headersIgnorePadding = ignorePadding;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Only a StickyGridHeadersSimpleAdapter gets headers. Any other adapter is shown as it is.
        if (adapter instanceof StickyGridHeadersSimpleAdapter) {
            super.setAdapter(new HeadersAdapter((StickyGridHeadersSimpleAdapter) adapter));
        } else {
            super.setAdapter(adapter);
        }
    }

    private int columns() {
        int n = getNumColumns();
        // Keeps the modulo in fillRow valid while the column count is not yet positive.
        return n > 0 ? n : 1;
    }

    /** 标题格：按整个网格的宽度测量标题视图 */
    private class HeaderCell extends FrameLayout {
        HeaderCell(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Measures the header at the full grid width, minus the padding unless
            // headersIgnorePadding is set.
            int width = StickyGridHeadersGridView.this.getWidth();
            if (!headersIgnorePadding) {
                width -= StickyGridHeadersGridView.this.getPaddingLeft() + StickyGridHeadersGridView.this.getPaddingRight();
            }
            View child = getChildAt(0);
            int height = 0;
            if (child != null) {
                // The width can go negative before the grid is laid out, for example a width of 0
                // minus the padding.
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = child.getMeasuredHeight();
            }
            // The cell keeps its column width while its child is wider. The header is drawn across
            // the row only because clipping is off.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            View child = getChildAt(0);
            if (child != null) {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }

    /**
     * 把分组数据展开成网格的格子：标题、补齐用的空格、数据项
     */
    private class HeadersAdapter extends BaseAdapter {
        private static final int TYPE_ITEM = 0;
        private static final int TYPE_HEADER = 1;
        private static final int TYPE_FILLER = 2;

        private final StickyGridHeadersSimpleAdapter delegate;
        /** 每个格子：>=0 为数据项位置；-1-i 为第 i 项所在组的标题；FILLER 为空格 */
        private final List<Integer> cells = new ArrayList<>();
        /**
         * Cannot collide with a header code, since -1-i is at least Integer.MIN_VALUE + 1.
         */
        private static final int FILLER = Integer.MIN_VALUE;

        HeadersAdapter(StickyGridHeadersSimpleAdapter delegate) {
            this.delegate = delegate;
            // Cells are rebuilt before forwarding the change, so the grid sees the new count.
            delegate.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    rebuild();
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    rebuild();
                    notifyDataSetInvalidated();
                }
            });
            rebuild();
        }

        private void fillRow() {
            int cols = columns();
            // Pads the current row to a row boundary. For example, 4 cells in 3 columns gets 2
            // fillers.
            while (cells.size() % cols != 0) {
                cells.add(FILLER);
            }
        }

        private void rebuild() {
            cells.clear();
            long lastHeader = Long.MIN_VALUE;
            for (int i = 0; i < delegate.getCount(); i++) {
                long headerId = delegate.getHeaderId(i);
                // i == 0 forces the first header even if the first id equals Long.MIN_VALUE. For 3
                // columns and ids A, A, B the cells are H0, F, F, 0, 1, F, H2, F, F, 2. An empty
                // adapter gives no cells.
                if (i == 0 || headerId != lastHeader) {
                    fillRow();
                    // The header is stored as -1-i so that it cannot clash with item 0. getView
                    // decodes it as -1-cell.
                    cells.add(-1 - i);
                    fillRow();
                    lastHeader = headerId;
                }
                cells.add(i);
            }
        }

        @Override
        public int getCount() {
            return cells.size();
        }

        @Override
        public Object getItem(int position) {
            int cell = cells.get(position);
            return cell >= 0 ? delegate.getItem(cell) : null;
        }

        @Override
        public long getItemId(int position) {
            int cell = cells.get(position);
            // Headers and fillers have id -1.
            return cell >= 0 ? delegate.getItemId(cell) : -1;
        }

        @Override
        public int getViewTypeCount() {
            // For n delegate types, headers use type n and fillers use type n+1, so their views
            // are never handed to the delegate.
            return delegate.getViewTypeCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            int cell = cells.get(position);
            if (cell == FILLER) {
                return delegate.getViewTypeCount() + TYPE_FILLER - 1;
            }
            if (cell < 0) {
                return delegate.getViewTypeCount() + TYPE_HEADER - 1;
            }
            return delegate.getItemViewType(cell);
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Headers and fillers cannot be clicked.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int cell = cells.get(position);
            return cell >= 0 && delegate.isEnabled(cell);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int cell = cells.get(position);
            if (cell == FILLER) {
                // Fillers are blank views. A filler is only ever recycled for another filler.
                return convertView != null ? convertView : new View(parent.getContext());
            }
            if (cell < 0) {
                HeaderCell holder = convertView instanceof HeaderCell ? (HeaderCell) convertView : new HeaderCell(parent.getContext());
                View old = holder.getChildCount() > 0 ? holder.getChildAt(0) : null;
                View header = delegate.getHeaderView(-1 - cell, old, holder);
                // If the delegate reused the old header, it stays attached. Otherwise the cell's
                // child is replaced.
                if (header != old) {
                    holder.removeAllViews();
                    holder.addView(header);
                }
                return holder;
            }
            return delegate.getView(cell, convertView, parent);
        }
    }
}
