/*
 * Shows the summary screen for one exam paper and lets the user start it in practice or exam mode.
 * onCreate reads the launch extras, sets the mode buttons (a single start button for a mock exam),
 * and then asks PaperGetPresenterImpl for the paper content using a paperId and boxId. The
 * presenter answers through showPaper or showPaperError: showPaper replaces paperInfo, fills the
 * score, duration, year, type, count and rating views, and adds name and description rows for each
 * question group. Button taps later read that paperInfo to open PaperActivity with a numeric mode.
 */
package com.lorlanex.android.tiku.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.histroyreal.PaperListRes;
import com.lorlanex.android.tiku.databinding.LayoutPaperBriefBinding;
import com.lorlanex.android.tiku.dataloader.presenter.PaperGetContract;
import com.lorlanex.android.tiku.dataloader.presenter.PaperGetPresenterImpl;
import com.lorlanex.android.tiku.model.PaperInfo;
import com.lorlanex.android.tiku.model.TenThousandExamModel;
import com.lorlanex.android.tiku.model.wrapper.PaperContent;
import com.lorlanex.android.tiku.storage.MockExamCache;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.storage.sp.PrefStore;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.lorlanex.android.tiku.utils.GlobalUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.educommon.log.YLog;

import org.jetbrains.annotations.NotNull;

@RouterUri(path = {"/pagerBrief"}, interceptors = {LoginInterceptor.class})
public class PaperBriefActivity extends BaseActivity implements View.OnClickListener, PaperGetContract.View {

    // Extra keys read in onCreate. The start factory sets PAPER_INFO, IS_PACKAGES_PAPER, TITLE and
    // HAS_RECORD, while launch and createIntent set only PAPER_ID_EXTRA.
    public static final String PAPER_INFO_EXTRA = "intent_paperInfo";

    public static final String IS_PACKAGES_PAPER_EXTRA = "intent_isPackagesPaper";
    public static final String IS_WANREN_MOCK_EXAM_EXTRA = "intent_isWanRenMockExam";
    public static final String MOCK_EXAM_EXTRA = "intent_mockExam";
    public static final String BOX_ID_EXTRA = "intent_boxId";

    public static final String PAPER_ID_EXTRA = "intent_paper_id";
    public static final String TITLE_EXTRA = "intent_extra_title";
    public static final String HAS_RECORD_EXTRA = "intent_extra_has_record";

    private LayoutPaperBriefBinding binding;
    private TextView tvTitle;
    private TextView tvYear;
    private TextView tvDuration;
    private TextView tvType;
    private TextView tvExerciseMode;
    private TextView tvExamMode;
    private TextView tvStart;
    private LinearLayout introduceContainer;
    // These fields are set once from the intent in onCreate and later decide which buttons are
    // shown and which PaperActivity entry point is used.
    private boolean isPackagesPaper;
    private boolean isWanRenMockExam = false;
    private boolean hasRecord;
    // Starts as the intent's copy or null, and is overwritten by showPaper with the server copy,
    // which can also be null.
    private PaperInfo paperInfo;
    private TenThousandExamModel.MockExam mockExam;
    private PaperGetPresenterImpl presenter;
    private final int TIMEOUT_MILLIS = 5 * 60 * 1000;
    // paperId and boxId are fixed in onCreate and used again by the retry handler on loadingView.
    private String paperId;
    String boxId;

    // Router entry that carries only a paper id, so onCreate takes the path where paperInfo is
    // null and boxId falls back to the current question box.
    public static void launch(Context context, String paperId) {
        new DefaultUriRequest(context, "/pagerBrief")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(PAPER_ID_EXTRA, paperId)
                .start();
    }

    private void bindViews(View contentView) {
        tvTitle = contentView.findViewById(R.id.tv_paper_title);
        tvYear = contentView.findViewById(R.id.tv_paper_year);

        tvDuration = contentView.findViewById(R.id.tv_paper_duration);
        tvType = contentView.findViewById(R.id.tv_paper_type);
        tvExerciseMode = contentView.findViewById(R.id.tv_paper_exercise_mode);
        tvExamMode = contentView.findViewById(R.id.tv_paper_exam_mode);
        tvStart = contentView.findViewById(R.id.tv_paper_start);

        introduceContainer = contentView.findViewById(R.id.paper_introduce_container);
        // loadingView is an inherited field. It is taken from the binding, so bindViews must
        // run after the binding is inflated.
        loadingView = binding.loadingStatusView;
    }

    // Returns silently until paperInfo is available, either from the intent or from showPaper.
    // getPaperId must parse as a long.
    private void startPaper(int mode) {
        if (paperInfo == null) {
            return;
        }
        if (isWanRenMockExam) {
            // The mock exam passes boxId and mockExam on and does not finish, so this brief screen
            // stays on the back stack.
            PaperActivity.startWithMockExam(PaperBriefActivity.this, Long.parseLong(paperInfo.getPaperId()), paperInfo.type, mode, isPackagesPaper,boxId, mockExam);
        } else {
            // The normal path passes the practice label only for mode 2, then finishes this
            // screen.
            PaperActivity.startWithTitle(PaperBriefActivity.this, Long.parseLong(paperInfo.getPaperId()), paperInfo.type, mode, isPackagesPaper, false,
                    mode == 2 ? "练习模式" : "");
            finish();
        }
    }

    protected void readTitleExtra() {
        getIntent().getStringExtra(TITLE_EXTRA);
    }

    // Logs the failure and switches loadingView to its error state; tapping loadingView then calls
    // loadPaper again.
    @Override
    public void showPaperError(@NotNull Throwable error) {
        YLog.error(this, "onGetPaperContentFailed: ", error);
        loadingView.showError(error);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_paper_exercise_mode) {
            MobclickAgent.onEvent(this, "Click_Practice");
            HiidoUtil.onEvent(this, "Click_Practice");
            GlobalUtils.onEventProxy(getApplicationContext(), "ZT_TestMode_Practice");
            // With an existing record, practice goes through startWithRecord in mode 2 and reads
            // paperInfo directly; without one it goes through startPaper(2).
            if (hasRecord) {
                PaperActivity.startWithRecord(this, Long.parseLong(paperInfo.getPaperId()), paperInfo.type, 2, false, true);
            } else {
                startPaper(2);
            }
        } else if (viewId == R.id.tv_paper_exam_mode || viewId == R.id.tv_paper_start) {

            MobclickAgent.onEvent(this, "Click_Exam");
            HiidoUtil.onEvent(this, "Click_Exam");
            GlobalUtils.onEventProxy(getApplicationContext(), "ZT_TestMode_Test");
            // The exam and start buttons share this branch: a mock exam uses mode 6 and any other
            // paper uses mode 4.
            if (isWanRenMockExam) {
                startPaper(6);
            } else {
                startPaper(4);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutPaperBriefBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindViews(binding.getRoot());

        // 消费触摸事件，评分控件只用于展示
        binding.paperLevelRating.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The presenter must be attached before loadPaper at the end of onCreate so that its
        // callbacks reach this view; onDestroy detaches it.
        presenter = new PaperGetPresenterImpl(ApiFactory.getInstance().getJApi());
        presenter.onAttach(this);
        readTitleExtra();

        Intent intent = getIntent();
        paperInfo = intent.getParcelableExtra(PAPER_INFO_EXTRA);
        isPackagesPaper = intent.getBooleanExtra(IS_PACKAGES_PAPER_EXTRA, false);
        isWanRenMockExam = intent.getBooleanExtra(IS_WANREN_MOCK_EXAM_EXTRA, false);
        hasRecord = intent.getBooleanExtra(HAS_RECORD_EXTRA, false);
        mockExam = (TenThousandExamModel.MockExam) intent.getSerializableExtra(MOCK_EXAM_EXTRA);

        // For a mock exam the two mode buttons are hidden and only the single start button is
        // shown.
        if (isWanRenMockExam) {//万人模拟考
            tvExerciseMode.setVisibility(View.GONE);
            tvExamMode.setVisibility(View.GONE);
            tvStart.setVisibility(View.VISIBLE);

            //状态绑定
            MockExamCache mockExamCache = PrefStore.getInstance().getMockExam(this);
            // The exam counts as submitted only when a MockExamCache is stored and matches this
            // mockExam; in that case the start button is disabled and shows the submitted text.
            boolean hasSubmitExam = (mockExamCache != null && mockExamCache.matchesExam(mockExam));
            if (hasSubmitExam) {//已交卷
                tvStart.setEnabled(false);
                tvStart.setText("已交卷");
            } else {
                tvStart.setEnabled(true);
                tvStart.setText("开始考试");
            }
        } else {
            // The practice button's label depends on whether a record exists; the click handler
            // uses the same flag to choose startWithRecord.
            if (hasRecord) {
                tvExerciseMode.setText("继续练习");
            } else {
                tvExerciseMode.setText("练习模式");
            }
            tvExerciseMode.setVisibility(View.VISIBLE);
            tvExamMode.setVisibility(View.VISIBLE);
            tvStart.setVisibility(View.GONE);
        }

        // With no PaperInfo, the ids come from the extras: an empty or missing BOX_ID_EXTRA falls
        // back to the current question box id.
        if (paperInfo == null) {
            paperId = getIntent().getStringExtra(PAPER_ID_EXTRA);
            boxId = getIntent().getStringExtra(BOX_ID_EXTRA);
            if (TextUtils.isEmpty(boxId)) {
                boxId = EduPrefStore.getInstance().getCurrentQuestionBoxId(this);
            }
        } else {
            // With a PaperInfo, any BOX_ID_EXTRA is ignored and the current question box id is
            // always used.
            boxId = EduPrefStore.getInstance().getCurrentQuestionBoxId(this);
            paperId = paperInfo.getPaperId();
            Log.e("TAG", "PaperBriefActivity onCreate:"+paperId );
        }
        // Uses the ids resolved above; a null or non-numeric paperId makes Long.parseLong in
        // loadPaper throw.
        loadPaper(paperId, boxId);
        bindClickListeners();
    }

    private void bindClickListeners() {
        tvExerciseMode.setOnClickListener(this);
        tvExamMode.setOnClickListener(this);
        tvStart.setOnClickListener(this);
        // Tapping loadingView retries the load with the same paperId and boxId.
        loadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                loadPaper(paperId, boxId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDetach();
        }
    }

    // Full launch with a known PaperInfo; onCreate then takes paperId from it instead of from
    // PAPER_ID_EXTRA.
    public static void start(Activity activity, PaperInfo paperInfo, boolean isPackagesPaper, String title, boolean hasRecord) {
        Intent intent = new Intent(activity, PaperBriefActivity.class);
        intent.putExtra(PAPER_INFO_EXTRA, paperInfo);
        intent.putExtra(IS_PACKAGES_PAPER_EXTRA, isPackagesPaper);
        intent.putExtra(TITLE_EXTRA, title);
        intent.putExtra(HAS_RECORD_EXTRA, hasRecord);
        activity.startActivity(intent);
    }

    // Returns without adding anything when question_list or group_list is null; otherwise appends
    // two rows per group to introduceContainer, in list order.
    private void fillQuestionGroups(PaperContent paperContent) {
        if (paperContent.question_list == null || paperContent.question_list.group_list == null) {
            return;
        }
        for (PaperContent.Group group : paperContent.question_list.group_list) {
            TextView[] groupViews = createGroupViews(group);
            for (int i = 0; i < groupViews.length; i++) {
                introduceContainer.addView(groupViews[i]);
            }
        }
    }

    // Builds the same id-only intent as launch, but without the router, so the login interceptor
    // is not run.
    public static Intent createIntent(Context context, String paperId) {
        Intent intent = new Intent(context, PaperBriefActivity.class);
        intent.putExtra(PAPER_ID_EXTRA, paperId);
        return intent;
    }

    // Sends the user's authorization, the parsed paper id and the box id; the result arrives in
    // showPaper or showPaperError.
    private void loadPaper(String paperId, String boxId) {
        presenter.getPaperContent(UserHelper.getAuthorization(), Long.parseLong(paperId), boxId, true);
    }

    // Returns the group name and then its description, in that order. Each view gets its own
    // LayoutParams because a params object set on one view must not be shared with the next.
    private TextView[] createGroupViews(PaperContent.Group group) {
        TextView tvGroupName = new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvGroupName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tvGroupName.setTextColor(ContextCompat.getColor(this, R.color.app_theme_title_color));
        // Adds a full-width colon after the name, so a group named "A" is shown as "A：".
        tvGroupName.setText(String.format("%s：", group.group_name));
        layoutParams.topMargin = (int) DpUtils.dp2px(getResources(), 16);
        tvGroupName.setLayoutParams(layoutParams);

        TextView tvGroupDesc = new TextView(this);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvGroupDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tvGroupDesc.setTextColor(ContextCompat.getColor(this, R.color.app_theme_sub_title_color));
        tvGroupDesc.setText(group.group_desc);
        layoutParams.topMargin = (int) DpUtils.dp2px(getResources(), 8);
        tvGroupDesc.setLayoutParams(layoutParams);

        return new TextView[]{tvGroupName, tvGroupDesc};
    }

    // Uses one builder for every field, clearing it after each setText so that text from one field
    // does not carry over into the next.
    private void bindPaperSummary(String title, String year, long duration, String type, int paperScore, long peopleNum, int level) {
        tvTitle.setText(title);

        SpannableStringBuilder mStringBuilder = new SpannableStringBuilder();
        // The number is drawn at 27dip in the primary color, followed by a space and a unit in
        // title color, then a caption on a new line. For example, a score of 100 gives "100 分"
        // above "试卷总分".
        SpannableString tempString1 = new SpannableString(String.valueOf(paperScore));
        tempString1.setSpan(new AbsoluteSizeSpan(27, true), 0, tempString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tempString1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_primary_color)), 0, tempString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mStringBuilder.append(tempString1).append(" ");

        SpannableString tempString2 = new SpannableString("分");
        tempString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.app_theme_title_color)), 0, tempString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mStringBuilder.append(tempString2).append("\n").append("试卷总分");
        binding.totalScoreText.setText(mStringBuilder);
        mStringBuilder.delete(0, mStringBuilder.length());

        // The duration is shown as given, with 分钟 as the unit, so answer_time is expected to be in
        // minutes.
        tempString1 = new SpannableString(String.valueOf(duration));
        tempString1.setSpan(new AbsoluteSizeSpan(27, true), 0, tempString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tempString1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_primary_color)), 0, tempString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mStringBuilder.append(tempString1).append(" ");

        tempString2 = new SpannableString("分钟");
        tempString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.app_theme_title_color)), 0, tempString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mStringBuilder.append(tempString2).append("\n").append("考试用时");
        tvDuration.setText(mStringBuilder);
        mStringBuilder.delete(0, mStringBuilder.length());

        mStringBuilder.append("年份：");
        SpannableString tempString = new SpannableString(year);
        tempString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.app_theme_title_color)), 0, tempString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mStringBuilder.append(tempString);
        tvYear.setText(mStringBuilder);
        mStringBuilder.delete(0, mStringBuilder.length());

        mStringBuilder.append("类型：");
        tempString = new SpannableString(type);
        tempString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.app_theme_title_color)), 0, tempString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mStringBuilder.append(tempString);
        tvType.setText(mStringBuilder);
        mStringBuilder.delete(0, mStringBuilder.length());

        mStringBuilder.append("做过：");
        // Builds the count text by string concatenation, so 1200 is shown as "1200人".
        tempString = new SpannableString(peopleNum + "人");
        tempString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.app_theme_title_color)), 0, tempString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mStringBuilder.append(tempString);
        binding.doneCountText.setText(mStringBuilder);

        binding.paperLevelRating.setMax(5);
        binding.paperLevelRating.setNumStars(5);
        // The rating shows level + 1 out of 5 stars, so level 0 shows one star and level 4 shows
        // five.
        binding.paperLevelRating.setRating(level + 1);
    }

    @Override
    public void showPaper(@NotNull PaperContent paperContent) {
        // A null content shows the empty view and leaves the fields as they were.
        if (paperContent == null) {
            loadingView.showEmptyView();
            return;
        }
        // Replaces any PaperInfo from the intent with the server copy, so later taps use the
        // loaded data. A null paper_info skips the summary.
        paperInfo = paperContent.paper_info;
        if (paperInfo != null) {
            bindPaperSummary(paperInfo.title,
                    String.valueOf(paperInfo.paper_year),
                    paperContent.paper_info.answer_time,
                    PaperListRes.getPaperTypeString(paperContent.paper_info.type),
                    paperInfo.paper_score,
                    paperInfo.getRealPeopleNum(),
                    paperInfo.level);
        }
        // Groups are added even when paper_info is null, and each call appends to the views that
        // are already there.
        fillQuestionGroups(paperContent);

        // The remark label and text are shown only when paperInfo exists and its remark is
        // non-empty.
        if (paperInfo == null || TextUtils.isEmpty(paperInfo.remark)) {
            binding.typeRemarkLabelText.setVisibility(View.GONE);
            binding.typeRemarkText.setVisibility(View.GONE);
        } else {
            binding.typeRemarkLabelText.setVisibility(View.VISIBLE);
            binding.typeRemarkText.setVisibility(View.VISIBLE);
            binding.typeRemarkText.setText(paperInfo.remark);
        }
    }
}
