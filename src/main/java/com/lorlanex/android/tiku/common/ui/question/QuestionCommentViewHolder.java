package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.databinding.LayoutQuestionCommentItemV2Binding;
import com.lorlanex.android.tiku.model.QuestionComment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 一条题目笔记（评论）：头像、昵称、时间、内容、点赞；我的笔记中还显示所属的题目
 */
public class QuestionCommentViewHolder extends BaseViewHolder<QuestionComment> {

    /**
     * 笔记上的点击
     */
    public interface ItemEventListener {
        /**
         * Called with the comment currently bound to this holder. The same applies to the other
         * two callbacks.
         */
        void OnCommentLike(QuestionComment commentModel);

        void OnCommentDelete(QuestionComment commentModel);

        void OnQuestionClick(QuestionComment commentModel);
    }

    /** "hq_" 加数字的默认昵称，显示时只留最后三位 */
    private static final Pattern DEFAULT_NAME = Pattern.compile("(hq_)(\\d+)", Pattern.CASE_INSENSITIVE);

    private final LayoutQuestionCommentItemV2Binding mBinding;
    private final ItemEventListener mItemEventListener;
    /** 每日一练中的笔记：显示打卡天数，不显示所属题目 */
    private final boolean mFromDayExercise;
    /**
     * Each holder has its own formatter, and it is only used while binding.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    private QuestionComment mComment;

    public QuestionCommentViewHolder(LayoutQuestionCommentItemV2Binding binding, ItemEventListener itemEventListener) {
        this(binding, itemEventListener, false);
    }

    public QuestionCommentViewHolder(LayoutQuestionCommentItemV2Binding binding, ItemEventListener itemEventListener,
                                     boolean fromDayExercise) {
        super(binding.getRoot());
        mBinding = binding;
        mItemEventListener = itemEventListener;
        mFromDayExercise = fromDayExercise;
        binding.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click can arrive before the first bind, so mComment may still be null. The
                // listener is optional.
                if (mItemEventListener != null && mComment != null) {
                    mItemEventListener.OnCommentLike(mComment);
                }
            }
        });
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemEventListener != null && mComment != null) {
                    mItemEventListener.OnCommentDelete(mComment);
                }
            }
        });
        binding.layoutQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemEventListener != null && mComment != null) {
                    mItemEventListener.OnQuestionClick(mComment);
                }
            }
        });
    }

    /**
     * 显示的昵称，默认的 "hq_数字" 只显示最后三位，没有昵称时用 uid
     */
    protected String onGetNickname(QuestionComment questionComment) {
        String name = questionComment.name;
        if (TextUtils.isEmpty(name)) {
            // With no name, the uid is turned into a default name so that it gets the same masking
            // below.
            name = "hq_" + questionComment.uid;
        }
        // Only a name that is exactly the prefix plus digits is masked, and the prefix may be in
        // any case. For example, "hq_1234567" shows as "hq_***567", "hq_12" shows as "hq_***12",
        // and "hq_ab" is left as it is.
        if (DEFAULT_NAME.matcher(name).matches()) {
            // Drops the three prefix characters. The output prefix is always lowercase.
            String digits = name.substring(3);
            if (digits.length() > 3) {
                digits = digits.substring(digits.length() - 3);
            }
            name = "hq_***" + digits;
        }
        return name;
    }

    @Override
    public void onBindViewHolder(Context context, QuestionComment questionComment, int position) {
        // Kept for the click listeners, because a recycled holder must report the item it
        // currently shows.
        mComment = questionComment;
        mBinding.tvUserName.setText(onGetNickname(questionComment));
        // create_date is read as milliseconds since the epoch.
        mBinding.tvTime.setText(mDateFormat.format(new Date(questionComment.create_date)));
        mBinding.tvComment.setText(questionComment.content);
        mBinding.tvLikeCount.setText(String.valueOf(questionComment.thumb_up_num));
        mBinding.ivLike.setImageResource(questionComment.isLike()
                ? R.mipmap.icon_comment_like : R.mipmap.icon_comment_no_like);
        Glide.with(context).load(questionComment.faceUrl)
                .placeholder(R.mipmap.default_ic_avatar).error(R.mipmap.default_ic_avatar)
                .into(mBinding.ivAvatar);
        // Both branches set every visibility, because a recycled holder keeps the previous item's
        // state.
        if (mFromDayExercise) {
            mBinding.tvDays.setVisibility(View.VISIBLE);
            mBinding.tvDays.setText("打卡第" + questionComment.getDays() + "天");
            mBinding.layoutQuestion.setVisibility(View.GONE);
        } else {
            mBinding.tvDays.setVisibility(View.GONE);
            mBinding.layoutQuestion.setVisibility(questionComment.isHasQuestion() ? View.VISIBLE : View.GONE);
            if (questionComment.isHasQuestion()) {
                // Only the first topic is shown. This relies on isHasQuestion() being true only
                // when topic_list has an element.
                String content = questionComment.obj_info.topic_list.get(0).content;
                mBinding.tvQuestionContent.setText(content == null ? "" : Html.fromHtml(content));
            }
        }
        // The delete button appears only for notes from my own note list.
        mBinding.ivDelete.setVisibility(questionComment.isFromMyNote() ? View.VISIBLE : View.GONE);
    }
}
