/*
 * Lists the user's live courses grouped by category in an expandable list, with empty and error
 * states. Loading starts from onLazyLoad, which asks LiveCoursePresenter to fetch the courses for
 * the user's passport id through CommonDataLoader. The presenter keeps only categories that have
 * courses, in two parallel lists, and reports onLoadStart, then onLoadEnd, onDataLoaded, onNoData
 * or onError to the fragment's listener. That listener switches the loading indicator, the error
 * page and the empty view, and builds a new adapter on each successful load. Tapping a course
 * opens its detail screen, and tapping the error page loads again.
 */
package com.lorlanex.android.tiku.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.DownloadEduappActivity;
import com.lorlanex.android.tiku.activity.MyOnlineCourseDetailActivity;
import com.lorlanex.android.tiku.adapter.OnlineCourseAdapter;
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.OnlineCoureList;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 线上课
 */
public class MyOnlineCourseFragment extends AppBaseFragment{
    @BindView(R.id.expandListview)
    ExpandableListView expandListview;
    @BindView(R.id.error_page)
    CryErrorPage mErrorPage;
    @BindView(R.id.go_to_home)
    TextView go_to_home;
    @BindView(R.id.text_empty_tips)
    TextView text_empty_tips;
    @BindView(R.id.text_tips)
    TextView text_tips;
    @BindView(R.id.empty_view)
    View empty_view;
    /**
     * Replaced by a new instance on every successful load; null until the first one.
     */
    OnlineCourseAdapter adapter;
    LiveCoursePresenter presenter;

    public static MyOnlineCourseFragment newInstance() {
        MyOnlineCourseFragment fragment = new MyOnlineCourseFragment();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_my_record_course, container, false);
        ButterKnife.bind(this, root);
        // Tapping the error page hides it and starts a new load.
        mErrorPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorPage.show(false);
                loadData();
            }
        });
        presenter = new LiveCoursePresenter(getContext());
        presenter.setListener(refreshListener);
        text_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转去APP下载页面
                DownloadEduappActivity.launch(getActivity(), "直播课详情");
                // The same event name is sent to both analytics helpers.
                MobclickAgent.onEvent(getContext(), "Tiku_wodekecheng_zhibokexiangqing");
                HiidoUtil.onEvent(getContext(), "Tiku_wodekecheng_zhibokexiangqing");

            }
        });

        go_to_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到首页
                ActUtils.startHomeAct(getActivity(), 0);
            }
        });
        text_empty_tips.setText("暂无直播课，前去选课吧");
        return root;
    }



    private void loadData() {
        presenter.loadCourses(this);
    }

    private OnlineCourseAdapter.OnChildBtnClickListener childClickListener = new OnlineCourseAdapter.OnChildBtnClickListener() {

        @Override
        public void onChildBtnClick(View v, int groupPosition, int childPosition) {
            // The group and child positions index the category list and course lists given to the
            // adapter.
            OnlineCoureList.CategoryBean.OnlineCourseBean child = adapter.getChild(groupPosition, childPosition);
            MyOnlineCourseDetailActivity.start(getActivity(), child);

        }


    };

    @Override
    protected String getTrackPageTitle() {
        return "直播列表页";
    }

    public void showError() {
        hideLoading();
        // Does nothing more if the error page is already shown, so repeated failures do not show
        // it again.
        if (!mErrorPage.isShown()) {
            mErrorPage.setErrorDest(getResources().getString(R.string.common_no_net)).show(true);
        }
    }


    @Override
    protected void onLazyLoad() {
        loadData();
    }

    private LiveCoursePresenter.OnRefreshViewEvent refreshListener = new LiveCoursePresenter.OnRefreshViewEvent() {
        @Override
        public void onDataLoaded(List<OnlineCoureList.CategoryBean> categories, List<List<OnlineCoureList.CategoryBean.OnlineCourseBean>> allCourses) {
            //刷新了数据列表
            adapter = new OnlineCourseAdapter(getActivity());
            adapter.setOnChildBtnClickListener(childClickListener);
            adapter.setData(categories, allCourses);
            expandListview.setAdapter(adapter);
            //去掉展开箭头
            expandListview.setGroupIndicator(null);
            //默认展开全部分组
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                expandListview.expandGroup(i);
            }
        }

        @Override
        public void onLoadStart() {
            showLoading();
        }

        @Override
        public void onLoadEnd() {
            hideLoading();
        }

        @Override
        public void onError() {
            showError();
        }

        @Override
        public void onNoData() {
            // Hides loading here because the empty-response path in onDataBack calls onNoData
            // without onLoadEnd.
            hideLoading();
            mErrorPage.show(false);
            empty_view.setVisibility(View.VISIBLE);
        }


    };


    public static class LiveCoursePresenter {

        /**
         * These lists run in parallel: entry i of courseLists holds the courses of entry i of
         * categories.
         */
        private List<OnlineCoureList.CategoryBean> categories = new ArrayList<>();
        private List<List<OnlineCoureList.CategoryBean.OnlineCourseBean>> courseLists = new ArrayList<>();
        private Context context;

        public LiveCoursePresenter(Context context) {
            this.context = context;
        }


        private OnRefreshViewEvent listener;

        public void setListener(OnRefreshViewEvent listener) {
            this.listener = listener;

        }

        public void loadCourses(IEnvironment environment) {
            if (listener != null) {
                listener.onLoadStart();
            }
            //初始化
            categories.clear();
            courseLists.clear();
            String passportId = UserHelper.getUserPassport(context);
            CommonDataLoader.getInstance().getOnlineCourses(context, environment, new IBaseLoadHandler() {
                @Override
                public void onDataBack(Object data) {
                    // Treats a null or empty response the same as an empty course list.
                    List<OnlineCoureList> resp = (List<OnlineCoureList>) data;
                    // A null or empty list is reported through onNoData.
                    if (resp != null && resp.size() > 0) {
                        parseCategories(resp);
                    } else {
                        //线上课为空
                        if (listener != null) {
                            listener.onNoData();
                        }
                    }
                }

                @Override
                public void onDataFail(DataFailType failType) {
                    LogUtils.e(this, failType.toString());
                    //数据为空时
                    if (failType == DataFailType.DATA_EMPTY) {
                        if (listener != null) {
                            listener.onNoData();
                        }
                    } else if (listener != null) {
                        listener.onError();
                    }

                }
            }, passportId);
        }

        /**
         * Flattens the categories of every response entry and skips any with a null or empty
         * course list. Example: one entry with categories A (3 courses) and B (0 courses) gives
         * categories [A] and courseLists [A's 3 courses].
         */
        private void parseCategories(List<OnlineCoureList> coureList) {
            for (int i = 0; i < coureList.size(); i++) {
                OnlineCoureList onlineCoureList = coureList.get(i);
                if (onlineCoureList.list != null) {
                    for (int j = 0; j < onlineCoureList.list.size(); j++) {
                        OnlineCoureList.CategoryBean category = onlineCoureList.list.get(j);
                        if (category.list != null && category.list.size() > 0) {
                            categories.add(category);
                            courseLists.add(category.list);
                        }
                    }
                }
            }
            // In both branches onLoadEnd comes before the result callback, so loading is hidden
            // before the list or the empty view appears.
            if (courseLists.size() == 0) {
                if (listener != null) {
                    listener.onLoadEnd();
                    listener.onNoData();
                }
            } else {
                if (listener != null) {
                    listener.onLoadEnd();
                    listener.onDataLoaded(categories, courseLists);
                }
            }
        }


        public interface OnRefreshViewEvent {

            void onLoadStart();

            void onLoadEnd();

            void onError();

            void onNoData();


            void onDataLoaded(List<OnlineCoureList.CategoryBean> categories, List<List<OnlineCoureList.CategoryBean.OnlineCourseBean>> allCoures);


        }


    }
}
