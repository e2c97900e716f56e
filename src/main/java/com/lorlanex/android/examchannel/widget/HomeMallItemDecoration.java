/*
 * Sets spacing around home mall list items according to the view type reported by
 * HomeCourseAdapterV2. Most gaps subtract the shadow elevation dimension, because the card shadows
 * already take up that much space and the visible gap should stay at the intended dp value. Types
 * 6 and 7 add a top gap only on the first item of a section. Type 8 depends on whether
 * GiftModelManager currently holds a gift, type 10 lays out two mirrored staggered-grid columns,
 * and the last item always gets a 10 dp bottom gap.
 */
package com.lorlanex.android.examchannel.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorlanex.android.examchannel.HomeCourseAdapterV2;
import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.examchannel.model.GiftModelManager;
import com.lorlanex.android.platform.utils.DisplayUtils;

public class HomeMallItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        Context context = parent.getContext();
        int position = parent.getChildAdapterPosition(view);
        // The cast requires the attached adapter to be HomeCourseAdapterV2; any other adapter
        // throws ClassCastException here.
        HomeCourseAdapterV2 adapter = (HomeCourseAdapterV2) parent.getAdapter();
        boolean sectionFirst = adapter.isSectionFirst(position);
        int itemViewType = parent.getAdapter().getItemViewType(position);
        int padding = DisplayUtils.dp2px(parent.getContext(), 16);
        // 阴影所占的边距, 计算间距时需要减去
        int borderPadding = context.getResources().getDimensionPixelSize(R.dimen.home_mall_wechat_shadow_elevation);
        switch (itemViewType) {
            case 5: {
                // For example, at density 3 the padding is 48 px; with a 6 px shadow, the left,
                // top and right offsets are each 42 px.
                int wechatLayoutPadding = padding - borderPadding;
                outRect.set(wechatLayoutPadding, wechatLayoutPadding, wechatLayoutPadding, 0);
                break;
            }
            case 6: {
                if (sectionFirst) {
                    outRect.set(0, DisplayUtils.dp2px(context, 18), 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
                break;
            }
            case 7: {
                if (adapter.isSectionFirst(position)) {
                    outRect.set(0, DisplayUtils.dp2px(context, 16) - borderPadding, 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
                break;
            }
            case 8: {
                // This reads global state, so the item's offsets change with the gift model rather
                // than with the item's own data.
                if (GiftModelManager.getInstance().getGift() != null) {
                    outRect.set(DisplayUtils.dp2px(context, 10f), DisplayUtils.dp2px(context, 24f), padding, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
                break;
            }
            case 9: {
                outRect.set(padding, DisplayUtils.dp2px(context, 24) - borderPadding, padding, 0);
                break;
            }
            case 10: {
                HomeCourseAdapterV2 homeCourseAdapter = (HomeCourseAdapterV2) parent.getAdapter();
                homeCourseAdapter.getItem(position);
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = params.getSpanIndex();
                // Even spans get the 16 dp outer gap on the left and 6 dp on the inner side, and
                // odd spans mirror this, so two neighbours leave 12 dp between them before the
                // shadows are subtracted.
                if (spanIndex % 2 == 0) { // 左边
                    outRect.left = padding - borderPadding;
                    outRect.right = DisplayUtils.dp2px(context, 6) - borderPadding;
                } else {
                    outRect.left = DisplayUtils.dp2px(context, 6) - borderPadding;
                    outRect.right = padding - borderPadding;
                }
                // Span indices 0 and 1 subtract the shadow once from the 10 dp top gap, and higher
                // indices subtract it twice.
                if (spanIndex > 1) {
                    outRect.top = DisplayUtils.dp2px(context, 10) - (borderPadding * 2);
                } else {
                    outRect.top = DisplayUtils.dp2px(context, 10) - borderPadding;
                }
                break;
            }
            default: {
                outRect.set(0, 0, 0, 0);
                break;
            }
        }
        // This runs after the switch, so the last item gets the 10 dp bottom gap whatever its
        // type.
        if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = DisplayUtils.dp2px(context, 10);
        }
    }
}
