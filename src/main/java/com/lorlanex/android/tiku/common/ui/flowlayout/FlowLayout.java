/*
 * A flow layout that turns a list of items into one themed, single-line TextView each, built
 * through an abstract adapter. render asks the subclass for a FlowLayoutAdapter and setAdapter
 * then replaces every child with freshly built views, with no view reuse. Tapping a view passes
 * its item to the OnItemClickListener, if one is set, and is also recorded by the analytics
 * helper.
 */
package com.lorlanex.android.tiku.common.ui.flowlayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 集合UI（流布局）：可一行一行换行的，即多行的。
 * 这是一个采用适配器模式的流布局容器。适用于简单的流布局，不复用子View
 */
public abstract class FlowLayout<T> extends BaseFlowLayout {

    /**
     * Applied as raw pixels, since the setters take pixel values and no conversion is done.
     */
    private static final int SPACING = 10;
    private OnItemClickListener<T> onItemClickListener;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected abstract FlowLayoutAdapter getAdapter(List<T> items);

    /**
     * Each call removes all existing children and builds new ones with a null convertView; the
     * adapter itself is not kept.
     */
    private void setAdapter(FlowLayoutAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }

    @Override
    protected void init(Context context, LayoutInflater inflater, AttributeSet attributeSet) {
        super.init(context, inflater, attributeSet);
        // Set after super.init, so these fixed gaps replace any spacing read from XML attributes.
        this.setHorizontalSpacing(SPACING);
        this.setVerticalSpacing(SPACING);
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                TextView btn = (TextView) getChildAt(i);
                getThemePlugin().apply(btn, R.color.dn_title_text_color);
                getThemePlugin().applyBackground((View) btn, R.drawable.shape_kaodian_normal);
            }
        }
    }

    //公用接口
    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    /**
     * Raw type, so a listener for any item type is accepted; onItemClick receives the T items of
     * this layout.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A null list gives zero items, so render(null) just empties the layout.
     */
    public void render(List<T> items) {
        setAdapter(getAdapter(items));
    }

    protected abstract class FlowLayoutAdapter extends BaseAdapter {
        private final List<T> items;

        public FlowLayoutAdapter(List<T> items) {
            this.items = items;
        }

        protected abstract CharSequence getBtnText(T item);

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, which keeps setAdapter's loop from running.
            return items == null ? 0 : items.size();
        }

        @Override
        public T getItem(int position) {
            return items.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final T item = getItem(position);
            // A new TextView is built on every call; convertView is ignored.
            TextView btn = new TextView(getContext());
            btn.setSingleLine(true);
            btn.setEllipsize(TextUtils.TruncateAt.END);

            // 14dp horizontal and 10dp vertical padding, converted to pixels for the current
            // display.
            btn.setPadding((int) DpUtils.dp2px(getResources(), 14),
                    (int) DpUtils.dp2px(getResources(), 10),
                    (int) DpUtils.dp2px(getResources(), 14),
                    (int) DpUtils.dp2px(getResources(), 10)
            );

            getThemePlugin().apply(btn, R.color.dn_title_text_color)
                    .applyBackground((View) btn, R.drawable.shape_kaodian_normal);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            btn.setText(getBtnText(item));
            btn.setGravity(Gravity.CENTER);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The listener is read at click time, so one set after render still receives
                    // clicks; the analytics call runs on both paths.
                    if (onItemClickListener == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // item was captured when the view was built, so the callback gets the element
                    // that was at this position at render time.
                    onItemClickListener.onItemClick(item); //对外回调
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return btn;
        }

    }
}
