/*
 * Shows a paged, pull-to-refresh list of question comments and opens a tapped one in the question
 * reader. CommentPresenter keeps the loaded comments and the offset and limit of the next request,
 * and asks QuestionDataLoader for them. It reports each outcome through the OnRefreshViewEvent
 * callbacks, which the fragment implements to fill the adapter and toggle the empty view and
 * spinners. The first page is requested in onCreateView, later pages come from scrolling to the
 * end, and a pull-down reloads everything shown so far. The presenter and adapter must exist
 * before any request, because every callback writes into the adapter.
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
import com.lorlanex.android.tiku.activity.MyCommentActivity;
import com.lorlanex.android.tiku.activity.QuestionReadingActivity;
import com.lorlanex.android.tiku.adapter.CommentOfQuestionAdapter;
import com.lorlanex.android.tiku.common.base.ViewPagerBaseFragment;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.dataloader.QuestionDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.QuestionComment;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.connetion.NetUtils;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommentOfQuestionFragment extends ViewPagerBaseFragment {

    @BindView(R.id.comment_recycler_view)
    PullLoadMoreRecyclerView mRecyclerView;

    @BindView(R.id.error_page)
    CryErrorPage mErrorPage;

    @BindView(R.id.empty_view)
    View empty_view;

    @BindView(R.id.text_empty_tips)
    TextView text_empty_tips;

    CommentOfQuestionAdapter adapter;
    CommentPresenter presenter;

    private MyCommentActivity.OnCommentCountChangeListener commentCountListener;

    @Override
    protected String getTrackPageTitle() {
        return "题目点评页";
    }

    public static CommentOfQuestionFragment newInstance() {
        return new CommentOfQuestionFragment();
    }

    private void initPresenter() {
        // The null check keeps one presenter, with its loaded comments and offsets, when
        // onCreateView runs again for a rebuilt view.
        if (presenter == null) {
            presenter = new CommentPresenter(getActivity());
            presenter.setViewListener(refreshViewEvent);
        }
    }

    private void initView() {
        // Tapping the error page hides it and retries through requestData, so it continues after
        // whatever is already loaded, or loads page one if the list is empty.
        mErrorPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mErrorPage.show(false);
                requestData();
            }
        });
        adapter = new CommentOfQuestionAdapter(getContext());
        adapter.setOnItemClickListener(itemClickListener);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnPullLoadMoreListener(loadMoreListener);
        // Starts the refresh spinner before the first request; the presenter callbacks switch it
        // off.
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
     * Closes the full-screen loading dialog and shows the error page with the no-network text,
     * unless the error page is already visible.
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
        // Views must be bound before initView uses them, and initPresenter must run before
        // requestData calls the presenter.
        ButterKnife.bind(this, view);
        initPresenter();
        initView();
        // The preloaded flag stays true until a presenter callback other than onGetListDataBack
        // clears it.
        setPreloaded(true);
        requestData();
        return view;
    }

    private PullLoadMoreRecyclerView.PullLoadMoreListener loadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {

        @Override
        public void onLoadMore() {
            if (NetUtils.isNetConnected(getActivity())) {
                presenter.loadNextPage(CommentOfQuestionFragment.this);
            } else {
                ToastUtils.showLong(getActivity(), getString(R.string.no_net_please_check_net_connection));
                mRecyclerView.setPullLoadMoreCompleted();
            }
        }

        @Override
        public void onRefresh() {
            if (NetUtils.isNetConnected(getActivity())) {
                presenter.refresh(CommentOfQuestionFragment.this);
            } else {
                ToastUtils.showLong(getActivity(), getString(R.string.no_net_please_check_net_connection));
                mRecyclerView.setRefreshing(false);
            }
        }
    };

    /**
     * Receives presenter results; the mRecyclerView checks skip view updates once the bound fields
     * are null, as they are after the ViewBinding's unbind.
     */
    private OnRefreshViewEvent refreshViewEvent = new OnRefreshViewEvent() {
        @Override
        public void onError() {
            setPreloaded(false);
            if (mRecyclerView != null) {
                mRecyclerView.setRefreshing(false);
                mRecyclerView.setPullLoadMoreCompleted();
            }
            empty_view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onNoData() {
            setPreloaded(false);
            empty_view.setVisibility(View.VISIBLE);
            mRecyclerView.setRefreshing(false);
            mRecyclerView.setPullLoadMoreCompleted();
        }

        @Override
        public void onNoMoreData() {
            setPreloaded(false);
            if (mRecyclerView != null) {
                mRecyclerView.setRefreshing(false);
                mRecyclerView.setPullLoadMoreCompleted();
                // Disables load-more, since a short page, or an empty one after at least 20 items,
                // marks the end of the list.
                mRecyclerView.setPushRefreshEnable(false);
            }
        }

        @Override
        public void onRefreshListData(List<QuestionComment> comments) {
            setPreloaded(false);
            if (mRecyclerView != null) {
                empty_view.setVisibility(View.GONE);
                // Replaces rather than appends, because refresh cleared the presenter's list and
                // fetched everything in one response.
                adapter.clearData();
                adapter.setData(comments);
                adapter.notifyDataSetChanged();
                mRecyclerView.setRefreshing(false);
            }
        }

        @Override
        public void onGetListDataBack(List<QuestionComment> comments) {
            if (mRecyclerView != null) {
                empty_view.setVisibility(View.GONE);
                adapter.addData(comments);
                adapter.notifyDataSetChanged();
                mRecyclerView.setPullLoadMoreCompleted();
            }
        }
    };

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the item's adapter position; the comment is marked read in memory,
            // announced through EventBus and redrawn before navigating.
            int index = (int) v.getTag();
            QuestionComment comment = adapter.getItem(index);
            comment.is_read = 1;
            EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.ON_READ_QUESTION_COMMENT));
            adapter.notifyDataSetChanged();
            // 前往阅读页面
            if (null != comment.obj_info && null != comment.obj_info.topic_list) {
                // Only the first topic's question id is opened; a comment with an empty or missing
                // topic list is just marked read.
                if (comment.obj_info.topic_list.size() > 0) {
                    QuestionReadingActivity.start(getActivity(), new long[]{comment.obj_info.topic_list.get(0).q_id});
                }
            }
        }
    };

    public void setCommentCountListener(MyCommentActivity.OnCommentCountChangeListener listener) {
        this.commentCountListener = listener;
    }

    /**
     * Holds every comment loaded so far, and its size is the offset of the next page; it is not
     * tied to the fragment's view.
     */
    public static class CommentPresenter {

        private List<QuestionComment> comments = new ArrayList<>();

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

        /**
         * Page number derived from the loaded count, for example 45 comments give 45 / 20 + 1 = 3.
         */
        public int getNextPage() {
            int size = comments.size();
            return size / PAGE_SIZE + 1;
        }

        public void refresh(IEnvironment environment) {
            // offset still holds the start of the last page requested, so limit is computed before
            // offset is zeroed: after pages at offsets 0 and 20, limit becomes 40 and one call
            // reloads 40 items from 0.
            limit = offset + PAGE_SIZE;
            comments.clear();
            offset = comments.size();
            loadData(environment, false, true);
        }

        public void setViewListener(OnRefreshViewEvent viewListener) {
            this.viewListener = viewListener;
        }

        public void loadNextPage(IEnvironment environment) {
            // The next page starts at the number already loaded, for example 20 loaded gives
            // offset 20 and limit 20.
            offset = comments.size();
            limit = PAGE_SIZE;
            loadData(environment, comments.size() == 0, false);
        }

        /**
         * 获取题目点评列表
         *
         * @param refresh 当前列表是否为空（未使用）
         * @param more    为 true 时以刷新方式回调整个列表
         */
        private void loadData(IEnvironment environment, boolean refresh, final boolean more) {
            // The offset and limit fields are read when this call is made, as set by refresh or
            // loadNextPage.
            QuestionDataLoader.getInstance().loadQuestionComments(context, environment, new IBaseLoadHandler() {
                @Override
                public void onDataBack(Object data) {
                    if (null != data) {
                        List<QuestionComment> newComments = (List<QuestionComment>) data;
                        if (newComments != null && newComments.size() > 0) {
                            // Results are stored before the view is told, so the next loadNextPage
                            // starts after them.
                            comments.addAll(newComments);

                            if (viewListener != null) {
                                if (more) {
                                    viewListener.onRefreshListData(newComments);
                                } else {
                                    viewListener.onGetListDataBack(newComments);

                                    // 数据已经全部加载完
                                    if (newComments.size() < PAGE_SIZE) {
                                        // A page of 12 is appended first, then this call stops
                                        // further loading.
                                        viewListener.onNoMoreData();
                                    }
                                }
                            }
                        } else {
                            if (viewListener != null) {
                                // An empty answer after at least one full page ends paging; with
                                // fewer than 20 in total, including 0 after a refresh, the empty
                                // view is shown instead.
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
                    // DATA_EMPTY follows the same size rule as an empty list; any other failure
                    // type goes to onError.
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
            }, -1L, 2, offset, limit, 1);
        }
    }

    /**
     * Outcomes of one load: onRefreshListData for a full reload, onGetListDataBack for an appended
     * page, and onNoData, onNoMoreData or onError when nothing new is added.
     */
    public interface OnRefreshViewEvent {
        void onError();

        void onNoData();

        void onNoMoreData();

        void onRefreshListData(List<QuestionComment> comments);

        void onGetListDataBack(List<QuestionComment> comments);
    }


}
