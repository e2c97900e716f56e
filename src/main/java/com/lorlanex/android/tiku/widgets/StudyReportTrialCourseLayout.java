/*
 * Shows a label and a row of trial course cards built from a list of goods beans. setData adds one
 * card per bean to the binding's container and tags each card with its bean. It also wires a click
 * listener that hands the bean to handleItemClick, which opens the course detail with the page and
 * seat stored by setBelongPageAndSeat. Those two values are read at click time, so they only need
 * to be set before a card is tapped.
 */
package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.lorlanex.android.examchannel.widget.HomeMallTrailGoodsCardView;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.tiku.databinding.WidgetStudyReportTrialCourseLayoutBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 学情报告 - 先试听一节课布局
 */
public class StudyReportTrialCourseLayout extends ConstraintLayout {

    protected WidgetStudyReportTrialCourseLayoutBinding mBinding;

    private String mBelongPage;
    private String mBelongSeat;

    public StudyReportTrialCourseLayout(Context context) {
        this(context, null);
    }

    public StudyReportTrialCourseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyReportTrialCourseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = WidgetStudyReportTrialCourseLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    protected void handleItemClick(View itemView, GoodsGroupListBean bean) {
        AppRouter.openGoodsCourseDetail(itemView.getContext(), bean.getId(),  mBelongPage, mBelongSeat);
    }

    public void setBelongPageAndSeat(String belongPage, String belongSeat) {
        mBelongPage = belongPage;
        mBelongSeat = belongSeat;
    }

    public void setData(List<GoodsGroupListBean> list) {
        // A null or empty list only hides the label; cards added by earlier calls stay in place.
        if (list == null || list.size() <= 0) {
            mBinding.tvLabel.setVisibility(View.GONE);
            return;
        }

        mBinding.tvLabel.setVisibility(View.VISIBLE);
        // Cards are appended without clearing the container, so each call adds to the cards
        // already shown.
        for (int i = 0; i < list.size(); i++) {
            GoodsGroupListBean trialGoods = list.get(i);
            final HomeMallTrailGoodsCardView trailCardView = new HomeMallTrailGoodsCardView(getContext());
            trailCardView.setTag(trialGoods);
            mBinding.llCardViewContainer.addView(trailCardView);
            trailCardView.bindBean(trialGoods);
            trailCardView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The bean is read back from the tag, and the instanceof check skips handling
                    // when the tag holds anything else. The click is reported to the analytics
                    // helper in either case.
                    if (v.getTag() instanceof GoodsGroupListBean) {
                        handleItemClick(trailCardView,(GoodsGroupListBean) v.getTag());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
