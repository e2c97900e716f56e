/*
 * Shows one premium course: a header with title, schedule, price, discount countdown and sales
 * figure, four swipeable tabs, and a bottom bar that either buys the course or opens a share menu.
 * The launch extras choose where the data comes from. A positive course id triggers a server
 * fetch; otherwise a Recommend parcel is bound directly; with neither, the screen closes. Both
 * routes end in initFragments followed by bindRecommend, which build the tabs and fill the header
 * from the shared recommend field. While a limited-time discount is active, RefreshHandler re-runs
 * bindRecommend about once a second; it is started on resume and on each bind, and stopCountdown
 * is called from onStop. Share mode is chosen from the launch extras and lasts until a WeChat
 * share success message arrives.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.brushquestion.ShareMenuWindow;
import com.lorlanex.android.tiku.adapter.RecordViewPagerAdapter;
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.base.BaseThemeActivity;
import com.lorlanex.android.tiku.common.base.ScrollLayoutViewPagerFragment;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.PagerIndicator.UnderlinePageIndicator;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.frg.CourseCommentFragment;
import com.lorlanex.android.tiku.frg.WebViewFragment;
import com.lorlanex.android.tiku.model.CourseComent;
import com.lorlanex.android.tiku.model.Recommend;
import com.lorlanex.android.tiku.offlinecourse.SignalHandler;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.ShareCoursUtils;
import com.lorlanex.android.tiku.utils.ShareHelper;
import com.lorlanex.android.tiku.utils.TimeStringUtil;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;
import ru.noties.scrollable.OnScrollChangedListener;
import ru.noties.scrollable.ScrollableLayout;

/**
 * 精品课程详情页面
 */
public class ExcellentCourseDetailActivity extends BaseThemeActivity implements View.OnClickListener {

    @BindView(R.id.tv_arrow_title)
    TextView mTitle;
    @BindView(R.id.tv_middle_title)
    TextView tvMiddleTitle;
    @BindView(R.id.btn_title_right)
    Button mBtnTitleRight;
    @BindView(R.id.error_page)
    CryErrorPage mErrorPage;

    @BindView(R.id.tv_course_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_original_price)
    TextView mTvOriginalPrice;

    @BindView(R.id.rb_1)
    RadioButton mRb1;
    @BindView(R.id.rb_2)
    RadioButton mRb2;
    @BindView(R.id.rb_3)
    RadioButton mRb3;
    @BindView(R.id.rb_4)
    RadioButton mRb4;
    /**
     * Filled in initFragments in the same order as the pager's fragments, so an index into it is
     * also a page index. It is null before then.
     */
    private RadioButton[] tabButtons;

    @BindView(R.id.rg_group)
    RadioGroup mRgGroup;
    @BindView(R.id.indicator)
    UnderlinePageIndicator mIndicator;
    @BindView(com.android.tiku.junduiwenzhi.R.id.pager)
    ViewPager mPager;
    /**
     * Null until course data is bound. The scroll callbacks in initScrollableLayout test for that
     * before reading it.
     */
    private ArrayList<AppBaseFragment> fragments;

    @BindView(R.id.llyt_buy)
    LinearLayout mLlytBuy;
    @BindView(R.id.rb_buy)
    RadioButton rb_buy;

    @BindView(R.id.rlyt_content_layout)
    View contentLayoutView;
    @BindView(R.id.discount_time_view)
    View discount_time_view;
    @BindView(R.id.text_discount_time)
    TextView text_discount_time;
    @BindView(R.id.text_buy_number)
    TextView text_buy_number;

    @BindView(R.id.scrollable_layout)
    ScrollableLayout mScrollableLayout;
    @BindView(R.id.tab_container)
    View mTabContainer;

    /**
     * Set from the launch parcel or replaced by the loaded course. The countdown, the buy bar and
     * the share menu all read it and must cope with null until loading ends.
     */
    private Recommend recommend;
    /**
     * Zero when the extra is absent. Only a positive value makes onCreate fetch from the server.
     */
    private int courseId;
    private ShareMenuWindow shareMenu;
    private ShareHelper shareHelper;
    private RefreshHandler refreshHandler;
    //是否是分享模式
    private boolean shareMode = false;
    //是否来自 推荐页面
    private boolean fromRecommend = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_excellent_course_detail);
        // Every @BindView field is null until this bind, so every step below that touches a view
        // must come after it.
        ButterKnife.bind(this);
        initTitleBar();
        initBuyButton();
        initScrollableLayout();
        shareHelper = new ShareHelper(this);
        // Created before any bind, because bindRecommend can call startCountdown, which uses this
        // handler.
        refreshHandler = new RefreshHandler(this);
        // Runs after binding because it writes the buy button label.
        loadIntentExtras();

        // A positive id wins even if a Recommend parcel was also passed: the course is fetched,
        // and the tabs are built only when the reply arrives. Without an id, the parcel is shown
        // at once. With neither, there is nothing to show.
        if (courseId > 0) {
            loadCourseDetail();
        } else if (recommend != null) {
            initFragments();
            bindRecommend(recommend);
        } else {
            LogUtils.w(this, "id lt 0 and Recommend is null");
            finish();
        }
    }

    private void loadIntentExtras() {
        recommend = getIntent().getParcelableExtra("recommend");
        courseId = getIntent().getIntExtra("extra_course_id", 0);
        fromRecommend = getIntent().getBooleanExtra("isFromRecommendActivity", false);
        // Share mode needs both an arrival from the recommend page and no earlier recorded share
        // of this id. For example, fromRecommend true with an unshared id gives the share label,
        // while an already shared id falls back to buying.
        shareMode = fromRecommend && !ShareCoursUtils.isCourseIdShared(this, courseId);
        if (shareMode) {
            rb_buy.setText("立即分享");
        } else {
            rb_buy.setText("去购买");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shareHelper != null) {
            shareHelper.destroy();
        }
    }

    /**
     * Handles the WeChat share success message. Only when the page came from the recommend screen
     * does it leave share mode, record the course id through ShareCoursUtils (the same helper
     * whose check decides share mode at launch) and restore the buy label. Other message types are
     * ignored.
     */
    public void onEventMainThread(CommonMessage message) {
        switch (message.type) {
            case ON_SHARE_COURSE_WX_SUCCESS:
                if (fromRecommend) {
                    shareMode = false;
                    ShareCoursUtils.saveSharedCourseId(this, courseId);
                    rb_buy.setText("去购买");
                }
                break;
            default:
                break;
        }
    }

    private void initCommentPresenter() {
        // Builds a separate comment presenter for the course's group only to learn the total
        // comment count. The count is written into the fourth tab's label after a refresh or an
        // appended page; every other callback is left empty. Needs recommend to be set, since it
        // reads groupId.
        CourseCommentFragment.CommentPresenter commentPresenter = new CourseCommentFragment.CommentPresenter(this, recommend.groupId);
        commentPresenter.setListener(new CourseCommentFragment.OnRefreshViewEvent() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadEnd() {

            }

            @Override
            public void onNoData() {

            }

            @Override
            public void onNoMoreData() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onDataRefreshed(List<CourseComent.GoodsEvalsBean> data, int totalCount) {
                mRb4.setText("评论(" + totalCount + ")");
            }

            @Override
            public void onDataAppended(List<CourseComent.GoodsEvalsBean> data, int totalCount) {
                mRb4.setText("评论(" + totalCount + ")");
            }
        });

        commentPresenter.loadMore(this);
    }

    private void initBuyButton() {
        mLlytBuy.setOnClickListener(this);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        tvMiddleTitle.setText("课程详情");

        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mBtnTitleRight.setOnClickListener(this);
    }

    private void initScrollableLayout() {
        mScrollableLayout.setDraggableView(mTabContainer);
        mScrollableLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                if (fragments == null) {
                    return false;
                }
                // The cast expects every pager fragment to be a ScrollLayoutViewPagerFragment. The
                // outer layout's question of whether its content can scroll further is answered by
                // the page now on screen.
                ScrollLayoutViewPagerFragment fragment = (ScrollLayoutViewPagerFragment) fragments.get(mPager.getCurrentItem());
                return fragment != null && fragment.canScrollVertically(direction);
            }
        });
        mScrollableLayout.setOnFlingOverListener(new OnFlingOverListener() {
            @Override
            public void onFlingOver(int flingOverY, long duration) {
                if (fragments == null) {
                    return;
                }
                // Hands the leftover fling distance and duration to the visible page, again only
                // once the fragments exist.
                ScrollLayoutViewPagerFragment fragment = (ScrollLayoutViewPagerFragment) fragments.get(mPager.getCurrentItem());
                if (fragment != null) {
                    fragment.onFlingOver(flingOverY, duration);
                }
            }
        });
        mScrollableLayout.addOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int y, int oldY, int maxY) {
                // Once the scroll passes maxY, the tab bar is shifted down by the excess; for
                // example, maxY 300 and y 350 give 50. Below maxY it sits at its normal place.
                float position = y < maxY ? 0 : y - maxY;
                mTabContainer.setTranslationY(position);
            }
        });
    }

    private void initFragments() {
        // Tab buttons and fragments share one order: 0 introduction, 1 schedule, 2 teacher, 3
        // comments. findTabIndex and the pager both rely on that order.
        tabButtons = new RadioButton[4];
        tabButtons[0] = mRb1;
        tabButtons[1] = mRb2;
        tabButtons[2] = mRb3;
        tabButtons[3] = mRb4;

        fragments = new ArrayList<>();
        // The first three tabs are web view fragments, each given one text field of recommend
        // under the "content" key.
        Fragment base1 = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("content", recommend.lessonIntroduce);
        base1.setArguments(args);
        Bundle args2 = new Bundle();
        Fragment base2 = new WebViewFragment();
        args2.putString("content", recommend.curriculumSchedule);
        base2.setArguments(args2);
        Bundle args3 = new Bundle();
        Fragment base3 = new WebViewFragment();
        args3.putString("content", recommend.teacherIntroduce);
        base3.setArguments(args3);
        CourseCommentFragment base4 = CourseCommentFragment.newInstance(recommend.groupId);
        // The comment tab reports its own count changes here, writing the same label that
        // initCommentPresenter updates.
        base4.setCommentCountChangeListener(new CourseCommentFragment.OnCommentCountChangeListener() {
            @Override
            public void onCommentCountChanged(int counts) {
                mRb4.setText("评论(" + counts + ")");
            }
        });
        initCommentPresenter();
        ((ArrayList) fragments).add(base1);
        ((ArrayList) fragments).add(base2);
        ((ArrayList) fragments).add(base3);
        fragments.add(base4);
        mRgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the tapped radio id to its index, recolours the tabs and shows that page.
                // selectTab's setChecked can re-enter this listener, which then only asks for the
                // page already shown.
                selectTab(tabButtons, findTabIndex(checkedId));
                mPager.setCurrentItem(findTabIndex(checkedId));
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
        new RecordViewPagerAdapter(getSupportFragmentManager(), mPager, fragments);
        mIndicator.setViewPager(mPager);
        mIndicator.setFades(false);
        // Page changes are observed through the indicator rather than the pager. A swipe recolours
        // and checks the matching tab, closing the loop with the radio listener above.
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(tabButtons, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the introduction tab.
        mPager.setCurrentItem(0);
    }

    private void loadCourseDetail() {
        // Requests the course with the id passed as a string. A non-null reply becomes recommend
        // and builds the tabs and header; a null reply leaves the page as it is. A failure hides
        // the content and shows the error page saying the course detail does not exist.
        CommonDataLoader.getInstance().getExcellentCourseDetail(this, this, new IBaseLoadHandler() {
            @Override
            public void onDataBack(Object o) {
                if (o != null) {
                    recommend = (Recommend) o;
                    initFragments();
                    bindRecommend(recommend);
                }
            }

            @Override
            public void onDataFail(DataFailType dataFailType) {
                LogUtils.e(this, dataFailType.toString());
                contentLayoutView.setVisibility(View.GONE);
                mErrorPage.setErrorDest("当前课程详情不存在！");
                mErrorPage.setVisibility(View.VISIBLE);
            }
        }, String.valueOf(courseId));
    }

    /**
     * 每秒刷新一次限时优惠倒计时
     */
    private static class RefreshHandler extends SignalHandler<ExcellentCourseDetailActivity> {

        public RefreshHandler(ExcellentCourseDetailActivity outer) {
            super(outer);
        }

        @Override
        protected void handleTargetMessage(ExcellentCourseDetailActivity outer, Message msg) {
            // Each tick re-binds the whole header, which refreshes the remaining-time text.
            // bindRecommend already queues the next tick while the discount lasts, so the call
            // below only replaces that pending tick. Once the discount ends, neither queues one
            // and the ticks stop.
            outer.bindRecommend(outer.recommend);
            if (outer.hasDiscountedLimit())
                outer.startCountdown();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // The title's right button and the buy bar share this listener.
        if (id == R.id.btn_title_right) {
            onTitleRightButtonClick();
        } else if (id == R.id.llyt_buy) {
            // Outside share mode the bar buys. Nothing happens while recommend is null, and a
            // groupId of 0 shows an add-to-cart error toast. Otherwise the payment web page opens
            // with a URL built from the groupId and the user's passport.
            if (!shareMode) {
                if (recommend == null) {
                    // Each early return records the click itself, so every path records it exactly
                    // once.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                LogUtils.v(this, "Recommend's groupId=" + recommend.groupId);
                if (recommend.groupId == 0) {
                    ToastUtils.showShort(this.getApplicationContext(),
                            getString(R.string.buy_course_add_to_cart_error));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                ActUtils.toPayWebAct(ExcellentCourseDetailActivity.this, 3,
                        getString(R.string.buy_course_goods_string_url,
                                String.valueOf(recommend.groupId),
                                UserHelper.getUserPassport(this)), false);
            } else {
                showShareMenu();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The menu is built once and reused. shareImg is read when an option is picked; nothing is
     * shared while recommend is still loading.
     */
    private void showShareMenu() {
        if (shareMenu == null) {
            shareMenu = new ShareMenuWindow(this, new ShareMenuWindow.OnShareMenuSelectListener() {
                @Override
                public void onShareMenuSelect(int resId) {
                    if (recommend == null) {
                        return;
                    }
                    if (resId == R.id.share_wechat) {
                        shareHelper.shareWechat(recommend.shareImg);
                    } else if (resId == R.id.share_friend_circle) {
                        shareHelper.shareFriendCircle(recommend.shareImg);
                    }
                }
            });
            shareMenu.setShowMore(false);
        }

        shareMenu.showAt(findViewById(R.id.root_view));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The countdown runs only while the screen is visible. hasDiscountedLimit is false while
        // the course is still loading.
        if (hasDiscountedLimit()) {
            startCountdown();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onResume, which restarts the countdown if the discount is still active.
        stopCountdown();
    }

    private static void startDetailActivity(Context context, int courseId, boolean fromRecommendActivity) {
        Intent intent = new Intent(context, ExcellentCourseDetailActivity.class);
        intent.putExtra("extra_course_id", courseId);
        intent.putExtra("isFromRecommendActivity", fromRecommendActivity);
        context.startActivity(intent);
    }

    /**
     * Carries the same extras as startDetailActivity and no Recommend parcel. The started screen
     * therefore takes the fetch-by-id path, or closes if the id is not positive.
     */
    public static Intent createIntent(Context context, int courseId, boolean fromRecommendActivity) {
        Intent intent = new Intent(context, ExcellentCourseDetailActivity.class);
        intent.putExtra("extra_course_id", courseId);
        intent.putExtra("isFromRecommendActivity", fromRecommendActivity);
        return intent;
    }

    /**
     * 绑定数据信息
     *
     * @param recommend 推荐模型
     */
    private void bindRecommend(Recommend recommend) {
        mTvTitle.setText(recommend.lessonName);
        mTvTime.setText(recommend.timeArrange);
        // Prices show only their intValue, and a null price shows an empty string. A null old
        // price leaves just the prefix.
        mTvPrice.setText(recommend.price == null ? "" : recommend.price.intValue() + "");
        mTvOriginalPrice.setText("原价￥" + (recommend.oldPrice == null ? "" : recommend.oldPrice.intValue()));
        // Draws the original price struck through. It stays invisible unless a limited discount is
        // running.
        mTvOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        if (recommend.isDiscountedLimit()) {
            mTvOriginalPrice.setVisibility(View.VISIBLE);
            discount_time_view.setVisibility(View.VISIBLE);
            // The remaining-time text is parsed as HTML, so any markup in TimeStringUtil's output
            // is rendered.
            text_discount_time.setText(Html.fromHtml("距结束还剩" + TimeStringUtil.getLessTime(recommend.endTime)));
            // Runs on every bind, including those triggered by the countdown itself.
            // startCountdown drops any pending tick first, so only one stays queued.
            startCountdown();
        } else {
            mTvOriginalPrice.setVisibility(View.INVISIBLE);
            discount_time_view.setVisibility(View.GONE);
        }

        rb_buy.setEnabled(true);
        // A null marketingOpt hides the sales figure. Values other than 0, 1 and 2 leave the
        // figure as it was.
        if (recommend.marketingOpt != null) {
            //0不显示，1为购买数，2库存
            if (recommend.marketingOpt == 0) {
                text_buy_number.setVisibility(View.GONE);
            } else if (recommend.marketingOpt == 1) {
                text_buy_number.setVisibility(View.VISIBLE);
                text_buy_number.setText("已有" + recommend.purchaser + "人购买");
            } else if (recommend.marketingOpt == 2) {
                text_buy_number.setVisibility(View.VISIBLE);
                text_buy_number.setText("剩余：" + recommend.stock);

                // A stock of 0 greys out and disables the buy bar and labels it sold out.
                if (recommend.stock == 0) {
                    mLlytBuy.setBackgroundResource(R.color.grey_999999);
                    rb_buy.setText("已售罄");
                    mLlytBuy.setEnabled(false);
                }
            }
        } else {
            text_buy_number.setVisibility(View.GONE);
        }
    }

    /**
     * Null-safe check used by onResume and the countdown, which can both run before the course has
     * loaded.
     */
    private boolean hasDiscountedLimit() {
        return recommend != null && recommend.isDiscountedLimit();
    }

    /**
     * Greys every tab, then colours and checks the one at index. The index must lie within
     * tabButtons.
     */
    private void selectTab(RadioButton[] tabButtons, int index) {
        for (RadioButton rb : tabButtons) {
            rb.setTextColor(0xff666666);
        }
        tabButtons[index].setTextColor(getResources().getColor(R.color.primary_color));
        tabButtons[index].setChecked(true);
    }

    /**
     * Linear search of tabButtons for the radio id. Returns its position, or -1 when no tab has
     * that id.
     */
    private int findTabIndex(int checkedId) {
        for (int i = 0; i < tabButtons.length; i++) {
            if (tabButtons[i].getId() == checkedId) {
                return i;
            }
        }
        return -1;
    }

    private void startCountdown() {
        // Removing the pending tick first means repeated calls, such as from bindRecommend and
        // then handleTargetMessage, still leave one message queued, due about a second later.
        if (refreshHandler.hasMessages(0)) {
            refreshHandler.removeMessages(0);
        }

        refreshHandler.enable();
        refreshHandler.sendMessageDelayed(refreshHandler.obtainMessage(0), 1000);
    }

    private void stopCountdown() {
        refreshHandler.disable();
    }
}
