/*
 * Shows the user's purchased courses in a RecyclerView inside a pull-to-refresh layout, acting as
 * the MVP view for StudyCenterCoursePresenter. onCreate builds the adapter and presenter, wires
 * refresh and load-more, then starts the first load; the presenter answers through showCourseList
 * for a full reload and showUserCourses for appended pages, or through hideRefresh, showNoCourse
 * and onError. The adapter keeps two parallel lists: the raw DBUserGoods courses and the flat row
 * models drawn on screen, which addCourseModels builds from courses. Expanding a course inserts
 * its sub-goods as child rows plus a trailing collapse row, and collapsing removes that span using
 * positions looked up at click time.
 */
package com.lorlanex.android.tiku.mycourse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.server.entity.ShowLastUserGoodsVideoLogBean;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.databinding.ActivityMyCourseV2Binding;
import com.lorlanex.android.tiku.mycourse.adapter.StudyCenterAdapter;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterBaseCourseModel;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterBuyCourseModel;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterChildCourseModel;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterCollapseModel;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterCourseModel;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterNoCourseModel;
import com.lorlanex.android.tiku.mycourse.presenter.StudyCenterCourseContract;
import com.lorlanex.android.tiku.mycourse.presenter.StudyCenterCoursePresenter;
import com.lorlanex.android.tiku.mycourse.viewholder.StudyCenterBaseCourseItemViewHolder;
import com.lorlanex.android.tiku.ui.HqwxDownloadActivity;
import com.lorlanex.android.tiku.utils.AppUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import java.util.List;

/**
 * desc   : 我的课程
 */
public class MyCourseActivityV2 extends BaseActivity implements StudyCenterCourseContract.IStudyCenterCourseMvpView {

    /**
     * Query values sent with every presenter load. While all three hold their initial values (0,
     * 1, 0), isInitialState is true and an empty result shows the buy-course placeholder instead
     * of the no-course one.
     */
    private int viewStatus = 0;
    private int page = 1;
    private int goodsType = 0;

    protected RecyclerView recyclerView;

    protected HqwxRefreshLayout refreshLayout;

    protected LoadingDataStatusView statusView;

    private StudyCenterAdapter adapter;

    ActivityMyCourseV2Binding binding;

    StudyCenterCourseContract.IStudyCenterCoursePresenter presenter;

    /**
     * Handles taps on a collapse row whose view tag is the StudyCenterCollapseModel. Child
     * positions are looked up fresh rather than stored at expand time, so rows added or removed
     * above since then do not skew the range.
     */
    private View.OnClickListener collapseClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            Object tag = view.getTag();

            if (tag instanceof StudyCenterCollapseModel) {
                StudyCenterCollapseModel collapseModel = (StudyCenterCollapseModel) view.getTag();
                // Example: parent at 3 with two children at 4 and 5 and the collapse row at 6
                // gives firstPosition 4 and endPosition 5, so rows 4 to 6 are removed.
                int firstPosition = adapter.getChildAdapterPosition(collapseModel.getFirstChild());
                int endPosition = adapter.getChildAdapterPosition(collapseModel.getEndChild());

                // The end bound is exclusive, so endPosition + 2 also removes the collapse row
                // that sits right after the last child.
                adapter.removeRangeData(firstPosition, endPosition + 2);
                adapter.notifyDataSetChanged();

                // After removal the parent course row sits just before the old first child.
                // Resetting its expand state to 0 lets it be expanded again. If that row is not a
                // course model, the positions are only logged and the state is left as it was.
                Visitable visitable = adapter.getItem(firstPosition - 1);

                if (visitable instanceof StudyCenterCourseModel) {
                    StudyCenterCourseModel baseCourseModel = (StudyCenterCourseModel) visitable;

                    if (baseCourseModel.getGoods() != null) {
                        baseCourseModel.getGoods().setIsExpandState(0);
                    }

                } else {
                    YLog.error(this, "展开收起失败： " + collapseModel.getFirstChild() + " / " + collapseModel.getEndChild()
                            + " / " + visitable);
                    YLog.error(this, "展开收起失败： " + firstPosition + " / " + endPosition + " / " + adapter.getLives().size());
                }

            } else {
                YLog.error(this, "展开收起失败： object is no instanceof StudyCenterCollapseModel: " + tag);
            }
            // Runs on every branch, so the click is tracked even when collapsing fails.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * Shared by parent and child course rows. Only item clicks do anything here; the hide, pin,
     * unpin and sign callbacks are empty in this screen.
     */
    private StudyCenterBaseCourseItemViewHolder.CourseEventListener courseEventListener = new StudyCenterBaseCourseItemViewHolder.CourseEventListener() {
        @Override
        public void onItemClick(View view, DBUserGoods goods, int pos) {
            openStudyCenter(goods);
        }

        @Override
        public void onHideGoods(DBUserGoods goods) {

        }

        @Override
        public void onHideChildGoods(DBUserGoods goods) {

        }

        @Override
        public void onGoodsUp(DBUserGoods goods) {

        }

        @Override
        public void onGoodsCancelUp(DBUserGoods goods) {

        }

        @Override
        public void onSignClick(DBUserGoods goods) {

        }
    };

    /**
     * The tag is cast straight to StudyCenterCourseModel, so any other tag type throws. Nothing is
     * inserted unless the goods has a non-empty sub-list and the parent row is still in the
     * adapter.
     */
    private View.OnClickListener expandClickListener = view -> {
        StudyCenterBaseCourseModel courseModel = (StudyCenterCourseModel) view.getTag();

        if (courseModel.getGoods().getSubList() != null && courseModel.getGoods().getSubList().size() > 0) {
            List<DBUserGoods> goodsList = courseModel.getGoods().getSubList();
            int index = adapter.getChildAdapterPosition(courseModel);

            if (index >= 0) {
                for (int i=0; i<goodsList.size(); i++) {
                    DBUserGoods goods = goodsList.get(i);
                    StudyCenterBaseCourseModel childCourseModel = new StudyCenterChildCourseModel();
                    childCourseModel.setGoods(goods);
                    childCourseModel.setCourseEventListener(courseEventListener);
                    // index + i + 1 keeps the sub-goods in list order directly below the parent.
                    // Example: a parent at 3 with two sub-goods puts children at 4 and 5 and the
                    // collapse row at 6.
                    adapter.addData(index + i + 1, childCourseModel);
                }

                StudyCenterCollapseModel collapseModel = new StudyCenterCollapseModel();
                collapseModel.setFirstChild(adapter.getItem(index + 1));
                // This is the last inserted child, at index + size; the collapse row is added
                // after it at index + size + 1.
                collapseModel.setEndChild(adapter.getItem(index + goodsList.size()));
                collapseModel.setItemClickListener(collapseClickListener);

                adapter.addData(index + goodsList.size() + 1, collapseModel);

                // 设置当前view专为展开态，允许收起
                courseModel.getGoods().setIsExpandState(1);

                adapter.notifyDataSetChanged();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    };

    /**
     * Returns null rather than the adapter's course list.
     */
    @Override
    public List<DBUserGoods> getCourseList() {
        return null;
    }

    /**
     * 加载更多课程
     */
    private void loadMoreCourses() {
        // Load-more goes through the presenter's reportStudyTime with the current query values;
        // page is not advanced here.
        presenter.reportStudyTime(goodsType, viewStatus, page);
    }

    /**
     * Full reload. It re-enables refresh and load-more, clears the no-more-data flag, hides the
     * status view, then rebuilds every row from the new list.
     */
    @Override
    public void showCourseList(List<DBUserGoods> list) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setNoMoreData(false);
        refreshLayout.finishRefresh();
        statusView.hide();
        refreshLayout.setVisibility(View.VISIBLE);
        // Both the course list and the row list are cleared before replacing, so showCourses
        // builds rows only from the new courses and old expanded child rows are dropped.
        adapter.clearCourses();
        adapter.clearData();
        adapter.replaceCourses(list);
        showCourses();
        adapter.notifyDataSetChanged();
    }

    /**
     * Turns the adapter's courses into rows. An empty list gets exactly one placeholder row,
     * picked by isInitialState.
     */
    private void showCourses() {
        if (adapter.getCourses().size() > 0) {
            addCourseModels(adapter.getCourses());
        } else {
            if (isInitialState()) {
                StudyCenterBuyCourseModel studyCenterBuyModel = new StudyCenterBuyCourseModel();
                adapter.addData(studyCenterBuyModel);
            } else {
                StudyCenterNoCourseModel studyCenterBuyModel = new StudyCenterNoCourseModel(page);
                adapter.addData(studyCenterBuyModel);
            }
        }
    }

    private boolean isInitialState() {
        return goodsType == 0 && viewStatus == 0 && page == 1;
    }

    /**
     * Leaves the current rows in place and only ends refresh and shows the no-more-data footer.
     */
    @Override
    public void showNoCourse() {
        refreshLayout.finishRefresh();
        refreshLayout.setShowNoMoreFooter(true);
        refreshLayout.setNoMoreData(true);
    }

    /**
     * The following view callbacks do nothing in this screen.
     */
    @Override
    public void showWelcomeTips(String tips) {

    }

    @Override
    public void showGuideVideo(String videoUrl) {

    }

    @Override
    public void showBannerUrl(String bannerUrl) {

    }

    @Override
    public void showDealCount(int count) {

    }

    @Override
    public void showLastVideoLog(ShowLastUserGoodsVideoLogBean videoLog) {

    }

    @Override
    public void showViewStatus(int viewStatus) {

    }

    @Override
    public void showCourseStatus(int courseStatus) {

    }

    @Override
    public void showLoadStatus(int loadStatus) {

    }

    /**
     * Stops refresh and disables load-more. It clears the course list but not the displayed rows,
     * which stay until the next showCourseList.
     */
    @Override
    public void hideRefresh() {
        statusView.hide();
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setNoMoreData(true);
        adapter.clearCourses();
    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Refreshes only the first course whose goodsId matches. The loop index in the course list is
     * passed as the row position to notifyItemChanged.
     */
    @Override
    public void showServerTime(long goodsId) {
        // adapter is null until onCreate has run.
        if (adapter == null) return;
        int size = adapter.getCourses().size();
        for (int i = 0; i < size; i++) {
            if (adapter.getCourses().get(i).getGoodsId() == goodsId) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Appends a page. A null or empty list only finishes the load-more footer and triggers a
     * redraw.
     */
    @Override
    public void showUserCourses(List<DBUserGoods> list) {
        refreshLayout.finishLoadMore();

        if (list != null && list.size() > 0) {
            adapter.addCourses(list);
        }

        if (list != null && list.size() > 0) {
            addCourseModels(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyCourseV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        refreshLayout = binding.refreshLayout;
        // A zero finish duration ends the load-more footer without delay.
        refreshLayout.setFooterViewFinishDuration(0);
        recyclerView =  refreshLayout.getRecyclerView();
        recyclerView.setNestedScrollingEnabled(false);
        statusView = binding.statusView;

        adapter = new StudyCenterAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Tapping the status view, such as after onError shows an error, retries the full load.
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                refreshCourses();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });

        presenter = new StudyCenterCoursePresenter<>();
        // The presenter must be attached before refreshCourses, which calls into it, so this stays
        // ahead of the first load below.
        presenter.onAttach(this);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull HqwxRefreshLayout refresh) {
                // When offline, finishRefresh ends the pull gesture's refreshing state and no
                // request is made.
                if (!NetworkUtils.isNetworkConnected(MyCourseActivityV2.this)) {
                    ToastUtil.showDefaultMessage(MyCourseActivityV2.this, "当前网络不可用");
                    refreshLayout.finishRefresh();
                    return;
                }
                refreshCourses();
            }

            @Override
            public void onLoadMore(@NonNull HqwxRefreshLayout refresh) {
                // The same offline guard for load-more, which ends the footer's loading state
                // instead.
                if (!NetworkUtils.isNetworkConnected(MyCourseActivityV2.this)) {
                    ToastUtil.showDefaultMessage(MyCourseActivityV2.this, "当前网络不可用");
                    refreshLayout.finishLoadMore();
                    return;
                }
                loadMoreCourses();
            }
        });
        refreshCourses();
    }

    private void refreshCourses() {
        presenter.loadCourseList(goodsType, viewStatus, page, 0);
    }

    /**
     * Restores the initial query values that isInitialState checks for.
     */
    private void resetQueryParams() {
        viewStatus = 0;
        page = 1;
        goodsType = 0;

    }

    /**
     * Each goods becomes a top-level course row carrying both listeners and is appended at the end
     * of the rows. The presenter is notified of every course as it is added.
     */
    private void addCourseModels(List<DBUserGoods> goods) {

        for (int i=0; i<goods.size(); i++) {
            DBUserGoods goods1 = goods.get(i);
            StudyCenterCourseModel courseModel = new StudyCenterCourseModel();
            courseModel.setGoods(goods1);
            courseModel.setCourseEventListener(courseEventListener);
            courseModel.setExpandViewClickListener(expandClickListener);
            courseModel.setValidType(2);
            adapter.addData(courseModel);
            presenter.onCourseEnter(goods1);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (statusView != null) {
            statusView.showError(e);
        }
        YLog.error(this," MyCourseActivityV2 onError ", e);
    }

    @Override
    public void showLoadingView() {
        // The full loading view is shown only while the list is empty or not yet created, so a
        // refresh over existing rows keeps them visible.
        if (adapter == null || adapter.isEmpty())
        super.showLoadingView();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCourseActivityV2.class));
    }

    /**
     * If AppUtils reports that it launched the study center, nothing more happens; otherwise the
     * download screen opens. The selected goods is not passed on.
     */
    private void openStudyCenter(DBUserGoods selectGoods){
        if (AppUtils.launchHqwxAppStudyCenter(this)) {
            return;
        }

        HqwxDownloadActivity.start(this);
    }
}
