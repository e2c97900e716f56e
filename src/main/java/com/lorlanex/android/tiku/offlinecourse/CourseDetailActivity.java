/*
 * Loads a course's lesson lists, shows them in two tabs and plays the chosen lessons through the
 * player that BaseCoursePlayActivity provides. onCreate reads the launch extras, builds the views
 * and pager adapter, then asks for data. The data callback attaches the adapter, fills the
 * last-study bar, creates a TimeKeeper from the stored record of the current lessonId and binds
 * TimeKeeperService. Tapping a row, the study button or replay leads to playLessons or the play
 * controller, and every change of lesson saves the outgoing lesson's record before lessonId moves
 * on. Pausing saves progress and triggers an upload; destroying stops playback and unbinds the
 * service.
 */
package com.lorlanex.android.tiku.offlinecourse;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.message.VideoUploadMessage;
import com.lorlanex.android.tiku.common.ui.ijk.TimeKeeper;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.DBLesson;
import com.lorlanex.android.tiku.model.LastLearnLesson;
import com.lorlanex.android.tiku.model.LessonAllListRes;
import com.lorlanex.android.tiku.service.TimeKeeperService;
import com.lorlanex.android.tiku.storage.TimeKeeperStorage;
import com.lorlanex.android.tiku.storage.bean.TimeKeeperBean;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Shows the lessons of an offline course in two tabs and plays them.
 */
public class CourseDetailActivity extends BaseCoursePlayActivity implements View.OnClickListener {
    private String imageUrl;
    private String courseName;
    private int courseId;
    private int goodsId;
    private int detailId;
    private long startTime;
    private long endTime;
    /**
     * Lesson whose TimeKeeper record is current; it stays 0 until a lesson is played, and while it
     * is 0 loadTimeKeeperBean skips the storage lookup and returns a fresh record.
     */
    private int lessonId;
    private LoadingLayout loadingLayout;
    private ImageView courseImageView;
    private TextView courseNameView;
    private View contentDetailView;
    private TextView arrowTitleView;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private CourseFolderFragment newLessonFragment;
    private CourseFolderFragment oldLessonFragment;

    private TextView courseTimeView;
    /**
     * Formats the validity period shown in initViews from the startTime and endTime millisecond
     * extras.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    private View lastStudyRecordView;
    private TextView tipsText;
    private TextView studyButton;
    private View replayView;
    private LessonAllListRes lessonListRes;
    /**
     * List last passed to playLessons; onItemPlayed indexes it with the play controller's index,
     * so it must keep the same order as the playlist built from it.
     */
    private List<DBLesson> playingLessons;
    private TimeKeeperBean timeKeeperBean;
    private TimeKeeper timeKeeper;
    //后台上传记忆时间服务
    private TimeKeeperService timeKeeperService;
    /**
     * Set only inside bindTimeKeeperService, so onDestroy treats a non-null value as proof that a
     * bind was requested and unbinds it.
     */
    private ServiceConnection serviceConnection;

    /**
     * Supplies the two tab pages: position 0 shows newLessons and position 1 shows oldLessons, and
     * each created fragment is kept in a field so other methods can select rows in it.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment and replaces the stored field; the theme flag is
            // true only for the first tab, and both pages share folderEventListener.
            if (position == 0) {
                newLessonFragment = CourseFolderFragment.newInstance(courseId);
                newLessonFragment.applyThemeIf(true);
                newLessonFragment.setEventListener(folderEventListener);

                if (lessonListRes != null) {
                    newLessonFragment.setLessons(lessonListRes.hasNewLesson() ? lessonListRes.data.newLessons : null);
                }
                return newLessonFragment;
            } else {
                oldLessonFragment = CourseFolderFragment.newInstance(courseId);
                oldLessonFragment.applyThemeIf(false);
                oldLessonFragment.setEventListener(folderEventListener);

                if (oldLessonFragment != null) {
                    oldLessonFragment.setLessons(lessonListRes.hasOldLesson() ? lessonListRes.data.oldLessons : null);

                }
                return oldLessonFragment;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on a data-set change, so
            // pages are rebuilt instead of reused.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles are padded with spaces on both sides; position 0 gets the first title and
            // every other position the second.
            if (position == 0) {
                return "  最新版  ";
            } else {
                return "  赠送版  ";
            }
        }
    }


    /**
     * A tapped row plays its tab's whole list, starting at the tapped offset from position zero,
     * so later items can follow automatically.
     */
    private CourseFolderFragment.EventListener folderEventListener = new CourseFolderFragment.EventListener() {

        @Override
        public void onLessonSelected(List<DBLesson> lessons, int offset) {
            showPlayer();

            playLessons(lessons, offset, 0L);
        }
    };


    /**
     * Maps the visible pager page to its fragment; the result is null if that page's fragment has
     * not been created yet.
     */
    private CourseFolderFragment currentFolderFragment() {
        return viewPager.getCurrentItem() == 0 ? newLessonFragment : oldLessonFragment;
    }

    /**
     * Returns the stored record for this lessonId and user, or a new record with zeroed progress
     * fields tagged with the current lesson and course ids; with lessonId 0 the fresh record is
     * always used.
     */
    private TimeKeeperBean loadTimeKeeperBean() {
        TimeKeeperBean storageBean = null;

        if (lessonId != 0) {
            storageBean = TimeKeeperStorage.getInstance().findByUserAndLesson(lessonId,
                    UserHelper.getUserId(this));
        }

        if (null == storageBean) {
            storageBean = new TimeKeeperBean();
            storageBean.setCompleted(0);
            storageBean.setCurrent_time(0L);
            storageBean.setCurrent_position(0L);
            storageBean.setTotal_play_time(0L);
            storageBean.setLesson_id(lessonId);
            storageBean.setCourse_id(courseId);
        }
        return storageBean;
    }


    /**
     * True only when the loaded data names a last lesson with a nonzero id; it reads
     * lessonListRes.data directly, so callers run after onDataBack has set it.
     */
    private boolean hasLastLearnLesson() {
        if (lessonListRes.data.lastLearnLesson != null && lessonListRes.data.lastLearnLesson.lastLesson != null
                && lessonListRes.data.lastLearnLesson.lastLesson.lesson_id != 0) {
            return true;
        }

        return false;
    }


    /**
     * 绑定上传记忆服务
     */
    private void bindTimeKeeperService() {
        // The connection is created fresh on each call and kept in a field so onDestroy can pass
        // the same object to unbindService.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Casts the binder to the service's inner binder to get the service, then posts
                // the TimeKeeper and lesson id over EventBus; bindTimeKeeperService is called
                // after timeKeeper is built, so a non-null keeper is posted.
                timeKeeperService = ((TimeKeeperService.KeeperInner) service).getService();
                //绑定成功后传递TimeKeeper
                EventBus.getDefault().post(new VideoUploadMessage(VideoUploadMessage.Type.VIDEO_ACTIVITY_PASS_DATA).putExtra
                        ("timekeeper", timeKeeper).putExtra("lid", lessonId));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        Intent intent_bind_service = new Intent(this, TimeKeeperService.class);
        // BIND_AUTO_CREATE starts the service if needed, and it stays bound until unbindService in
        // onDestroy.
        bindService(intent_bind_service, serviceConnection, Context.BIND_AUTO_CREATE);
    }


    private void initViews() {
        tabLayout = findViewById(R.id.tabLayout);
        courseImageView = findViewById(R.id.course_image);
        viewPager = findViewById(R.id.view_pager);
        courseNameView = findViewById(R.id.course_name);
        contentDetailView = findViewById(R.id.content_detail_view);
        courseTimeView = findViewById(R.id.text_course_time);
        // Runs after onCreate has read the time extras; a missing extra defaults to 0 and is
        // formatted as the epoch date.
        courseTimeView.setText("有效期：" + dateFormat.format(startTime) + "-" + dateFormat.format(endTime));
        lastStudyRecordView = findViewById(R.id.last_study_record_view);

        tipsText = findViewById(R.id.text_tips);
        studyButton = findViewById(R.id.text_study);
        studyButton.setOnClickListener(this);
        arrowTitleView = findViewById(R.id.tv_arrow_title);
        arrowTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        replayView = findViewById(R.id.replay_view);
        replayView.setOnClickListener(this);
    }

    private void loadLessonData() {
        // On success the result is wrapped in a new LessonAllListRes and the screen is filled; on
        // failure an empty or error state is shown, and the LoadingLayout retry calls this method
        // again.
        CommonDataLoader.getInstance().getCourseDetailWithLessons(this, this, new IBaseLoadHandler() {
            @Override
            public void onDataBack(Object result) {
                lessonListRes = new LessonAllListRes();
                lessonListRes.data = (LessonAllListRes.AllListData) result;

                // The adapter is attached only here, once lessonListRes exists, because getItem
                // reads it to give each fragment its lessons.
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setupWithViewPager(viewPager);

                loadingLayout.setVisibility(View.GONE);
                lastStudyRecordView.setVisibility(View.VISIBLE);

                // For a last lesson with id 42 at index 3 of newLessons, the new tab's fragment
                // selects row 3 and the pager moves to page 0; the old list is searched only when
                // the new list has no match.
                if (hasLastLearnLesson()) {
                    tipsText.setText(lessonListRes.data.lastLearnLesson.lastLesson.title);
                    studyButton.setText(getString(R.string.study_continue));

                    DBLesson dbLesson = findLesson(lessonListRes.data.lastLearnLesson.lastLesson.lesson_id);

                    // An id not found in either list falls back to the same texts as having no
                    // last lesson.
                    if (dbLesson != null) {
                        boolean foundInNewLessons = false;
                        for (int i = 0; i < lessonListRes.data.newLessons.size(); i++) {
                            if (lessonListRes.data.newLessons.get(i).getLesson_id() == dbLesson.getLesson_id()) {
                                if (newLessonFragment != null) {
                                    newLessonFragment.selectItem(i);
                                }
                                viewPager.setCurrentItem(0);
                                foundInNewLessons = true;
                                break;
                            }
                        }

                        if (!foundInNewLessons) {
                            for (int i = 0; i < lessonListRes.data.oldLessons.size(); i++) {
                                if (lessonListRes.data.oldLessons.get(i).getLesson_id() == dbLesson.getLesson_id()) {
                                    if (oldLessonFragment != null) {
                                        oldLessonFragment.selectItem(i);
                                    }
                                    viewPager.setCurrentItem(1);
                                    break;
                                }
                            }
                        }
                    } else {
                        tipsText.setText(getString(R.string.no_study));
                        studyButton.setText(getString(R.string.start_study));
                    }
                } else {
                    tipsText.setText(getString(R.string.no_study));
                    studyButton.setText(getString(R.string.start_study));
                }

                // At this point lessonId is normally still 0, so the TimeKeeper starts from a
                // fresh record until a lesson is played.
                timeKeeperBean = loadTimeKeeperBean();
                timeKeeper = new TimeKeeper(getApplicationContext(), 2, timeKeeperBean);
                videoView.setTimeKeeper(timeKeeper);

                //启动timekeeper上传服务，使用bindService而不使用startIntent
                bindTimeKeeperService();
            }

            @Override
            public void onDataFail(DataFailType dataFailType) {
                // DATA_EMPTY shows the empty-course state; every other failure type shows the
                // error state.
                if (dataFailType == DataFailType.DATA_EMPTY) {
                    showEmptyView();
                } else {
                    showErrorView();
                }
            }
        }, UserHelper.getUserPassport(this), courseId);
    }


    /**
     * Swaps in the record for the new lessonId only once a TimeKeeper exists, which is after the
     * first successful load.
     */
    private void updateTimeKeeperBean() {
        if (timeKeeper != null) {
            timeKeeperBean = loadTimeKeeperBean();
            timeKeeper.setTimeKeeperBean(timeKeeperBean);
        }
    }

    private void showEmptyView() {
        loadingLayout.setEmptyContent(R.mipmap.icon_empty_course, R.string.no_offline_course);
        // State 3 is the value this class pairs with the empty content; showErrorView uses 2 and
        // showLoadingView uses 1.
        loadingLayout.setState(3);
        loadingLayout.setVisibility(View.VISIBLE);
    }


    private void showErrorView() {
        loadingLayout.setState(2);
        loadingLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Used when the last playlist item finishes; INVISIBLE keeps the player's space in the layout
     * while the replay view covers it.
     */
    private void showReplayView() {
        replayView.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.INVISIBLE);
        mediaController.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the video and its controller and hides the cover image, last-study bar and replay
     * view; each play path calls it before playing.
     */
    private void showPlayer() {
        videoView.setVisibility(View.VISIBLE);
        mediaController.setVisibility(View.VISIBLE);
        courseImageView.setVisibility(View.INVISIBLE);

        lastStudyRecordView.setVisibility(View.GONE);
        replayView.setVisibility(View.GONE);
    }

    /**
     * In landscape the detail area is hidden and the title shows the course name; onExitLandscape
     * restores the area and clears the title.
     */
    @Override
    protected void onEnterLandscape() {
        super.onEnterLandscape();
        contentDetailView.setVisibility(View.GONE);
        arrowTitleView.setText(courseName);
    }

    @Override
    protected void onExitLandscape() {
        super.onExitLandscape();
        contentDetailView.setVisibility(View.VISIBLE);
        arrowTitleView.setText("");
    }

    @Override
    protected void setCourseDetailLayout() {
        setContentView(R.layout.act_offline_course_detail);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Replay restarts the play controller's current item instead of rebuilding the playlist.
        if (v.getId() == R.id.replay_view) {
            showPlayer();

            playController.playCurrent();
        } else if (v.getId() == R.id.text_study) {
            // With a last lesson, playback resumes at its watch time through seekToLesson;
            // otherwise the new-lesson list starts at item 0 from position 0 and the first tab is
            // shown.
            if (hasLastLearnLesson()) {
                showPlayer();

                LastLearnLesson.LastLesson lastLesson = lessonListRes.data.lastLearnLesson.lastLesson;
                seekToLesson(lastLesson.lesson_id, lastLesson.getWatchTime());
            } else {
                showPlayer();

                playLessons(lessonListRes.data.newLessons, 0, 0);
                if (newLessonFragment != null) {
                    newLessonFragment.selectItem(0);
                }
                viewPager.setCurrentItem(0);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Moves to the next item if there is one; the replay view appears only when the current index
     * is the last of the queue, e.g. index 4 of 5.
     */
    @Override
    public void onCompletion(IMediaPlayer mp) {
        super.onCompletion(mp);

        if (playController.hasNext()) {
            playController.playNext();
        } else if (playController.getCurrentIndex() == playController.getQueueSize() - 1) {
            showReplayView();
        }
    }


    /**
     * The time extras must be read before initViews, which formats them, and loadingLayout must be
     * found before showLoadingView uses it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.courseId = getIntent().getIntExtra("courseId", 0);
        this.imageUrl = getIntent().getStringExtra("imageUrl");
        this.courseName = getIntent().getStringExtra("courseName");
        this.goodsId = getIntent().getIntExtra("goodsId", 0);
        // detailId defaults to its own current field value, which is 0 at this point.
        this.detailId = getIntent().getIntExtra("detailId", detailId);
        this.startTime = getIntent().getLongExtra("startTime", 0);
        this.endTime = getIntent().getLongExtra("endTime", 0);

        initViews();

        // The adapter is created here but attached only when lesson data arrives in onDataBack.
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        courseNameView = findViewById(R.id.course_name);
        courseNameView.setText(TextUtils.isEmpty(courseName) ? "" : courseName);


        // The player stays GONE until showPlayer runs, so only the course details and loading
        // state show at first.
        videoView.setVisibility(View.GONE);
        mediaController.setVisibility(View.GONE);


        loadingLayout = findViewById(R.id.loading_view);
        loadingLayout.setLoadingLayoutListener(new LoadingLayout.OnLoadingLayoutListener() {
            @Override
            public void onRetry(LoadingLayout loadingLayout) {
                loadLessonData();
            }
        });
        showLoadingView();


        loadLessonData();

        MobclickAgent.onEvent(this, "Tiku_wodekecheng_lubokexiangqin");
        HiidoUtil.onEvent(this, "Tiku_wodekecheng_lubokexiangqin");
    }

    /**
     * Playback is stopped and the TimeKeeper closed before the service is unbound and the
     * reference cleared, then the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if (videoView != null) {
            videoView.stopPlayback();
        }

        if (timeKeeper != null) {
            timeKeeper.onDestory();
        }

        if (serviceConnection != null) {
            unbindService(serviceConnection);
            timeKeeperService = null;
        }

        super.onDestroy();
    }

    /**
     * Stores the player's current position in the current lesson's record, then asks the service
     * to upload if it is connected.
     */
    @Override
    protected void onPause() {
        super.onPause();

        long currentPosition = videoView.getCurrentPosition();

        saveProgress(currentPosition);

        if (timeKeeperService != null) {
            timeKeeperService.triggerUpload();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * A lesson with no playable URL is skipped to the next item; on the last item nothing happens.
     */
    @Override
    public void onUrlEmpty() {
        if (playController.hasNext()) {
            playController.playNext();
        }
    }

    /**
     * Shows state 1 on the loading layout; onCreate calls it before the first request.
     */
    @Override
    public void showLoadingView() {
        loadingLayout.setState(1);
        loadingLayout.setVisibility(View.VISIBLE);
    }


    private MyFragmentPagerAdapter pagerAdapter;


    /**
     * Searches newLessons before oldLessons and returns the first lesson whose id matches, or null
     * when neither list has it.
     */
    private DBLesson findLesson(int lessonId) {
        for (DBLesson dbLesson : lessonListRes.data.newLessons) {
            if (dbLesson.getLesson_id() == lessonId) {
                return dbLesson;
            }
        }

        for (DBLesson dbLesson : lessonListRes.data.oldLessons) {
            if (dbLesson.getLesson_id() == lessonId) {
                return dbLesson;
            }
        }

        return null;
    }

    /**
     * Puts only the course id, name, image URL and time range into the intent, so goodsId and
     * detailId read their defaults in onCreate.
     */
    public static void start(Context context, int courseId, String courseName, String imageUrl, long startTime, long endTime) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseName", courseName);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);

        context.startActivity(intent);
    }

    /**
     * Uses the same search order as findLesson, plays the whole matching list from the found index
     * with the given seek and selects that row; an id in neither list does nothing.
     */
    private void seekToLesson(int lessonId, long seekInMilliseconds) {
        for (int i = 0; i < lessonListRes.data.newLessons.size(); i++) {
            if (lessonListRes.data.newLessons.get(i).getLesson_id() == lessonId) {
                playLessons(lessonListRes.data.newLessons, i, seekInMilliseconds);

                if (newLessonFragment != null) {
                    newLessonFragment.selectItem(i);
                }
                viewPager.setCurrentItem(0);
                return;
            }
        }

        for (int i = 0; i < lessonListRes.data.oldLessons.size(); i++) {
            if (lessonListRes.data.oldLessons.get(i).getLesson_id() == lessonId) {
                playLessons(lessonListRes.data.oldLessons, i, seekInMilliseconds);

                if (oldLessonFragment != null) {
                    oldLessonFragment.selectItem(i);
                }
                viewPager.setCurrentItem(1);
                return;
            }
        }
    }

    /**
     * When the controller moves to another index, for example by auto-advance, and that lesson's
     * id differs from lessonId, the outgoing record is saved at position 0, lessonId switches, the
     * record reloads and the service gets the new id.
     */
    @Override
    public void onItemPlayed(PlayItem item, int index) {
        super.onItemPlayed(item, index);

        if (playingLessons != null) {
            int playedLessonId = playingLessons.get(index).getLesson_id();
            if (playedLessonId != lessonId) {
                saveProgress(0);
                lessonId = playedLessonId;
                updateTimeKeeperBean();
                if (timeKeeperService != null) {
                    timeKeeperService.setLectureId(lessonId);
                }
            }
        }

        // The row is selected in the fragment of the currently visible tab.
        if (null != currentFolderFragment()) {
            currentFolderFragment().selectItem(index);
        }
    }


    /**
     * A null or empty list returns without changing the playlist or lessonId; each lesson maps to
     * a PlayItem with HD as primary, MD as secondary and SD as fallback URL.
     */
    private void playLessons(List<DBLesson> lessons, int offset, long seekInMilliseconds) {
        if (lessons == null || lessons.size() == 0) {
            return;
        }

        ArrayList<PlayItem> playItems = new ArrayList<>();
        for (int i = 0; i < lessons.size(); i++) {
            DBLesson dbLesson = lessons.get(i);
            PlayItem playItem = new PlayItem();
            playItem.primaryUrl = dbLesson.getHd_url();
            playItem.secondaryUrl = dbLesson.getMd_url();
            playItem.fallbackUrl = dbLesson.getSd_url();
            playItems.add(playItem);
        }
        // The order matters here. The outgoing lesson's record is saved with position 0 while
        // lessonId still names it. Only then is lessonId switched to the new lesson and the
        // record reloaded.
        saveProgress(0);
        // With a list of 5 and offset 2, lessonId becomes the third lesson's id while the playlist
        // still holds all five items.
        lessonId = lessons.get(offset).getLesson_id();
        updateTimeKeeperBean();
        if (timeKeeperService != null) {
            timeKeeperService.setLectureId(lessonId);
        }

        // playingLessons is set before playback starts so onItemPlayed can map the controller's
        // index back to a lesson.
        playingLessons = lessons;
        playController.setPlaylist(playItems);
        // If onItemPlayed then runs for this index, lessonId already matches, so it does not save
        // or reload the record again.
        playController.playIndexAt(offset, seekInMilliseconds);
    }

    /**
     * Takes the TimeKeeper's live record, overwrites its position and stores it for the current
     * user; before the first load there is no TimeKeeper and nothing is saved. Lesson changes pass
     * 0; onPause passes the player position.
     */
    private void saveProgress(long position) {
        if (timeKeeper != null) {
            timeKeeperBean = timeKeeper.getTimeKeeperBean();
            timeKeeperBean.setCurrent_position(position);
            TimeKeeperStorage.getInstance().saveForLesson(timeKeeperBean, UserHelper.getUserId(this));
        }
    }
}
