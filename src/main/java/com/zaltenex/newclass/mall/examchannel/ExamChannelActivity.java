/*
 * Shows an exam channel screen for one second-level category. The start methods pack the category
 * id and analytics source fields into an Intent, and onCreate reads them back, reports them to the
 * stat agent, sets up the title bar and hands the id to the embedded fragment. A countdown
 * presenter then loads exam data for that category and calls back showCountDown with a bean, which
 * sets the click-through link and the day count shown in a badge in the title bar. A broadcast
 * carrying a day count can also redraw the same badge.
 */
package com.zaltenex.newclass.mall.examchannel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velrono.data.server.response.CountDownRes;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.base.MallBaseActivity;
import com.zaltenex.newclass.mall.examchannel.presenter.ExamTimeCountDownContract;
import com.zaltenex.newclass.mall.examchannel.presenter.ExamTimeCountDownPresenter;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExamChannelActivity extends MallBaseActivity implements ExamTimeCountDownContract.IExamChannelMvpView {

    public static final String ACTION_EXAM_COUNT_DOWN = "exam_count_down_action";
    private int secondCategoryId;
    private String belongPage;
    private String belongSeat;
    private String seatNum;
    private String recommendationMethod;
    TitleBar titleBar;

    private ExamTimeCountDownPresenter mExamTimeCountDownPresenter;

    private ExamChannelFragment mExamChannelFragment;
    TextView deadlineView;
    private String categoryName;
    private String countDownUrl;

    /**
     * For an Intent whose action is ACTION_EXAM_COUNT_DOWN, reads the "day" extra, which is 0 when
     * absent, and redraws the badge through the same path the presenter result uses.
     */
    private BroadcastReceiver countDownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_EXAM_COUNT_DOWN)) {
                int day = intent.getIntExtra("day", 0);
                showCountDown(day);
            }
        }
    };

    /**
     * A negative day hides the badge, which is how onCreate and missing data clear it. For day 12
     * the text is the four-character prefix, a newline, "12" and one suffix character, length 8.
     * The size span runs from 8-1-2=5 to 7, enlarging just "12" to 15dp, and the color span runs
     * from 5 to 8, coloring "12" and the suffix.
     */
    private void showCountDown(int day) {
        if (day >= 0) {
            SpannableString ss = new SpannableString("距离考试\n" + day + "天");
            ss.setSpan(new AbsoluteSizeSpan(15, true), ss.length() - 1 - String.valueOf(day).length(), ss.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_blue)), ss.length() - 1 - String.valueOf(day).length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            deadlineView.setText(ss);
            deadlineView.setVisibility(View.VISIBLE);
        } else {
            deadlineView.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);

        // Inflated with no parent because the title bar takes it as its right custom view. A click
        // opens countDownUrl only after a presenter result has set a non-empty value.
        deadlineView = (TextView) LayoutInflater.from(this).inflate(R.layout.exam_channel_exam_time_deadline_view, null);
        deadlineView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!TextUtils.isEmpty(countDownUrl)) {
                    AppRouter.openBrowse(v.getContext(), countDownUrl);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        titleBar.setRightCustomView(deadlineView);
        titleBar.setTitle(categoryName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findFragmentById below, because the fragment is declared in this
        // layout.
        setContentView(R.layout.mall_activity_exam_channel);
        secondCategoryId = getIntent().getIntExtra("mSecondCategoryId", 0);
        boolean extra_scorllToCourseList = getIntent().getBooleanExtra("extra_scorllToCourseList", false);
        // categoryName has to be set before initViews, which uses it as the title.
        categoryName = ServiceFactory.getAppService().getCategoryName(secondCategoryId);
        belongPage = getIntent().getStringExtra("extra_belong_page");
        belongSeat = getIntent().getStringExtra("extra_belong_seat");
        recommendationMethod = getIntent().getStringExtra("extra_recommendationMethod");
        seatNum = getIntent().getStringExtra("extra_seat_num");
        StatAgent.onAppChannel(this, belongPage, belongSeat, recommendationMethod, seatNum,
                String.valueOf(secondCategoryId), categoryName);
        initViews();
        // Runs after initViews so deadlineView already exists, and keeps the badge hidden until
        // the presenter answers.
        showCountDown(-1);
        mExamChannelFragment = (ExamChannelFragment) getSupportFragmentManager()
                .findFragmentById(R.id.exam_channel_fragment);
        mExamChannelFragment.setCategoryId(secondCategoryId);
        mExamChannelFragment.setPendingScroll(extra_scorllToCourseList);
        mExamTimeCountDownPresenter = new ExamTimeCountDownPresenter();
        // The view is attached before loading so the result callback has a view to reach.
        mExamTimeCountDownPresenter.onAttach(this);
        mExamTimeCountDownPresenter.loadGoodsCountDown(secondCategoryId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 启动考试频道
     *
     * @param context          上下文
     * @param secondCategoryId 考试频道的品类 id
     * @param belongpage       来源页面,埋点用
     * @param belongseat       来源位置,埋点用
     */

    public static void start(Context context, int secondCategoryId, String belongpage, String belongseat, String recommendationMethod, String seatNum) {
        // Delegates to the full overload with scrollToCourseList set to false.
        ExamChannelActivity.start(context, secondCategoryId, belongpage, belongseat, recommendationMethod, seatNum,false);
    }

    public static void start(Context context, int secondCategoryId, String belongpage, String belongseat, String recommendationMethod, String seatNum, boolean scrollToCourseList) {
        Intent starter = new Intent(context, ExamChannelActivity.class);
        // NEW_TASK lets callers start this screen from a non-Activity context, such as an
        // application context.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Each extra key written here must match the key onCreate reads, or that value falls back
        // to its default.
        starter.putExtra("mSecondCategoryId", secondCategoryId);
        starter.putExtra("extra_belong_page", belongpage);
        starter.putExtra("extra_belong_seat", belongseat);
        starter.putExtra("extra_recommendationMethod", recommendationMethod);
        starter.putExtra("extra_seat_num", seatNum);
        starter.putExtra("extra_scorllToCourseList",scrollToCourseList);
        context.startActivity(starter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void showCountDown(CountDownRes.CountDownDataBean bean) {
        // countDownUrl changes only when a bean arrives. A null bean or a null count hides the
        // badge and leaves any earlier url in place.
        if (bean != null) {
            countDownUrl = bean.getUrl();
            if (bean.getCountDown() != null) {
                showCountDown(bean.getCountDown());
            } else {
                showCountDown(-1);
            }
        } else {
            showCountDown(-1);
        }
    }
}
