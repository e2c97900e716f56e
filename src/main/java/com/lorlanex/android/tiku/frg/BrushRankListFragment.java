/*
 * Shows a brush-challenge ranking list for a question box, with the current user's own stats,
 * avatar and actions in a list header. onCreate reads the box and category from the arguments.
 * onCreateView builds the list with its header and footer, resolves the box id and material id,
 * and asks the presenter to load the list. loadHandler, handed out through getLoadHandler, takes
 * the data or the failure and fills the adapter, header stats, notice text and error page. Header
 * clicks open the record list or start a challenge, or first ask the user to pick an avatar;
 * sharing draws an off-screen layout into a bitmap with createShareImage and sends it to WeChat or
 * the system chooser.
 */
package com.lorlanex.android.tiku.frg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.tiku.Constants;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.brushquestion.BrushQuestionActivity;
import com.lorlanex.android.tiku.activity.brushquestion.BrushQuestionRecordListActivity;
import com.lorlanex.android.tiku.activity.brushquestion.BrushRankListAdapter;
import com.lorlanex.android.tiku.activity.brushquestion.BrushRankListPresenter;
import com.lorlanex.android.tiku.activity.brushquestion.ChooseUserHeaderActivity;
import com.lorlanex.android.tiku.activity.brushquestion.IBrushRankListPrestener;
import com.lorlanex.android.tiku.activity.brushquestion.ShareMenuWindow;
import com.lorlanex.android.tiku.activity.brushquestion.WXApi;
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.BrushRankList;
import com.lorlanex.android.tiku.model.BrushRankList.BrushList;
import com.lorlanex.android.tiku.model.BrushRankList.BrushUserInfo;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.storage.MaterialeStorage;
import com.lorlanex.android.tiku.storage.QuestionBoxStorage;
import com.lorlanex.android.tiku.storage.bean.Materiale;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.utils.FileUtil;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.educommon.log.YLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the view for BrushRankListPresenter and as the click listener for the header's record
 * entry, the challenge entry and the avatar popup's button.
 */
public class BrushRankListFragment extends AppBaseFragment implements IBrushRankListPrestener.IBrushRankView, View.OnClickListener {

    // 排行榜的数据源
    private List<BrushList> brushList = new ArrayList<BrushList>();

    /**
     * Root of the inflated layout; the avatar popup is anchored to it and posted through it.
     */
    private View rootView;
    public View enterLayout;
    private SwipeRefreshLayout refreshLayout;
    private ListView listView;

    private View chooseHeaderView;

	private WXApi wxApi;

    private ShareMenuWindow shareMenu;

    private TextView rankNumberView, answerNumberView, lastDayView, bestHistoryView;
    private BrushRankListAdapter adapter;

    private ImageView ownImageView;
    private TextView nameView;

    /**
     * Lives inside the list header, so the empty or failure message shows above an empty list and
     * does not replace it.
     */
    private CryErrorPage errorPage;

    private PopupWindow popupWindow;
    private View popupView;

    /**
     * Added to the list as a hidden footer; the scroll listener shows it once the user scrolls to
     * the last row of a list that is longer than the screen.
     */
    private View footerView;

    private TextView noticeView;
    /**
     * Id of the first Materiale found for categoryId; it stays 0 when none is found and is passed
     * to BrushQuestionActivity when a challenge starts.
     */
    private long questionId;

    private IBrushRankListPrestener presenter;

    @Override
    public IEnvironment getEnvironment() {
        return this;
    }

    /**
     * Values of BrushRankList.time_mark that pick the notice text; any other value, including the
     * 0 used for a missing mark, leaves the notice as it was.
     */
    private final static int TYPE_DAY = 1, TYPE_WEEK = 2, TYPE_MONTH = 3;

    private BrushRankList rankList;
    public final static int SORT_BY_DAY = 1 << 0;
    public final static int SORT_BY_WEEK = 1 << 1;
    /**
     * The user's own stats from the latest load that carried them; null until one arrives, and in
     * that case share images leave out the stats.
     */
    private BrushUserInfo userInfo;

    /**
     * Refreshes without the loading dialog when a refresh-brush-info message arrives; isAdded
     * keeps this from running on a detached fragment whose views and context are gone.
     */
    public void onEvent(CommonMessage message) {
        if (isAdded() && message.type == CommonMessage.Type.ON_REFRESH_BRUSH_INFO) {
            refreshRankList(false);
        }
    }

    /**
     * Box used for loading, the record list and the share image; 0 means unset and is replaced
     * from EduPrefStore in onCreateView.
     */
    long boxId;
    /**
     * Category id as text; null when no arguments were given, which skips the material lookup and
     * the challenge start.
     */
    String categoryId;

    /**
     * 创建实例
     */
    public static BrushRankListFragment newInstance(long boxId, int categoryId) {
        // The category is stored as an int and turned back into a string in onCreate, so
        // categoryId always parses with Integer.parseInt later.
        BrushRankListFragment fragment = new BrushRankListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("extra_arg_box_id", boxId);
        bundle.putInt("extra_arg_category_id", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Both values are read only when the box id key is present; otherwise categoryId stays
        // null, and onClick then does not start the challenge.
        if (bundle != null && bundle.containsKey("extra_arg_box_id")) {
            boxId = bundle.getLong("extra_arg_box_id");
            categoryId = String.valueOf(bundle.getInt("extra_arg_category_id"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_brush_question_rank_list, container, false);
        rootView = view.findViewById(R.id.root_question_rank_view);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(com.android.tiku.junduiwenzhi.R.id.swipe_refresh_layout);
        listView = (ListView) view.findViewById(R.id.brush_rank_listview);

        rankNumberView = (TextView) view.findViewById(R.id.brush_rank_own_rank_number);
        answerNumberView = (TextView) view.findViewById(R.id.brush_rank_own_answer_number);
        // initHeader must run before setAdapter: it adds the header and footer views, which older
        // platform releases accept only before an adapter is set, and it assigns footerView and
        // noticeView, which later callbacks use.
        initHeader();
        adapter = new BrushRankListAdapter(getContext(), brushList);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Once headers are added the list wraps the adapter, so the counts here include
                // the header and footer rows.
                if (listView.getAdapter() == null) {
                    return;
                }
                int totalItemCount = listView.getAdapter().getCount();
                // When every row already fits on screen there is nothing more to reveal, so the
                // footer stays hidden.
                if (listView.getChildCount() == totalItemCount) {
                    return;
                }
                // Reaching the last row of a longer list shows the footer; with 20 ranking rows
                // plus header and footer, getCount is 22 and the footer appears when position 21
                // becomes visible.
                if (listView.getLastVisiblePosition() == listView.getCount() - 1) {
                    footerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });

        // The presenter must exist before refreshRankList below, which calls it directly.
        presenter = new BrushRankListPresenter(this);
        // A zero box id means neither the arguments nor setBoxId supplied one, so the box
        // currently selected in preferences is used.
        if(boxId == 0){
            boxId = Long.valueOf(EduPrefStore.getInstance().getCurrentQuestionBoxId(getContext()) );
        }

        // Materials are looked up only when a category was passed; the first one's id becomes
        // questionId.
        if(!TextUtils.isEmpty(categoryId) ){
            List<Materiale> materialeList = MaterialeStorage.getInstance().findByCategoryId(categoryId);
            if(materialeList != null && materialeList.size() > 0){
                questionId = materialeList.get(0).getId();
            }
        }
        // 第一次需要显示progress，就是先show一下就可以了，会自动取消
        refreshRankList(true);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Swipe refresh passes false because SwipeRefreshLayout shows its own spinner; both
        // loadHandler callbacks stop it.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshRankList(false);
            }
        });

        wxApi = new WXApi(getActivity(), Constants.WX_APP_ID);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void initHeader() {
        // Header and footer are inflated without a parent because ListView gives them its own
        // layout params when they are added.
        View headerView = LayoutInflater.from(getActivity()).
                inflate(R.layout.act_brush_question_rank_header, null);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.brush_rank_list_footer_layout, null);
        footerView = view;
        lastDayView = (TextView) headerView.findViewById(R.id.brush_rank_own_last_day);
        bestHistoryView = (TextView) headerView.findViewById(R.id.brush_rank_own_history_best_view);

        headerView.findViewById(R.id.brush_record).setOnClickListener(this);
        ownImageView = (ImageView) headerView.findViewById(R.id.brush_rank_own_img);
        nameView = (TextView) headerView.findViewById(R.id.brush_rank_own_name);
        noticeView = (TextView) headerView.findViewById(R.id.common_listview_header_footer_text_view);

        errorPage = (CryErrorPage) headerView.findViewById(R.id.brush_rank_error_layout);
        // Avatar and name are filled here only; later loads do not refresh them.
        showUserHeader();
        enterLayout = headerView.findViewById(R.id.brush_rank_enter_layout);
        enterLayout.setOnClickListener(this);
        // Applies the enlarged-number style to the placeholder texts from the layout before any
        // data arrives.
        setCountSpan(lastDayView, 0);
        setCountSpan(bestHistoryView, 0);
        listView.addHeaderView(headerView);
        listView.addFooterView(view);
        // The footer starts hidden; only the scroll listener makes it visible.
        view.setVisibility(View.GONE);
    }

    private Observable<Bitmap> loadBitmap(final String url) {
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                try {
                    Bitmap bitmap = Glide.with(getContext()).asBitmap().load(url).submit(150, 150).get();
                    subscriber.onNext(bitmap);
                    subscriber.onCompleted();
                } catch (Exception ex) {
                    subscriber.onError(ex);
                }
            }
        });
    }

    /**
     * Does nothing while userInfo is null. Each text is set first and then styled, because
     * setCountSpan restyles whatever text the view holds at that moment.
     */
    private void updateOwnInfo() {
        if (userInfo != null) {
            lastDayView.setText(userInfo.getSerialCnt() + "");
            bestHistoryView.setText(userInfo.getSafeHistoryBestCnt() + "");
            setCountSpan(lastDayView, userInfo.getSerialCnt());
            setCountSpan(bestHistoryView, userInfo.getSafeHistoryBestCnt());
            // A ranking of 0 is treated as no challenge today; otherwise the rank comes from the
            // today_ranking field, so 7 gives 本周第7名.
            if (userInfo.getTodayRanking() == 0) {
                rankNumberView.setText("今日未挑战");
            } else {
                rankNumberView.setText("本周" + "第" + userInfo.today_ranking + "名");
            }
            // today_best_cnt is nullable; when it is null the previous text stays.
            if (userInfo.today_best_cnt != null) {
                answerNumberView.setText(userInfo.today_best_cnt + "");
            }
        }
    }

    /**
     * Maps today's best count to one of five entries of share_brush_level_string: 0–10 gives 0,
     * 11–25 gives 1, 26–40 gives 2, 41–55 gives 3, above 55 gives 4; 30 falls in 26–40 and picks
     * entry 2. A null userInfo or count counts as 0, and a negative count leaves the text
     * unchanged. The array must hold at least five entries.
     */
    private static void setLevelText(Activity context, TextView levelView, BrushUserInfo userInfo) {
        int bestCnt = 0;
        if (userInfo != null && userInfo.today_best_cnt != null) {
            bestCnt = userInfo.today_best_cnt;
        }
        if (bestCnt >= 0 && bestCnt <= 10) {
            levelView.setText(context.getResources()
                    .getStringArray(R.array.share_brush_level_string)[0]);
        } else if (bestCnt > 10 && bestCnt <= 25) {
            levelView.setText(context.getResources()
                    .getStringArray(R.array.share_brush_level_string)[1]);
        } else if (bestCnt > 25 && bestCnt <= 40) {
            levelView.setText(context.getResources()
                    .getStringArray(R.array.share_brush_level_string)[2]);
        } else if (bestCnt > 40 && bestCnt <= 55) {
            levelView.setText(context.getResources()
                    .getStringArray(R.array.share_brush_level_string)[3]);
        } else if (bestCnt > 55) {
            levelView.setText(context.getResources()
                    .getStringArray(R.array.share_brush_level_string)[4]);
        }
    }

    /**
     * Loads the avatar URL with Glide into the header image, falls back to the default avatar on
     * error, and shows the nickname.
     */
    private void showUserHeader() {
        User user = UserHelper.getUser(getContext());
        RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).load(user.getFace());
        requestBuilder.error(R.mipmap.default_ic_avatar).into(ownImageView);
        nameView.setText(user.getNickName());
    }

    /**
     * Every branch, ignored views included, ends at the analytics click-tracking call at the
     * bottom.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.brush_record:
                BrushQuestionRecordListActivity.start(getActivity(), boxId);
                break;
            case R.id.brush_rank_enter_layout:
                User user = UserHelper.getUser(getContext());
                // A user without an http avatar URL must choose an avatar first, so the popup
                // opens instead of a challenge.
                if(user == null || TextUtils.isEmpty(user.getFace()) || !user.getFace().startsWith("http") ){
                    showChooseHeaderPopup();
                }else{
                    MobclickAgent.onEvent(getContext(), "Shuatitiaozhan_kaishitiaozhan");
                    HiidoUtil.onEvent(getContext(), "Shuatitiaozhan_kaishitiaozhan");
                    // Without a category no challenge starts, though the analytics events above
                    // are still recorded.
                    if (!TextUtils.isEmpty(categoryId)) {
                        BrushQuestionActivity.start(getActivity(), Integer.parseInt(categoryId), questionId, "");
                    }
                }
                break;
            case R.id.choose_header_view:
                ChooseUserHeaderActivity.start(getActivity());
                // The popup is dismissed after the chooser starts; popupWindow is null if the
                // popup was never shown.
                if(popupWindow != null) popupWindow.dismiss();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Handles a share menu choice. Both WeChat entries build the same image and pass it to WXApi,
     * with 0 for the chat item and 1 for the circle item; the 'more' entry saves the image and
     * opens the system chooser. The image uses the boxId and userInfo held at the moment of the
     * call.
     */
    public void onShareSelected(int selItemId) {
        switch (selItemId) {
            case R.id.share_wechat:
                createShareImage(getActivity(), boxId, userInfo, new OnLoadBitMapListener() {
                    @Override
                    public void onBitmapReady(Bitmap map) {
						wxApi.shareImage(getActivity(), 0, map);
                    }
                });
                break;

            case R.id.share_friend_circle:
                createShareImage(getActivity(), boxId, userInfo, new OnLoadBitMapListener() {
                    @Override
                    public void onBitmapReady(Bitmap map) {
						wxApi.shareImage(getActivity(), 1, map);
                    }
                });
                break;

            case R.id.share_more:
                // 更多 --> 分享图片，弹出系统分享
                shareImage();
                break;

            default:
                break;
        }
    }

    /**
     * Shows the loading dialog while the image is built and written; the dialog is dismissed in
     * finally whether or not the write succeeds.
     */
    private void shareImage() {
		showLoading();
        createShareImage(getActivity(), boxId, userInfo, new OnLoadBitMapListener() {
            @Override
            public void onBitmapReady(final Bitmap map) {
                File outFile = null;
                try {
                    outFile = Utils.bitMap2File(map);
                } catch (Exception e) {
                    YLog.error(this, "share out img error " + e);
                }finally {
                	dismissLoading();
				}
                // Sharing is skipped when writing failed or produced no regular file.
                if(outFile == null || !outFile.exists() || !outFile.isFile())return;
                /* 将要分享的图像赋值给Intent对象 */
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
				// The file goes to the receiving app as the URI from FileUtil.getFileUri, not as a
				// raw path.
				intent.putExtra(Intent.EXTRA_STREAM, FileUtil.getFileUri(getActivity(), outFile));
                startActivity(Intent.createChooser(intent, getString(R.string.share_to)));
            }
        });
    }

    private void showShareMenu() {
        MobclickAgent.onEvent(getContext(), "Shuatitiaozhan_fenxiang");
        HiidoUtil.onEvent(getContext(), "Shuatitiaozhan_fenxiang");
        if (shareMenu == null) {
            shareMenu = new ShareMenuWindow(getActivity(),
                    new ShareMenuWindow.OnShareMenuSelectListener() {
                        @Override
                        public void onShareMenuSelect(int menuId) {
                            BrushRankListFragment.this.onShareSelected(menuId);
                        }
                    });
        }
        shareMenu.showAt(rootView);
    }

    /**
     * Shows the loading dialog only when asked, then requests the list for the current boxId, with
     * the second argument fixed at 100; the loadHandler callbacks dismiss the dialog.
     */
    private void refreshRankList(boolean loading) {
        if (loading) {
            showLoading();
        }
        presenter.loadRankList(boxId, 100);
    }

    /**
     * Exposes loadHandler, whose callbacks fill the list, header stats, notice and error page.
     */
    @Override
    public IBaseLoadHandler getLoadHandler() {
        return loadHandler;
    }

    private void setNoticeByType(int type) {
        switch(type){
            case TYPE_DAY: noticeView.setText(getResources().getString(R.string.brush_rank_day_notice)); break;
            case TYPE_WEEK: noticeView.setText(getResources().getString(R.string.brush_rank_week_notice)); break;
            case TYPE_MONTH: noticeView.setText(getResources().getString(R.string.brush_rank_month_notice)); break;
            default: break;
        }

    }

    /**
     * Both callbacks return early once the fragment has no context, because its views may no
     * longer be usable; otherwise they stop the swipe spinner and the loading dialog before
     * touching the list.
     */
    private IBaseLoadHandler loadHandler = new IBaseLoadHandler() {
        @Override
        public void onDataBack(Object data) {
        	if(getContext() == null)return;
            refreshLayout.setRefreshing(false);
            dismissLoading();
            // A null response is handled the same way as an empty result.
            if(data == null){
                onDataFail(DataFailType.DATA_EMPTY);
                return;
            }
            rankList = (BrushRankList) data;

            // The error page is hidden only when rows arrived; an empty list clears the adapter
            // and shows the empty message.
            if (rankList.brush_list != null && rankList.brush_list.size() > 0) {
                errorPage.setVisibility(View.GONE);
                brushList = rankList.brush_list;
                adapter.setBrushList(brushList);
            } else {
                adapter.setBrushList(new ArrayList<BrushList>());
                showEmptyError();
            }

            // userInfo is replaced only when present, so a response without it leaves the previous
            // stats on screen.
            if (rankList.user_info != null) {
                userInfo = rankList.user_info;
                updateOwnInfo();
            }

            // A missing time_mark becomes 0, which matches no TYPE_ value and leaves the notice
            // untouched.
            if(rankList.time_mark == null){
                setNoticeByType(0);
            }else {
                setNoticeByType(rankList.time_mark);
            }
        }

        @Override
        public void onDataFail(DataFailType failType) {
            if(getContext() == null)return;
            refreshLayout.setRefreshing(false);
            dismissLoading();
            // Any failure clears the rows; DATA_EMPTY shows the empty message and every other type
            // shows the load-error page.
            adapter.setBrushList(new ArrayList<BrushList>());
            if (failType == DataFailType.DATA_EMPTY) {
                showEmptyError();
            } else {
                showLoadError();
            }
        }
    };

    private void showEmptyError() {
        errorPage.setErrorDest(getString(R.string.brush_rank_empty_notice));
        errorPage.setImageRes(R.mipmap.icon_brush_rank_empty);
        errorPage.setVisibility(View.VISIBLE);
    }

    private void showLoadError() {
        errorPage.setErrorDest(getString(R.string.brush_rank_empty_notice));
        errorPage.setImageRes(R.mipmap.icon_brush_rank_empty);
        errorPage.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the view's current text as a spannable and sets its first N characters to 39 dip,
     * where N is Utils.getCountOfNumber(countNumber). toString drops earlier spans, so repeated
     * calls do not stack. N must not be larger than the text length, or setSpan throws.
     */
    private static void setCountSpan(TextView view, int countNumber) {
        int count = Utils.getCountOfNumber(countNumber);
        SpannableStringBuilder countStyle = new SpannableStringBuilder(view.getText().toString());
        countStyle.setSpan(
                new AbsoluteSizeSpan(39, true), 0, count,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(countStyle);
    }

    /**
     * Works like setCountSpan but takes the size in dip from the caller; the share image uses 45
     * for the question count and 30 for rank and streak.
     */
    private static void setNumberSpan(TextView view, int countNumber, int pixel) {
        int count = Utils.getCountOfNumber(countNumber);
        SpannableStringBuilder countStyle = new SpannableStringBuilder(view.getText().toString());
        countStyle.setSpan(
                new AbsoluteSizeSpan(pixel, true), 0, count,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(countStyle);
    }

    private static void setRankSpan(TextView view, int rank) {
        int count = Utils.getCountOfNumber(rank);
        SpannableStringBuilder style = new SpannableStringBuilder(view.getText().toString());
        style.setSpan(
                new AbsoluteSizeSpan(135, true), 0, count,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(style);
    }
    /**
     * Builds a new full-screen popup on every call; its button goes back to onClick.
     */
    private void showChooseHeaderPopup() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.choose_user_header_pop_window_layout, null);
        chooseHeaderView = popupView.findViewById(R.id.choose_header_view);
        chooseHeaderView.setOnClickListener(this);
        popupWindow = new PopupWindow(popupView);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set so that outside touches and Back can dismiss the popup,
        // which setOutsideTouchable alone does not do on older platform releases.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Showing is posted to rootView so it runs after the current pass, when the view is
        // attached and showAtLocation has a window token.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            }
        });
    }

    /**
     * Sets the box for later loads, record views and shares; set before onCreateView it also skips
     * the preference fallback, but onCreate replaces it when the arguments carry a box id.
     */
    public void setBoxId(long boxId) {
        this.boxId = boxId;
    }

    /**
     * Gets the finished share bitmap on the main thread; it is not called when loading the avatar
     * fails.
     */
    public interface OnLoadBitMapListener {
        public void onBitmapReady(Bitmap map);
    }


    /**
     * Formats the courage text with the app name and colors two ranges: from index 3 through the
     * name, and the two characters before the last one. A 4-character app name colors indices 3 up
     * to 8. The text must be long enough for both ranges, or setSpan throws.
     */
    private static void setCourageText(Activity context, TextView view){
        String appName = context.getString(R.string.tiku_app_name);
        String tips = context.getString(R.string.share_brush_courage_view, appName);
        SpannableStringBuilder style = new SpannableStringBuilder(tips);
        ForegroundColorSpan quote = new ForegroundColorSpan(context.getResources().getColor(R.color.share_brush_download_text_color));
        ForegroundColorSpan firstSong2ndTheatre = new ForegroundColorSpan(context.getResources().getColor(R.color.share_brush_download_text_color));
        style.setSpan(quote, 3, 4 + appName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(firstSong2ndTheatre, style.length() - 3, style.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(style);
    }
    /**
     * Loads the avatar on an io thread, then builds the share card on the main thread and passes
     * it to the listener. Glide's submit().get() blocks, so the load runs under
     * subscribeOn(Schedulers.io()). context must be an Activity because its window manager gives
     * the screen size.
     */
    public static void createShareImage(final Activity context, final long boxId, BrushUserInfo userInfo, final OnLoadBitMapListener loadBitMapListener) {
        Observable<Bitmap> bitmapOb = Observable.create(new Observable.OnSubscribe<Bitmap>() {

            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                try {
                    User user = UserHelper.getUser(context);
                    Bitmap bitmap = null;
                    // Only http avatar URLs are fetched; otherwise the bundled default avatar is
                    // decoded at original size. Both loads skip the memory cache.
                    if (!TextUtils.isEmpty(user.getFace()) && user.getFace().startsWith("http")) {
                        bitmap = Glide.with((Activity) context).asBitmap().load(user.getFace()).skipMemoryCache(true)
                                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    } else {
                        bitmap = Glide.with(context)
                                .asBitmap().load(Integer.valueOf(R.mipmap.default_ic_avatar)).skipMemoryCache(true).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .get();
                    }
                    subscriber.onNext(bitmap);
                    subscriber.onCompleted();
                } catch (Exception ex) {
                    subscriber.onError(ex);
                }
            }
        });

        bitmapOb
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, and the listener is not called.
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        final User user = UserHelper.getUser(context);
                        View shareView = LayoutInflater.from(context).inflate(R.layout.share_brush_content_layout_v2, null, false);
                        TextView boxIdInfoView = (TextView) shareView.findViewById(R.id.share_brush_box_id_info_view);
                        TextView userNameView = (TextView) shareView.findViewById(R.id.share_brush_user_name_view);
                        ImageView userImgView = (ImageView) shareView.findViewById(R.id.share_brush_user_img);
                        TextView rightQuestionCountView = (TextView) shareView.findViewById(R.id.share_brush_right_question_count_view);
                        TextView rankView = (TextView) shareView.findViewById(R.id.share_brush_rank_view);
                        TextView lastDayCountView = (TextView) shareView.findViewById(R.id.share_brush_last_day_count_view);
                        TextView userLevel = (TextView) shareView.findViewById(R.id.share_brush_user_level_view);
                        TextView userNoticeView = (TextView) shareView.findViewById(R.id.share_brush_user_download_notice_view);
                        TextView downloadTipView = (TextView) shareView.findViewById(R.id.share_brush_download_tips);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("M月dd日");
                        String date = dateFormat.format(new Date(System.currentTimeMillis()));
                        // An unknown box id leaves an empty name inside the parentheses.
                        QuestionBox questionBox = QuestionBoxStorage.getInstance().findByRowId(boxId);
                        boxIdInfoView.setText(date + "( " + (questionBox != null ? questionBox.getName() : "") + " ) 刷题挑战");

                        String increaseStr = "恭喜" + user.getNickName() + "同学技能再次提升5%";
                        SpannableStringBuilder style = new SpannableStringBuilder(increaseStr);
                        ForegroundColorSpan quote = new ForegroundColorSpan(Color.parseColor("#FF5C3C"));
                        // The color span starts at 2, right after the two-character prefix, and
                        // covers the nickname; a 3-character nickname colors indices 2 up to 5.
                        style.setSpan(quote, 2, 2 + user.getNickName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        userNameView.setText(style);
                        userImgView.setImageBitmap(bitmap);
                        // Without userInfo the stat texts and the level keep their layout
                        // defaults. Each text is set before its span because setNumberSpan
                        // restyles the current text.
                        if (userInfo != null) {
                            rightQuestionCountView.setText(userInfo.getTodayBestCnt() + "题");
                            rankView.setText(userInfo.getTodayRanking() + "名");
                            lastDayCountView.setText(userInfo.getSerialCnt() + "天");
                            setNumberSpan(rightQuestionCountView, userInfo.getTodayBestCnt(), 45);
                            setNumberSpan(rankView, userInfo.getTodayRanking(), 30);
                            setNumberSpan(lastDayCountView, userInfo.getSerialCnt(), 30);
                            setLevelText(context, userLevel, userInfo);
                        }
                        String appName = context.getString(R.string.tiku_app_name);
                        downloadTipView.setText(context.getString(R.string.share_brush_bottom_string, appName));
                        setCourageText(context, userNoticeView);
                        // The card is measured and laid out off-screen against the device's pixel
                        // size, so it can be drawn without being attached to a window.
                        DisplayMetrics dm = new DisplayMetrics();
                        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int deviceWidth = dm.widthPixels;
                        int deviceHeight = dm.heightPixels;

                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(deviceWidth, deviceHeight);
                        shareView.setLayoutParams(layoutParams);

                        shareView.measure(deviceWidth, deviceHeight);
                        shareView.layout(0, 0, shareView.getMeasuredWidth(), shareView.getMeasuredHeight());
                        int width = shareView.getMeasuredWidth();
                        int height = shareView.getMeasuredHeight();
                        // Draws into an ARGB_8888 bitmap of the measured size over a white fill,
                        // so transparent parts of the layout come out white.
                        Bitmap finalShareBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas shareCanvas = new Canvas(finalShareBitmap);

                        shareCanvas.drawColor(Color.WHITE);
                        shareView.layout(0, 0, width, height);
                        shareView.draw(shareCanvas);
                        if (loadBitMapListener != null) {
                            loadBitMapListener.onBitmapReady(finalShareBitmap);
                        }
                    }
                });
    }
}
