/*
 * Renders one lesson row of the course schedule tree and reacts to taps on it. onViewHolderCreated
 * binds the row's views once and stores the binding in the item view's tag. convert reads that
 * binding back and fills the icon, type label, extra info and number from the NodeStageLesson's
 * ScheduleLesson. onClick sends a stats event and then opens trial playback, but only for free
 * video lessons. In both convert and onClick, the lesson's relation type string decides which
 * branch runs.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrono.data.courseschedule.entity.ScheduleLesson;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.databinding.GoodsDetailCourseScheduleItemLessonBinding;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.service.AppRouter;

import org.jetbrains.annotations.NotNull;

public class NodeProviderStageLesson extends BaseNodeProvider {

    /**
     * Returns the same constant as NodeStageLesson.getNodeType, which is how the adapter routes
     * lesson nodes to this provider.
     */
    @Override
    public int getItemViewType() {
        return NodeStageLesson.TYPE_LESSON;
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_detail_course_schedule_item_lesson;
    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder helper, int viewType) {
        super.onViewHolderCreated(helper, viewType);
        // Binding once per holder here lets convert skip view lookups; convert depends on this tag
        // being set first, since without it the tag read there would give null.
        GoodsDetailCourseScheduleItemLessonBinding binding =
                GoodsDetailCourseScheduleItemLessonBinding.bind(helper.itemView);
        helper.itemView.setTag(R.id.binding_id, binding);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BaseNode data) {
        NodeStageLesson nodeStageLesson = (NodeStageLesson) data;
        ScheduleLesson lesson = nodeStageLesson.getLesson();
        GoodsDetailCourseScheduleItemLessonBinding binding =
                (GoodsDetailCourseScheduleItemLessonBinding)
                        holder.itemView.getTag(R.id.binding_id);

        // Reset to defaults on every bind because rows are recycled; without this a row that last
        // showed a video could keep its duration or trial badge.
        binding.lessonSign.setVisibility(View.VISIBLE);
        binding.lessonExtendInfo.setVisibility(View.GONE);
        binding.line.setVisibility(View.GONE);
        binding.testListen.setVisibility(View.GONE);
        if (lesson.getRelationType() != null) {
            if (lesson.getRelationType().equals("video_ware")) {
                binding.lessonSign.setImageResource(
                        R.mipmap.goods_detail_course_schedule_icon_record_lesson);
                // getDuration is in seconds and is widened to long before multiplying, so 455
                // becomes 455000 ms, with no int overflow for large values.
                String durationText = "时长："
                        + TimeUtils.formatDuration((long) lesson.getDuration() * 1000L);
                binding.lessonType.setText("视频");
                binding.lessonExtendInfo.setText(durationText);
                binding.lessonExtendInfo.setVisibility(View.VISIBLE);
                binding.line.setVisibility(View.VISIBLE);

                // The trial badge is shown only when the free study flag is exactly 1, the same
                // condition onClick uses to start playback.
                if (lesson.getFreeStudyFlag() == 1) {
                    binding.testListen.setVisibility(View.VISIBLE);
                } else {
                    binding.testListen.setVisibility(View.GONE);
                }
            } else if (lesson.getRelationType().equals("live_lesson")) {
                binding.lessonSign.setImageResource(
                        R.mipmap.goods_detail_course_schedule_icon_live);
                binding.lessonType.setText("直播");

                // Stays empty when the lesson has no live detail, so the row then shows a blank
                // extra info line.
                String liveTime = "";
                if (lesson.getLiveDetail() != null) {
                    liveTime += TimeUtils.formatStartTime(lesson.getLiveDetail().getStartTime())
                            + "-" + TimeUtils.formatEndTime(lesson.getLiveDetail().getEndTime());
                }
                binding.lessonExtendInfo.setText(liveTime);
                binding.lessonExtendInfo.setVisibility(View.VISIBLE);
                binding.line.setVisibility(View.VISIBLE);
            } else if (lesson.getRelationType().equals("test_paper")) {
                // Test papers get an icon and a label but keep the extra info and divider hidden
                // by the reset above.
                binding.lessonSign.setImageResource(R.mipmap.goods_detail_course_schedule_icon_paper);
                binding.lessonType.setText("试卷");
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so lesson names stay aligned
                // with the other rows.
                binding.lessonSign.setVisibility(View.INVISIBLE);
                binding.lessonType.setText("");
            }
        } else {
            // With no relation type only the icon is hidden; the type label is not set in this
            // branch.
            binding.lessonSign.setVisibility(View.INVISIBLE);
        }

        // The shown number comes from getNumber, not getIndex, and is padded to two characters by
        // StringUtils.padNumber.
        binding.index.setText(StringUtils.padNumber(nodeStageLesson.getNumber(), 2));
        binding.lessonName.setText(lesson.getName());
    }

    /**
     * Taps do nothing unless the lesson is a video with free study flag 1, which are the same rows
     * that show the trial badge.
     */
    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data,
            int position) {
        NodeStageLesson nodeStageLesson = (NodeStageLesson) data;
        ScheduleLesson lesson = nodeStageLesson.getLesson();

        if (lesson.getRelationType() != null && lesson.getRelationType()
                .equals("video_ware")
                && lesson.getFreeStudyFlag() == 1) {

            //埋点
            StatAgent.onDemoCourse(view.getContext(),
                    lesson.getHqProductId(),
                    lesson.getName(),
                    nodeStageLesson.getIndex(),
                    nodeStageLesson.getTimeText(),
                    lesson.getHqLessonId(),
                    lesson.getName(),
                    nodeStageLesson.getIndex(),
                    nodeStageLesson.getTimeText());


            // Picks the highest quality URL that is neither null nor empty, falling back from HD
            // to MD to SD; the SD URL is passed on as is, even if it is empty too.
            String videoUrl;
            if (!TextUtils.isEmpty(lesson.getHdUrl())) {
                videoUrl = lesson.getHdUrl();
            } else if (!TextUtils.isEmpty(lesson.getMdUrl())) {
                videoUrl = lesson.getMdUrl();
            } else {
                videoUrl = lesson.getSdUrl();
            }

            AppRouter.openTrialVideoPlay(view.getContext(),
                    videoUrl,
                    lesson.getName(),
                    lesson.getHqLessonId(),
                    lesson.getHqProductId(),
                    0L);
        }
    }
}
