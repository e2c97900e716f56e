/*
 * Shows the mock exams for one exam id and lets the user open, sign up for, or buy the course
 * behind each entry. onCreate reads the examId extra, builds the views, registers with EventBus
 * and asks the nested Presenter to load the list. The Presenter reports each stage through its
 * OnRefreshViewEvent listener, which switches the LoadingLayout and feeds the adapter. Taps on
 * list items come back through the adapter's EventListener. A successful sign-up flips that item's
 * apply_status in place and redraws the whole list. A CommonMessage of type
 * ON_SHOW_COURSE_APPLY_DIALOG closes the page.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.adapter.TanThousandSimExamAdapter;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.ui.TitleBar;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.TenThousandExamModel;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.offlinecourse.LoadingLayout;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.widgets.TenThousandExamRuleDialog;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import de.greenrobot.event.EventBus;

/**
 * @Description: 万人模考列表页
 */
@RouterUri(path = "/tenThousandSimExam", interceptors = {LoginInterceptor.class})
public class TenThousandSimExamActivity extends BaseActivity{
    public static long lastExamId = 0L;

    public static boolean isPending = false;

    private Presenter presenter;
    private TanThousandSimExamAdapter adapter;

    private LoadingLayout loadingLayout;

    private long examId;
    private TitleBar titleBar;

    TenThousandExamRuleDialog ruleDialog;

    // Receives item actions from the adapter and routes each one: entering opens the paper brief,
    // applying goes to the presenter, and a tab tap opens the goods page for the item's course_id.
    private TanThousandSimExamAdapter.EventListener adapterListener = new TanThousandSimExamAdapter.EventListener() {
        @Override
        public void onEnter(TenThousandExamModel.MockExam mockExam) {
            openPaperBrief(mockExam);
        }

        @Override
        public void onApply(long id, TenThousandExamModel.MockExam mockExam) {
            // The adapter supplies both an id and the item, but the sign-up request itself is
            // built from fields of the item.
            presenter.applyMockExam(TenThousandSimExamActivity.this, TenThousandSimExamActivity.this, id, mockExam);
        }

        @Override
        public void onTabClick(TenThousandExamModel.MockExam m, int pos) {
            GoodsDetailActivity.start(TenThousandSimExamActivity.this, (int) m.course_id, "万人模考", "万人模考列表");
        }
    };

    // Presenter callbacks that drive views built in initViews. onCreate runs initViews before
    // creating the presenter, so these views exist before any callback can fire.
    private Presenter.OnRefreshViewEvent refreshListener = new Presenter.OnRefreshViewEvent() {
        @Override
        public void onRefreshDone() {

        }

        @Override
        public void onApplySuccess(TenThousandExamModel.MockExam mockExam) {
            ToastUtils.showShort(TenThousandSimExamActivity.this, "成功报名");
            // Changes the same MockExam object that the adapter's model holds, so the redraw shows
            // the item as signed up without reloading the list.
            mockExam.apply_status = 1;
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onDataLoaded(TenThousandExamModel tenThousandExamModel) {
            adapter.setModel(tenThousandExamModel);
            adapter.notifyDataSetChanged();
            // Rebuilt on every successful load. Until the first one, ruleDialog stays null and the
            // title bar's right button does nothing.
            ruleDialog = new TenThousandExamRuleDialog(TenThousandSimExamActivity.this, tenThousandExamModel);
        }

        @Override
        public void onError() {
            loadingLayout.setState(2);
            loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onNoData() {
            // Empty content is set on each call because the same LoadingLayout is also used for
            // the error state.
            loadingLayout.setEmptyContent(R.mipmap.icon_empty_course, R.string.no_mock_exam);
            loadingLayout.setState(3);
            loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoading() {
            loadingLayout.setState(1);
            loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadFinished() {
            // Runs before the data is checked. On an empty result the layout is hidden here, and
            // onNoData then shows it again with empty content.
            loadingLayout.setVisibility(View.GONE);
        }
    };

    public String getPageId(){
        return String.valueOf(4);
    }

    private void initViews() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v, TitleBar tb) {
                if (ruleDialog != null) {
                    ruleDialog.showDialog();
                }
            }
        });

        loadingLayout = findViewById(R.id.loading_layout);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new TanThousandSimExamAdapter(this);

        adapter.setEventListener(adapterListener);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Adds spacing only around items of view type 2. Every other type gets no offsets.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                //itemView的viewType
                int viewType = adapter.getItemViewType(position);
                //根据不同的viewType，来赋值不同的offsets
                if (viewType == 2) {
                    outRect.bottom = DisplayUtils.dip2px(TenThousandSimExamActivity.this, 15.0F);
                    // Example: with type-2 items at positions 1 and 2, position 1 gets 15dp above
                    // and below, while position 2 gets only 15dp below.
                    if (parent.getChildAdapterPosition(view) == 1) {
                        outRect.top = DisplayUtils.dip2px(TenThousandSimExamActivity.this, 15.0F);
                    }
                }
            }
        });

        // Retries with the same examId. presenter is assigned later in onCreate, but a retry is
        // only offered after a load has reported a failure, and by then presenter is set.
        loadingLayout.setLoadingLayoutListener(new LoadingLayout.OnLoadingLayoutListener() {
            @Override
            public void onRetry(LoadingLayout loadingLayout) {
                presenter.loadMockExams(TenThousandSimExamActivity.this, TenThousandSimExamActivity.this, examId);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ten_thousand_sim_exam);

        // Reset on every creation of this page.
        lastExamId = 0;

        // Defaults to 0 when the extra is absent. The value is passed unchanged to the first load
        // and to every retry.
        examId = getIntent().getLongExtra("examId", 0);

        initViews();

        // Paired with the unregister in onDestroy. Without this registration, onEventMainThread is
        // never called.
        EventBus.getDefault().register(this);

        presenter = new Presenter();
        // Must come before loadMockExams, because the presenter skips every callback while its
        // listener is null.
        presenter.setRefreshViewEvent(refreshListener);
        presenter.loadMockExams(this, this, examId);
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // EventBus calls this on the main thread because of the method name. Any other message type is
    // ignored.
    public void onEventMainThread(CommonMessage info){
        if (info.type == CommonMessage.Type.ON_SHOW_COURSE_APPLY_DIALOG) {
            finish();
        }
    }

    public static void startExamActivity(Context context, long examId) {
        context.startActivity(createIntent(context, examId));
    }

    // Starts through the router path that declares LoginInterceptor. FLAG_ACTIVITY_NEW_TASK lets a
    // context that is not an Activity start it.
    public static void startByRouter(Context context, long examId) {
        new DefaultUriRequest(context, "/tenThousandSimExam").setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("examId", examId).start();
    }

    // Builds a direct explicit intent. Starting it does not go through the router path or its
    // LoginInterceptor.
    public static Intent createIntent(Context context, long examId) {
        Intent intent = new Intent(context, TenThousandSimExamActivity.class);
        intent.putExtra("examId", examId);
        return intent;
    }

    private void openPaperBrief(TenThousandExamModel.MockExam mockExam) {
        ActUtils.toPaperBriefActWithMockExam(this, String.valueOf(mockExam.paper_id),
                String.valueOf(10901), "模拟考试", true, mockExam);
    }

    // Holds no views. Results leave only through the single listener, and each callback is dropped
    // while no listener is set.
    private static class Presenter {
        public Presenter() {
        }

        private Presenter.OnRefreshViewEvent listener;

        public interface OnRefreshViewEvent {
            void onRefreshDone();

            void onApplySuccess(TenThousandExamModel.MockExam mockExam);

            void onDataLoaded(TenThousandExamModel tenThousandExamModel);

            void onError();

            void onNoData();

            void onLoading();

            void onLoadFinished();
        }

        public void setRefreshViewEvent(Presenter.OnRefreshViewEvent listener) {
            this.listener = listener;
        }

        /**
         * 加载模拟考试列表
         */
        public void loadMockExams(Context ctx, IEnvironment environment, long examId) {
            if(null != listener){
                // Shown before the request goes out, so the layout covers the list while it loads.
                listener.onLoading();
            }
            CommonDataLoader.getInstance().getTenThousandExam(ctx, environment, new IBaseLoadHandler() {
                @Override
                public void onDataBack(Object data) {
                    if(null != listener) {
                        listener.onLoadFinished();
                    }

                    // A null result reaches only onLoadFinished. The loading layout is hidden and
                    // the list keeps whatever it showed before.
                    if(null != data) {
                        // 加载万人模考列表
                        if(null != data){
                            TenThousandExamModel tenThousandExamModel = (TenThousandExamModel) data;
                            // A model whose mock_subject_list is null or empty counts as no data.
                            // The adapter and the rule dialog are updated only when at least one
                            // subject exists.
                            if(null != tenThousandExamModel.mock_subject_list && tenThousandExamModel.mock_subject_list.size() > 0) {
                                if (null != listener) {
                                    listener.onDataLoaded(tenThousandExamModel);
                                }
                            }else{
                                if(null != listener){
                                    listener.onNoData();
                                }
                            }
                        }else {
                            if (null != listener) {
                                listener.onNoData();
                            }
                        }
                    }
                }

                @Override
                public void onDataFail(DataFailType failType) {
                    LogUtils.e(this, "mock exam apply failed: " + failType.toString());

                    // onLoadFinished is not called on failure, so the layout stays visible. It
                    // switches to empty content for DATA_EMPTY and to the error state for any
                    // other failure type.
                    if(failType == DataFailType.DATA_EMPTY) {
                        if(null != listener){
                            listener.onNoData();
                        }
                    }else{
                        if(null != listener) {
                            listener.onError();
                        }
                    }
                }
            }, UserHelper.getUserPassport(ctx), examId);
        }

        /**
         * 模拟考试报名
         */
        public void applyMockExam(Context ctx, IEnvironment environment, long examId, TenThousandExamModel.MockExam mockExam) {
            // Dismissed in both callbacks, so the dialog stays up until the request resolves
            // either way.
            ProgressDialogUtil.show(ctx);
            CommonDataLoader.getInstance().applyTenThousandExam(ctx, environment, new IBaseLoadHandler() {
                @Override
                public void onDataBack(Object data) {
                    ProgressDialogUtil.dismiss();
                    if(null != listener){
                        listener.onApplySuccess(mockExam);
                    }
                }

                @Override
                public void onDataFail(DataFailType failType) {
                    ProgressDialogUtil.dismiss();
                    LogUtils.e(this, failType.toString());

                    // A failed sign-up leaves apply_status unchanged, so the user can apply again.
                    ToastUtils.showShort(ctx, "报名失败，请重新报名");
                }
            }, UserHelper.getUserPassport(ctx), mockExam.mock_exam_id, mockExam.second_category,
                    mockExam.category_id, mockExam.id, -1, 1);
        }
    }
}
