/*
 * Shows the full evaluation list for one goods item, paged 12 at a time. onCreate reads the goods
 * id from the intent extra that launch writes, sets up the load-more list, and fires the first
 * request with a progress dialog. Load-more and refresh both go through loadEvaluateList, which
 * reads the shared page and offset fields set just before it. When the response arrives on the
 * main thread, it either replaces or appends the adapter's data. The list's has-more flag is
 * switched off when a page comes back short or a request fails, and that ends further paging.
 */
package com.zaltenex.newclass.mall.goodsdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.entity.EvaluateBean;
import com.velrono.data.server.entity.GoodsEvaluateListBean;
import com.velrono.data.server.response.GoodsEvaluateListRes;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.base.MallBaseActivity;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class TabTotalGoodsEvaluateListActivity extends MallBaseActivity {

    private PullLoadMoreRecyclerView recyclerView;
    private LoadingDataStatusView loadingStatusView;

    /**
     * Holds all loaded comments; a refresh replaces its data and each load-more appends to it.
     */
    private GoodsEvaluateListAdapter adapter;
    /**
     * Taken from the "goods_id" extra; it is 0 when the extra is missing and is sent to the server
     * unchanged.
     */
    private int goodsId;

    /**
     * 页码
     */
    private int offset = 0; // 分页起始
    /**
     * Counts pages already requested, starting at 1 for the first page; the next page's offset is
     * page * pageSize.
     */
    private int page = 1; // 第几页
    private int pageSize = 12;

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // Offset is computed from the page count before it is bumped: after the first page this
        // gives offset 12 and page 2, then offset 24 and page 3. Because offset is recomputed from
        // page each time, stepping page back in onNext is enough to request the same offset again.
        offset = page * pageSize;
        // Page is rolled back when the server refuses the page, so the next load-more asks for it
        // again; after a failed request no further page is loaded.
        page += 1;

        // No progress dialog, and false means the results are appended to the list rather than
        // replacing it.
        loadEvaluateList(false, false);
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Paging must be reset first because loadEvaluateList reads offset when it builds the
        // request.
        resetPaging();
        loadEvaluateList(false, true);
    }

    /**
     * 重置分页值
     */
    private void resetPaging() {
        page = 1;
        offset = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_tab_total_goods_evaluate_list);

        recyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.tab_total_evaluate_list_recycler_view);
        loadingStatusView = (LoadingDataStatusView) findViewById(R.id.tab_total_evaluate_list_act_loading_status);

        goodsId = getIntent().getIntExtra("goods_id", 0);

        adapter = new GoodsEvaluateListAdapter(this);
        recyclerView.setLinearLayout();
        recyclerView.setAdapter(adapter);
        // Pull-down refresh is switched off, so the list only pages forward through onLoadMore.
        recyclerView.setPullRefreshEnable(false);
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Without a network no request is made, so the load-more spinner has to be stopped
                // here or it would keep spinning.
                if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
                    loadNextPage();
                } else {
                    ToastUtil.showMessage(getApplicationContext(), getString(R.string.network_not_available_new));
                    recyclerView.setPullLoadMoreCompleted();
                }
            }

            @Override
            public void onRefresh() {
                if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
                    refreshData();
                } else {
                    ToastUtil.showMessage(getApplicationContext(), getString(R.string.network_not_available_new));
                    recyclerView.setRefreshing(false);
                }
            }
        });

        // The first load shows the progress dialog and replaces the list, using page 1 and offset
        // 0 from the field defaults.
        loadEvaluateList(true, true);
    }

    public static void launch(Context context, int goodsId) {
        Intent intent = new Intent(context, TabTotalGoodsEvaluateListActivity.class);
        // The key must match the one read in onCreate.
        intent.putExtra("goods_id", goodsId);
        context.startActivity(intent);
    }

    /**
     * 请求评论列表数据
     *
     * @param showDialog 是否显示加载进度框
     * @param isRefresh  是否为刷新（替换现有数据）
     */
    private void loadEvaluateList(final boolean showDialog, final boolean isRefresh) {
        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        // The server call runs on the io scheduler, while the later subscribeOn moves the
        // doOnSubscribe action to the main thread so the progress dialog is shown from the UI
        // thread; results are delivered on the main thread.
        Subscription subscription = serverApi.getGoodsEvaluates(goodsId, offset, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (showDialog) {
                            ProgressDialogUtil.showProgressDialog(TabTotalGoodsEvaluateListActivity.this);
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsEvaluateListRes>() {
                    @Override
                    public void onCompleted() {
                        // Closed here and in onError, so the dialog opened for the first load is
                        // dismissed whichever way the stream ends.
                        ProgressDialogUtil.closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);

                        ProgressDialogUtil.closeProgressDialog();
                        // Nothing in this class turns has-more back on, so after any error
                        // load-more stays off for the rest of this screen.
                        recyclerView.setHasMore(false); // 异常，无法加载
                        recyclerView.setPullLoadMoreCompleted();
                        ToastUtil.showMessage(getApplicationContext(), "没有更多评论数据");
                    }

                    @Override
                    public void onNext(GoodsEvaluateListRes goodsEvaluateListRes) {
                        // An unsuccessful response leaves the list as it is, stops the load-more
                        // spinner and, for a load-more, steps the page back.
                        if (goodsEvaluateListRes.isSuccessful()) {
                            if (isRefresh) {
                                GoodsEvaluateListBean data = goodsEvaluateListRes.data;
                                // On a refresh, an empty or missing list shows the empty-state
                                // view and leaves the adapter's data untouched.
                                if (data == null || data.commentList == null || data.commentList.size() <= 0) {
                                    loadingStatusView.showEmptyView(R.mipmap.mall_evaluate_empty_notice,
                                            getString(R.string.mall_goods_detail_empty_evaluate_notice));
                                    loadingStatusView.setVisibility(View.VISIBLE);
                                } else {
                                    adapter.setData(data.commentList);
                                    // A short page, for example 7 items against pageSize 12, means
                                    // the server has nothing further.
                                    if (data.commentList.size() < pageSize) {
                                        recyclerView.setHasMore(false); // 不足一页，没有更多了
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                GoodsEvaluateListBean data = goodsEvaluateListRes.data;
                                // An empty load-more page adds nothing and leaves has-more as it
                                // was; only the spinner is stopped below.
                                if (data != null && data.commentList != null && data.commentList.size() > 0) {
                                    adapter.addData(data.commentList);
                                    adapter.notifyDataSetChanged();
                                    if (data.commentList.size() < pageSize) {
                                        recyclerView.setHasMore(false); // 不足一页，没有更多了
                                        ToastUtil.showMessage(getApplicationContext(), "没有更多评论数据");
                                    }
                                }
                                // Stopped after every successful load-more, whether or not
                                // anything was added.
                                recyclerView.setPullLoadMoreCompleted();
                            }
                        } else {
                            if (!isRefresh) {
                                page -= 1;
                            }
                            recyclerView.setPullLoadMoreCompleted();
                        }
                    }
                });

        // Registered with the subscriptions collection inherited from the base activity.
        subscriptions.add(subscription);
    }
}
