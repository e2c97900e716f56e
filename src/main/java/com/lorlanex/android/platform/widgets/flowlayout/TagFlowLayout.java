package com.lorlanex.android.platform.widgets.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * 标签流式布局：标签由 TagAdapter 提供，可点击、可选中（选中的标签处于 selected / checked 状态）
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        /**
         * @return 是否已处理该点击；处理后不再改变选中状态
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    /** 最多可选中的个数；0 表示标签不可选，负数表示不限 */
    private int maxSelectCount = 1;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // All tag views are rebuilt, so any earlier selection is dropped.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            // Each view keeps the index it had when it was created.
            tagView.setOnClickListener(v -> onTagClicked(v, position));
            addView(tagView);
        }
    }

    /**
     * 选中某个标签（单选时取消其它标签的选中）
     *
     * @param notifyListener 是否同时回调 OnTagClickListener
     */
    public void setSelectedPosition(int position, boolean notifyListener) {
        // A position out of range is ignored. This includes any call made before an adapter is
        // set.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        select(position);
        // The listener's return value is ignored here, because the selection has already been
        // applied.
        if (notifyListener && onTagClickListener != null) {
            onTagClickListener.onTagClick(getChildAt(position), position, this);
        }
    }

    private void onTagClicked(View view, int position) {
        // A listener that returns true takes the click, and the selection stays unchanged.
        if (onTagClickListener != null && onTagClickListener.onTagClick(view, position, this)) {
            return;
        }
        // Tapping a selected tag deselects it, in single-select mode too.
        if (isChecked(view)) {
            setChecked(view, false);
        } else {
            select(position);
        }
    }

    private void select(int position) {
        if (maxSelectCount == 0 || adapter == null || !adapter.isSelectable(position)) {
            return;
        }
        // Single select clears every tag and then selects, so it never reaches the count limit.
        if (maxSelectCount == 1) {
            for (int i = 0; i < getChildCount(); i++) {
                setChecked(getChildAt(i), false);
            }
        } else if (maxSelectCount > 0 && selectedCount() >= maxSelectCount) {
            // In multi-select, once the limit is reached further selections are ignored rather
            // than replacing an existing one.
            return;
        }
        setChecked(getChildAt(position), true);
    }

    private int selectedCount() {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (isChecked(getChildAt(i))) {
                count++;
            }
        }
        return count;
    }

    private static boolean isChecked(View view) {
        // The selected state is the source of truth. The Checkable state is only kept in step with
        // it.
        return view.isSelected();
    }

    private static void setChecked(View view, boolean checked) {
        view.setSelected(checked);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
    }
}
