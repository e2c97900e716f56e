/*
 * Lists goods comments fetched page by page for the current user, opens a commit screen when one
 * is tapped, and drops that item once a commit message arrives. CommentPresenter owns the
 * accumulated comment list and the offset and limit, calls CommonDataLoader, and reports back
 * through OnRefreshViewEvent, which updates the adapter, the empty view and the pull widget.
 * onCreateView must bind views, create the presenter and build the adapter before the first
 * request. Pull-down goes to refresh, while pull-up and a tap on the error page go to loadMore,
 * each after a network check.
 */
package com.lorlanex.android.tiku.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.CommentCommitActivity;
import com.lorlanex.android.tiku.adapter.CommentAdapter;
import com.lorlanex.android.tiku.common.base.ViewPagerBaseFragment;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.GoodsComment;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.connetion.NetUtils;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CommentNotRemarkFragment extends ViewPagerBaseFragment {

    /**
     * Created once and kept across view recreation, so its list can outlive the adapter; initViews
     * seeds each new adapter from it.
     */
    CommentPresenter presenter;

    @BindView(R.id.comment_recycler_view)
    PullLoadMoreRecyclerView mRecyclerView;

    @BindView(R.id.error_page)
    CryErrorPage mErrorPage;

    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.text_empty_tips)
    TextView text_empty_tips;

    /**
     * When offline, each gesture ends its own spinner or load-more state, since no presenter
     * callback will arrive to do it.
     */
    private PullLoadMoreRecyclerView.PullLoadMoreListener loadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
        @Override
        public void onRefresh() {
            if (NetUtils.isNetConnected(getActivity())) {
                presenter.refresh(CommentNotRemarkFragment.this);
            } else {
                ToastUtils.showLong(getActivity(), getString(R.string.no_net_please_check_net_connection));
                mRecyclerView.setRefreshing(false);
            }
        }

        @Override
        public void onLoadMore() {
            if (NetUtils.isNetConnected(getActivity())) {
                presenter.loadMore(CommentNotRemarkFragment.this);
            } else {
                ToastUtils.showLong(getActivity(), getString(R.string.no_net_please_check_net_connection));
                mRecyclerView.setPullLoadMoreCompleted();
            }
        }
    };

    private GoodsComment selectedComment;
    CommentAdapter adapter;
    /**
     * Each callback first dismisses loading and clears the preloaded flag; most guard on
     * mRecyclerView, which the binding's unbind sets to null.
     */
    private OnRefreshViewEvent refreshEvent = new CommentNotRemarkFragment.OnRefreshViewEvent() {
        @Override
        public void onRefreshListData(List<GoodsComment> models) {
            dismissLoading();
            setPreloaded(false);
            if (null != mRecyclerView) {
                empty_view.setVisibility(View.GONE);
                // Pull-up stays enabled only after a full first page: 20 rows enable it, 7 rows
                // disable it.
                mRecyclerView.setPushRefreshEnable(models.size() >= CommentPresenter.PAGE_SIZE);
                // Clearing before setting replaces the old rows with the new first page instead of
                // appending to them.
                adapter.clearData();
                adapter.setData(models);
                adapter.notifyDataSetChanged();
                mRecyclerView.setRefreshing(false);
            }
        }

        @Override
        public void onGetListDataBack(List<GoodsComment> models) {
            dismissLoading();
            setPreloaded(false);
            if (null != mRecyclerView) {
                empty_view.setVisibility(View.GONE);
                adapter.addData(models);
                adapter.notifyDataSetChanged();
                mRecyclerView.setRefreshing(false);
                mRecyclerView.setPullLoadMoreCompleted();
            }
        }

        @Override
        public void onNoData() {
            dismissLoading();
            setPreloaded(false);
            empty_view.setVisibility(View.VISIBLE);
            mRecyclerView.setRefreshing(false);
            mRecyclerView.setPullLoadMoreCompleted();
        }

        @Override
        public void onNoMoreData() {
            dismissLoading();
            setPreloaded(false);
            if (null != mRecyclerView) {
                mRecyclerView.setRefreshing(false);
                mRecyclerView.setPullLoadMoreCompleted();
                // Once a short or empty page arrives, pull-up loading is turned off. A refresh
                // turns it back on.
                mRecyclerView.setPushRefreshEnable(false);
            }
        }

        @Override
        public void onError() {
            dismissLoading();
            setPreloaded(false);
            if (null != mRecyclerView) {
                mRecyclerView.setRefreshing(false);
                mRecyclerView.setPullLoadMoreCompleted();
            }
            // A failure shows the empty view; the error page is not shown from here.
            empty_view.setVisibility(View.VISIBLE);
        }
    };

    /**
     * The null check makes a repeated onCreateView reuse the existing presenter and its loaded
     * comments.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new CommentPresenter(getActivity());
            presenter.setListener(refreshEvent);
        }
    }

    private void initViews() {
        mErrorPage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                mErrorPage.show(false);
                requestData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        adapter = new CommentAdapter(getContext());
        // A new ArrayList is passed, so the adapter is not handed the presenter's own list object.
        adapter.addData(new ArrayList<>(presenter.comments));
        adapter.setOnItemClickListener(itemClickListener);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnPullLoadMoreListener(loadMoreListener);
        // The spinner shows from the start and is stopped by the first presenter callback.
        mRecyclerView.setRefreshing(true);
        mRecyclerView.setLinearLayout();
    }
    /**
     * Uses loadMore rather than refresh: with an empty list this fetches from offset 0; with a
     * kept list it continues after the rows already loaded.
     */
    private void requestData() {
        if (NetUtils.isNetConnected(getActivity())) {
            presenter.loadMore(this);
        } else {
            ToastUtils.showLong(getActivity(), getString(R.string.no_net_please_check_net_connection));
        }
    }

    public interface OnRefreshViewEvent {
        void onRefreshListData(List<GoodsComment> models);

        void onGetListDataBack(List<GoodsComment> models);

        void onNoData();

        void onNoMoreData();

        void onError();
    }

    /**
     * Static, so it holds no reference to the fragment and talks to it only through the listener.
     */
    public static class CommentPresenter {
        private List<GoodsComment> comments = new ArrayList<>();
        private Context context;
        private static final int PAGE_SIZE = 20;
        /**
         * offset is the number of comments loaded when a request starts; in the shown paths limit
         * stays PAGE_SIZE.
         */
        private int offset = 0, limit = PAGE_SIZE;

        private OnRefreshViewEvent listener;

        public CommentPresenter(Context context) {
            this.context = context;
        }

        /**
         * Empties the list and restores limit; offset is recomputed by the next refresh or
         * loadMore.
         */
        public void reset() {
            limit = PAGE_SIZE;
            comments.clear();
        }

        /**
         * The page number is 1-based and derived from the count: 0 gives 1, 20 gives 2, 45 gives
         * 3.
         */
        public int getNextPage() {
            return comments.size() / PAGE_SIZE + 1;
        }

        /**
         * Clearing first makes the addAll in onDataBack start from an empty list.
         */
        public void refresh(IEnvironment environment) {
            // A refresh always asks from offset 0.
            offset = 0;
            comments.clear();
            loadData(environment, false, true);
        }

        /**
         * With 40 comments loaded, this asks for 20 starting at offset 40; showLoading is true
         * only when nothing is loaded yet.
         */
        public void loadMore(IEnvironment environment) {
            offset = comments.size();
            limit = PAGE_SIZE;

            loadData(environment, 0 == comments.size(), false);
        }


        /**
         * offset and limit are read when the request is built, and results are appended to
         * comments before the listener is told.
         */
        private void loadData(IEnvironment environment, final boolean showLoading, boolean refresh) {
            CommonDataLoader.getInstance().getGoodsComments(context, environment,
                    new IBaseLoadHandler() {
                        @Override
                        public void onDataBack(Object data) {
                            List<GoodsComment> commentList = (List<GoodsComment>) data;
                            // On a short non-refresh page, for example 13 rows, both
                            // onGetListDataBack and onNoMoreData fire, so the rows are shown and
                            // then pull-up is turned off.
                            if (null != commentList && commentList.size() > 0) {
                                comments.addAll(commentList);
                                if (null != listener) {
                                    // The refresh path never calls onNoMoreData; onRefreshListData
                                    // turns pull-up off itself when the page is short.
                                    if (refresh) {
                                        listener.onRefreshListData(commentList);
                                    } else {
                                        listener.onGetListDataBack(commentList);
                                        if (commentList.size() < PAGE_SIZE) {
                                            listener.onNoMoreData();
                                        }
                                    }
                                }
                            } else {
                                if (null != listener) {
                                    // An empty result after at least one full page means the end
                                    // of the list and keeps the rows; otherwise, including an
                                    // empty refresh, the empty view is shown.
                                    if (comments.size() >= PAGE_SIZE) {
                                        listener.onNoMoreData();
                                    } else {
                                        listener.onNoData();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onDataFail(DataFailType failType) {
                            // DATA_EMPTY uses the same end-of-list or no-data split; any other
                            // failure type goes to onError.
                            if (failType == DataFailType.DATA_EMPTY) {
                                if (comments.size() >= PAGE_SIZE) {
                                    listener.onNoMoreData();
                                } else {
                                    listener.onNoData();
                                }
                            } else {
                                listener.onError();
                            }
                        }
                    }, 0, UserHelper.getUserPassport(context), offset, limit);
        }

        public void setListener(OnRefreshViewEvent listener) {
            this.listener = listener;
        }
    }

    public static CommentNotRemarkFragment newInstance() {
        return new CommentNotRemarkFragment();
    }

    /**
     * Closes the loading dialog by its class, then shows the error page with the no-network text
     * unless it is already showing.
     */
    public void resetState() {
        onDialogDismissed(BaseFullLoadingFragment.class);
        if (!mErrorPage.isShown()) {
            mErrorPage.setErrorDest(getResources().getString(R.string.common_no_net)).show(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_comment_not_remark, container, false);
        ButterKnife.bind(this, view);
        initPresenter();
        initViews();

        setPreloaded(true);
        requestData();
        return view;
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The clicked view's tag must be an Integer adapter position, or the cast fails.
            int position = (Integer) v.getTag();
            // The tapped comment is remembered so the commit message can remove that item later.
            selectedComment = adapter.getItem(position);
            CommentCommitActivity.start(getActivity(), selectedComment);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * The comment is removed from both the adapter and the presenter, so the presenter's count,
     * used as the next offset, matches the rows on screen.
     */
    public void onEventMainThread(CommonMessage message) {
        if (message.type == CommonMessage.Type.ON_COMMIT_GOODS_COMMENT) {
            adapter.removeData(selectedComment);
            presenter.comments.remove(selectedComment);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected String getTrackPageTitle() {
        return "待评价页";
    }
}
