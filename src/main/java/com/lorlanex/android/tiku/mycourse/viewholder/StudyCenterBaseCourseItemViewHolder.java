/*
 * Binds one purchased course row: a title made of tag spans followed by the goods name, the
 * purchase type with its date range, and an enabled state that follows the sign status.
 * onBindViewHolder drives the bind; bindTitle builds the title with a running offset that places
 * each tag span after the one before it. The progress helpers fill either the four progress labels
 * or the Pro progress bar, reusing the same views for Pro goods. Clicks on the content area go to
 * the CourseEventListener carried by the model.
 */
package com.lorlanex.android.tiku.mycourse.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.server.entity.Category;
import com.zaltenex.newclass.storage.DbStore;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.TimeFormatConst;
import com.lorlanex.android.platform.widgets.text.IconTextSpan;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterBaseCourseModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;

public class StudyCenterBaseCourseItemViewHolder<V extends StudyCenterBaseCourseModel> extends BaseViewHolder<V> {
    /** 普通模式 */
    public static final int MODE_NORMAL = 0;
    /** 云私塾及云私塾pro */
    public static final int MODE_CSPRO = 1;
    /** 直播课模式 */
    public static final int MODE_LIVE = 1;
    /** 隐藏 */
    public static final int MODE_HIDDEN = 0;
    /** 未知 */
    public static final int MODE_UNKNOWN = -1;
    public static final int MODE_EMPTY = 0;

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd");
    int tagColorStart = Color.parseColor("#FFB68A");
    int tagColorEnd = Color.parseColor("#FE674F");

    private Rect textBounds = new Rect();

    public ConstraintLayout rootView;
    private TextView secondCategoryView;
    private TextView goodsNameView;
    private TextView examDateView;
    private View infoDivideView;

    public View contentLayout;
    private TextView videoProgressView;
    private TextView liveProgressView;
    private TextView paperProgressView;
    private TextView homeworkProgressView;
    private TextView csProProgressText;
    private ProgressBar csProProgressBar;

    private View divideView;

    /**
     * The exam date, the info divider and the divide view are hidden when the holder is built, and
     * nothing in this class makes them visible again.
     */
    public StudyCenterBaseCourseItemViewHolder(View view) {
        super(view);
        rootView = view.findViewById(R.id.root_view);
        secondCategoryView = view.findViewById(R.id.study_goods_bean_second_category_view);
        goodsNameView = view.findViewById(R.id.study_goods_bean_goods_name_view);
        examDateView = view.findViewById(R.id.study_goods_bean_distance_exam_date_view);
        examDateView.setVisibility(View.GONE);
        infoDivideView = view.findViewById(R.id.study_goods_bean_info_divide_view);
        infoDivideView.setVisibility(View.GONE);

        contentLayout = view.findViewById(R.id.study_goods_bean_content_layout);
        videoProgressView = view.findViewById(R.id.study_goods_bean_video_progress_view);
        liveProgressView = view.findViewById(R.id.study_goods_bean_live_progress_view);
        paperProgressView = view.findViewById(R.id.study_goods_bean_paper_progress_view);
        homeworkProgressView = view.findViewById(R.id.study_goods_bean_homework_progress_view);
        csProProgressText = view.findViewById(R.id.cspro_study_progress_text);
        csProProgressBar = view.findViewById(R.id.cspro_study_progress);
        divideView = view.findViewById(R.id.study_goods_bean_divide_view);
        divideView.setVisibility(View.GONE);
    }

    /**
     * 绑定标题
     */
    private void bindTitle(Context context, DBUserGoods dbUserGoods) {
        // tailLength is the end of the last tag span; each new span starts there. For example a
        // two-character gift tag fills 0 to 2, and a two-character category name then fills 2 to
        // 4.
        int tailLength = 0;
        String priceTypeTag = null;
        if (dbUserGoods.getBuyType() == 2) {//赠品课
            priceTypeTag = "赠品";
        } else if (dbUserGoods.getBuyType() == 5) {//集训营
            priceTypeTag = "集训课";
        }

        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(priceTypeTag)) {
            sb.append(priceTypeTag);
            tailLength = priceTypeTag.length();
            IconTextSpan bottomTag = new IconTextSpan(context, R.color.transparent, priceTypeTag, DisplayUtils.dpToPx(16.0F), R.color.study_center_up_text_color, R.color.study_center_up_text_color);
            bottomTag.setRightMargin(7);
            sb.setSpan(bottomTag, 0, tailLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The stored category name is used first; if it is empty, the name is looked up from local
        // category storage by the second category id, and the tag is skipped if that lookup finds
        // nothing.
        String tag = dbUserGoods.getSecondCategoryName();
        if (TextUtils.isEmpty(tag)) {
            Category category = DbStore.getInstance().getCategoryStorage()
                    .getCategoryById(dbUserGoods.getSecondCategory());
            if (category != null) {
                tag = category.name;
            }
        }

        if (!TextUtils.isEmpty(tag)) {
            sb.append(tag);
            IconTextSpan bottomTag = new IconTextSpan(context, R.color.study_center_name_bg_color, tag, DisplayUtils.dpToPx(16.0F));
            // The category tag text is 12 dp converted to pixels for the current screen.
            bottomTag.setTextSize((float) DisplayUtils.dp2px(mContext, 12.0F));
            bottomTag.setRightMargin(7);
            sb.setSpan(bottomTag, tailLength, tailLength + tag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tailLength += tag.length();
        }

        // The tag variable is cleared and reused, so the Pro label is shown only when one of the
        // two Pro flags is set.
        tag = null;
        int colorStart = 0;
        int colorEnd = 0;
        if (dbUserGoods.isStudyPro() || dbUserGoods.isCsPro1()) {
            tag = "云私塾Pro";
            colorStart = Color.parseColor("#5A82FF");
            colorEnd = Color.parseColor("#8CC3FF");
        }

        if (!TextUtils.isEmpty(tag)) {
            sb.append(tag);
            IconTextSpan bottomTag = new IconTextSpan(context, R.color.common_tag_bg_color_gray, tag, DisplayUtils.dpToPx(16.0F));
            bottomTag.setTextSize(12.0F);
            bottomTag.setRightMargin(7);
            bottomTag.setStartColor(colorStart);
            bottomTag.setEndColor(colorEnd);
            // The Pro span is the last tag, so tailLength is not moved forward; the goods name
            // that follows is plain text with no span.
            sb.setSpan(bottomTag, tailLength, tailLength + tag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty(dbUserGoods.getGoodsName())) {
            sb.append(dbUserGoods.getGoodsName());
        }
        goodsNameView.setText(sb);
    }

    /**
     * 绑定进度
     */
    private void bindProgress(Context context, DBUserGoods dbUserGoods) {
        // 计算margin间距
        double itemMargin = DisplayUtils.getScreenWidth(context) * 0.08;

        // All four labels are made visible again before each bind, because a recycled holder may
        // still have labels hidden from an earlier row.
        videoProgressView.setVisibility(View.VISIBLE);
        liveProgressView.setVisibility(View.VISIBLE);
        paperProgressView.setVisibility(View.VISIBLE);
        homeworkProgressView.setVisibility(View.VISIBLE);

        String videoProgress;
        String liveProgress;
        String paperProgress;
        String homeworkProgress;
        // These casts need the progress labels to sit directly in a LinearLayout; any other parent
        // makes them throw ClassCastException.
        android.widget.LinearLayout.LayoutParams videoPram = (LinearLayout.LayoutParams) videoProgressView.getLayoutParams();
        android.widget.LinearLayout.LayoutParams livePram = (LinearLayout.LayoutParams) liveProgressView.getLayoutParams();
        android.widget.LinearLayout.LayoutParams paperPram = (LinearLayout.LayoutParams) paperProgressView.getLayoutParams();

        // Ordinary goods show one label per non-empty progress value. Pro goods reuse the video
        // and live labels for total study minutes and knowledge-point count and hide the other
        // two.
        if (!dbUserGoods.isCSPro()) {
            videoProgress = dbUserGoods.getSafeVideoProgress();
            liveProgress = dbUserGoods.getSafeLiveProgress();
            paperProgress = dbUserGoods.getSafePaperProgress();
            homeworkProgress = dbUserGoods.getSafeHomeworkProgress();

            if (!TextUtils.isEmpty(videoProgress)
                    && !TextUtils.isEmpty(liveProgress)
                    && !TextUtils.isEmpty(paperProgress)
                    && !TextUtils.isEmpty(homeworkProgress)) {
                itemMargin = DisplayUtils.getScreenWidth(context) * 0.04;
            }

            if (!TextUtils.isEmpty(homeworkProgress)) {
                homeworkProgressView.setText("作业 " + homeworkProgress); //"作业 "
            } else {
                homeworkProgressView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(paperProgress)) {
                paperProgressView.setText("试卷模考 " + paperProgress); //"试卷模考 "
            } else {
                paperProgressView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(liveProgress)) {
                liveProgressView.setText("直播课 " + liveProgress); //"直播课 "
            } else {
                liveProgressView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(videoProgress)) {
                videoProgressView.setText("录播课 " + videoProgress); //"录播课 "
            } else {
                videoProgressView.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(homeworkProgress)) {
                if (!TextUtils.isEmpty(paperProgress)) {
                    paperPram.rightMargin = 0;
                } else if (!TextUtils.isEmpty(liveProgress)) {
                    livePram.rightMargin = 0;
                } else if (!TextUtils.isEmpty(videoProgress)) {
                    videoPram.rightMargin = 0;
                }
            }
        } else {
            videoProgressView.setText("累计时长 " + dbUserGoods.getStudyLength() + "分钟");
            liveProgressView.setText("知识点 " + dbUserGoods.getLessonCount() + "个");//"知识点 "
            paperProgressView.setVisibility(View.GONE);
            homeworkProgressView.setVisibility(View.GONE);
        }
        // 设置间隔
        videoPram.rightMargin = (int) itemMargin;
        livePram.rightMargin = (int) itemMargin;
        paperPram.rightMargin = (int) itemMargin;

        // Setting the params again makes the views lay out with the new margins.
        videoProgressView.setLayoutParams(videoPram);
        liveProgressView.setLayoutParams(livePram);
        paperProgressView.setLayoutParams(paperPram);
    }

    /** 禁用课程信息视图 */
    private void disableViews() {
        clearSelection();
        goodsNameView.setEnabled(false);
        secondCategoryView.setEnabled(false);
        examDateView.setEnabled(false);
        infoDivideView.setEnabled(false);
    }

    private void enableViews() {
        goodsNameView.setEnabled(true);
        secondCategoryView.setEnabled(true);
        examDateView.setEnabled(true);
        infoDivideView.setEnabled(true);
    }

    @Override
    public void onBindViewHolder(Context context, V model, int position) {
        // The row's goods is stored as the item view's tag so that code holding only the view can
        // get the goods back.
        itemView.setTag(model.getGoods());

        final DBUserGoods dbUserGoods = model.getGoods();
        bindTitle(context, dbUserGoods);

        // A sign status of 2 turns the title and info views to their disabled state; any other
        // value enables them again, which matters for recycled holders.
        if (dbUserGoods.getSignStatus() == 2) {
            disableViews();
        } else {
            enableViews();
        }

        // The line reads as the agreement name, a dot, then the start and end times formatted with
        // the shared slash date format.
        String buyTime = dbUserGoods.getAgreementName()
                + "・"
                + TimeFormatConst.SLASH_DATE_FORMAT.format(dbUserGoods.getStartTime())
                + "-"
                + TimeFormatConst.SLASH_DATE_FORMAT.format(dbUserGoods.getEndTime());
        secondCategoryView.setText(buyTime);

        // The position captured here is the one from this bind. The listener is optional, and the
        // Sensors click is tracked either way.
        contentLayout.setOnClickListener(view -> {
            if (null != model.getCourseEventListener()) {
                model.getCourseEventListener().onItemClick(view, dbUserGoods, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    private void bindStudyProgress(Context context, DBUserGoods dbUserGoods) {
        // Pro goods go to the progress bar; all other goods go to the four text labels.
        if (dbUserGoods.isCSPro()) {
            bindProStudyProgress(context, dbUserGoods);
        } else {
            bindProgress(context, dbUserGoods);
        }
    }

    private void bindProStudyProgress(Context context, DBUserGoods mItem) {
        // An empty progress string leaves the text and the bar as they were.
        if (!TextUtils.isEmpty(mItem.getProStudyProgress())) {
            csProProgressText.setText("学习进度 " + mItem.getProStudyProgress());
            // The last character is removed and the rest is parsed as an integer, so "45%" sets
            // the bar to 45; text that is not a number at that point makes Integer.valueOf throw.
            csProProgressBar.setProgress(Integer.valueOf(mItem.getProStudyProgress()
                    .substring(0, mItem.getProStudyProgress().length() - 1)));
        }
    }

    /**
     * 计算正整数的长度
     */
    private int countDigits(long number) {
        // The count starts at 1 because the first division removes one digit: 0 gives 1, 12345
        // gives 5, and a negative number also gives 1 because the loop never runs.
        int len = 1;
        number /= 10;
        while (number > 0) {
            len++;
            number /= 10;
        }
        return len;
    }


    private void clearSelection() {
    }

    private void resetSelection() {
    }

    /**
     * Row callbacks carried by the model; this class calls only onItemClick.
     */
    public interface CourseEventListener {
        void onItemClick(View v, DBUserGoods dbUserGoods, int position);
        void onHideGoods(DBUserGoods dbUserGoods);
        void onHideChildGoods(DBUserGoods dbUserGoods);
        void onGoodsUp(DBUserGoods dbUserGoods);
        void onGoodsCancelUp(DBUserGoods dbUserGoods);
        void onSignClick(DBUserGoods dbUserGoods);
    }
}
