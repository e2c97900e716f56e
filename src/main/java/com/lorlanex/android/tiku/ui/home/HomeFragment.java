/*
 * Runs the home screen: a ListView whose header holds the practice menu, the count-down panel, a
 * banner pager or activity strip and a live-class panel, and whose rows list recommended goods. On
 * view creation the stored second category goes to the MVP presenter. onQuestionBoxesLoaded picks
 * the active box and starts requests for materials, activities or banners, home configuration,
 * recommended goods and live info, and each result updates its own header section. EventBus
 * messages bring box update results, category switches, count-down days and payment success. While
 * any listed goods are discounted, a handler redraws the list every second; scrolling and onStop
 * pause it, and idle scrolling and onResume restart it.
 */
package com.lorlanex.android.tiku.ui.home;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.velrono.data.DataApiFactory;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.tiku.Constants;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.HistoryExamActivity;
import com.lorlanex.android.tiku.activity.TenThousandSimExamActivity;
import com.lorlanex.android.tiku.activity.select.SelectQuestionNumberForDayExerciseActivity;
import com.lorlanex.android.tiku.adapter.HomeGoodsGroupRecommendAdapter;
import com.lorlanex.android.tiku.adapter.ImgPagerAdapter;
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.message.PayMessage;
import com.lorlanex.android.tiku.common.ui.CircleImageView;
import com.lorlanex.android.tiku.common.ui.CircleIndicator.LooperCircleIndicator;
import com.lorlanex.android.tiku.common.ui.HomeBannerViewPagerTransformer;
import com.lorlanex.android.tiku.common.ui.LoopViewPager.LoopViewPager;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.entity.HomeConfiguration;
import com.lorlanex.android.tiku.data.home.entity.GoodsGroupRecommendBean;
import com.lorlanex.android.tiku.data.home.reponse.GoodsGroupRecommendRes;
import com.lorlanex.android.tiku.data.response.HomeConfigurationRes;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.Banner;
import com.lorlanex.android.tiku.model.CourseActivity;
import com.lorlanex.android.tiku.model.HomeLive;
import com.lorlanex.android.tiku.offlinecourse.ScreenTool;
import com.lorlanex.android.tiku.offlinecourse.SignalHandler;
import com.lorlanex.android.tiku.presenter.HomeFragmentPresenter;
import com.lorlanex.android.tiku.storage.BoxVersionStorage;
import com.lorlanex.android.tiku.storage.MaterialeStorage;
import com.lorlanex.android.tiku.storage.bean.BoxVersion;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.ui.challengequestions.ChallengeHomeActivity;
import com.lorlanex.android.tiku.ui.home.index.HomeFragmentContract;
import com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel;
import com.lorlanex.android.tiku.ui.home.index.model.HomePageModel;
import com.lorlanex.android.tiku.ui.wrong.MyWrongQuestionActivity;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.GlobalUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.PropertiesUtils;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache;
import com.lorlanex.android.tiku.widgets.BannerDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the click listener for the menu items, the title button, the count-down panel and the
 * live panel, and onClick tells them apart by view id.
 */
public class HomeFragment extends AppBaseFragment implements View.OnClickListener {

    /**
     * While true, the goods callbacks skip dismissLoading; onBoxUpdateFinished resets it to false.
     */
    private boolean isSilentLoading;

    /**
     * Views from the root layout, found in onCreateView before initHeaderView runs.
     */
    ImageView tabBgImage;
    TextView titleText;
    TextView titleRightText;
    RelativeLayout headerLayout;
    ListView excellentCourseList;

    private View relativeCourseView;
    private View countDownPanel;
    private View countDownDivider;
    private TextView countDownText;

    /**
     * Public, unlike the other header views; all three are found in the list header that
     * initHeaderView inflates.
     */
    public View menuLayout;
    public View chapterExerciseItem;
    public View wrongQuestionItem;

    /**
     * Badges that flag menu items as new; homeConfigCallback hides all six and then shows the ones
     * the configuration names.
     */
    private TextView everydayExerciseNew;
    private TextView chapterExerciseNew;
    private TextView realPaperNew;
    private TextView brushQuestionNew;
    private TextView wanRenTestNew;
    public TextView wrongQuestionNew;

    LinearLayout activityRecommendLayout;
    /**
     * Holds the real banners from the last load without the wrap-around padding, or a single
     * placeholder Banner after an empty or failed load.
     */
    private List<Banner> banners = new ArrayList<>();
    LoopViewPager advertiseViewPager;
    LooperCircleIndicator bannerIndicator;
    RelativeLayout noLiveContentLayout;
    View livePanel;
    View excellentEmptyView;
    TextView liveSeeMoreText;
    CircleImageView liveIntroIcon;
    TextView liveNameText;
    TextView liveTimeText;
    TextView liveTeacherNameText;
    /**
     * Separate from mvpPresenter; used only to load the home configuration, and checked for null
     * before that call.
     */
    private HomeFragmentPresenter presenter;
    /**
     * Created in onCreate and detached in onDestroyView; loadBoxForCategory asks it to select the
     * current category.
     */
    private com.lorlanex.android.tiku.ui.home.index.HomeFragmentPresenter<HomeFragmentContract.IHomeFragmentMvpView> mvpPresenter;
    private BannerDialog bannerDialog;
    private ImgPagerAdapter bannerAdapter;
    /**
     * Second category whose live info was last requested; onQuestionBoxesLoaded reloads live info
     * only when the stored category differs from it.
     */
    private String currentCategoryId;
    /**
     * Id of the applied question box as a string; the update handlers parse it with Long.valueOf,
     * so they rely on applyQuestionBox having run first.
     */
    private String currentBoxId;
    /**
     * Access level passed to the chapter exercise screen: taken from the applied box (0 when the
     * box has none) and set to 1 by a payment success message.
     */
    private int permission;

    private OnHomeFragmentListener listener;
    /**
     * Page opened by the count-down panel, set through setBrowseUrl.
     */
    private String browseUrl;

    /**
     * Maps each box id to true when its latest update failed and false when it succeeded, as
     * written by onBoxUpdateFinished.
     */
    private Map<Long, Boolean> boxLoadStatusMap = new HashMap<>();
    /**
     * Box ids whose update failed with type 19 or 20.
     */
    private HashSet<Long> emptyBoxIds = new HashSet<>();

    private HomeGoodsGroupRecommendAdapter goodsAdapter;

    /**
     * Posts the one-second refresh tick for discounted goods; created in onCreateView.
     */
    private RefreshHandler refreshHandler;

    /**
     * Handles taps on the activity strip items built by renderActivityRecommend. Each item stores
     * its CourseActivity as the view tag and its zero-based index under tab_position, and the
     * index is passed on one-based, so the first item reports 1. An item with no tag only records
     * the click.
     */
    private View.OnClickListener categoryClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            CourseActivity courseActivity = (CourseActivity) v.getTag();
            if (courseActivity == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The index was boxed as an Integer tag at render time and is unboxed here.
            int position = (int) v.getTag(R.id.tab_position);
            MobclickAgent.onEvent(getContext(), "Tiku_Shouyefenlei_click");
            HiidoUtil.onEvent(getContext(), "Tiku_Shouyefenlei_click");
            courseActivity.jump(getActivity(), courseActivity.name, "首页", "活动分类banner", String.valueOf(position + 1));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };


    private AdapterView.OnItemClickListener goodsItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (parent.getId()) {
                case R.id.lv_excellent_course:
                    try {
                        MobclickAgent.onEvent(getContext(), "Goods_details");
                        HiidoUtil.onEvent(getContext(), "Goods_details");
                        // The list header counts as position 0, so adapter row 0 is list position
                        // 1. A tap on the header gives -1, and any exception from the lookup or
                        // the launch is logged and dropped.
                        GoodsGroupRecommendBean goodsGroupBean = (GoodsGroupRecommendBean) goodsAdapter
                                .getItem(position - 1);
                        GoodsDetailActivity.start(getActivity(), goodsGroupBean.getGoodsGroupId(), "首页",
                                "精品课程");
                    } catch (Exception e) {
                        YLog.error(this, "onItemClick: ", e);
                    }
                    break;
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }
    };

    /**
     * Applies the home configuration. The custom background loads only when status is 1 and a URL
     * is present. The menu badges are then rebuilt from scratch, so a badge shown for an earlier
     * configuration does not stay visible.
     */
    private HomeFragmentPresenter.EventCallback homeConfigCallback = new HomeFragmentPresenter.EventCallback() {
        @Override
        public void onHomeConfigurationLoaded(HomeConfigurationRes res) {
            if (res == null || res.data == null) {
                return;
            }
            HomeConfiguration configuration = res.data;
            if (configuration.status == 1 && !TextUtils.isEmpty(configuration.bg_url)) {
                Glide.with(getActivity()).load(configuration.bg_url).into(tabBgImage);
            }
            // Every badge is hidden first and only items listed in answer_num become visible
            // again, so an empty list leaves every badge hidden.
            everydayExerciseNew.setVisibility(View.INVISIBLE);
            chapterExerciseNew.setVisibility(View.INVISIBLE);
            realPaperNew.setVisibility(View.INVISIBLE);
            brushQuestionNew.setVisibility(View.INVISIBLE);
            wrongQuestionNew.setVisibility(View.INVISIBLE);
            wanRenTestNew.setVisibility(View.INVISIBLE);
            // comma separated numbers of the menu items that show their "new" badge
            if (!TextUtils.isEmpty(configuration.answer_num)) {
                String[] itemNumbers = configuration.answer_num.split(",");
                for (String itemNumber : itemNumbers) {
                    // Each number maps to one item: 1 everyday, 2 chapter, 3 real paper, 4 brush
                    // question, 5 wan ren test, 6 wrong question. For example "2,6" shows the
                    // chapter and wrong question badges, and numbers outside 1 to 6 are ignored.
                    switch (Integer.valueOf(itemNumber)) {
                        case 1:
                            everydayExerciseNew.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            chapterExerciseNew.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            realPaperNew.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            brushQuestionNew.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            wanRenTestNew.setVisibility(View.VISIBLE);
                            break;
                        case 6:
                            wrongQuestionNew.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is kept as listener only if it implements OnHomeFragmentListener;
        // otherwise listener stays null and onViewCreated skips the ready callback.
        if (context instanceof HomeFragment.OnHomeFragmentListener) {
            listener = (HomeFragment.OnHomeFragmentListener) context;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches on the clicked view's id; every branch, the default included, reaches the
        // click tracking call at the end.
        switch (v.getId()) {
            case R.id.home_item_everyday_exercise:
                MobclickAgent.onEvent(getActivity(), "Intelligent_practice");
                HiidoUtil.onEvent(getActivity(), "Intelligent_practice");
                Intent intent = new Intent(getActivity(),
                        SelectQuestionNumberForDayExerciseActivity.class);
                getActivity().startActivity(intent);
                break;

            case R.id.home_item_real_paper:
                MobclickAgent.onEvent(getActivity(), "Bo_parsing");
                HiidoUtil.onEvent(getActivity(), "Bo_parsing");
                HistoryExamActivity.start(getActivity());
                break;

            case R.id.home_item_brush_question:
                MobclickAgent.onEvent(getActivity(), "Shouye_shuatitiaozhan");
                HiidoUtil.onEvent(getActivity(), "Shouye_shuatitiaozhan");
                ChallengeHomeActivity.start(getActivity());
                break;

            case R.id.home_item_wan_ren_test:
                MobclickAgent.onEvent(getActivity(), "click_wanren_practicetest");
                HiidoUtil.onEvent(getActivity(), "click_wanren_practicetest");
                // Reads the stored second category and parses it as a long, so it must be stored
                // as a numeric string.
                TenThousandSimExamActivity.startExamActivity(getActivity(), Long.valueOf(EduPrefStore.getInstance().getSecondCategory(getContext())));
                break;

            case R.id.home_item_wrong_question:
                getActivity().startActivity(new Intent(getActivity(), MyWrongQuestionActivity.class));
                break;

            case R.id.home_item_chapter_exercise:
                MobclickAgent.onEvent(getActivity(), "Chapter_practice");
                HiidoUtil.onEvent(getActivity(), "Chapter_practice");
                // The version of the chapter screen follows the home item config, and both
                // versions receive the current permission.
                if (isChapterV2Enabled()) {
                    ActUtils.toChapterExerciseActV2New(getActivity(), getString(R.string.chapter_exercise), permission, false);
                } else {
                    ActUtils.toChapterExerciseActNew(getActivity(), getString(R.string.chapter_exercise), permission, false);
                }
                break;

            case R.id.tv_home_title_right:
                ActUtils.toCourseMangerAct(getActivity(), false, false, false);
                break;

            case R.id.live_see_more:
            case R.id.home_live_panel:
                // Taps on the live panel and on its see-more text post ON_TO_LIVE_FRAGMENT on the
                // default EventBus instead of starting an activity.
                EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.ON_TO_LIVE_FRAGMENT));
                break;
            case R.id.count_down_panel:
                // Opens whatever setBrowseUrl stored last; the panel only becomes visible through
                // updateCountDown.
                BrowseActivity.openUrl(v.getContext(), browseUrl);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before any view exists, so it is ready when onViewCreated calls
        // loadBoxForCategory. It receives APIs from both factories and a disk LRU cache on this
        // context.
        mvpPresenter = new com.lorlanex.android.tiku.ui.home.index.HomeFragmentPresenter<>(getContext(),
                ApiFactory.getInstance().getJApi(),
                ApiFactory.getInstance().getTikuApi(),
                DataApiFactory.getInstance().getServerApi(),
                DataApiFactory.getInstance().getOtherjApi(),
                SimpleDiskLruCache.newInstance(getContext()));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root layout holds only the background image, the title bar and the list. Everything
        // else lives in the list header that initHeaderView builds, which needs titleRightText and
        // excellentCourseList to be found first.
        View rootView = inflater.inflate(R.layout.frg_home, container, false);
        tabBgImage = rootView.findViewById(R.id.home_tab_bg_image);
        titleText = rootView.findViewById(R.id.tv_home_title);
        titleRightText = rootView.findViewById(R.id.tv_home_title_right);
        headerLayout = rootView.findViewById(R.id.rlyt_home_header);
        excellentCourseList = rootView.findViewById(R.id.lv_excellent_course);
        initHeaderView();

        // Sizes the background to the full screen width at a 750:468 aspect. For a 1080-pixel-wide
        // screen the height is 1080 * 468 / 750 = 673 after integer division.
        RelativeLayout.LayoutParams bgParam = (RelativeLayout.LayoutParams) tabBgImage.getLayoutParams();
        int screenWidth = ScreenTool.getScreenSize(getContext()).width;
        bgParam.width = screenWidth;
        bgParam.height = screenWidth * 468 / 750;
        tabBgImage.setLayoutParams(bgParam);

        // Created once per view; scheduleRefresh and cancelRefresh assume it is non-null.
        refreshHandler = new RefreshHandler(this);
        return rootView;
    }

    /**
     * Inflates the list header without a parent and binds its views and listeners. It also
     * configures the banner pager and attaches the header and the goods adapter to the list. Menu
     * items, the title button and the count-down panel all route through this fragment's onClick.
     */
    private void initHeaderView() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_home_frg, null);
        countDownPanel = headerView.findViewById(R.id.count_down_panel);
        countDownDivider = headerView.findViewById(R.id.count_down_divider);
        countDownText = headerView.findViewById(R.id.tv_count_down);

        menuLayout = headerView.findViewById(R.id.home_rlyt_menu);
        View everydayExerciseItem = headerView.findViewById(R.id.home_item_everyday_exercise);
        chapterExerciseItem = headerView.findViewById(R.id.home_item_chapter_exercise);
        View realPaperItem = headerView.findViewById(R.id.home_item_real_paper);
        View brushQuestionItem = headerView.findViewById(R.id.home_item_brush_question);
        View wanRenTestItem = headerView.findViewById(R.id.home_item_wan_ren_test);
        wrongQuestionItem = headerView.findViewById(R.id.home_item_wrong_question);

        everydayExerciseNew = headerView.findViewById(R.id.home_item_everyday_exercise_new);
        chapterExerciseNew = headerView.findViewById(R.id.home_item_chapter_exercise_new);
        realPaperNew = headerView.findViewById(R.id.home_item_real_paper_new);
        brushQuestionNew = headerView.findViewById(R.id.home_item_brush_question_new);
        wanRenTestNew = headerView.findViewById(R.id.home_item_wan_ren_test_new);
        wrongQuestionNew = headerView.findViewById(R.id.home_item_wrong_question_new);

        excellentEmptyView = headerView.findViewById(R.id.excellent_course_empty_view);

        everydayExerciseItem.setOnClickListener(this);
        chapterExerciseItem.setOnClickListener(this);
        realPaperItem.setOnClickListener(this);
        brushQuestionItem.setOnClickListener(this);
        wanRenTestItem.setOnClickListener(this);
        wrongQuestionItem.setOnClickListener(this);

        titleRightText.setOnClickListener(this);
        countDownPanel.setOnClickListener(this);

        activityRecommendLayout = headerView.findViewById(R.id.activity_recommend_view);
        advertiseViewPager = headerView.findViewById(R.id.lvp_advertise);
        // Keeps up to three off-screen pages attached on each side and sets an 8 dp page margin,
        // converted to pixels, before the banner transformer is applied.
        advertiseViewPager.setOffscreenPageLimit(3);
        advertiseViewPager.setPageMargin(DisplayUtils.dpToPx(getContext(), 8));
        advertiseViewPager.setPageTransformer(true, new HomeBannerViewPagerTransformer(getContext()));
        bannerIndicator = headerView.findViewById(R.id.home_indicator);

        relativeCourseView = headerView.findViewById(R.id.tv_relative_course);
        livePanel = headerView.findViewById(R.id.home_live_panel);
        liveSeeMoreText = headerView.findViewById(R.id.live_see_more);
        noLiveContentLayout = headerView.findViewById(R.id.no_content_home_live);
        liveIntroIcon = headerView.findViewById(R.id.live_introduce_icon);
        liveNameText = headerView.findViewById(R.id.live_course_info_name);
        liveTimeText = headerView.findViewById(R.id.live_course_info_time);
        liveTeacherNameText = headerView.findViewById(R.id.live_course_info_teacher_name);

        // Because the header is attached to the list, every adapter row sits one list position
        // lower, and goodsItemClickListener subtracts that offset.
        excellentCourseList.addHeaderView(headerView);
        goodsAdapter = new HomeGoodsGroupRecommendAdapter(getContext());
        excellentCourseList.setAdapter(goodsAdapter);
        excellentCourseList.setOnItemClickListener(goodsItemClickListener);

        excellentCourseList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Refresh ticks for discounted goods run only while the list is still. Touching
                // the list stops them, coming to rest restarts them if any discounted item is
                // listed, and a fling leaves the current state as it is.
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        // 惯性滑动
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 停止滑动
                        if (hasDiscountedGoods()) {
                            scheduleRefresh();
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        cancelRefresh();
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });

        final View arDivider = headerView.findViewById(R.id.dividerAr);
        final View arItem = headerView.findViewById(R.id.homeItemAr);
        final View artText = headerView.findViewById(R.id.homeItemArText);
        final View artNew = headerView.findViewById(R.id.homeItemArNew);
        // The AR entry and its divider are shown only for one app id; for any other id both are
        // set to GONE.
        if ("tk_xiaofang".equals(Manifest.getAppId(getContext()))) {
            arDivider.setVisibility(View.VISIBLE);
            arItem.setVisibility(View.VISIBLE);
            arItem.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v){
                    Intent intent = new Intent();
                    // The target activity is named by a class string under the current context's
                    // package, so it resolves only when that class exists in this app.
                    ComponentName componentName = new ComponentName(v.getContext(),
                            "com.android.tiku.fireman.UnityPlayerActivity");
                    intent.setComponent(componentName);
                    v.getContext().startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            arDivider.setVisibility(View.GONE);
            arItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the MVP presenter when the view goes away; the presenter object itself stays
        // from onCreate.
        mvpPresenter.onDetach();
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * By EventBus naming this runs on the main thread. Either payment success type grants
     * permission 1, which later chapter exercise launches pass along; other types are ignored.
     */
    public void onEventMainThread(PayMessage message) {
        switch (message.type) {
            case PAY_SUCCESS:
            case WX_PAY_SUCCESS:
                permission = 1;
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the one-second goods refresh that onStop cancelled, but only when a discounted
        // item is in the adapter.
        if (hasDiscountedGoods()) {
            scheduleRefresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops refresh ticks while the fragment is not visible.
        cancelRefresh();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tells the host the view is ready, then hands the stored second category to the MVP
        // presenter.
        if (listener != null) {
            listener.onViewReady();
        }

        loadBoxForCategory();
    }

    /**
     * Main-thread handler for common messages: box update results, QR rescan requests, category
     * switches and count-down updates.
     */
    public void onEventMainThread(CommonMessage message) {
        switch (message.type) {
            case ON_UPDATE_SUCCESS:
                // Both update outcomes go through onBoxUpdateFinished first, which needs
                // currentBoxId to be set.
                onBoxUpdateFinished(true);
                ToastUtils.showShort(getContext().getApplicationContext(), "更新成功");
                break;
            case ON_UPDATE_FAIL:
                onBoxUpdateFinished(false);
                // The fail type arrives as a boxed extra and is unboxed here, so the message must
                // carry failType. Types 19 and 20 both add the current box to emptyBoxIds and
                // differ only in feedback, a toast versus a log line; any other type only shows
                // the failure toast.
                int failType = (int) message.getExtra("failType");
                if (failType == 19) {
                    //没有教材
                    ToastUtils.showShort(getContext().getApplicationContext(), "没有教材，无需更新");
                    emptyBoxIds.add(Long.valueOf(currentBoxId));
                } else if (failType == 20) {
                    LogUtils.i(this, "科目无章节数据");
                    emptyBoxIds.add(Long.valueOf(currentBoxId));
                } else {
                    ToastUtils.showShort(getContext().getApplicationContext(), "更新失败");
                }
                break;
            case ON_QR_KNOWLEDGE_RESCAN_CLICK:
                ActUtils.toQRScanAct(getActivity(), false);
                break;
            case ON_SWITCH_CATEGORY:
                loadBoxForCategory();
                break;
            case ON_UPDATE_COUNT_DOWN:
                // The day extra is cast to Integer and unboxed; updateCountDown hides the panel
                // for zero or negative values.
                updateCountDown((Integer) message.getExtra("day"));
                break;
            default:
                break;
        }
    }

    /**
     * Loads banners for the category and rebuilds the pager adapter on every call. Real banners
     * are padded for looping: [A, B, C] becomes [C, A, B, C, A], so the pager sees five pages.
     * With no banners, a single placeholder Banner is shown through an adapter created with the
     * true flag.
     */
    public void loadBanners(final String categoryId) {
        CommonDataLoader.getInstance().getBanners(getActivity(), this,
                "6", categoryId, "0",
                new IBaseLoadHandler() {
                    @Override
                    public void onDataBack(Object data) {
                        advertiseViewPager.setVisibility(View.VISIBLE);
                        List<Banner> banners = (List<Banner>) data;
                        HomeFragment.this.banners = banners;
                        if (HomeFragment.this.banners != null &&
                                HomeFragment.this.banners.size() > 0) {
                            // pad both ends so the loop pager can wrap around
                            List<Banner> bannersWithBoundary = new ArrayList<>();
                            Banner firstBanner = banners.get(0);
                            Banner endBanner = banners.get(banners.size() - 1);
                            bannersWithBoundary.addAll(banners);
                            bannersWithBoundary.add(firstBanner);
                            bannersWithBoundary.add(0, endBanner);
                            bannerAdapter = new ImgPagerAdapter(bannersWithBoundary, false, getActivity());
                            bannerAdapter.setOnImageClickListener(new ImgPagerAdapter.OnImageClickListener() {
                                @Override
                                public void onImageClick(View view, Banner banner, int position) {
                                    // The banner position is reported one-based.
                                    Banner.jumpByBanner(getActivity(), banner, "首页", "轮播图", String.valueOf(position + 1));
                                }
                            });
                        } else {
                            HomeFragment.this.banners = new ArrayList<>();
                            Banner banner = new Banner();
                            HomeFragment.this.banners.add(banner);
                            bannerAdapter = new ImgPagerAdapter(HomeFragment.this.banners, true, getActivity());
                        }
                        // The event id is set on the padded adapter and on the placeholder adapter
                        // alike before the adapter is attached.
                        bannerAdapter.setEventId("Homepage_banner_advertising");
                        advertiseViewPager.setAdapter(bannerAdapter);
                        // The check uses the unpadded banners field, so the indicator appears only
                        // with two or more real banners; one real banner yields three padded pages
                        // and no indicator.
                        if (HomeFragment.this.banners == null || HomeFragment.this.banners.size() <= 1) {
                            bannerIndicator.setVisibility(View.GONE);
                        } else {
                            bannerIndicator.setVisibility(View.VISIBLE);
                            bannerIndicator.setViewPager(advertiseViewPager);
                        }
                    }

                    @Override
                    public void onDataFail(DataFailType failType) {
                        // Unlike onDataBack, this does not change the pager's visibility, so a
                        // pager hidden by the activity strip stays hidden.
                        Banner banner = new Banner();
                        HomeFragment.this.banners = new ArrayList<>();
                        HomeFragment.this.banners.add(banner);
                        bannerAdapter = new ImgPagerAdapter(HomeFragment.this.banners, true, getActivity());
                        advertiseViewPager.setAdapter(bannerAdapter);
                        bannerIndicator.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Fetches materials for one category and stores them only when the list is non-empty; empty
     * results and failures leave the stored materials as they were.
     */
    public void loadMaterials(String categoryId) {
        CommonDataLoader.getInstance().getMaterialeList(getBaseActivity(), this, categoryId,
                new IBaseLoadHandler() {
                    @Override
                    public void onDataBack(Object data) {
                        List materiales = (List) data;
                        if (materiales != null && materiales.size() > 0) {
                            MaterialeStorage.getInstance().saveMateriales(materiales);
                        }
                    }

                    @Override
                    public void onDataFail(DataFailType failType) {

                    }
                });
    }

    /**
     * Shows the live section and hides the no-content layout; hideLivePanel leaves that layout
     * alone, so the failure path in loadLiveInfo makes it visible itself.
     */
    private void showLivePanel() {
        relativeCourseView.setVisibility(View.VISIBLE);
        livePanel.setVisibility(View.VISIBLE);
        noLiveContentLayout.setVisibility(View.GONE);
    }

    private void hideLivePanel() {
        relativeCourseView.setVisibility(View.GONE);
        livePanel.setVisibility(View.GONE);
    }

    /**
     * Clearing the adapter also makes hasDiscountedGoods false, which ends the refresh loop at its
     * next tick.
     */
    private void showEmptyGoods() {
        excellentEmptyView.setVisibility(View.VISIBLE);
        goodsAdapter.clearData();
        goodsAdapter.notifyDataSetChanged();
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    public void onHomePageLoaded(@NotNull HomePageModel model, boolean isSilentLoading) {
    }

    /**
     * Implemented by the host activity to learn when the home view exists.
     */
    public interface OnHomeFragmentListener {
        void onViewReady();
    }

    public void onCategoryNameLoaded(@NotNull String name) {
    }

    public void onNoDataLoaded() {
    }

    public void onRecordError(@NotNull Throwable e) {

    }

    public void onChapterRecordLoaded(@NotNull HomeChapterRecordModel model) {

    }

    public void onPageError(@NotNull Throwable e) {

    }

    public void onTitleLoaded(@NotNull String name) {

    }

    // 倒计时相关
    public void hideCountDown(@NotNull Throwable e) {
        // Logs the error, then hides the panel and divider the same way updateCountDown does for
        // zero days.
        YLog.error(this, "onError: ", e);
        countDownDivider.setVisibility(View.GONE);
        countDownPanel.setVisibility(View.GONE);
    }

    /**
     * Zero or negative days hide the panel and its divider. Positive days fill the exam_count_down
     * string resource and render it as HTML; for example, 12 is placed into that string.
     */
    public void updateCountDown(int countDownDay) {
        if (countDownDay <= 0) {
            countDownDivider.setVisibility(View.GONE);
            countDownPanel.setVisibility(View.GONE);
        } else {
            countDownDivider.setVisibility(View.VISIBLE);
            countDownPanel.setVisibility(View.VISIBLE);
            countDownText.setText(Html.fromHtml(getString(R.string.exam_count_down, countDownDay)));
        }
    }

    @SuppressLint("SimpleDateFormat")
    public String formatDateTime(long dateTimeMills) {
        Date date = new Date(dateTimeMills);
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
        return format.format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public String formatTime(long timeMills) {
        Date date = new Date(timeMills);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    public void setBrowseUrl(@NotNull String url) {
        browseUrl = url;
    }

    /**
     * The activity strip and the banner pager are alternatives. Up to five activities are
     * requested, and if any come back the pager and indicator are hidden. An empty list or a
     * failure hides the strip and loads banners for the same category instead.
     */
    public void loadActivityRecommend(final String categoryId) {
        CommonDataLoader.getInstance().getCourseActivities(getActivity(), this,
                5, categoryId, new IBaseLoadHandler() {
                    @Override
                    public void onDataBack(Object result) {
                        List<CourseActivity> data = (List<CourseActivity>) result;
                        if (data != null && data.size() > 0) {
                            advertiseViewPager.setVisibility(View.GONE);
                            bannerIndicator.setVisibility(View.GONE);
                            activityRecommendLayout.setVisibility(View.VISIBLE);
                            renderActivityRecommend(data);
                        } else {
                            activityRecommendLayout.setVisibility(View.GONE);
                            loadBanners(categoryId);
                        }
                    }

                    @Override
                    public void onDataFail(DataFailType failType) {
                        // 总不能因为活动界面错误了，轮播图就显示不出来吧？
                        activityRecommendLayout.setVisibility(View.GONE);
                        loadBanners(categoryId);
                    }
                });
    }

    /**
     * Rebuilds the strip from scratch and shows at most five activities. Each item is preceded by
     * a zero-width, weight-1, one-pixel-high separator, and one more closes the row. Three items
     * therefore give separator, item, separator, item, separator, item, separator: four equal gaps
     * share the spare width.
     */
    private void renderActivityRecommend(List<CourseActivity> courseActivities) {
        activityRecommendLayout.removeAllViews();
        int loopEnd = courseActivities.size() > 5 ? 5 : courseActivities.size();
        for (int i = 0; i < loopEnd; i++) {
            View lineView = new View(getContext());
            LinearLayout.LayoutParams separatorParam = new LinearLayout.LayoutParams(0, 1, 1);
            lineView.setLayoutParams(separatorParam);
            activityRecommendLayout.addView(lineView);

            CourseActivity courseActivity = courseActivities.get(i);
            View item = LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_activity_recommend_item, null);
            ImageView recommendIcon = item.findViewById(R.id.recommend_icon);
            Glide.with(getContext()).load(courseActivity.img)
                    .placeholder(R.color.home_activity_default_bg)
                    .error(R.color.home_activity_default_bg)
                    .into(recommendIcon);

            TextView recommendName = item.findViewById(R.id.recommend_name);
            recommendName.setText(courseActivity.name);
            // The default tag carries the activity and the tab_position tag its index;
            // categoryClickListener reads both back.
            item.setTag(courseActivity);
            item.setOnClickListener(categoryClickListener);
            item.setTag(R.id.tab_position, i);
            activityRecommendLayout.addView(item);
        }

        if (courseActivities.size() > 0) {
            View lineView = new View(getContext());
            LinearLayout.LayoutParams separatorParam = new LinearLayout.LayoutParams(0, 1, 1);
            lineView.setLayoutParams(separatorParam);
            activityRecommendLayout.addView(lineView);
        }
    }

    /**
     * Requests live classes for currentCategoryId, which the caller updates before this call. Only
     * the first class is shown. The panel's click listeners are attached on success and removed on
     * failure, so an empty panel does not post the live page message.
     */
    private void loadLiveInfo() {
        CommonDataLoader.getInstance().getLiveClasses(getActivity(), this,
                new IBaseLoadHandler() {
                    @Override
                    public void onDataBack(Object data) {
                        List<HomeLive> homeLives = (List<HomeLive>) data;
                        if (homeLives == null || homeLives.size() == 0) {
                            hideLivePanel();
                        } else {
                            showLivePanel();
                            livePanel.setOnClickListener(HomeFragment.this);
                            liveSeeMoreText.setOnClickListener(HomeFragment.this);
                            bindLiveInfo(homeLives.get(0));
                        }
                    }

                    @Override
                    public void onDataFail(DataFailType failType) {
                        hideLivePanel();
                        noLiveContentLayout.setVisibility(View.VISIBLE);
                        livePanel.setOnClickListener(null);
                        liveSeeMoreText.setOnClickListener(null);
                    }
                }, currentCategoryId);
    }

    private void bindLiveInfo(HomeLive homeLive) {
        // Loads the class image from an encoded URL and falls back to the raw URL if encoding
        // throws, with a default avatar on load error; a missing image leaves the previous icon in
        // place.
        if (!StringUtils.isEmpty(homeLive.getImage())) {
            try {
                Glide.with(getActivity())
                        .load(GlobalUtils.encodeName(homeLive.getImage()))
                        .error(R.mipmap.mine_default_avatar)
                        .into(liveIntroIcon);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                Glide.with(getActivity())
                        .load(homeLive.getImage())
                        .error(R.mipmap.mine_default_avatar)
                        .into(liveIntroIcon);
            }
        }
        liveNameText.setText(homeLive.getSectionName());
        liveTeacherNameText.setText(getString(R.string.teacher_name, homeLive.getTeacherName()));
        // Start and end times arrive in seconds.
        liveTimeText.setText("时间：" + formatLiveTimeRange(homeLive.getStartTime(), homeLive.getEndTime()));
    }

    /**
     * Converts both times from seconds to milliseconds and picks the end format by the span. A
     * 7,200-second class spans 7,200,000 ms, which is under 86,400,000, so the end shows only the
     * time. A span longer than one day repeats the full date at both ends, and exactly one day
     * still uses the short form.
     */
    private String formatLiveTimeRange(long startTimeInSeconds, long endTimeInSeconds) {
        endTimeInSeconds = endTimeInSeconds * 1000;
        startTimeInSeconds = startTimeInSeconds * 1000;
        if (endTimeInSeconds - startTimeInSeconds > 86400 * 1000) {
            return formatDateTime(startTimeInSeconds) + "-" + formatDateTime(endTimeInSeconds);
        } else {
            return formatDateTime(startTimeInSeconds) + "-" + formatTime(endTimeInSeconds);
        }
    }

    // remembers the selected box and its permission and refreshes the title
    private void applyQuestionBox(QuestionBox questionBox) {
        // getId must be non-null, which onQuestionBoxesLoaded checks before calling; a null
        // permission counts as 0.
        currentBoxId = questionBox.getId().toString();
        permission = questionBox.getPermission() == null ? 0 : (int) questionBox.getPermission();
        LogUtils.v(this, "send ON_SWITCH msg");
        if (titleText != null) {
            titleText.setText(EduPrefStore.getInstance().getCategoryName(getActivity()));
        }
    }

    /**
     * Picks the selected box, or the first one when none is selected, and stops if the list is
     * null or empty or that box has no id. It then loads materials for every box's category,
     * applies the chosen box, and loads the header sections that depend on the category.
     */
    public void onQuestionBoxesLoaded(final List<QuestionBox> questionBoxes) {
        if (!isAdded()) {
            return;
        }

        QuestionBox targetClickBox = null;
        if (questionBoxes != null && !questionBoxes.isEmpty()) {
            for (int i = 0; i < questionBoxes.size(); i++) {
                QuestionBox currentQuestionBox = questionBoxes.get(i);
                if (currentQuestionBox.getIsSelected()) {
                    targetClickBox = currentQuestionBox;
                    break;
                }
            }
            if (targetClickBox == null) {
                targetClickBox = questionBoxes.get(0);
            }
        }
        if (targetClickBox == null || targetClickBox.getId() == null) {
            return;
        }
        // The list is non-null here because a target was found. One materials request is made per
        // box, even when two boxes share a category.
        for (QuestionBox questionBox : questionBoxes) {
            loadMaterials(questionBox.getCategory_id().toString());
        }
        applyQuestionBox(targetClickBox);
        String currentCategory = EduPrefStore.getInstance().getCurrentSecondCategory(getContext());

        // Runs even with an empty category; only the numeric steps below are skipped for an empty
        // or non-numeric value, and a non-numeric value is logged.
        loadActivityRecommend(currentCategory);
        if (!TextUtils.isEmpty(currentCategory)) {
            try {
                long categoryId = Long.valueOf(currentCategory);
                if (presenter != null) {
                    presenter.loadHomeConfiguration(getContext(), attachSubscriptions, categoryId);
                }
                // The category is narrowed to int for the goods request.
                loadRecommendGoods((int) categoryId);
            } catch (NumberFormatException e) {
                YLog.error(this, "onGotQuestionBox: ", e);
            }
        }

        String categoryIdInPref = EduPrefStore.getInstance().getCurrentSecondCategory(getActivity());
        // Live info reloads only when the stored category differs from the last one loaded, so
        // repeated box loads for the same category keep the live panel that is already shown.
        if (!TextUtils.isEmpty(categoryIdInPref) && !TextUtils.equals(categoryIdInPref, currentCategoryId)) {
            currentCategoryId = categoryIdInPref;
            loadLiveInfo();
        }
    }

    /**
     * Does nothing without a stored second category; otherwise the value must parse as an int.
     */
    private void loadBoxForCategory() {
        String secondCategory = EduPrefStore.getInstance().getCurrentSecondCategory(getContext());
        if (!TextUtils.isEmpty(secondCategory)) {
            mvpPresenter.selectCategory(Integer.parseInt(secondCategory));
        }
    }

    // item id 11 in the home item config selects the v2 chapter exercise page
    private boolean isChapterV2Enabled() {
        FragmentActivity activity = getActivity();
        String configKey = EduPrefStore.getInstance().getCurrentQuestionBoxId(activity);
        String itemIds;
        if (!StringUtils.isEmpty(configKey)) {
            itemIds = PropertiesUtils.getInstance().getProperties(activity, "home_item_id_config.properties")
                    .getProperty(configKey);
        } else {
            itemIds = null;
        }
        if (StringUtils.isEmpty(itemIds)) {
            String secondCategory = EduPrefStore.getInstance().getCurrentSecondCategory(activity);
            itemIds = PropertiesUtils.getInstance().getProperties(activity, "home_item_id_config.properties")
                    .getProperty(PropertiesUtils.getInstance().getPrefix() + secondCategory);
        }
        if (StringUtils.isEmpty(itemIds)) {
            itemIds = PropertiesUtils.getInstance().getProperties(activity, "home_item_id_config.properties")
                    .getProperty(PropertiesUtils.DEFAULT_CONFIG);
        }
        if (!TextUtils.isEmpty(itemIds)) {
            for (String itemId : TextUtils.split(itemIds, ",")) {
                try {
                    if (11 == Integer.valueOf(itemId).intValue()) {
                        return true;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Scans every goods item without stopping early and reports whether any is a limited discount;
     * an adapter with null data counts as none.
     */
    private boolean hasDiscountedGoods() {
        ArrayList<GoodsGroupRecommendBean> datas = goodsAdapter.getDatas();
        boolean has = false;
        if (datas != null) {
            for (GoodsGroupRecommendBean data : datas) {
                if (data.isDiscountedLimit()) {
                    has = true;
                }
            }
        }
        return has;
    }

    /**
     * Removes any pending tick so that only one is queued, re-enables the handler that
     * cancelRefresh disabled, and posts message 0 after 1000 ms.
     */
    private void scheduleRefresh() {
        if (refreshHandler.hasMessages(0)) {
            refreshHandler.removeMessages(0);
        }
        refreshHandler.enable();
        refreshHandler.sendMessageDelayed(refreshHandler.obtainMessage(0), 1000);
    }

    /**
     * Disables the handler without removing queued messages; scheduleRefresh enables it again
     * before its next post.
     */
    private void cancelRefresh() {
        refreshHandler.disable();
    }

    /**
     * Ties the ticks to this fragment through SignalHandler, which hands the fragment to
     * handleTargetMessage as target.
     */
    private class RefreshHandler extends SignalHandler<HomeFragment> {

        public RefreshHandler(HomeFragment homeFragment) {
            super(homeFragment);
        }

        @Override
        protected void handleTargetMessage(HomeFragment target, Message msg) {
            // Redraws the goods rows, then queues the next tick while discounted goods remain,
            // which gives a one-second loop that ends once none are listed.
            target.goodsAdapter.notifyDataSetChanged();
            // refresh again
            if (target.hasDiscountedGoods()) {
                target.scheduleRefresh();
            }
        }
    }

    // records the result of a box update and ends the loading state
    private void onBoxUpdateFinished(boolean isSuccess) {
        // The stored value is the inverse of the outcome, so true marks a failed update. A success
        // also saves a BoxVersion for this box id.
        boxLoadStatusMap.put(Long.valueOf(currentBoxId), !isSuccess);
        if (isSuccess) {
            BoxVersion boxVersion = new BoxVersion(Long.valueOf(currentBoxId));
            BoxVersionStorage.getInstance().save(boxVersion);
        }

        // Loading ends on both outcomes and the silent flag is cleared, so the next goods response
        // dismisses loading again.
        dismissLoading();
        isSilentLoading = false;
    }

    /**
     * Requests recommended goods on the io scheduler and handles the response on the main thread.
     * Rows are shown only for a successful, non-empty response, which also starts the refresh loop
     * if any item is discounted. An unsuccessful or empty response and a stream error all show the
     * empty view, and loading is dismissed after either path unless a silent load is running.
     */
    private void loadRecommendGoods(int categoryId) {
        ApiFactory.getInstance().getHomeApi().getHomeRecommendGoods(categoryId,
                Constants.TERMINAL_TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsGroupRecommendRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showEmptyGoods();
                        if (!isSilentLoading) {
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onNext(GoodsGroupRecommendRes goodsGroupRecommendRes) {
                        if (goodsGroupRecommendRes.isSuccessful()) {
                            List<GoodsGroupRecommendBean> goodsGroups =
                                    goodsGroupRecommendRes.getData();
                            if (goodsGroups != null && goodsGroups.size() > 0) {
                                excellentEmptyView.setVisibility(View.GONE);
                                goodsAdapter.setData(goodsGroups);
                                goodsAdapter.notifyDataSetChanged();
                                if (hasDiscountedGoods()) {
                                    scheduleRefresh();
                                }
                            } else {
                                showEmptyGoods();
                            }
                        } else {
                            showEmptyGoods();
                        }
                        if (!isSilentLoading) {
                            dismissLoading();
                        }
                    }
                });
    }
}
