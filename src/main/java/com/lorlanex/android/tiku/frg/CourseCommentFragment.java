/*
 * Shows a paged, pull-to-refresh list of comments for one group id inside a scrollable pager.
 * onCreateView binds the list, creates a CommentPresenter and requests the first page, and the
 * pull gestures call the presenter's loadMore or refresh after a connectivity check. The presenter
 * keeps the paging state and the loaded comments, fetches through CommonDataLoader and reports
 * each result to the fragment's OnRefreshViewEvent listener. That listener updates the adapter,
 * the no-data view and the list's loading indicators. Appended pages also pass the response's
 * total to an optional comment count listener.
 */
package com.lorlanex.android.tiku.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.adapter.CourseCommentAdapter;
import com.lorlanex.android.tiku.common.base.ScrollLayoutViewPagerFragment;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.CourseComent;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.connetion.NetUtils;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CourseCommentFragment extends ScrollLayoutViewPagerFragment {

    @BindView(R.id.comment_recycler_view)
    PullLoadMoreRecyclerView mRecyclerView;

    /**
     * Created once per fragment instance, so its page position and loaded comments are kept when
     * the view is rebuilt.
     */
    CommentPresenter presenter;
    CourseCommentAdapter adapter;
    @BindView(R.id.no_data_view)
    View no_data_view;

    /**
     * Comment group requested from the server; set in onCreate and passed to the presenter when
     * the presenter is created.
     */
    int groupId;

    /**
     * Optional; only onDataAppended reports the total to it.
     */
    OnCommentCountChangeListener commentCountListener;

    /**
     * Stores groupId in the arguments, which onCreate reads once and then clears.
     */
    public static CourseCommentFragment newInstance(int groupId) {
        CourseCommentFragment fragment = new CourseCommentFragment();
        Bundle bundle = new Bundle(1);
        bundle.putInt("groupId", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = new CommentPresenter(getActivity(), groupId);
            //设置刷新视图的监听器
            presenter.setListener(refreshListener);
        }
    }

    /**
     * Goes through loadMore: on the first call pageIndex is 0, so the request asks for 20 comments
     * from offset 0. When offline it stops the spinner that onCreateView started.
     */
    private void requestComments() {
        if (NetUtils.isNetConnected(getActivity())) {
            presenter.loadMore(this);
        } else {
            ToastUtils.showLong(getActivity(), getString(R.string.no_net_please_check_net_connection));
            mRecyclerView.setRefreshing(false);
        }
    }

    public void setCommentCountChangeListener(OnCommentCountChangeListener listener) {
        this.commentCountListener = listener;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false before the view is bound; otherwise it uses the answer of the inner
        // RecyclerView.
        return mRecyclerView != null && mRecyclerView.getRecyclerView().canScrollVertically(direction);
    }

    /**
     * 评论监听器
     */
    private PullLoadMoreRecyclerView.PullLoadMoreListener loadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (NetUtils.isNetConnected(getActivity())) {
                //上拉刷新加载更多评论
                presenter.loadMore(CourseCommentFragment.this);
            } else {
                ToastUtils.showLong(getActivity(), getString(R.string.no_net_please_check_net_connection));
                // Ends the load-more footer so that the list can be pulled again later.
                mRecyclerView.setPullLoadMoreCompleted();
            }
        }


        @Override
        public void onRefresh() {
            if (NetUtils.isNetConnected(getActivity())) {
                //下拉刷新获取最新评论
                presenter.refresh(CourseCommentFragment.this);
            } else {
                ToastUtils.showLong(getActivity(), getString(R.string.no_net_please_check_net_connection));
                mRecyclerView.setRefreshing(false);
            }
        }

    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("groupId")) {
            groupId = getArguments().getInt("groupId");
            // Because the arguments are cleared after reading, a recreated fragment gets groupId
            // from the value written in onSaveInstanceState.
            arguments.clear();
        } else if (savedInstanceState != null) {
            // If the key is missing, getInt returns the current groupId, which is 0 on a new
            // instance.
            groupId = savedInstanceState.getInt("groupId", groupId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("groupId", groupId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_course_comment, container, false);
        ButterKnife.bind(this, root);
        adapter = new CourseCommentAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        // The presenter must exist before requestComments runs below.
        initPresenter();
        mRecyclerView.setOnPullLoadMoreListener(loadMoreListener);
        // Shows the refresh spinner for the first load; requestComments or a listener callback
        // turns it off.
        mRecyclerView.setRefreshing(true);
        mRecyclerView.setLinearLayout();
        requestComments();
        return root;
    }


    private OnRefreshViewEvent refreshListener = new OnRefreshViewEvent() {

        @Override
        public void onLoadStart() {
        }

        @Override
        public void onLoadEnd() {
        }

        @Override
        public void onError() {
            // Skips the list calls when the list field is not bound.
            if (mRecyclerView != null) {
                mRecyclerView.setRefreshing(false);
                mRecyclerView.setPullLoadMoreCompleted();
            }
            no_data_view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onNoData() {
            //数据为空，显示无数据界面
            no_data_view.setVisibility(View.VISIBLE);
            mRecyclerView.setRefreshing(false);
            mRecyclerView.setPullLoadMoreCompleted();
        }

        @Override
        public void onNoMoreData() {
            if (mRecyclerView != null) {
                mRecyclerView.setRefreshing(false);
                mRecyclerView.setPullLoadMoreCompleted();
                // Turns off push loading once the last page has arrived.
                mRecyclerView.setPushRefreshEnable(false);
                // The toast is shown only after the first page. For example, a first page of 7
                // comments ends paging with no toast.
                if (presenter.getPageIndex() > 1) {
                    ToastUtils.showShort(getActivity(), "没有更多评论了");
                }
            }
        }


        @Override
        public void onDataRefreshed(List<CourseComent.GoodsEvalsBean> comments, int total) {
            //刷新了更新评论列表
            if (mRecyclerView != null) {
                // A refresh replaces the whole list, and its total is not sent to the count
                // listener.
                adapter.clearData();
                no_data_view.setVisibility(View.GONE);

                adapter.setData(comments);
                adapter.notifyDataSetChanged();
                mRecyclerView.setRefreshing(false);
            }

        }

        @Override
        public void onDataAppended(List<CourseComent.GoodsEvalsBean> comments, int total) {
            //追加了新加载的评论
            if (mRecyclerView != null) {
                no_data_view.setVisibility(View.GONE);
                // Adds the new page after the comments already shown.
                adapter.addData(comments);
                adapter.notifyDataSetChanged();
                mRecyclerView.setPullLoadMoreCompleted();
            }

            // The total comes from the response's total field, not from the number of rows in the
            // adapter.
            if (commentCountListener != null) {
                commentCountListener.onCommentCountChanged(total);
            }
        }
    };

    @Override
    public void onFlingOver(int offset, long offsetDuration) {
        if (mRecyclerView != null) {
            // Passes offset to the inner RecyclerView as the vertical fling velocity.
            mRecyclerView.getRecyclerView().fling(0, offset);
        }
    }


    public interface OnCommentCountChangeListener {
        void onCommentCountChanged(int commentCount);
    }

    /**
     * The presenter reports a full reload through onDataRefreshed, one new page through
     * onDataAppended, an empty first page through onNoData and the end of paging through
     * onNoMoreData.
     */
    public interface OnRefreshViewEvent {
        void onLoadStart();
        void onLoadEnd();
        void onError();
        void onNoData();
        void onNoMoreData();
        void onDataRefreshed(List<CourseComent.GoodsEvalsBean> comments, int total);
        void onDataAppended(List<CourseComent.GoodsEvalsBean> comments, int total);
    }

    /**
     * offset and pageSize form the query sent with each fetch; pageIndex counts the pages loaded
     * so far.
     */
    public static class CommentPresenter {

        /**
         * Used as the length of each load-more page and as the limit below which a page is treated
         * as the last one.
         */
        private static final int PAGE_SIZE = 20;
        private int groupId;
        /**
         * Collects every comment loaded since the last refresh. When it is empty, the next
         * loadMore is treated as the first page.
         */
        private List<CourseComent.GoodsEvalsBean> comments = new ArrayList<>();
        private int pageIndex;
        private int offset;
        private int pageSize;
        private Context context;

        public CommentPresenter(Context context, int groupId) {
            this.context = context;
            this.pageIndex = 0;
            this.pageSize = PAGE_SIZE;
            this.offset = 0;
            this.groupId = groupId;
        }

        /**
         * 重置分页、列表信息
         */
        public void reset() {
            this.pageIndex = 0;
            this.pageSize = PAGE_SIZE;
            comments.clear();
        }

        public int getPageIndex(){
            return pageIndex;
        }


        public void refresh(IEnvironment environment) {
            //先设置用来刷新的参数，再设置用来分页的参数
            // A refresh reloads at least the first page, also when nothing was loaded before.
            this.pageIndex = Math.max(pageIndex, 1);
            // Example: after three pages pageIndex is 3, so one request for 60 comments from
            // offset 0 replaces them all; with nothing loaded yet it asks for 20.
            this.pageSize = pageIndex * PAGE_SIZE;
            // pageIndex keeps the count of pages reloaded, while offset is 0 so the reload starts
            // from the top.
            this.offset = 0;
            comments.clear();
            fetchComments(environment, false, true);
        }


        private OnRefreshViewEvent listener;

        public void setListener(OnRefreshViewEvent listener) {
            this.listener = listener;
        }


        public void loadMore(IEnvironment environment) {
            // Example: with pageIndex 2 the request is 20 comments from offset 40, and pageIndex
            // becomes 3.
            this.offset = this.pageIndex * PAGE_SIZE;
            this.pageSize = PAGE_SIZE;
            this.pageIndex += 1;
            fetchComments(environment, comments.size() == 0, false);
        }




        /**
         * Sends groupId, offset and pageSize as they are now, while the callback reads pageIndex
         * when the response arrives.
         */
        private void fetchComments(IEnvironment environment, final boolean firstPage, final boolean refresh) {
            CommonDataLoader.getInstance().getCourseComments(context, environment, new IBaseLoadHandler() {
                @Override
                public void onDataBack(Object data) {
                    // A null response calls no listener method.
                    if (data != null) {
                        CourseComent resp = (CourseComent) data;
                        if (resp.goodsEvals != null && resp.goodsEvals.size() > 0) {
                            comments.addAll(resp.goodsEvals);
                            if (listener != null) {
                                if (refresh) {
                                    listener.onDataRefreshed(resp.goodsEvals, resp.total);
                                } else {
                                    listener.onDataAppended(resp.goodsEvals, resp.total);
                                    // A page shorter than PAGE_SIZE, such as 7 comments, marks the
                                    // end of paging; a non-empty refresh never reaches this check.
                                    if (resp.goodsEvals.size() < PAGE_SIZE) {
                                        listener.onNoMoreData();
                                    }
                                }
                            }
                        } else {
                            if (listener != null) {
                                // An empty page after the first one ends paging, while an empty
                                // first page means there are no comments.
                                if (pageIndex > 1) {
                                    listener.onNoMoreData();
                                } else {
                                    listener.onNoData();
                                }
                            }
                        }

                    }
                }

                @Override
                public void onDataFail(DataFailType failType) {
                    LogUtils.e(this, failType.toString());
                    if (!refresh) {
                        // Undoes loadMore's increment so that the next loadMore asks for the same
                        // offset again; after a failed refresh pageIndex stays as refresh set it.
                        pageIndex -= 1;
                    }
                    // Only first-page loads get onLoadEnd, and they get it before onError.
                    if (listener != null && firstPage) {
                        listener.onLoadEnd();
                    }
                    if (listener != null) {
                        listener.onError();
                    }
                }
            }, groupId, offset, pageSize);

        }

    }

}
