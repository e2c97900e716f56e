/*
 * Renders the second-level stage rows of the schedule tree and toggles their expansion.
 * onViewHolderCreated binds the layout once and caches the binding on the item view's tag, which
 * both convert overloads and animateArrow read back. A full bind sets the stage name and snaps the
 * arrow to its state. A click expands or collapses the node and passes expandPayload, so the
 * payload convert animates the arrow instead of rebinding the whole row.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrono.data.courseschedule.entity.StageDetailInfo;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.databinding.GoodsDetailCourseScheduleItemStageBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

// 第二层
public class NodeProviderScheduleStage extends BaseNodeProvider {

    /**
     * Marks change notifications that only need the arrow animated; NodeProviderScheduleStageGroup
     * uses the same value.
     */
    private final int expandPayload = 110;

    @Override
    public int getItemViewType() {
        // Must match what GoodsDetailScheduleAdapter.getItemType returns for the rows this
        // provider renders.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_detail_course_schedule_item_stage;
    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder baseViewHolder, int viewType) {
        super.onViewHolderCreated(baseViewHolder, viewType);
        GoodsDetailCourseScheduleItemStageBinding itemStageBinding = GoodsDetailCourseScheduleItemStageBinding.bind(baseViewHolder.itemView);
        baseViewHolder.itemView.setTag(R.id.binding_id, itemStageBinding);
    }


    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        NodeStage nodeStage = (NodeStage) baseNode;
        StageDetailInfo detailInfo = nodeStage.getStage();
        // Reads the binding cached in onViewHolderCreated rather than binding the view again on
        // every bind.
        GoodsDetailCourseScheduleItemStageBinding itemStageBinding = (GoodsDetailCourseScheduleItemStageBinding) baseViewHolder.itemView.getTag(R.id.binding_id);

        itemStageBinding.stageName.setText(detailInfo.getName());

        animateArrow(baseViewHolder, baseNode, false);
    }

    @Override
    public void convert(@NotNull final BaseViewHolder helper, BaseNode item, @NotNull List<?> payloads) {
        for (Object payload : payloads) {
            // Payloads other than expandPayload are ignored, so this partial bind never rewrites
            // the stage name.
            if (payload instanceof Integer && (int) payload == expandPayload) {
                animateArrow(helper, item, true);
            }
        }
    }

    private void animateArrow(final BaseViewHolder helper, BaseNode item, boolean isAnimate) {
        NodeStage nodeStage = (NodeStage) item;
        GoodsDetailCourseScheduleItemStageBinding itemStageBinding = (GoodsDetailCourseScheduleItemStageBinding) helper.itemView.getTag(R.id.binding_id);

        final ImageView arrow = itemStageBinding.expandIcon;
        // The state is read after the toggle: expanded rows point the arrow at 0° and collapsed
        // rows at 180°. Collapsing an expanded row therefore turns the arrow from 0° to 180° over
        // 200 ms with a decelerating curve.
        if (nodeStage.isExpanded()) {
            if (isAnimate)
                ViewCompat.animate(arrow).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
            else {
                arrow.setRotation(0 - 0f);
            }
        } else {
            if (isAnimate)
                ViewCompat.animate(arrow).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(180f).start();
            else {
                arrow.setRotation(180 - 0f);
            }
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode baseNode, int position) {
        // Expands or collapses the row with animation and a change notification; expandPayload is
        // passed as the payload so only the arrow is animated.
        getAdapter().expandOrCollapse(position, true, true, expandPayload); //通知更新箭头动画
    }
}
