/*
 * Binds question comments to recycled list rows for a ListView-style adapter. getView reuses a
 * ViewHolder kept in the row's tag, masks the user name, fills the like count, content, date,
 * avatar and optional reply, then recolours the row for the current day or night theme. Each row's
 * like area carries its comment as a tag, so a single shared click listener can pass the right
 * comment to the ItemEventListener. Every data-changing override re-sorts the backing list in
 * QuestionComment's natural order after the base class has stored the data.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.AbstractBaseAdapter;
import com.lorlanex.android.tiku.model.QuestionComment;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 评论区 adapter
 */
public class QuestionCommentAdapter extends AbstractBaseAdapter<QuestionComment> {

    /**
     * Formats each comment's creation time as year/month/day; one instance is shared across all
     * row binds.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");

    private QuestionCommentPanel.ItemEventListener mItemEventListener;

    /**
     * Shared by all rows; the comment comes from the view's tag, set during getView, rather than
     * from a captured position.
     */
    private View.OnClickListener mLikeClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            QuestionComment questionComment = (QuestionComment) view.getTag();
            if (mItemEventListener != null) {
                mItemEventListener.OnCommentLike(questionComment);
            }
            // Forwards the click to the analytics SDK's auto-tracking after the listener has run.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    private Pattern mPattern;

    public QuestionCommentAdapter(Context context) {
        super(context);
        // Matches the whole name only when it is "hq_" in any letter case followed solely by
        // digits, used to decide which names get masked.
        mPattern = Pattern.compile("(hq_)(\\d+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;

        if (view == null) {
            // A null root leaves the row unattached here; the ListView attaches it itself.
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_question_comment_item, null);
            viewHolder = new ViewHolder();
            viewHolder.user_avatar = view.findViewById(R.id.user_avatar);
            viewHolder.user_name = view.findViewById(R.id.user_name);
            viewHolder.text_like = view.findViewById(R.id.text_like);
            viewHolder.text_content = view.findViewById(R.id.text_content);
            viewHolder.text_comment_time = view.findViewById(R.id.text_comment_time);
            viewHolder.icon_like = view.findViewById(R.id.icon_like);
            viewHolder.view_reply = view.findViewById(R.id.view_reply);
            viewHolder.view_like = view.findViewById(R.id.view_like);
            viewHolder.text_comment_reply_title = view.findViewById(R.id.text_comment_reply_title);
            viewHolder.text_question_content = view.findViewById(R.id.text_question_content);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        QuestionComment questionComment = getItem(i);
        String userName = questionComment.name;
        if (!TextUtils.isEmpty(userName)) {
            Matcher matcher = mPattern.matcher(userName);

            // Shows only the last three digits after a fixed prefix: "hq_1234567" becomes
            // "hq_***567", while "hq_12" becomes "hq_***12". Names that do not fully match are
            // shown unchanged.
            if (matcher.matches()) {
                userName = userName.substring(3);
                int length = userName.length();
                if (length > 3) {
                    userName = userName.substring(length - 3);
                }

                userName = "hq_***" + userName;
            }

        } else {
            // With no name, the uid is masked the same way, so uid 98765 shows as "hq_***765".
            userName = String.valueOf(questionComment.uid);
            int length = userName.length();

            if (length > 3) {
                userName = userName.substring(length - 3);
            }

            userName = "hq_***" + userName;
        }

        viewHolder.user_name.setText(userName == null ? "" : userName);
        if (questionComment.isLike()) {
            viewHolder.icon_like.setImageResource(R.mipmap.icon_comment_like);
        } else {
            viewHolder.icon_like.setImageResource(R.mipmap.icon_comment_no_like);
        }
        // Concatenating with "" makes this the CharSequence overload of setText; an int would be
        // treated as a string resource id.
        viewHolder.text_like.setText("" + questionComment.thumb_up_num);
        viewHolder.text_content.setText(questionComment.content);
        // create_date is passed to Date as epoch milliseconds.
        viewHolder.text_comment_time.setText(mSimpleDateFormat.format(new Date(questionComment.create_date)));
        Glide.with(mContext).load(questionComment.faceUrl)
                .placeholder(R.mipmap.default_ic_avatar).error(R.mipmap.default_ic_avatar).into(viewHolder.user_avatar);

        // Re-tagging on every bind keeps a recycled row's like button pointing at its current
        // comment.
        viewHolder.view_like.setTag(questionComment);
        viewHolder.view_like.setOnClickListener(mLikeClickListener);


        // Both branches set visibility, because a recycled row may still show the reply of an
        // earlier comment.
        if (TextUtils.isEmpty(questionComment.reply_content)) {
            viewHolder.view_reply.setVisibility(View.GONE);
        } else {
            viewHolder.view_reply.setVisibility(View.VISIBLE);
            viewHolder.text_question_content.setText(questionComment.reply_content);
        }

        // Colours are reapplied on every bind because a recycled row may have been styled under
        // the other theme; any theme other than DAY uses the night palette.
        if (ThemePlugin.getInstance().getTheme() == ThemePlugin.THEME.DAY) {
            viewHolder.view_reply.setBackgroundResource(R.drawable.bg_comment_reply_view);
            viewHolder.text_comment_reply_title.setTextColor(mContext.getResources().getColor(R.color.question_paragraph_title_color));
            viewHolder.text_question_content.setTextColor(Color.parseColor("#777777"));
            viewHolder.user_name.setTextColor(Color.parseColor("#454545"));
            viewHolder.text_comment_time.setTextColor(Color.parseColor("#999999"));
            viewHolder.text_content.setTextColor(Color.parseColor("#303133"));
        } else {
            viewHolder.view_reply.setBackgroundResource(R.drawable.bg_comment_reply_view_night);
            viewHolder.text_comment_reply_title.setTextColor(mContext.getResources().getColor(R.color.question_paragraph_title_color_night));
            viewHolder.text_question_content.setTextColor(Color.parseColor("#666666"));
            viewHolder.user_name.setTextColor(Color.parseColor("#b4b4b4"));
            viewHolder.text_comment_time.setTextColor(Color.parseColor("#666666"));
            viewHolder.text_content.setTextColor(Color.parseColor("#b4b4b4"));
        }

        return view;
    }

    public void setItemEventListener(QuestionCommentPanel.ItemEventListener itemEventListener) {
        this.mItemEventListener = itemEventListener;
    }

    @Override
    public void setData(QuestionComment[] data) {
        super.setData(data);
        // Sorts after the base class stores the items so the list always follows QuestionComment's
        // comparison; each overload below repeats this.
        Collections.sort(mDatas);
    }

    @Override
    public void addData(List<QuestionComment> data) {
        super.addData(data);
        Collections.sort(mDatas);
    }

    @Override
    public void setData(List<QuestionComment> data) {
        super.setData(data);
        Collections.sort(mDatas);
    }

    @Override
    public void addData(QuestionComment data) {
        super.addData(data);
        Collections.sort(mDatas);
    }

    @Override
    public void addData(int gapPosition, QuestionComment data) {
        super.addData(gapPosition, data);
        // The sort runs after insertion, so the item may not stay at gapPosition.
        Collections.sort(mDatas);
    }

    private class ViewHolder {
        ImageView user_avatar, icon_like;
        TextView user_name, text_like, text_content, text_comment_time;
        TextView text_question_content, text_comment_reply_title;
        View view_reply, view_like;
    }
}
