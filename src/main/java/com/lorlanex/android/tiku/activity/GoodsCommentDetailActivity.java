/*
 * Shows a single goods comment passed in as a Serializable extra: goods name, clamped star rating,
 * comment time and text, and the reply with clickable links. The avatar and name come from the
 * signed-in user. start() is the entry point that supplies the extra. onCreate binds the views
 * through ButterKnife before reading the comment. On Android M and above the content is drawn
 * under a light status bar, with the title bar pushed down to make room.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.ui.CircleImageView;
import com.lorlanex.android.tiku.common.ui.TitleBar;
import com.lorlanex.android.tiku.model.GoodsComment;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.widgets.span.CustomUrlSpan;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GoodsCommentDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.text_comment_title)
    TextView text_comment_title;

    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;
    @BindView(R.id.text_user_name)
    TextView text_user_name;
    @BindView(R.id.text_comment_time)
    TextView text_comment_time;
    @BindView(R.id.text_comment_content)
    TextView text_comment_content;
    @BindView(R.id.user_avatar)
    CircleImageView user_avatar;
    @BindView(R.id.text_reply_time)
    TextView text_reply_time;
    @BindView(R.id.text_comment_reply)
    TextView text_comment_reply;


    /**
     * Formats epoch-millisecond timestamps using the device's default locale and time zone.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    GoodsComment goodsComment;

    private void loadGoodsComment(){
        // Returns null if the screen was not launched through start(), and onCreate reads its
        // fields without a check.
        goodsComment = (GoodsComment)getIntent().getSerializableExtra("goodsComment");
    }

    @Override
    protected boolean isTransparentStatusBar() {
        // This switch uses the same M gate as the fullscreen layout in onCreate, so the
        // transparent status bar and the title bar margin are applied together.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return false;
        }
        return true;
    }

    public static void start(Context context, GoodsComment goodsComment) {
        Intent intent = new Intent(context, GoodsCommentDetailActivity.class);
        intent.putExtra("goodsComment", goodsComment);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_goods_comment_detail);
        // Must run before any field is used, because the view fields stay null until they are
        // bound.
        ButterKnife.bind(this);
        loadGoodsComment();

        text_comment_title.setText(goodsComment.goodsName);

        // Keeps the rating within 0 to 5; for example, 7 shows 5 stars and -2 shows 0.
        int star = goodsComment.star<0?0:(goodsComment.star>5?5:goodsComment.star);
        mRatingBar.setRating((float) star);
        mRatingBar.setOnTouchListener(null);


        // The avatar and nickname are those of the current user from UserHelper, not fields of the
        // comment.
        User user = UserHelper.getUser(this);
        Glide.with(this).load(user.getFace()).error(R.mipmap.default_ic_avatar).into(user_avatar);
        text_user_name.setText(user.getNickName());

        text_comment_time.setText(dateFormat.format(new Date(goodsComment.createDate)));
        text_comment_content.setText(goodsComment.evaluation);

        // The reply time is set only for a positive timestamp; otherwise the view keeps the text
        // from its layout.
        if(goodsComment.commentReplyDate > 0){
            text_reply_time.setText(dateFormat.format(new Date(goodsComment.commentReplyDate)));
        }

        // A null or empty reply becomes "". interceptHyperLink wraps its links, and
        // LinkMovementMethod is needed for those spans to respond to taps.
        SpannableStringBuilder builder = new SpannableStringBuilder(TextUtils.isEmpty(goodsComment.commentReply)?"":goodsComment.commentReply);
        text_comment_reply.setText(CustomUrlSpan.interceptHyperLink(this, builder));
        text_comment_reply.setMovementMethod(LinkMovementMethod.getInstance());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23. Since the layout now extends
            // under the status bar, the title bar gets a top margin of that height.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            LinearLayout.LayoutParams titleBarLayoutParams = (LinearLayout.LayoutParams) mTitleBar.getLayoutParams();
            titleBarLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.status_bar_height);
            mTitleBar.setLayoutParams(titleBarLayoutParams);

        }
    }
}
