/*
 * Shows the signed-in user's recorded courses in an expandable list, grouped under level-3
 * categories, with an error page and an empty view as fallbacks. onCreateView binds the views and
 * creates the nested presenter with its view listener. onViewCreated and taps on the error page
 * then start a load. The presenter fetches the course list and, only if it is non-empty, fetches
 * all categories. It keeps the level-3 ones, groups the courses by matching category id and
 * reports back through OnRefreshViewEvent: loading started or finished, grouped data, no data, or
 * error.
 */
package com.lorlanex.android.tiku.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.DownloadEduappActivity;
import com.lorlanex.android.tiku.adapter.RecordCourseAdapter;
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.CourseDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.HQCourse;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.offlinecourse.CourseDetailActivity;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class MyRecordCourseFragment extends AppBaseFragment {

    ExpandableListView expandListView;
    CryErrorPage errorPage;
    TextView tipsText;

    View emptyView;
    TextView goToHomeText;
    TextView emptyTipsText;
    RecordCourseAdapter adapter;
    RecordCoursePresenter presenter;


    /**
     * Resolves the tapped row through the adapter set in onDataRefreshed and opens the course
     * detail screen with the course id, name, an empty string, and start and end times.
     */
    private RecordCourseAdapter.OnChildBtnClickListener childBtnClickListener = new RecordCourseAdapter.OnChildBtnClickListener() {
        @Override
        public void onChildBtnClick(View view, int groupPosition, int childPosition) {
            HQCourse course = adapter.getChild(groupPosition, childPosition);

            CourseDetailActivity.start(getActivity(), course.course_id, course.name,
                    "", course.start_time, course.end_time);
        }
    };

    public static MyRecordCourseFragment newInstance() {
        MyRecordCourseFragment fragment = new MyRecordCourseFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_my_record_course, container, false);

        expandListView = (ExpandableListView) view.findViewById(R.id.expandListview);
        errorPage = (CryErrorPage) view.findViewById(R.id.error_page);
        tipsText = (TextView) view.findViewById(R.id.text_tips);
        emptyView = view.findViewById(R.id.empty_view);
        goToHomeText = (TextView) view.findViewById(R.id.go_to_home);
        emptyTipsText = (TextView) view.findViewById(R.id.text_empty_tips);
        // Tapping the error page hides it and reruns the whole load from the course request
        // onward.
        errorPage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                errorPage.show(false);
                loadRecordCourses();
              SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The listener is attached before any load starts, so the first onLoadingStarted callback
        // already reaches this fragment.
        presenter = new RecordCoursePresenter(getContext());
        presenter.setViewListener(refreshViewEvent);
        tipsText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Opens the download screen with a fixed label string as its argument.
                DownloadEduappActivity.launch(getActivity(), "录播课详情");
              SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        goToHomeText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ActUtils.startHomeAct(getActivity(), 0);
              SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The empty-state message is set in code rather than taken from the layout.
        emptyTipsText.setText("暂无课程，前去选课吧");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load runs once the views are bound, so presenter callbacks can touch the list,
        // error page and empty view.
        loadRecordCourses();
    }

    /**
     * The fragment itself is passed as the IEnvironment for both data requests.
     */
    private void loadRecordCourses() {
        presenter.loadCourses(MyRecordCourseFragment.this);
    }

    /**
     * 展现报错页面
     */
    public void showErrorPage() {
        // Loading is hidden first. The message is set and the page shown only when it is not
        // already visible, so repeated failures do not re-render it.
        hideLoading();
        if (!errorPage.isShown()) {
            String destTip = getResources().getString(R.string.common_no_net);
            errorPage.setErrorDest(destTip).show(true);
        }

    }

    /**
     * Lazy loading is left empty: loading is driven by onViewCreated and error-page taps instead.
     */
    @Override
    public void checkLazyLoad() {

    }

    @Override
    protected String getTrackPageTitle() {
        return "录播列表页";
    }

    @Override
    protected void onLazyLoad() {

    }

    /**
     * Callbacks arrive asynchronously from the data loaders. The isAdded checks stop view work
     * once the fragment is detached, where getResources in showErrorPage would throw.
     */
    private RecordCoursePresenter.OnRefreshViewEvent refreshViewEvent = new RecordCoursePresenter.OnRefreshViewEvent() {
        @Override
        public void onDataRefreshed(List<Categories> categories, List<List<HQCourse>> categoryCourses) {
            if (!isAdded()) {
                return;
            }
            // A fresh adapter is built on each refresh around the presenter's own list objects,
            // which the presenter clears and refills on the next load.
            adapter = new RecordCourseAdapter();
            adapter.setOnChildBtnClickListener(childBtnClickListener);
            adapter.setData(categories, categoryCourses);
            expandListView.setAdapter(adapter);
            // 展开列表
            expandListView.setGroupIndicator(null);
            // Every group is expanded so all courses are visible without tapping the headers.
            for (int i = 0; i < adapter.getGroupCount(); i++){
                expandListView.expandGroup(i);
            }
        }

        @Override
        public void onError() {
            if (!isAdded()) {
                return;
            }
            showErrorPage();
        }

        @Override
        public void onNoData() {
            // Unlike the other outcomes, no-data hides loading here itself. The presenter's
            // DATA_EMPTY path never calls onLoadingFinished.
            hideLoading();
            errorPage.show(false);
            emptyView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadingStarted() {
            showLoading();
        }

        @Override
        public void onLoadingFinished() {
            hideLoading();
        }
    };

    /**
     * Runs the two-step course-then-category load and turns the results into parallel lists for
     * the adapter.
     */
    public static class RecordCoursePresenter {

        public interface OnRefreshViewEvent {
            void onDataRefreshed(List<Categories> categories, List<List<HQCourse>> categoryCourses);
            void onError();
            void onNoData();
            void onLoadingStarted();
            void onLoadingFinished();
        }

        private OnRefreshViewEvent viewListener;
        /**
         * Parallel to categoryCourses: index i of categoryCourses holds the courses belonging to
         * categories.get(i).
         */
        private List<Categories> categories = new ArrayList<>();
        private List<List<HQCourse>> categoryCourses = new ArrayList<>();

        private Context context;
        /**
         * The flat course list from the first request, kept until the category request returns and
         * grouping runs.
         */
        private List<HQCourse> courses = new ArrayList<>();

        public void setViewListener(OnRefreshViewEvent listener) {
            this.viewListener = listener;
        }


        public RecordCoursePresenter(Context context) {
            this.context = context;
        }

        public void loadCourses(final IEnvironment environment) {
            final OnRefreshViewEvent listener = this.viewListener;
            if (listener != null) {
                listener.onLoadingStarted();
            }

            // All three lists are cleared before each request, so a retry does not append
            // duplicate groups or courses.
            categories.clear();
            categoryCourses.clear();
            courses.clear();
            // The user passport goes with the course request. A non-empty result moves on to the
            // category request, while an empty or null one ends in onNoData.
            CommonDataLoader.getInstance().getRecordCourses(context, environment, new IBaseLoadHandler() {
                @Override
                public void onDataBack(Object object) {

                    // A null result is treated as no data. A non-null but empty list is also
                    // treated as no data and skips the category load.
                    if (object != null) {
                        List<HQCourse> hqCourses = (List<HQCourse>) object;
                        if (hqCourses != null && hqCourses.size() > 0) {
                            courses.addAll(hqCourses);
                            loadCategories(environment);
                        } else if (viewListener != null) {
                            viewListener.onNoData();
                        }
                    } else {
                        if (viewListener != null) {
                            viewListener.onNoData();
                        }
                    }
                }

                @Override
                public void onDataFail(DataFailType type) {
                    // DATA_EMPTY counts as no data and any other failure type as an error. Neither
                    // path calls onLoadingFinished, because both fragment handlers hide loading
                    // themselves.
                    LogUtils.e(this, type.toString());
                    if (type == DataFailType.DATA_EMPTY) {
                        if (viewListener != null) {
                            viewListener.onNoData();
                        }
                    } else {
                        if (viewListener != null) {
                            viewListener.onError();
                        }
                    }
                }
            }, UserHelper.getUserPassport(context));
        }

        /**
         * Each category gets a linear scan of all courses. Example: categories with ids 5 and 7
         * and courses with category_id 5, 7, 5, 9 yield groups [5: two courses] and [7: one
         * course]. The course with id 9 is dropped.
         */
        private void groupCoursesByCategory(List<Categories> allCategories) {
            List<HQCourse> allCourses = this.courses;

            if (allCategories == null || allCategories.size() <= 0) {
                if (viewListener != null) {
                    viewListener.onLoadingFinished();
                    viewListener.onNoData();
                }
            } else {
                categoryCourses.clear();
                for (Categories category : allCategories) {
                    List<HQCourse> coursePerCategory = new ArrayList<>();
                    for (int i = 0; i < allCourses.size(); i++) {
                        HQCourse course = allCourses.get(i);
                          // The boxed category id is unboxed before comparing with the course's
                          // category_id.
                          if (category.getId().longValue() == course.category_id) {
                            coursePerCategory.add(course);
                        }
                    }
                    // Categories with no matching course are left out, so the list never shows an
                    // empty group and both lists stay the same length.
                    if (coursePerCategory.size() > 0) {
                        categories.add(category);
                        categoryCourses.add(coursePerCategory);
                    }
                }
                // Categories existed, but none matched any course, so this still ends in the empty
                // view.
                if (categoryCourses.size() == 0) {
                    if (viewListener != null) {
                        viewListener.onLoadingFinished();
                        viewListener.onNoData();
                    }
                } else {
                    if (viewListener != null) {
                        // Loading is finished before the data is delivered, so the adapter is set
                        // after the loading indicator is hidden.
                        viewListener.onLoadingFinished();
                        viewListener.onDataRefreshed(categories, categoryCourses);
                    }
                }
            }
        }

        /**
         * 获取所有分类
         */
        private void loadCategories(final IEnvironment environment) {
            // The last argument is an empty string. Any failure of this request is reported as an
            // error, with no DATA_EMPTY distinction.
            CourseDataLoader.getInstance().loadAllCategories(context, environment, new IBaseLoadHandler() {
                @Override
                public void onDataBack(Object object) {
                    // Only categories whose level is 3 are kept as list groups. A non-empty reply
                    // with no level-3 entry ends in onNoData.
                    List<Categories> categories = (List<Categories>) object;
                    if (categories.size() > 0) {

                        List<Categories> thirdLevelCategories = new ArrayList<>();

                        for (Categories categories1 : categories) {
                            if (categories1.getLevel().intValue() == 3) {
                                thirdLevelCategories.add(categories1);
                            }
                        }
                        // When there are categories but none is level 3, the fragment falls back
                        // to the empty view.
                        if (thirdLevelCategories.size() > 0){
                            groupCoursesByCategory(thirdLevelCategories);
                        } else if (viewListener != null) {
                            viewListener.onLoadingFinished();
                            viewListener.onNoData();
                        }
                    } else {
                        if (viewListener != null) {
                            viewListener.onLoadingFinished();
                            viewListener.onNoData();
                        }
                    }
                }

                @Override
                public void onDataFail(DataFailType type) {
                    if (viewListener != null) {
                        viewListener.onError();
                    }
                }
            }, "");
        }
    }
}
