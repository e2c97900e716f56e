/*
 * Shows a study advice text above a row of goods cards and sends card clicks to a topic detail
 * page. setSuggestData chooses the source. A non-empty trial course list goes through setData,
 * which builds cards from beans already in hand. Otherwise each advice course link gets an empty
 * card that Glide fills from a "goods:" id. Every card click ends in handleItemClick, which passes
 * the page and seat stored by setBelongPageAndSeat, so that setter should run before users can
 * click. stopRefresh clears the handler shared by all Glide-filled cards.
 */
package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.lorlanex.android.examchannel.loader.goods.GoodsCardViewTarget;
import com.lorlanex.android.examchannel.widget.HomeMallTrailGoodsCardView;
import com.lorlanex.android.goodscardview.GcvRefreshRunnable;
import com.lorlanex.android.goodscardview.GoodsCardView;
import com.lorlanex.android.goodscardview.GoodsCardViewDelegate;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.tiku.data.homework.AdviceCourseLinkListBean;
import com.lorlanex.android.tiku.data.homework.PaperAdviceInfo;
import com.lorlanex.android.tiku.databinding.WidgetStudySuggestLayoutBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class StudySuggestLayout extends ConstraintLayout {

    /**
     * Binding for the inflated widget layout; it holds tvSuggest, line and llCardViewContainer,
     * which both data methods write to.
     */
    protected WidgetStudySuggestLayoutBinding mBinding;

    public StudySuggestLayout(Context context) {
        this(context, null);
    }

    public StudySuggestLayout(Context context,
            @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudySuggestLayout(Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated layout becomes a child of this ConstraintLayout
        // during construction.
        mBinding = WidgetStudySuggestLayoutBinding
                .inflate(LayoutInflater.from(context), this, true);

    }

    /**
     * 刷新
     */
    private Handler mRefreshHandler;
    /**
     * Analytics context passed to AppRouter on each click; it stays null until
     * setBelongPageAndSeat is called.
     */
    private String mBelongPage;
    private String mBelongSeat;
    /**
     * 点击事件
     */
    protected void handleItemClick(View view, GoodsGroupListBean bean) {
        // Opens the topic detail for the bean's id and can be overridden by subclasses. bean must
        // be non-null, because its id is read directly.
        AppRouter.openTopicDetail(view.getContext(), bean.getId(), mBelongPage,mBelongSeat);
    }

    public void setBelongPageAndSeat(String belongPage,String belongSeat){
        this.mBelongPage=belongPage;
        this.mBelongSeat=belongSeat;
    }

    /**
     * 增加试听
     */
    @Deprecated
    public void setData(String suggest, List<GoodsGroupListBean> goodsGroupListBeans) {
        mBinding.tvSuggest.setText(suggest);
        // A null or empty list hides the divider and adds no cards, but the advice text above is
        // still set.
        if (goodsGroupListBeans != null && goodsGroupListBeans.size() > 0) {
            mBinding.line.setVisibility(View.VISIBLE);
            for (int i = 0; i < goodsGroupListBeans.size(); i++) {
                final GoodsGroupListBean tagTopic = goodsGroupListBeans.get(i);
                // Trial courses use the mall trial card, which keeps its bean as the view tag and
                // has its own click listener. Other goods use a plain GoodsCardView whose listener
                // reports the bean.
                if (tagTopic.isTrialCourse()) {
                    //试听课
                    final HomeMallTrailGoodsCardView goodsCardView = new HomeMallTrailGoodsCardView(getContext());
                    goodsCardView.setTag(tagTopic);
                    mBinding.llCardViewContainer.addView(goodsCardView);
                    goodsCardView.bindBean(tagTopic);
                    // The badge shows on every card except the last. With three beans, indexes 0
                    // and 1 show it and index 2 does not.
                    goodsCardView.setBadgeVisible(i != goodsGroupListBeans.size() - 1);
                    goodsCardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // The tag check guards the cast. The click is tracked for analytics
                            // whether or not the tag holds a bean.
                            if (v.getTag() instanceof GoodsGroupListBean){
                                handleItemClick(goodsCardView, (GoodsGroupListBean) v.getTag());
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                    // Once any trial card is added, the container's left and right margins are set
                    // to zero in its existing layout params.
                    if (mBinding.llCardViewContainer.getLayoutParams() != null && mBinding.llCardViewContainer.getLayoutParams() instanceof MarginLayoutParams){
                        MarginLayoutParams marginLayoutParams = (MarginLayoutParams)mBinding.llCardViewContainer.getLayoutParams();
                        marginLayoutParams.leftMargin = 0;
                        marginLayoutParams.rightMargin = 0;
                    }
                }else {
                    // bind fills the card from the bean at once, unlike the Glide path in
                    // setSuggestData.
                    GoodsCardView goodsCardView = new GoodsCardView(getContext());
                    mBinding.llCardViewContainer.addView(goodsCardView);
                    goodsCardView.bind(tagTopic);
                    goodsCardView.setOnGoodsCardViewListener(new GoodsCardViewDelegate.OnGoodsCardViewListener() {
                        @Override
                        public void onGoodsCardViewClicked(View v, GoodsGroupListBean bean) {
                            handleItemClick(v,bean);
                        }
                    });
                }
            }
        } else {
            mBinding.line.setVisibility(View.GONE);
        }
    }

    /**
     * 学习建议-带卡片
     */
    public void setSuggestData(PaperAdviceInfo info) {
        Log.e("TAG", "  setSuggestData " + info.getTrialCourseList());
        // info must be non-null. Trial courses win: when they are present, the advice course links
        // are not used.
        if (info.getTrialCourseList() != null && info.getTrialCourseList().size() > 0) {
            setData(info.getAdvice(), info.getTrialCourseList());
        } else {
            mBinding.tvSuggest.setText(info.getAdvice());
            // The handler is created once and reused across calls, so stopRefresh reaches work
            // from every Glide-filled card. new Handler() binds it to the calling thread's looper.
            if (mRefreshHandler == null) {
                mRefreshHandler = new Handler();
            }
            final List<AdviceCourseLinkListBean> adviceCourseLinkListBeans = info.getAdviceCourseLinkList();
            if (adviceCourseLinkListBeans != null && adviceCourseLinkListBeans.size() > 0) {
                mBinding.line.setVisibility(View.VISIBLE);
                for (int i = 0; i < adviceCourseLinkListBeans.size(); i++) {
                    GoodsCardView goodsCardView = new GoodsCardView(getContext());
                    mBinding.llCardViewContainer.addView(goodsCardView);
                    goodsCardView.setOnGoodsCardViewListener(new GoodsCardViewDelegate.OnGoodsCardViewListener() {
                        @Override
                        public void onGoodsCardViewClicked(View v, GoodsGroupListBean bean) {
                            handleItemClick(v,bean);
                        }
                    });
                    // Each card is added empty and filled later. Glide loads "goods:" plus the
                    // group id, for example "goods:123", as a GoodsGroupListBean, and
                    // GoodsCardViewTarget applies it to the card with a GcvRefreshRunnable on the
                    // shared handler.
                    Glide.with(getContext())
                            .as(GoodsGroupListBean.class)
                            .load("goods:" + adviceCourseLinkListBeans.get(i)
                                    .getGoodsGroupId())
                            .into(new GoodsCardViewTarget(goodsCardView, new GcvRefreshRunnable(mRefreshHandler, goodsCardView)));
                }
            } else {
                mBinding.line.setVisibility(View.GONE);
            }
        }

    }

    public void stopRefresh() {
        if (mRefreshHandler != null) {
            // Passing null removes every pending callback and message on this handler, across all
            // cards. A later setSuggestData call reuses the same handler.
            mRefreshHandler.removeCallbacksAndMessages(null);
        }
    }
}
