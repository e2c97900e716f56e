/*
 * Shows a paged, pull-to-refresh list of goods comments in reply mode and opens a tapped one in
 * its detail page. CommentPresenter keeps the loaded comments and the next offset and limit,
 * fetches them from CommonDataLoader with the user's passport, and reports each result through
 * OnRefreshViewEvent. The fragment implements those callbacks to update the adapter, spinners,
 * empty view and loading dialog. After a refresh or an appended page, the comment count goes to
 * the listener set by setCommentCountListener. Opening a comment marks it read locally, on the
 * server and through EventBus, and an event for a committed comment triggers a full reload.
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
import com.lorlanex.android.tiku.activity.GoodsCommentDetailActivity;
import com.lorlanex.android.tiku.activity.MyCommentActivity;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyFragment extends ViewPagerBaseFragment {

    @BindView(R.id.comment_recycler_view)
    PullLoadMoreRecyclerView mRecyclerView;

    @BindView(R.id.error_page)
    CryErrorPage mErrorPage;

    @BindView(R.id.empty_view)
    View empty_view;

    @BindView(R.id.text_empty_tips)
    TextView text_empty_tips;

    CommentAdapter adapter;
    CommentPresenter presenter;

    /**
     * Receives the number of loaded comments after each refresh or appended page; it may stay
     * null, and the callbacks check it.
     */
    private MyCommentActivity.OnCommentCountChangeListener commentCountListener;

    @Override
    protected String getTrackPageTitle() {
        return "已评价页";
    }

    public static CommentReplyFragment newInstance() {
        return new CommentReplyFragment();
    }

    private void initPresenter() {
        // Created only once, so a rebuilt view reuses the presenter with its loaded list and
        // offsets.
        if (presenter == null) {
            presenter = new CommentPresenter(getActivity());
            presenter.setViewListener(refreshViewEvent);
        }
    }

    private void initView() {
        // Retrying from the error page goes through requestData, which loads the page after
        // whatever is already loaded.
        mErrorPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mErrorPage.show(false);
                requestData();
            }
        });
        adapter = new CommentAdapter(getContext());
        adapter.setOnItemClickListener(itemClickListener);
        // Puts the shared comment adapter into reply mode before it is attached to the list.
        adapter.setReplyMode(true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnPullLoadMoreListener(loadMoreListener);
        mRecyclerView.setRefreshing(true);
        mRecyclerView.setLinearLayout();
    }

    private void requestData() {
        if (NetUtils.isNetConnected(getActivity())) {
            presenter.loadNextPage(this);
        } else {
            ToastUtils.showLong(getActivity(), getString(R.string.no_net_please_check_net_connection));
        }
    }

    /**
     * Closes the full-screen loading dialog and shows the error page with the no-network message,
     * unless it is already visible.
     */
    public void resetState() {
        onDialogDismissed(BaseFullLoadingFragment.class);
        if (!mErrorPage.isShown()) {
            int resId = R.string.common_no_net;
            mErrorPage.setErrorDest(getResources().getString(resId)).show(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_comment_not_remark, container, false);
        // Binding comes first because initView and the callbacks use the bound views, and
        // initPresenter must run before requestData.
        ButterKnife.bind(this, view);
        initPresenter();
        initView();
        // Stays true until a presenter callback other than onGetListDataBack clears it.
        setPreloaded(true);
        requestData();
        return view;
    }

    private PullLoadMoreRecyclerView.PullLoadMoreListener loadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {

        @Override
        public void onLoadMore() {
            // Appends the page after the loaded items; offline it only ends the load-more
            // indicator.
            if (NetUtils.isNetConnected(getActivity())) {
                presenter.loadNextPage(CommentReplyFragment.this);
            } else {
                ToastUtils.showLong(getActivity(), getString(R.string.no_net_please_check_net_connection));
                mRecyclerView.setPullLoadMoreCompleted();
            }
        }

        @Override
        public void onRefresh() {
            // Reloads everything shown so far in one request; offline it only stops the pull
            // spinner.
            if (NetUtils.isNetConnected(getActivity())) {
                presenter.refresh(CommentReplyFragment.this);
            } else {
                ToastUtils.showLong(getActivity(), getString(R.string.no_net_please_check_net_connection));
                mRecyclerView.setRefreshing(false);
            }
        }
    };

    /**
     * Each callback except onGetListDataBack first closes the loading dialog and clears the
     * preloaded flag.
     */
    private OnRefreshViewEvent refreshViewEvent = new OnRefreshViewEvent() {
        @Override
        public void onError() {
            dismissLoading();
            setPreloaded(false);
            if (mRecyclerView != null) {
                mRecyclerView.setRefreshing(false);
                mRecyclerView.setPullLoadMoreCompleted();
            }
            empty_view.setVisibility(View.VISIBLE);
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
            if (mRecyclerView != null) {
                mRecyclerView.setRefreshing(false);
                mRecyclerView.setPullLoadMoreCompleted();
                // Turns off load-more after a page shorter than 20, or after an empty page once at
                // least 20 are loaded.
                mRecyclerView.setPushRefreshEnable(false);
            }
        }

        @Override
        public void onRefreshListData(List<GoodsComment> comments) {
            dismissLoading();
            setPreloaded(false);
            if (mRecyclerView != null) {
                empty_view.setVisibility(View.GONE);
                // A refresh returns the whole list, so the adapter is cleared and refilled rather
                // than appended to.
                adapter.clearData();
                adapter.setData(comments);
                adapter.notifyDataSetChanged();
                mRecyclerView.setRefreshing(false);
            }

            if (commentCountListener != null) {
                // Here comments is the full reloaded list, so its size is the total: a refresh
                // returning 35 items reports 35.
                commentCountListener.onCommentCountChanged(comments.size());
            }
        }

        @Override
        public void onGetListDataBack(List<GoodsComment> comments) {
            if (mRecyclerView != null) {
                empty_view.setVisibility(View.GONE);
                adapter.addData(comments);
                adapter.notifyDataSetChanged();
                mRecyclerView.setPullLoadMoreCompleted();
            }

            if (commentCountListener != null) {
                // Reports the running total of loaded comments, including this appended page.
                commentCountListener.onCommentCountChanged(presenter.comments.size());
            }
        }
    };

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the item's adapter position; the comment is marked read in memory,
            // announced through EventBus, sent to the server by its id as a string, and opened,
            // and the list is then redrawn to show the read state.
            int index = (int) v.getTag();
            GoodsComment c = adapter.getItem(index);
            c.isRead = 1;
            EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.ON_READ_GOODS_COMMENT));
            presenter.markCommentRead(CommentReplyFragment.this, "" + c.id, 1);

            GoodsCommentDetailActivity.start(getActivity(), c);
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * EventBus delivers to this method by its name on the main thread; after a goods comment is
     * committed the list reloads in full, and offline the event is ignored without a toast.
     */
    public void onEventMainThread(CommonMessage msg) {
        if (msg.type == CommonMessage.Type.ON_COMMIT_GOODS_COMMENT) {
            if (NetUtils.isNetConnected(getActivity())) {
                presenter.refresh(this);
            }
        }
    }

    public void setCommentCountListener(MyCommentActivity.OnCommentCountChangeListener listener) {
        this.commentCountListener = listener;
    }

    /**
     * Uses the same paging as the question list's presenter: comments holds all loaded items, and
     * its size sets the next offset.
     */
    public static class CommentPresenter {

        private List<GoodsComment> comments = new ArrayList<>();

        private static final int PAGE_SIZE = 20;

        private int offset = 0;
        private int limit = PAGE_SIZE;

        private Context context;

        private OnRefreshViewEvent viewListener;

        public CommentPresenter(Context context) {
            this.context = context;
        }

        public void reset() {
            limit = PAGE_SIZE;
            comments.clear();
        }

        public int getNextPage() {
            int size = comments.size();
            // For example, 40 loaded gives 40 / 20 + 1 = 3.
            return size / PAGE_SIZE + 1;
        }

        public void refresh(IEnvironment environment) {
            // limit uses the offset of the last page before offset is zeroed: with pages loaded at
            // 0, 20 and 40, offset is 40, so the reload asks for 60 items from 0.
            limit = offset + PAGE_SIZE;
            comments.clear();
            offset = comments.size();
            loadData(environment, false, true);
        }

        public void setViewListener(OnRefreshViewEvent viewListener) {
            this.viewListener = viewListener;
        }

        public void loadNextPage(IEnvironment environment) {
            // The next page starts at the loaded count, for example 20 loaded gives offset 20 and
            // limit 20.
            offset = comments.size();
            limit = PAGE_SIZE;
            loadData(environment, comments.size() == 0, false);
        }

        /**
         * 获取评论列表
         *
         * @param refresh 当前列表是否为空（未使用）
         * @param more    为 true 时以刷新方式回调整个列表
         */
        private void loadData(IEnvironment environment, boolean refresh, final boolean more) {
            // The request sends the user's passport together with the offset and limit fields as
            // they stand when loadData is called.
            CommonDataLoader.getInstance().getGoodsComments(context, environment, new IBaseLoadHandler() {
                @Override
                public void onDataBack(Object data) {
                    if (null != data) {
                        List<GoodsComment> newComments = (List<GoodsComment>) data;
                        if (newComments != null && newComments.size() > 0) {
                            // Stored before the view callbacks run, so presenter.comments.size(),
                            // read in onGetListDataBack, already counts this page.
                            comments.addAll(newComments);

                            if (viewListener != null) {
                                if (more) {
                                    viewListener.onRefreshListData(newComments);
                                } else {
                                    viewListener.onGetListDataBack(newComments);

                                    // 数据已经全部加载完
                                    if (newComments.size() < PAGE_SIZE) {
                                        viewListener.onNoMoreData();
                                    }
                                }
                            }
                        } else {
                            if (viewListener != null) {
                                // Empty after 20 or more loaded ends paging; with fewer than 20,
                                // including 0 after a refresh, the empty view is shown.
                                if (comments.size() >= PAGE_SIZE) {
                                    viewListener.onNoMoreData();
                                } else {
                                    viewListener.onNoData();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onDataFail(DataFailType failType) {
                    // DATA_EMPTY follows the same size rule as an empty list; other failure types
                    // show the error state.
                    if (failType == DataFailType.DATA_EMPTY) {
                        // 没有数据
                        if (comments.size() >= PAGE_SIZE) {
                            viewListener.onNoMoreData();
                        } else {
                            viewListener.onNoData();
                        }
                    } else {
                        viewListener.onError();
                    }
                }
            }, 1, UserHelper.getUserPassport(context), offset, limit);
        }

        /**
         * 修改评论的阅读状态，结果不做处理
         */
        public void markCommentRead(IEnvironment environment, String EncryptId, int status) {
            // Both handler methods are empty, so whatever the server answers, only the local
            // isRead change is visible.
            CommonDataLoader.getInstance().changeCommentReadState(context, environment, new IBaseLoadHandler() {
                @Override
                public void onDataBack(Object data) {
                }

                @Override
                public void onDataFail(DataFailType failType) {
                }
            }, EncryptId, status, UserHelper.getUserPassport(context));
        }
    }

    /**
     * Callbacks for one load: onRefreshListData for a full reload, onGetListDataBack for an
     * appended page, and onNoData, onNoMoreData and onError when nothing new is added.
     */
    public interface OnRefreshViewEvent {
        void onError();

        void onNoData();

        void onNoMoreData();

        void onRefreshListData(List<GoodsComment> comments);

        void onGetListDataBack(List<GoodsComment> comments);
    }


}
