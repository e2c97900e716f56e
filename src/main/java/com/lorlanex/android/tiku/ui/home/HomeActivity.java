package com.lorlanex.android.tiku.ui.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lorlanex.android.account.entity.MsgInfo;
import com.lorlanex.android.account.ui.activity.OneKeyLoginActivity;
import com.lorlanex.android.account.ui.widget.MsgInfoDialogWrapper;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.velrono.data.DataApiFactory;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.common.base.BaseWebViewActivity;
import com.lorlanex.android.tiku.data.response.FreeOnLiveCourseResponse;
import com.lorlanex.android.tiku.databinding.ActHome30Binding;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.ui.home.course.HomeCourseFragment;
import com.lorlanex.android.tiku.ui.home.index.HomeIndexFragment;
import com.lorlanex.android.tiku.ui.home.task.TaskDispatcher;
import com.lorlanex.android.tiku.ui.home.task.impl.CheckBindWechatTask;
import com.lorlanex.android.tiku.ui.home.task.impl.CheckDayExerciseTask;
import com.lorlanex.android.tiku.ui.home.task.impl.CheckHomeActivityTask;
import com.lorlanex.android.tiku.ui.home.task.impl.CheckMsgPopTask;
import com.lorlanex.android.tiku.ui.home.task.impl.CheckNewGiftTask;
import com.lorlanex.android.tiku.ui.home.task.impl.CheckNotificationTask;
import com.lorlanex.android.tiku.ui.home.task.impl.CheckTrialCourseTask;
import com.lorlanex.android.tiku.ui.home.task.impl.CheckUpDateTask;
import com.lorlanex.android.tiku.ui.home.task.impl.ShowNewGuideTask;
import com.lorlanex.android.tiku.ui.home.widget.HomeTabView;
import com.lorlanex.android.tiku.ui.personal.PersonalFragment;
import com.lorlanex.android.tiku.utils.LauncherUrlManager;
import com.lorlanex.android.tiku.utils.LiveCommandDisasterHelper;
import com.lorlanex.android.tiku.utils.LiveCommandShareHelper;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.workers.CheckKickoffWorker;
import com.lorlanex.android.tiku.widgets.OnLiveTipsDialog;

import de.greenrobot.event.EventBus;

import rx.subscriptions.CompositeSubscription;

/**
 * 首页: the tabs home (题库首页), course and mine. On start it runs the home tasks one after
 * another (guide, upgrade, notification, gift, pop-up ad, messages, trial course, WeChat
 * assistant, daily exercise). A OneKeyLoginActivity, which its tabs' live cards ask for a one-tap
 * login; what the app's other screens get from common.base.BaseActivity (a copied share command,
 * the kick-out of a newer sign-in elsewhere) it does itself.
 */
public class HomeActivity extends OneKeyLoginActivity implements IHomeActivityContract.IHomeActivityMvpView {

    /**
     * Tab index read in onCreate and onNewIntent; selectTab turns any value outside 0..2 into the
     * home tab.
     */
    private static final String EXTRA_TAB = "extra_tab";

    /**
     * TAB_TITLES and TAB_ICONS must stay the same length. Index i of each builds tab i, and
     * getItem uses the same positions (0 home, 1 course, 2 mine).
     */
    private static final String[] TAB_TITLES = {"首页", "课程", "我的"};
    private static final int[] TAB_ICONS = {R.drawable.home_tab_index_selector,
            R.drawable.home_tab_course_selector, R.drawable.home_tab_mine_selector};

    private ActHome30Binding binding;
    private HomeActivityPresenter<HomeActivity> presenter;
    private int currentTabPosition;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private LiveCommandShareHelper liveCommandShareHelper;

    /**
     * The receiver stays registered from onCreate to onDestroy, so it also hears kick-outs while
     * other screens cover the home. Only a home that is the top activity acts on them.
     */
    private final BroadcastReceiver kickOutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getStringExtra("kick_out_msg");
            // When another screen is on top, this returns before the kick-off worker is cancelled.
            if (TikuApp.getInstance2().getTopActivity() != HomeActivity.this) {
                return;
            }
            // msg is a MsgInfo in JSON. With an empty msg no dialog is shown, but the worker is
            // still cancelled below.
            if (!TextUtils.isEmpty(msg)) {
                MsgInfoDialogWrapper dialog = new MsgInfoDialogWrapper(HomeActivity.this);
                dialog.showDialog(new Gson().fromJson(msg, MsgInfo.class));
                dialog.setClickListener(new MsgInfoDialogWrapper.DialogWrapperClickListener() {
                    @Override
                    public void onUrlSelected(String url) {
                        // startHomeClearTop is given the application context, which can only start
                        // activities because startHomeClearTop adds FLAG_ACTIVITY_NEW_TASK.
                        logoutUser();
                        if (TextUtils.isEmpty(url)) {
                            startHomeClearTop(getApplicationContext());
                        } else {
                            startActivity(new Intent(HomeActivity.this, BaseWebViewActivity.class).putExtra("url", url));
                        }
                    }

                    @Override
                    public void onUnsupported() {
                        logoutUser();
                        startHomeClearTop(getApplicationContext());
                    }
                });
            }
            // Reached whenever the home is on top, with or without a message.
            CheckKickoffWorker.cancelWork(context);
        }
    };

    /**
     * Same as launch.
     */
    public static void start(Context context) {
        launch(context);
    }

    /** Opens the home page from the splash, which closes behind it. */
    public static void launch(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // Starting from a non-activity context requires FLAG_ACTIVITY_NEW_TASK. From an activity,
        // the home joins the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Goes back to the home page, closing every page above it. */
    public static void startHomeClearTop(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a running HomeActivity, which gets onNewIntent instead
        // of being created again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Goes back to the home page on the given tab (0 home, 1 course, 2 mine). */
    public static void startHomeWithTab(Context context, int tab) {
        Intent intent = new Intent(context, HomeActivity.class);
        // The tab travels as an extra. onNewIntent applies it only when it is present, so
        // startHomeClearTop keeps the current tab.
        intent.putExtra(EXTRA_TAB, tab);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public int getCurrentTabPosition() {
        return currentTabPosition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActHome30Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTabs();
        selectTab(getIntent().getIntExtra(EXTRA_TAB, 0));

        presenter = new HomeActivityPresenter<>(ApiFactory.getInstance().getServerApi(),
                DataApiFactory.getInstance().getOtherjApi(), DataApiFactory.getInstance().getMsgCenterApi());
        presenter.onAttach(this);
        // Sync check and free live class are requested only for a signed-in user, with the current
        // authorization token.
        if (UserHelper.isLogined(this)) {
            presenter.checkNeedSyncData(UserHelper.getAuthorization());
            presenter.getFreeLiveClassRes(UserHelper.getAuthorization(),
                    EduPrefStore.getInstance().getCurrentSecondCategory(this));
        }
        // Must run after the presenter is attached and the tabs exist, since the tasks are given
        // this screen.
        startHomeTasks();
        EventBus.getDefault().register(this);
        // RECEIVER_NOT_EXPORTED means only broadcasts sent from within the app reach
        // kickOutReceiver.
        ContextCompat.registerReceiver(this, kickOutReceiver, new IntentFilter("zaltenex.intent.action_KICK_OUT"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        // the page of the link the app was opened by (tiku://open?redirect=...), kept by the splash
        LauncherUrlManager.getInstance().consume(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets later getIntent() calls see the new extras rather than the launch intent.
        setIntent(intent);
        if (intent.hasExtra(EXTRA_TAB)) {
            selectTab(intent.getIntExtra(EXTRA_TAB, 0));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // a share command the user copied offers its live room, a moment after the home comes to the front
        getWindow().getDecorView().postDelayed(() -> {
            liveCommandShareHelper = new LiveCommandShareHelper(this, subscriptions, ApiFactory.getInstance().getServerApi());
            // The disaster helper goes first. The share command is looked up only when
            // getLiveInfo() returns false.
            if (!new LiveCommandDisasterHelper(this).getLiveInfo()) {
                liveCommandShareHelper.getShareInfo();
            }
        }, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // signed in for the share command's room
        if (requestCode == LiveCommandShareHelper.LOGIN_REQUEST_CODE && resultCode == RESULT_OK && liveCommandShareHelper != null) {
            liveCommandShareHelper.checkAuthority();
        }
    }

    private void logoutUser() {
        UserHelper.logout(this);
        TikuApp.getInstance2().finishAllActivities();
    }

    @Override
    protected void onDestroy() {
        // Each registration and subscription made in onCreate and onResume is undone before
        // super.onDestroy.
        unregisterReceiver(kickOutReceiver);
        subscriptions.unsubscribe();
        EventBus.getDefault().unregister(this);
        presenter.onDetach();
        // TaskDispatcher is a single shared object. Cancelling here keeps queued tasks, which hold
        // this screen, from running after it is gone.
        TaskDispatcher.INSTANCE.cancelAll();
        super.onDestroy();
    }

    private void setupTabs() {
        ViewPager viewPager = binding.homeViewPager;
        // A limit equal to the tab count keeps all three fragments created.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT still resumes only the tab on screen.
        viewPager.setOffscreenPageLimit(TAB_TITLES.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Positions must match TAB_TITLES. Any position other than 1 or 2 gives the home
                // index fragment.
                switch (position) {
                    case 1:
                        return HomeCourseFragment.Companion.newInstance();
                    case 2:
                        return PersonalFragment.newInstance();
                    default:
                        return new HomeIndexFragment();
                }
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }
        });
        // setupWithViewPager builds the tabs from the adapter, so the custom views are set only
        // afterwards.
        binding.tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(new HomeTabView.Builder(this).setIcon(TAB_ICONS[i]).setText(TAB_TITLES[i]).build());
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Tracks both swipes and tab taps.
                currentTabPosition = position;
            }
        });
    }

    private void selectTab(int tab) {
        if (tab < 0 || tab >= TAB_TITLES.length) {
            tab = 0;
        }
        // Set here as well, because setCurrentItem on the page already shown calls no
        // onPageSelected.
        currentTabPosition = tab;
        binding.homeViewPager.setCurrentItem(tab, false);
    }

    /** The home tasks run in priority order, each after the one before has finished. */
    private void startHomeTasks() {
        TaskDispatcher dispatcher = TaskDispatcher.INSTANCE;
        // Clears any queue left by an earlier home before the tasks are queued again.
        dispatcher.cancelAll();
        // The second argument is the task's priority, 1 to 9 in the order listed.
        dispatcher.enqueue(new ShowNewGuideTask(this, 1));
        dispatcher.enqueue(new CheckUpDateTask(this, 2));
        dispatcher.enqueue(new CheckNotificationTask(this, 3));
        dispatcher.enqueue(new CheckNewGiftTask(this, 4));
        dispatcher.enqueue(new CheckHomeActivityTask(this, 5));
        dispatcher.enqueue(new CheckMsgPopTask(this, 6));
        dispatcher.enqueue(new CheckTrialCourseTask(this, 7));
        dispatcher.enqueue(new CheckBindWechatTask(this, 8));
        dispatcher.enqueue(new CheckDayExerciseTask(this, 9));
        // Started only once every task is queued.
        dispatcher.start(this);
    }

    /** A cancelled account is signed out: as after 退出登录 in the settings, the screens close and the home starts again. */
    public void onEventMainThread(LogicMessage message) {
        if (message.type == LogicType.ON_ACCOUNT_CANNELLATION) {
            TikuApp.getInstance2().finishAllActivities();
            startHomeClearTop(getApplicationContext());
            CheckKickoffWorker.cancelWork(getApplicationContext());
        }
    }

    @Override
    public void showSyncState(boolean needSync, boolean isSuccess, long startTimestamp) {
        // The loading view is hidden whatever the result. The end of a sync is reported only when
        // one was needed and succeeded, with the start time from the check.
        hideLoadingView();
        if (needSync && isSuccess) {
            presenter.onSyncFinished(UserHelper.getAuthorization(), startTimestamp);
        }
    }

    /** A free live class that is on now is offered in a dialog; entering opens its page. */
    @Override
    public void showFreeLiveCourse(FreeOnLiveCourseResponse response) {
        // With no class, or a closing screen, no dialog is shown. Otherwise only the first class
        // in the list is offered.
        if (response.data == null || response.data.isEmpty() || isFinishing()) {
            return;
        }
        final FreeOnLiveCourseResponse.CourseBean course = response.data.get(0);
        new OnLiveTipsDialog(this, course.image, course.teacherName, course.sectionName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowseActivity.openUrl(HomeActivity.this, course.url);
            }
        }).showDialog();
    }
}
