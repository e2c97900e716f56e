/*
 * Shows the schedule of one course, chosen by the course id and type passed in the launch Intent,
 * as a list in a RecyclerView. onCreate binds the views and reads the extras. It then picks an
 * adapter by course type: type 13 gets the live adapter, and every other value, including the
 * default 0, gets the recorded-lesson adapter. loadSchedule makes the same type test to choose
 * loadLessonList or loadLiveList, so each request fills the adapter that was created. Both
 * requests share one result pattern: a progress dialog while loading, then either the labels and
 * list, or showEmptyState with an empty or error page whose click retries loadSchedule.
 */
package com.zaltenex.newclass.mall.goodsdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.response.NewLessonListRes;
import com.velrono.data.server.response.TabScheduleLiveDetailListRes;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.base.MallBaseActivity;
import com.zaltenex.newclass.mall.goodsdetail.adapter.CourseScheduleLiveAdapter;
import com.zaltenex.newclass.mall.goodsdetail.adapter.CourseScheduleRecordAdapter;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.MyDividerItemDecoration;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CourseScheduleDetailActivity extends MallBaseActivity {

    private static final int DEFAULT_COURSE_TYPE = 0; //录播课的默认type

    /**
     * 直播课单独的type
     */
    private static final int LIVE_COURSE_TYPE = 13;

    /**
     * 一级分类名称
     */
    private TextView categoryNameView;

    /**
     *  二级课程名称
     */
    private TextView courseNameView;

    /**
     * 二级课程左侧分割标识
     */
    private View courseNameLeftView;
    /**
     * 课程表Adapter
     */
    private CourseScheduleRecordAdapter recordAdapter;
    /**
     * Only one of the two adapters is created per screen, by course type; the other stays null,
     * which is why the result handlers null-check before setting data.
     */
    private CourseScheduleLiveAdapter liveAdapter;

    /**
     * 通过Intent传入的课程信息
     */
    private int categoryId;
    private String categoryName;
    private String courseName;
    private int courseId;
    /**
     * Read from the Intent with a default of 0, so a launch without a type takes the
     * recorded-lesson path.
     */
    private int courseType;

    /**
     * 通过Intent传入的二级分类信息，统计时需要
     */
    private int secondCategoryId;
    /**
     * Passed on only to the demo-course statistics call when a lesson is clicked.
     */
    private String secondCategoryName;

    /**
     * Shared by both load paths: hidden before each request and shown again by showEmptyState; its
     * click listener reruns loadSchedule as a retry.
     */
    private LoadingDataStatusView statusView;



    /**
     * Requests the recorded lesson list for courseId and feeds it to recordAdapter; the
     * subscription is added to the inherited subscriptions collection.
     */
    private void loadLessonList() {
        IServerApi mServerApi= DataApiFactory.getInstance().getServerApi();
        // The first subscribeOn, nearest the source, puts the network call on the io scheduler;
        // the later subscribeOn(mainThread) only decides where doOnSubscribe runs, so the progress
        // dialog is shown from the main thread. observeOn brings results back to the main thread
        // for the view updates.
        subscriptions.add(mServerApi.getNewLessonList(courseId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.showProgressDialog(CourseScheduleDetailActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewLessonListRes>() {

                    @Override
                    public void onCompleted() {
                        // On success onCompleted follows onNext, so the dialog is dismissed after
                        // the list is already bound.
                        ProgressDialogUtil.dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures skip onNext entirely, so the dialog must also
                        // be dismissed here or it would stay on screen.
                        ProgressDialogUtil.dismissProgressDialog();
                        showEmptyState(false);
                    }

                    @Override
                    public void onNext(NewLessonListRes res) {
                        // A successful response with a non-null lessonList is bound even when that
                        // list is empty, so an empty list shows the labels with no rows rather
                        // than the empty page; only a null lessonList reaches
                        // showEmptyState(true).
                        if (res.isSuccessful() && res.data != null) {
                            if (res.data.lessonList != null) {

                                // 显示课程分类、课程名文本
                                categoryNameView.setVisibility(View.VISIBLE);
                                courseNameView.setVisibility(View.VISIBLE);
                                courseNameLeftView.setVisibility(View.VISIBLE);

                                if (recordAdapter != null) {
                                    recordAdapter.setData(res.data.lessonList);
                                    recordAdapter.notifyDataSetChanged();
                                }
                            } else {
                                //空数据
                                showEmptyState(true);
                            }

                        } else {
                            // Outside the success branch, status code 30001 is routed to the empty
                            // page, and every other failure, including a null status, goes to the
                            // error page.
                            if (res.mStatus != null && res.mStatus.code == 30001) {
                                //空数据
                                showEmptyState(true);
                            } else {
                                //服务器问题
                                showEmptyState(false);
                            }
                        }
                    }
                }));

    }
    /**
     * 展示空或服务器问题页面，
     *
     * @param isEmpty true 展示空数据页面，false展示无法加载信息
     */
    private void showEmptyState(boolean isEmpty) {

        // Shows the empty message or the error view, then hides the three heading views so a stale
        // category and course name are not left above the status page.
        if(isEmpty) {
            statusView.showEmptyView(getString(R.string.mall_course_schedule_detail_empty_notice));
        }else {
            statusView.showErrorView();
        }

        //隐藏课程分类、课程名文本
        categoryNameView.setVisibility(View.GONE);
        courseNameView.setVisibility(View.GONE);
        courseNameLeftView.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides any earlier status page before a new request so a retry starts from a clean screen;
     * the result handlers show it again if needed.
     */
    private void loadSchedule() {

        statusView.setVisibility(View.GONE);
        if(courseType != LIVE_COURSE_TYPE) {
            loadLessonList();
        } else {
            loadLiveList();
        }

    }

    /**
     * Must run after the header views are found, since it sets their text, and before onCreate
     * chooses the adapter, since that choice reads courseType. The keys must match those written
     * by start; missing int extras become 0 and missing strings become null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        categoryId = intent.getIntExtra("category_id", 0);
        categoryName = intent.getStringExtra("category_name");
        courseName = intent.getStringExtra("course_name");
        courseId = intent.getIntExtra("course_id", 0);
        courseType = intent.getIntExtra("course_type", 0);

        categoryNameView.setText(categoryName);
        courseNameView.setText(courseName);

        secondCategoryId = intent.getIntExtra("secondCategoryId", 0);
        secondCategoryName = intent.getStringExtra("secondCategoryName");
    }

    /**
     * Same flow as loadLessonList, but it requests the live schedule with the current account
     * token and feeds liveAdapter.
     */
    private void loadLiveList() {
        IServerApi mServerApi = DataApiFactory.getInstance().getServerApi();
        // The subscribeOn order works as in loadLessonList: io for the request, main thread for
        // the dialog shown in doOnSubscribe.
        subscriptions.add(mServerApi.getTabScheduleLiveDetailList(courseId, ServiceFactory.getAccountService().getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.showProgressDialog(CourseScheduleDetailActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TabScheduleLiveDetailListRes>() {

                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProgressDialogUtil.dismissProgressDialog();
                        showEmptyState(false);
                    }

                    @Override
                    public void onNext(TabScheduleLiveDetailListRes res) {
                        if (res.isSuccessful() && res.data != null) {
                            // Unlike the recorded path, an empty live list counts as empty data: a
                            // zero-size list shows the empty page, and only a non-empty list shows
                            // the labels and rows.
                            if(res.data.size() > 0) {
                                // 显示课程分类、课程名文本
                                categoryNameView.setVisibility(View.VISIBLE);
                                courseNameView.setVisibility(View.VISIBLE);
                                courseNameLeftView.setVisibility(View.VISIBLE);
                                if(liveAdapter != null) {
                                    liveAdapter.setData(res.data);
                                    liveAdapter.notifyDataSetChanged();
                                }
                            } else {
                                //空数据
                                showEmptyState(true);
                            }
                        } else {
                            // Same status handling as the recorded path: 30001 gives the empty
                            // page, anything else the error page.
                            if (res.mStatus != null && res.mStatus.code == 30001) {
                                //空数据
                                showEmptyState(true);
                            } else {
                                //服务器问题
                                showEmptyState(false);
                            }
                        }
                    }



                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_course_schedule_detail);
        categoryNameView = (TextView) findViewById(R.id.schedule_detail_category_name);
        courseNameView = (TextView) findViewById(R.id.schedule_detail_course_name);
        courseNameLeftView = findViewById(R.id.schedule_detail_course_name_left_view);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.schedule_detail_recycler_view);
        statusView = (LoadingDataStatusView) findViewById(R.id.schedule_loading_status_layout);
        statusView.setLoadingBackgroundColor(Color.WHITE);

        // Tapping the status page, whether it shows the empty or the error state, reissues the
        // request for the same course.
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                loadSchedule();
                // The click is reported to the tracking helper after the reload has been started.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL));


        // Extras are read before the adapter choice below because that choice depends on
        // courseType; a type of 13 uses the live adapter and any other value the recorded one.
        readIntentExtras();
        if(courseType != LIVE_COURSE_TYPE) {
            recordAdapter = new CourseScheduleRecordAdapter(this);
            // Only recorded lessons get a click listener; no listener is set on the live adapter.
            recordAdapter.setItemClickListener(new CourseScheduleRecordAdapter.OnCourseScheduleLessonItemClickListener() {
                @Override
                public void onLessonClick(NewLessonListRes.CourseListBean.NewLessonBean lesson) {
                    onLessonItemClick(lesson);
                }
            });
            recyclerView.setAdapter(recordAdapter);
        } else {
            liveAdapter = new CourseScheduleLiveAdapter(this);
            recyclerView.setAdapter(liveAdapter);
        }


        // The first load starts after the adapter is attached, so the result handlers find their
        // adapter already set.
        loadSchedule();
    }

    /**
     *
     *  启动课程表详情
     *
     * @param context
     * @param categoryId  一级分类ID
     * @param categoryName  一级分类名称
     * @param courseName  课程名称
     * @param courseId    二级课程ID
     * @param courseType  二级课程类型
     * @param secondCategoryId 二级分类ID
     * @param secondCategoryName 二级分类名称
     */
    public static void start(Context context, int categoryId, String categoryName,

                             String courseName, int courseId, int courseType,
                             int secondCategoryId, String secondCategoryName) {
        // Writes the same keys that readIntentExtras reads; changing a key on only one side would
        // make that value fall back to 0 or null on the detail page.
        Intent intent = new Intent(context, CourseScheduleDetailActivity.class);
        intent.putExtra("category_name", categoryName);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("course_name", courseName);
        intent.putExtra("course_id", courseId);
        intent.putExtra("course_type", courseType);
        intent.putExtra("secondCategoryId", secondCategoryId);
        intent.putExtra("secondCategoryName", secondCategoryName);
        context.startActivity(intent);
    }

    /**
     * Sends the audition click event for every click. Only for a non-null lesson does it record
     * the demo-course statistics with both category levels and open the trial player with the
     * lesson's HD url, title and id for this course.
     */
    private void onLessonItemClick(NewLessonListRes.CourseListBean.NewLessonBean lesson) {
        // 当前页 -> 点击试听：
        StatAgent.onEvent(getApplicationContext(), "Home_CourseDetail_CourseCatalogue_LessonsPage_clickAudition");
        if(lesson != null) {
            StatAgent.onDemoCourse(CourseScheduleDetailActivity.this, courseId, courseName, categoryId, categoryName, lesson.lesson_id, lesson.title, secondCategoryId, secondCategoryName);
            AppRouter.openTrialVideoPlay(CourseScheduleDetailActivity.this, lesson.hd_url, lesson.title, lesson.lesson_id, courseId, 0L);
        }
    }

}
