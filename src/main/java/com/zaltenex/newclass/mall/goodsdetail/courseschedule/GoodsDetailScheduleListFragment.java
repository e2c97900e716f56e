/*
 * Shows one course schedule as an expandable list and serves as one page of the schedule pager.
 * The IntentCourseSchedule argument from newInstance supplies the schedule id. onCreate attaches a
 * presenter, clearFirstResume asks it to load that schedule, and showSchedule turns the result
 * into nodes with GoodsDetailScheduleListView.buildNodes. The received schedule is cached so
 * onCreateView can redraw it when the view is recreated.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velrono.data.courseschedule.entity.CourseScheduleInfo;
import com.velrono.data.courseschedule.entity.IntentCourseSchedule;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter.GoodsDetailScheduleListPresenter;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter.IGoodsDetailScheduleListContract;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.widget.GoodsDetailScheduleListView;
import com.lorlanex.android.platform.BaseFragment;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

import java.util.List;

/**
 * 课程表中tab分类通用课表Fragment显示
 */
public class GoodsDetailScheduleListFragment
        extends BaseFragment
        implements IGoodsDetailScheduleListContract.ScheduleListMvpView {

    private LoadingDataStatusView statusView;
    private GoodsDetailScheduleListView listView;

    private IGoodsDetailScheduleListContract.ScheduleListPresenter presenter;
    private IntentCourseSchedule intentSchedule;
    /**
     * Holds the last schedule from the presenter, so a recreated view can be filled without
     * reloading.
     */
    private CourseScheduleInfo scheduleInfo;


    @Override
    public void showLoading() {

        statusView.showLoadingProgressBar();
    }

    @Override
    public void hideLoading() {
        statusView.hide();
    }

    @Override
    public void showError(Throwable e) {
        statusView.showErrorView();
    }

    @Override
    public void showSchedule(CourseScheduleInfo scheduleInfo) {
        // A null schedule and a schedule that yields no nodes both end at the same empty view.
        // Data reaches the list only when buildNodes returns at least one node.
        this.scheduleInfo = scheduleInfo;
        if (scheduleInfo != null) {
            List<BaseNode> nodeList = GoodsDetailScheduleListView.buildNodes(scheduleInfo);
            if (nodeList != null && nodeList.size() > 0) {
                listView.setData(nodeList);
            } else {
                statusView.showEmptyView("当前无课程表信息");
            }
        } else {
            statusView.showEmptyView("当前无课程表信息");
        }
    }

    public static GoodsDetailScheduleListFragment newInstance(IntentCourseSchedule schedule) {
        GoodsDetailScheduleListFragment fragment = new GoodsDetailScheduleListFragment();
        Bundle args = new Bundle();
        args.putParcelable("intentCourseSchedule", schedule);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Parcelable must be present under this key, as newInstance puts it, because
        // clearFirstResume reads its schedule id.
        intentSchedule = getArguments().getParcelable("intentCourseSchedule");

        presenter = new GoodsDetailScheduleListPresenter();
        presenter.onAttach(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.goods_detail_fragment_course_schedule_list, null);

        listView = (GoodsDetailScheduleListView) view.findViewById(R.id.recycler_view);
        statusView = (LoadingDataStatusView) view.findViewById(R.id.data_status_layout);
        // The status view starts hidden so the list stays visible until a loading, empty or error
        // state shows it. The white background covers the list while one of those states is shown.
        statusView.setVisibility(View.GONE);
        statusView.setBackgroundColor(Color.WHITE);

        if (scheduleInfo != null) {
            showSchedule(scheduleInfo);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDetach();
        }
    }

    @Override
    protected void clearFirstResume() {
        super.clearFirstResume();
        // Loads by the schedule id carried in the argument; results come back through showSchedule
        // or showError.
        presenter.loadScheduleList(intentSchedule.getScheduleId());
    }

}
