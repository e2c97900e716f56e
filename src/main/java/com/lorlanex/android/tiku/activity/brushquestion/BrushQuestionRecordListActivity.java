/*
 * Shows a user's brush-question challenge history for one box as a paged list, with a stats header
 * above it and a load-more footer below. onCreate wires the views, adds the header and footer, and
 * requests page 0. Pull-to-refresh goes back to page 0, and scrolling to the bottom asks for the
 * next page. Every request goes through loadData to the shared loader, and its answer arrives in
 * loadHandler. On page 0 the handler fills the header, and it passes records to appendRecords. The
 * handler, refresh and scroll paths share pageIndex, loading and noMore to keep requests from
 * overlapping or running past the end.
 */
package com.lorlanex.android.tiku.activity.brushquestion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.WaveView;
import com.lorlanex.android.tiku.dataloader.QuestionDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.BrushRecordList;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BrushQuestionRecordListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Footer states passed to setFooterState; FOOTER_END hides the footer just as FOOTER_HIDDEN
     * does.
     */
    public static final int FOOTER_HIDDEN = 0;
    public static final int FOOTER_LOAD_MORE = 1;
    public static final int FOOTER_LOADING = 2;
    public static final int FOOTER_END = 3;
    /**
     * Records per request; a page shorter than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 15;

    /**
     * Box whose records are listed, read from the launching intent and sent with each request.
     */
    private long boxId;

    private View leftTitleView;
    private TextView lastDayView;
    private TextView historyBestView;
    private WaveView waveView;

    private SwipeRefreshLayout refreshLayout;
    private ListView listView;
    private CryErrorPage errorPage;

    private LinearLayout footerLayout;
    private TextView footerTextView;

    private BrushQuestionRecordListAdapter adapter;

    /**
     * Zero-based page of the pending or last request; the request offset is pageIndex times
     * PAGE_SIZE.
     */
    private int pageIndex = 0;
    /**
     * Set while a paging or refresh request is in flight and cleared by both handler callbacks, so
     * scroll and refresh do not start overlapping requests.
     */
    private boolean loading = false;
    /**
     * True once a short or failed page shows there is nothing more; loadData clears it before each
     * request.
     */
    private boolean noMore = false;

    /**
     * Backing list shared by reference with the adapter; page 0 replaces its content and later
     * pages append to it.
     */
    private List<BrushRecordList.BrushRecordDay> recordDays = new ArrayList<>();
    private BrushRecordList.BrushRecordUserInfo userInfo;
    private BrushRecordList brushRecordList;

    /**
     * Receives the loader's result for every request; both callbacks first clear loading, the
     * refresh spinner and the progress dialog so the next request can start.
     */
    private IBaseLoadHandler loadHandler = new IBaseLoadHandler() {
        @Override
        public void onDataBack(Object object) {
            loading = false;
            refreshLayout.setRefreshing(false);
            dismissLoading();

            if (object == null) {
                onDataFail(DataFailType.DATA_EMPTY);
                return;
            }

            brushRecordList = (BrushRecordList) object;
            // Header stats are read only from the first page, so a refresh updates them and later
            // pages leave them alone.
            if (pageIndex == 0) {
                if (brushRecordList.brush != null) {
                    userInfo = brushRecordList.brush;
                    // The wave animation starts after a 50 ms delay on the wave view's queue
                    // rather than at once.
                    waveView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            waveView.readyToStartAnim();
                        }
                    }, 50);

                    // 设置挑战信息
                    if (userInfo.serial_cnt != null) {
                        lastDayView.setText(userInfo.serial_cnt + "天");
                        highlightNumber(lastDayView, userInfo.getSafeSerialCnt());
                    }
                    if (userInfo.history_best_cnt != null) {
                        historyBestView.setText(userInfo.history_best_cnt + "道");
                        // The adapter gets the best count so it can crown the matching record row.
                        adapter.setTopCount(userInfo.history_best_cnt);
                        highlightNumber(historyBestView, userInfo.getSafeHistoryBestCnt());
                    }
                }
            }

            // A missing record list is handled by page: on page 0 the list is swapped for the
            // empty page, and on later pages only a toast is shown.
            if (brushRecordList.recordList != null && brushRecordList.recordList.list != null) {
                appendRecords(brushRecordList.recordList.list);
            } else {
                if (pageIndex == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    errorPage.setErrorDest("当前无挑战记录");
                    errorPage.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort(getApplicationContext(), "没有更多挑战记录");
                }
            }
        }

        @Override
        public void onDataFail(DataFailType executeState) {
            loading = false;
            refreshLayout.setRefreshing(false);
            dismissLoading();

            // With no records on screen, any failure shows the empty page in place of the list.
            if (isEmpty(recordDays)) {
                refreshLayout.setVisibility(View.GONE);
                errorPage.setErrorDest("当前无挑战记录");
                errorPage.setVisibility(View.VISIBLE);
            } else {
                // A failure while paging is treated as the end of the data, and noMore stops
                // further scroll loads.
                if (pageIndex > 0) {
                    ToastUtils.showShort(getApplicationContext(), "没有更多挑战记录");
                    noMore = true;
                    setFooterState(FOOTER_END);
                } else {
                    if (!isEmpty(recordDays)) {
                        recordDays.clear();
                    }
                    if (adapter != null) {
                        adapter.setRecords(recordDays);
                    }
                    setFooterState(FOOTER_END);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brush_question_record_list);

        leftTitleView = findViewById(R.id.left_title_view);
        refreshLayout = (SwipeRefreshLayout) findViewById(com.android.tiku.junduiwenzhi.R.id.swipe_refresh_layout);
        listView = (ListView) findViewById(R.id.brush_record_listview);
        errorPage = (CryErrorPage) findViewById(R.id.error_page);

        // Defaults to 0 when the intent carries no box id.
        boxId = getIntent().getLongExtra("extra_box_id", 0);

        // Header and footer views are added before the adapter is set, so the list wraps the
        // adapter with them from the start.
        addHeaderAndFooter();

        adapter = new BrushQuestionRecordListAdapter(this, recordDays);
        listView.setAdapter(adapter);

        // The first page shows the progress dialog; refresh and paging pass false and rely on the
        // spinner or the footer instead.
        loadData(true);

        // 设置刷新进度圈的颜色
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                                              android.R.color.holo_orange_light,
                                              android.R.color.holo_red_light);
        // 设置刷新监听器
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh during a running request is dropped and its spinner stopped at once.
                if (loading) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                // Refresh restarts from page 0, so appendRecords clears the list before adding.
                pageIndex = 0;
                loading = true;
                loadData(false);
            }
        });

        leftTitleView.setOnClickListener(this);

        // 是否加载更多
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Paging fires only when scrolling stops with the last row, the footer, in view.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    // The wrapped adapter counts the header and footer, so subtracting 2 leaves
                    // the record count; with no records, a count of 2 gives 0 and no page is
                    // requested.
                    int childCount = view.getAdapter().getCount() - 2;
                    if (childCount > 0) {
                        if (!noMore) {
                            if (!loading) {
                                setFooterState(FOOTER_LOADING);
                                // pageIndex advances before the request, so page 1 asks for offset
                                // 15.
                                pageIndex++;
                                loading = true;
                                loadData(false);
                            } else {
                                ToastUtils.showShort(getApplicationContext(), "正在加载，请稍等...");
                            }
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the header animation so it does not keep running after the activity is gone.
        if (waveView != null) {
            waveView.cancelAnimator();
        }
    }

    /**
     * Inflates the header that holds the streak, best-count and wave views, and the footer that
     * shows the load-more state; the footer starts hidden.
     */
    private void addHeaderAndFooter() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.brush_question_record_list_header_layout, null);
        lastDayView = (TextView) headerView.findViewById(R.id.brush_record_last_day_view);
        historyBestView = (TextView) headerView.findViewById(R.id.brush_record_history_best_view);
        waveView = (WaveView) headerView.findViewById(R.id.brush_record_wave);

        View footerView = LayoutInflater.from(this).inflate(R.layout.article_list_footer, null);
        footerLayout = (LinearLayout) footerView.findViewById(R.id.article_listview_footer_layout);
        footerTextView = (TextView) footerView.findViewById(R.id.loading_more_footer_view);

        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);
        footerLayout.setVisibility(View.GONE);
    }

    /**
     * Merges one page into recordDays and sets noMore and the footer from the page size; the only
     * caller passes a non-null list.
     */
    private void appendRecords(List<BrushRecordList.BrushRecordDay> list) {
        if (pageIndex == 0 && isEmpty(list)) {
            // 0页数据为空
            refreshLayout.setVisibility(View.GONE);
            errorPage.setErrorDest("当前无挑战记录");
            errorPage.setVisibility(View.VISIBLE);
            return;
        }

        // For example, page 0 with 7 records hides the footer and stops paging, while page 2 with
        // 15 records keeps paging on.
        if (list.size() < PAGE_SIZE) {
            if (pageIndex == 0) {
                setFooterState(FOOTER_HIDDEN);
            } else {
                ToastUtils.showShort(getApplicationContext(), "没有更多记录");
                setFooterState(FOOTER_END);
            }
            noMore = true;
        } else {
            noMore = false;
        }

        // Only a page-0 result replaces earlier records, which is how a refresh drops stale rows.
        if (pageIndex == 0) {
            recordDays.clear();
        }

        recordDays.addAll(list);

        if (adapter != null) {
            adapter.setRecords(recordDays);
        }

        // Hides an empty page that an earlier result may have shown.
        errorPage.setVisibility(View.GONE);
    }

    /**
     * 设置footer的状态
     */
    private void setFooterState(int state) {
        // Unknown states fall back to hiding the footer.
        switch (state) {
            case FOOTER_HIDDEN:
                footerLayout.setVisibility(View.GONE);
                break;
            case FOOTER_LOAD_MORE:
                footerLayout.setVisibility(View.VISIBLE);
                footerTextView.setText("加载更多 >");
                break;
            case FOOTER_LOADING:
                footerLayout.setVisibility(View.VISIBLE);
                footerTextView.setText("正在加载...");
                break;
            case FOOTER_END:
                footerLayout.setVisibility(View.GONE);
                break;
            default:
                footerLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Launches the screen for a box; the id travels under the same extra key that onCreate reads.
     */
    public static void start(Context context, long boxId) {
        Intent intent = new Intent(context, BrushQuestionRecordListActivity.class);
        intent.putExtra("extra_box_id", boxId);
        context.startActivity(intent);
    }

    /**
     * Asks the loader for PAGE_SIZE records starting at pageIndex*PAGE_SIZE, so page 2 gives
     * offset 30 and limit 15; results arrive in loadHandler.
     */
    private void loadData(boolean showProgress) {
        noMore = false;
        if (showProgress) {
            showLoading();
        }

        QuestionDataLoader.getInstance().loadBrushRecordList(this, BrushQuestionRecordListActivity.this,
                                                             loadHandler, boxId, pageIndex * PAGE_SIZE, PAGE_SIZE);
    }

    /**
     * Treats null and size zero alike as empty.
     */
    private boolean isEmpty(Collection<?> list) {
        return list == null || list.size() == 0;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the title's back view closes the screen, but every click is still reported to the
        // analytics helper.
        if (v.getId() == R.id.left_title_view) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 高亮brushRecord中连续的数字
     *
     * @param textView 需要处理的TextView
     * @param number   连续的数字
     */
    private void highlightNumber(TextView textView, int number) {
        // Bold and a 39 dp size span cover the first numberCount characters of the text already
        // set, the number in front of the unit, so setText must run first.
        int numberCount = Utils.getCountOfNumber(number);
        SpannableStringBuilder styleBuilder = new SpannableStringBuilder(textView.getText().toString());
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(39, true);
        styleBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, numberCount,
                             Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styleBuilder.setSpan(absoluteSizeSpan, 0, numberCount, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(styleBuilder);
    }

}
