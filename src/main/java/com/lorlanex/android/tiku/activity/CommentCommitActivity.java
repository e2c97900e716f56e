/*
 * Lets the user rate and review a purchased item, then submit the review. The item arrives as a
 * serializable extra that start puts in and readIntent reads back, and its name becomes the screen
 * title. The rating is held at a minimum of 1, and a submit sends the item id, order id, score,
 * text and user passport through CommonDataLoader. Both a normal answer and a DATA_EMPTY failure
 * count as success: an event is posted on EventBus, a toast is shown and the screen closes.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.ui.NoPasteEditText;
import com.lorlanex.android.tiku.common.ui.TitleBar;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.GoodsComment;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;

import de.greenrobot.event.EventBus;

/**
 * 商品点评Activity
 */
public class CommentCommitActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.text_comment_title)
    TextView text_comment_title;
    @BindView(R.id.edit_text_comment)
    NoPasteEditText mNoPasteEditText;
    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;
    @BindView(R.id.text_commit)
    Button text_commit;


    GoodsComment goodsComment;


    /**
     * Must run before the goods name is read in onCreate; without the extra goodsComment stays
     * null.
     */
    private void readIntent() {
        Intent in = getIntent();
        goodsComment = (GoodsComment) in.getSerializableExtra("goodsComment");

    }

    /**
     * The extra key must match the one readIntent reads.
     */
    public static void start(Context context, GoodsComment goodsComment) {
        Intent intent = new Intent(context, CommentCommitActivity.class);
        intent.putExtra("goodsComment", goodsComment);
        context.startActivity(intent);
    }


    @Override
    protected boolean isTransparentStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_goods_commit_comment);
        ButterKnife.bind(this);
        readIntent();
        text_comment_title.setText(goodsComment.goodsName);
        text_commit.setOnClickListener(commitClickListener);
        mRatingBar.setRating(1);
        // Holds the rating at a minimum of 1: if the user drags it to 0, it is set back to 1.
        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating <= 1.f) {
                    mRatingBar.setRating(1);
                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            // The cast requires the title bar's parent to be a LinearLayout. The top margin equal
            // to the status bar height keeps it below the status bar, since the layout now draws
            // under it.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitleBar.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.status_bar_height);
            mTitleBar.setLayoutParams(layoutParams);
        }
    }

    private View.OnClickListener commitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String content = mNoPasteEditText.getText().toString();
            // An empty comment is rejected with a toast before any request is made.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort(CommentCommitActivity.this, "评论内容不能为空");
                return;
            }
            int rating = (int) mRatingBar.getRating();
            // The float rating is truncated and then clamped, so 3.5 becomes 3, and anything below
            // 1 becomes 1.
            final int score = rating < 1 ? 1 : rating;
            // The progress dialog is dismissed on both the success and the failure path.
            ProgressDialogUtil.showProgressDialog(CommentCommitActivity.this);
            CommonDataLoader.getInstance().submitGoodsComment(CommentCommitActivity.this, CommentCommitActivity.this, new IBaseLoadHandler() {
                @Override
                public void onDataBack(Object result) {
                    CommonMessage message = new CommonMessage(CommonMessage.Type.ON_COMMIT_GOODS_COMMENT);
                    // Other screens that subscribe to ON_COMMIT_GOODS_COMMENT learn that a review
                    // was submitted.
                    EventBus.getDefault().post(message);
                    ProgressDialogUtil.dismissProgressDialog();
                    ToastUtils.showShort(CommentCommitActivity.this, "评论成功");
                    finish();
                }

                @Override
                public void onDataFail(DataFailType failType) {
                    ProgressDialogUtil.dismissProgressDialog();
                    // An empty response counts as a successful submit and goes through the same
                    // steps as onDataBack.
                    if (failType == DataFailType.DATA_EMPTY) {
                        CommonMessage message = new CommonMessage(CommonMessage.Type.ON_COMMIT_GOODS_COMMENT);
                        EventBus.getDefault().post(message);
                        ProgressDialogUtil.dismissProgressDialog();
                        ToastUtils.showShort(CommentCommitActivity.this, "评论成功");
                        finish();
                        return;
                    }
                    // Shows the failure's own message, or a generic retry message when it has
                    // none; the screen stays open so the user can try again.
                    ToastUtils.showShort(CommentCommitActivity.this,
                            TextUtils.isEmpty(failType.getMsg()) ? "提交失败请重试" : failType.getMsg());
                }
            }, goodsComment.goodsId, goodsComment.buyOrderId, score, content, UserHelper.getUserPassport(CommentCommitActivity.this));
        }
    };
}
