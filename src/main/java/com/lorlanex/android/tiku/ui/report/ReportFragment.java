/*
 * Shows a weekly answer report: a header with summary counts and two trend pages, above a list of
 * chapters and knowledge points whose knowledge rows open an action dialog. Loading starts in
 * onLazyLoadData, which resolves the box id and fetches the material list for categoryId.
 * findMaterial then picks the matching material and starts three requests at once: the report, the
 * trend, and the chapter tree. Callbacks store their results in fields (reportDetail, trendDetail,
 * treeModels) and push them into the views, and applyThemeIf redraws from those same fields.
 * onCreateView must have built the views before any loader callback fires.
 */
package com.lorlanex.android.tiku.ui.report;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ImageUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.tiku.Constants;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.CollectionActivityV2;
import com.lorlanex.android.tiku.activity.brushquestion.WXApi;
import com.lorlanex.android.tiku.adapter.ChapterExerciseTreeAdapter;
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.base.ViewPagerBaseFragment;
import com.lorlanex.android.tiku.common.ui.tree.Node;
import com.lorlanex.android.tiku.dataconverter.ChapterExerciseConverter;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.AnswerReportDetail;
import com.lorlanex.android.tiku.model.AnswerTrendDetail;
import com.lorlanex.android.tiku.model.TotalQuestionIds;
import com.lorlanex.android.tiku.model.view.ExerciseTreeModel;
import com.lorlanex.android.tiku.offlinecourse.LoadingLayout;
import com.lorlanex.android.tiku.storage.MaterialeStorage;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.bean.Materiale;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.PropertiesUtils;
import com.lorlanex.android.tiku.utils.TimeStringUtil;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.Utils;
import com.lorlanex.android.tiku.utils.local_log.LocalLog;
import com.lorlanex.android.tiku.widgets.ReportInfoView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.educommon.log.YLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Fragment shown as a ViewPager page through ViewPagerBaseFragment, which drives the lazy load and
 * theme hooks overridden below.
 */
@Deprecated
public class ReportFragment extends ViewPagerBaseFragment implements View.OnClickListener {

    private static final String TAG = "ReportFragment";

    /**
     * Set through setBoxId, or read from EduPrefStore by initBoxId when still empty at load time;
     * sent with every request and embedded in the share link.
     */
    private String boxId;
    /**
     * Must be set before loading: it selects the material list to fetch and decides which
     * material's id becomes materialId.
     */
    private int categoryId;
    /**
     * Stays zero until findMaterial matches a material; reload, shareReport and the dialog use
     * whatever value is current.
     */
    private long materialId;

    /**
     * Last material list from the server or, with no network, from MaterialeStorage; null until
     * the first resetState callback.
     */
    private List<Materiale> materials;
    /**
     * Starts empty so showTree has a list even before any load; replaced wholesale by the
     * background task and read on the main thread afterwards.
     */
    private List<ExerciseTreeModel> treeModels = new ArrayList<>();
    /**
     * Last chapter list; read both by the background task and by its onPostExecute.
     */
    private List<Chapter> chapters;

    ListView listView;
    LoadingLayout loadingLayout;

    // -- header
    ImageView noKnowledgeView;

    private ChapterExerciseTreeAdapter adapter;
    /**
     * Most recent chapter-tree task, kept so onDestroyView can cancel it before its result reaches
     * a destroyed view.
     */
    private AsyncTask<String, Void, Boolean> loadTask;
    /**
     * Running sum of getErrTotal over top-level chapters, added to in onPostExecute each time a
     * tree loads.
     */
    private int errorTotal;

    /**
     * Null until the report request succeeds; while null, updateHeaderCounts shows zeros.
     */
    AnswerReportDetail reportDetail;
    /**
     * Passed to each trend page both when the pager creates it and later through
     * updateTrendFragments, so a page created after the data arrived still receives it.
     */
    AnswerTrendDetail trendDetail;

    // -- header
    ReportInfoView questionCountView;
    ReportInfoView rightPercentView;
    ReportInfoView topQuestionCountView;
    ReportInfoView rankingView;
    ReportInfoView defeatPercentView;
    TabLayout tabLayout;
    ViewPager viewPager;
    ViewPagerFragmentAdapter pagerAdapter;

    /**
     * Region of the header captured as a bitmap for the share thumbnail.
     */
    View shotView;

    View rootView2;

    /**
     * Builds the list header, styles its five info views, shows initial counts, wires the tab
     * strip to the two trend pages, and finally adds the header to listView; listView must already
     * be set, and this runs before initList sets the adapter.
     */
    private void initHeader() {
        View header = LayoutInflater.from(getContext()).inflate(R.layout.header_answer_report_detail, null);
        shotView = header.findViewById(R.id.shot_view);
        questionCountView = header.findViewById(R.id.text_question_count);
        rightPercentView = header.findViewById(R.id.text_right_percent);
        topQuestionCountView = header.findViewById(R.id.text_top_question_count);
        rankingView = header.findViewById(R.id.text_ranking);
        defeatPercentView = header.findViewById(R.id.text_defeat_percent);
        styleCountView(questionCountView);
        styleCountView(rightPercentView);
        styleTipsView(topQuestionCountView);
        styleTipsView(rankingView);
        styleTipsView(defeatPercentView);

        questionCountView.setTipsText("\u7b54\u9898\u91cf\uff08\u9053\uff09");
        rightPercentView.setTipsText("\u6b63\u786e\u7387\uff08%\uff09");
        topQuestionCountView.setTipsText("\u5168\u7ad9\u6700\u9ad8\u7b54\u9898");
        rankingView.setTipsText("\u6392\u540d");
        defeatPercentView.setTipsText("\u5df2\u51fb\u8d25");

        // reportDetail is normally still null here, so the header starts with zero values until
        // the report arrives.
        updateHeaderCounts();

        tabLayout = header.findViewById(R.id.tab_layout);
        viewPager = header.findViewById(com.android.tiku.junduiwenzhi.R.id.pager);
        pagerAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of one keeps both pages alive, so findFragment can find
        // either once the pager has created it.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setIndicatorMarginLeft(DpUtils.dp2px(getContext(), 22));
        tabLayout.setIndicatorMarginRight(DpUtils.dp2px(getContext(), 22));

        // The header becomes list position 0, which is why the click handler subtracts
        // getHeaderViewsCount.
        listView.addHeaderView(header);

        noKnowledgeView = header.findViewById(R.id.view_no_knowledge);
    }

    /**
     * Keeps a box id given through setBoxId and falls back to the stored current box only when
     * none was set.
     */
    private void initBoxId() {
        if (TextUtils.isEmpty(boxId)) {
            boxId = EduPrefStore.getInstance().getCurrentQuestionBoxId(getContext());
        }
    }

    /**
     * Reuses the adapter if one already exists, so a recreated view keeps the loaded tree.
     */
    private void initList() {
        if (adapter == null) {
            adapter = new ChapterExerciseTreeAdapter(getContext(), 0);
        }
        adapter.setErrorMode(true);
        adapter.setShowProgress(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count header rows; with one header, tapping the first chapter gives
                // position 1 and index 0, while tapping the header gives -1 and is ignored.
                int tempPosition = position - listView.getHeaderViewsCount();
                if (tempPosition < 0) {
                    return;
                }
                Node node = adapter.getItem(tempPosition);
                ExerciseTreeModel.ChapterOrKnowledge data = (ExerciseTreeModel.ChapterOrKnowledge) node.getData();

                showChapterDialog(node, tempPosition);
                SensorsDataAutoTrackHelper.trackListView(parent, view, tempPosition);
            }
        });
        listView.setAdapter(adapter);
    }

    private void initViews() {
        loadingLayout.setLoadingLayoutListener(new LoadingLayout.OnLoadingLayoutListener() {
            @Override
            public void onRetry(LoadingLayout layout) {
            }
        });
        // Header first, then the list: the header must be added before listView.setAdapter in
        // initList.
        initHeader();
        initList();
    }

    /**
     * Starts the report and trend requests independently; either may finish first. Failures still
     * refresh the views, which then show whatever the fields hold, either an earlier result or
     * zeros.
     */
    private void loadReportData() {
        CommonDataLoader.getInstance().getLastWeekAnswerReport(getContext(), this, UserHelper.getUserPassport(getContext()),
                boxId, String.valueOf(materialId), new IBaseLoadHandler<AnswerReportDetail>() {
            @Override
            public void onDataBack(AnswerReportDetail answerReportDetail) {
                reportDetail = answerReportDetail;
                updateHeaderCounts();
            }

            @Override
            public void onDataFail(DataFailType dataFailType) {
                updateHeaderCounts();
            }
        });
        CommonDataLoader.getInstance().getAnswerTrend(getContext(), this, UserHelper.getUserPassport(getContext()),
                boxId, String.valueOf(materialId), new IBaseLoadHandler<AnswerTrendDetail>() {
            @Override
            public void onDataBack(AnswerTrendDetail answerTrendDetail) {
                trendDetail = answerTrendDetail;
                updateTrendFragments();
            }

            @Override
            public void onDataFail(DataFailType dataFailType) {
                updateTrendFragments();
            }
        });
    }

    /**
     * Takes no arguments; callers set the box and category through the setters before the fragment
     * loads.
     */
    public static ReportFragment newInstance() {
        return new ReportFragment();
    }

    /**
     * Shows the list and hands treeModels to the adapter: setData for an empty adapter, updateData
     * once rows exist. setPreloaded(false) makes later applyThemeIf calls redraw content instead
     * of showing the loader.
     */
    private void showTree() {
        showList();
        setPreloaded(false);
        try {
            if (adapter.getCount() == 0) {
                adapter.setData(treeModels);
            } else {
                adapter.updateData(treeModels);
            }
            adapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            YLog.error(TAG, e);
            showError();
        }
    }

    /**
     * Fills the header from reportDetail or with zeros. For example, accuracy 0.8567 becomes
     * 85.67, and the pattern, which has no fraction digits, prints it as "86"; defeat 0.423
     * becomes 42.3 and the int cast prints "42%". Ranking is shown as "ranking /
     * total_head_count".
     */
    private void updateHeaderCounts() {
        if (reportDetail != null) {
            questionCountView.setCountText(String.valueOf(reportDetail.answer_num));
            DecimalFormat decimalFormat = new DecimalFormat("###,###,##0");
            rightPercentView.setCountText(decimalFormat.format(reportDetail.accuracy * 100));
            topQuestionCountView.setCountText(reportDetail.max_answer_num + "\u9053");
            rankingView.setCountText(reportDetail.ranking + " / " + reportDetail.total_head_count);
            if (reportDetail.defeat != null) {
                // The cast truncates rather than rounds, so 0.999 shows as 99%; a null defeat
                // shows 0%.
                defeatPercentView.setCountText(String.valueOf((int) (reportDetail.defeat * 100)) + "%");
            } else {
                defeatPercentView.setCountText("0%");
            }
        } else {
            questionCountView.setCountText(String.valueOf(0));
            rightPercentView.setCountText(String.valueOf(0));
            topQuestionCountView.setCountText("0\u9053");
            rankingView.setCountText("0 / 0");
            defeatPercentView.setCountText(String.valueOf(0) + "%");
        }
    }

    /**
     * Only pages the pager has already created are found here; pages created later get trendDetail
     * in getItem.
     */
    private void updateTrendFragments() {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TrendFragment fragment = (TrendFragment) pagerAdapter.findFragment(i);
            if (fragment != null) {
                fragment.setTrendDetail(trendDetail);
            }
        }
    }

    /**
     * The first material whose category id equals categoryId wins and triggers the report and
     * chapter loads; if none matches, no request is made and the screen keeps its current state.
     */
    private void findMaterial() {
        for (int i = 0; i < materials.size(); i++) {
            if (materials.get(i).getCategoryId().intValue() == categoryId) {
                materialId = materials.get(i).getId();
                loadReportData();
                loadChapters(String.valueOf(materialId), false);
                break;
            }
        }
    }

    private void showList() {
        listView.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
    }

    private void showEmpty() {
        showList();
        noKnowledgeView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the loading layout over the list in its error state.
     */
    private void showError() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLayout.setState(4);
    }

    /**
     * Also clears the preloaded flag, because the chapter failure path calls this directly.
     */
    private void showNetError() {
        setPreloaded(false);
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLayout.setState(2);
    }

    /**
     * The box id is resolved first because every request below sends it.
     */
    @Override
    protected void onLazyLoadData() {
        initBoxId();
        showLoadingView();
        resetState();
    }

    /**
     * Fetches materials for categoryId. A non-empty result is cached in MaterialeStorage so that
     * the no-network branch can reuse it later; an empty result shows a toast, zeroed header and
     * trend pages, and the empty view.
     */
    public void resetState() {
        CommonDataLoader.getInstance().getMaterialeList(getContext(), this, String.valueOf(categoryId), new IBaseLoadHandler<List<Materiale>>() {
            @Override
            public void onDataBack(List<Materiale> materiales) {
                materials = materiales;
                if (materials != null && materials.size() > 0) {
                    LocalLog.d(this, "book got. size=" + materials.size());
                    MaterialeStorage.getInstance().saveMateriales(materials);
                    findMaterial();
                } else {
                    setPreloaded(false);
                    ToastUtils.showMessage(getContext(), "\u6ca1\u6709\u5bf9\u5e94\u7684\u6559\u6750");
                    YLog.warn(TAG, "\u6ca1\u6709\u5bf9\u5e94\u7684\u6559\u6750 : " + boxId);
                    updateHeaderCounts();
                    updateTrendFragments();
                    showEmpty();
                }
            }

            @Override
            public void onDataFail(DataFailType dataFailType) {
                LocalLog.e(this, "book got fail." + dataFailType.getDesc());
                setPreloaded(false);
                // Fail types not listed here leave the screen as it is, apart from clearing the
                // preloaded flag.
                switch (dataFailType) {
                    case DATA_FAIL:
                        showError();
                        break;
                    case DATA_EMPTY:
                        showEmpty();
                        break;
                    case DATA_NO_NET:
                        // fall back to the cached textbooks
                        materials = MaterialeStorage.getInstance().findByCategoryId(String.valueOf(categoryId));
                        if (materials != null && materials.size() > 0) {
                            findMaterial();
                        } else {
                            showEmpty();
                            YLog.warn(TAG, "\u6ca1\u6709\u5bf9\u5e94\u7684\u6559\u6750 : " + boxId);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Refreshes the report, trend and chapters for the material already chosen; it does not
     * refetch the material list, so it relies on findMaterial having set materialId.
     */
    public void reload() {
        loadReportData();
        loadChapters(String.valueOf(materialId), true);
    }

    /**
     * Shares a web page to WeChat with a thumbnail captured from shotView. The drawing cache is
     * enabled only for the capture and is destroyed and disabled afterwards, so the view does not
     * keep the bitmap.
     */
    public void shareReport() {
        WXApi mWXApi = new WXApi(getActivity(), Constants.WX_APP_ID);
        String webPath = "pages/appAnswerReport/appAnswerReport?teach_book_id=" + materialId
                + "&box_id=" + boxId + "&token=" + UserHelper.getUserPassport(getContext());
        shotView.setDrawingCacheEnabled(true);
        shotView.buildDrawingCache();
        Bitmap bm = shotView.getDrawingCache();
        byte[] thumbBytes = null;
        if (bm != null) {
            int width = bm.getWidth() / 2;
            // Keeps the aspect ratio at half width: a 1080x600 capture gives width 540 and height
            // 540*600/1080 = 300. Multiplying before dividing avoids losing precision in integer
            // math.
            int height = width * bm.getHeight() / bm.getWidth();
            Bitmap bitmap = ImageUtil.scaleBitmap(bm, width, height);
            thumbBytes = Utils.bmpToByteArray(bitmap, true);
        }
        // The subtitle covers the interval since 604800000 ms before now, which is seven days of
        // milliseconds.
        mWXApi.shareToWebPage("http://m.edu.example/", webPath, thumbBytes, "\u70b9\u51fb\u67e5\u6536\u4f60\u7684\u7b54\u9898\u6570\u636e\u62a5\u544a\n" + TimeStringUtil.getTimeInterval(new Date(System.currentTimeMillis() - 604800000L)));
        shotView.destroyDrawingCache();
        shotView.setDrawingCacheEnabled(false);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only records the click for analytics; no view action is tied to it here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_report, container, false);
        rootView2 = rootView.findViewById(R.id.root_view);
        listView = (ListView) rootView.findViewById(R.id.recycler_view);
        loadingLayout = (LoadingLayout) rootView.findViewById(R.id.loading_layout);

        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels with interruption so a running tree build stops and onPostExecute is skipped.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void showLoadingView() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLayout.setState(1);
    }

    /**
     * When the theme applies, shows the loader while data is still pending; otherwise it redraws
     * the header, trend pages and tree from the cached fields without new requests.
     */
    @Override
    protected void applyThemeIf(boolean needApply) {
        if (needApply) {
            if (isPreloaded()) {
                showLoadingView();
            } else {
                updateHeaderCounts();
                updateTrendFragments();
                showTree();
            }
        } else {
            dismissLoading();
        }
    }

    private void styleTipsView(ReportInfoView reportInfoView) {
        reportInfoView.setCountTextStyle(Color.parseColor("#444444"), 13);
        reportInfoView.setTipsTextMarginTop(DisplayUtils.dip2px(getContext(), 3));
        reportInfoView.enableCountTextBold();
    }

    /**
     * Supplies two TrendFragment pages, mode 0 at position 0 and mode 1 at position 1, each given
     * the current trendDetail.
     */
    private class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

        public ViewPagerFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager calls this only when no fragment exists under the page's tag, so
            // trendDetail may still be null here and arrives later through updateTrendFragments.
            TrendFragment fragment = TrendFragment.newInstance();
            if (position == 0) {
                fragment.setMode(0);
            } else if (position == 1) {
                fragment.setMode(1);
            }
            fragment.setFragmentTitle(fragmentTitle);
            fragment.setTrendDetail(trendDetail);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "\u6b63\u786e\u7387\u8d8b\u52bf";
            } else {
                return "\u7b54\u9898\u6570\u8d8b\u52bf";
            }
        }

        /**
         * Rebuilds the page tag with the pager id and item id and looks it up in the child
         * fragment manager. It returns null while the fragment is not added, since
         * getChildFragmentManager cannot be used before attachment.
         */
        public AppBaseFragment findFragment(int position) {
            if (ReportFragment.this.isAdded()) {
                String name = AppBaseFragment.makeFragmentTag(viewPager.getId(), getItemId(position));
                return (AppBaseFragment) getChildFragmentManager().findFragmentByTag(name);
            } else {
                return null;
            }
        }

    }

    private void styleCountView(ReportInfoView reportInfoView) {
        reportInfoView.setCountTextStyle(Color.parseColor("#565d6a"), 33);
        reportInfoView.enableImpactText();
    }

    /**
     * Must be called before onLazyLoadData to take effect; an empty value is later replaced by the
     * stored current box.
     */
    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    /**
     * Must be called before loading; the default of 0 is used as is.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Fetches the chapter list, then uses a background task to fetch each chapter's knowledge
     * points and convert both into treeModels. On the main thread it then adds up error totals and
     * shows the tree or the empty view.
     */
    private void loadChapters(String materialId, boolean needProgress) {
        CommonDataLoader.getInstance().getChapterList(boxId, materialId, "2", getContext(), this, new IBaseLoadHandler<List<Chapter>>() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onDataBack(List<Chapter> _chapters) {
                chapters = _chapters;
                if (chapters == null || chapters.size() <= 0) {
                    showEmpty();
                } else {
                    // A new task is created for each successful chapter load; the field holds only
                    // the latest one for cancellation.
                    loadTask = new AsyncTask<String, Void, Boolean>() {
                        @Override
                        protected Boolean doInBackground(String... params) {
                            Map<Chapter, List<Knowledge>> chapterKnowledgesMap =
                                    CommonDataLoader.fetchChapterKnowledge(chapters,
                                            UserHelper.getUserPassport(getContext()), boxId,
                                            String.valueOf(ReportFragment.this.materialId),
                                            "2", ReportFragment.this);
                            //中间结构转换
                            treeModels = ChapterExerciseConverter.buildQuestionTree(chapters, chapterKnowledgesMap);

                            return true;
                        }

                        @Override
                        protected void onPostExecute(Boolean aBoolean) {
                            super.onPostExecute(aBoolean);

                            //更新头部错题数量

                            for (Chapter chapter : chapters) {
                                // Counts only top-level chapters, with a parent id that is null or
                                // 0. For example, chapters with errTotal 3 (parent 0), 2 (parent
                                // null) and 5 (a child) add 5 in total.
                                if (chapter.getParentId() == null || chapter.getParentId() == 0) {
                                    errorTotal += chapter.getErrTotal();
                                }
                            }
                            if (treeModels == null || treeModels.size() == 0) {
                                showEmpty();
                            } else {
                                try {
                                    showTree();
                                } catch (Exception e) {
                                    YLog.error(this, e);
                                    // If building the tree fails while the adapter is still empty,
                                    // the chapter failure path shows the error screen; an adapter
                                    // that already shows rows keeps its old list.
                                    if (adapter != null && adapter.getCount() <= 0) {
                                        onDataFail(DataFailType.DATA_FAIL);
                                    }
                                }
                            }
                        }
                    };
                    loadTask.execute();
                }
            }

            @Override
            public void onDataFail(DataFailType dataFailType) {
                setPreloaded(false);
                // As with materials, fail types not listed here change nothing beyond the
                // preloaded flag.
                switch (dataFailType) {
                    case DATA_FAIL:
                        showError();
                        break;
                    case DATA_EMPTY:
                        showEmpty();
                        break;
                    case DATA_NO_NET:
                        showNetError();
                        break;
                }
            }
        });
    }

    /**
     * Only knowledge rows open a dialog; tapping a chapter row does nothing. Every choice
     * dismisses the dialog and is then recorded for analytics.
     */
    public void showChapterDialog(Node node, final int position) {
        final ExerciseTreeModel.ChapterOrKnowledge data = (ExerciseTreeModel.ChapterOrKnowledge) node.getData();

        if (data.isKnowledge()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setItems(new String[]{"\u67e5\u770b\u9519\u9898", "\u53bb\u505a\u65b0\u9898", "\u53d6\u6d88"}, new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0://查看错题
                            MobclickAgent.onEvent(getContext(), "Wrong_topic_to_view");
                            HiidoUtil.onEvent(getContext(), "Wrong_topic_to_view");
                            // The dialog is built only for knowledge nodes, so the mode passed
                            // here is always "2".
                            openWrongQuestions(boxId, String.valueOf(data.isKnowledge() ? 2 : 1), String.valueOf(data.id.intValue()), String.valueOf(materialId), data.name);
                            break;
                        case 1://去做新题
                            // Leaves without action when no box id is set or no material has been
                            // chosen.
                            if (TextUtils.isEmpty(boxId) || materialId == 0) {
                                break;
                            }
                            data.id.intValue();
                            boolean isNeedSubQNum = PropertiesUtils.getInstance().getProperties(getContext(), Constants.ORG_NAME).getProperty("NeedSelectQNum", "0").equals("1");
                            if (data.isKnowledge()) {
                                if (data.done_total.intValue() == data.question_total.intValue()) {
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });

            builder.show();
        }
    }

    /**
     * Asks for last week's wrong questions for one target and opens them in CollectionActivityV2.
     * The caller passes the material id as the categoryId parameter, while the started activity
     * receives the fragment's own categoryId field.
     */
    private void openWrongQuestions(final String tag, String mode, String targetId, String categoryId, final String name) {
        CommonDataLoader.getInstance().getLastWeekErrorQuestions(getContext(), this, tag, mode, targetId, categoryId,
                new IBaseLoadHandler<TotalQuestionIds>() {
                    @Override
                    public void onDataBack(TotalQuestionIds totalQuestionIds) {
                        // A null response, null id array or zero-length array all count as having
                        // no wrong questions.
                        if (totalQuestionIds != null && totalQuestionIds.question_ids != null && totalQuestionIds.question_ids.length > 0) {
                            int size = totalQuestionIds.question_ids.length;
                            long[] questionIds = new long[size];
                            for (int i = 0; i < totalQuestionIds.question_ids.length; i++) {
                                // Copies the ids element by element into the long array that
                                // CollectionActivityV2.start takes.
                                questionIds[i] = totalQuestionIds.question_ids[i];
                            }
                            // The callback can arrive after the fragment has left its activity, in
                            // which case nothing is started.
                            if (getActivity() != null) {
                                CollectionActivityV2.start(getActivity(),
                                        questionIds, 2, boxId, materialId, ReportFragment.this.categoryId, name);
                            }
                        } else {
                            ToastUtil.showWarningMessage(getContext(), "\u6682\u65e0\u9519\u9898");
                        }
                    }

                    @Override
                    public void onDataFail(DataFailType dataFailType) {
                        // Any failure shows the same warning as an empty result.
                        ToastUtil.showWarningMessage(getContext(), "\u6682\u65e0\u9519\u9898");
                    }
                });
    }
}
