/*
 * A share-image view for a mock-exam report. It inflates its layout into itself, binds the child
 * views with ButterKnife, and fills them from a MockReportBean through setReportContent. For resit
 * reports, the two statistic rows are relabelled to show accuracy and exam-time ranking. For other
 * reports, the labels from the layout are kept, and the rows show the defeated figure and the
 * score ranking. The username always comes from UserHelper.
 */
package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.data.mockexam.bean.MockReportBean;
import com.lorlanex.android.tiku.utils.UserHelper;

public class MockShareReportView extends ShareImageContentView {

    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.iv_line)
    ImageView mIvLine;
    @BindView(R.id.tv_saying)
    TextView mTvSaying;
    @BindView(R.id.guide_line_1)
    Guideline mGuideLine1;
    @BindView(R.id.tv_category_alais)
    TextView mTvCategoryAlais;
    @BindView(R.id.tv_total_score_label)
    TextView mTvTotalScoreLabel;
    @BindView(R.id.tv_range_label)
    TextView mTvRangeLabel;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_defeated_label)
    TextView mTvDefeatedLabel;
    @BindView(R.id.tv_total_score)
    TextView mTvTotalScore;
    @BindView(R.id.tv_range)
    TextView mTvRange;
    @BindView(R.id.tv_defeated)
    TextView mTvDefeated;
    @BindView(R.id.middle_layout)
    ConstraintLayout mMiddleLayout;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;

    public MockShareReportView(Context context) {
        this(context, null);
    }

    public MockShareReportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MockShareReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attach set to true adds the layout as children of this view. Binding has
        // to come after this because the fields are looked up by id among those children.
        LayoutInflater.from(context).inflate(R.layout.mock_report_share_content_layout, this, true);
        ButterKnife.bind(this);
    }

    public void setReportContent(MockReportBean reportBean) {
        // A null bean leaves every view as it was.
        if (reportBean == null) return;
        mTvUsername.setText(UserHelper.getUsername());
        mTvCategoryAlais.setText(reportBean.getCategoryAlias());
        // Only the resit branch changes the label texts. The other branch leaves both labels as
        // they currently are.
        if (reportBean.isResit()) {
            mTvRangeLabel.setText("正确率");
            mTvRange.setText(reportBean.getAccuracy());
            mTvDefeatedLabel.setText("考试时间排名");
            mTvDefeated.setText(reportBean.getRankingForTime());
        } else {
            mTvDefeated.setText(reportBean.getDefeated());
            mTvRange.setText(reportBean.getRankingForScore());
        }
        mTvTotalScore.setText(reportBean.getScore());

        // A null or empty saying keeps whatever text tv_saying already shows.
        if (!TextUtils.isEmpty(reportBean.getSaying())) {
            mTvSaying.setText(reportBean.getSaying());
        }
    }
}
