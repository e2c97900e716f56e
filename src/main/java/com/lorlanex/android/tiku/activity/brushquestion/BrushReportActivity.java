/*
 * Shows the result of a brush-question challenge and lets the user share it as an image. onCreate
 * fills the report from the right-answer count, start time, elapsed time, category id and title
 * that start() put into the Intent; the count also picks the tip line and the medal. It then
 * attaches a rank presenter and requests the user's rank, and showUserRank keeps the answer in
 * rankingBean for the share image. Tapping the title bar's right view runs shareReport, which
 * loads the avatar on an IO thread, then fills and renders a share layout into a bitmap on the
 * main thread and shows it in a share popup.
 */
package com.lorlanex.android.tiku.activity.brushquestion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.platform.model.ShareTypeModel;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.SharePopWindowV2;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.solution.HomeworkSolutionActivity;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.rank.RankingBean;
import com.lorlanex.android.tiku.databinding.ActivitySingleMachineChallengeReportBinding;
import com.lorlanex.android.tiku.frg.BrushRankListFragment;
import com.lorlanex.android.tiku.ui.rank.RankActivity;
import com.lorlanex.android.tiku.ui.rank.presenter.IRankUserInfoContract;
import com.lorlanex.android.tiku.ui.rank.presenter.UserRankInfoPresenterImpl;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.Utils;
import com.lorlanex.android.tiku.widgets.TikuSharePopWindow;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yy.android.educommon.log.YLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 刷题挑战报告页
 */
public class BrushReportActivity extends BaseActivity implements View.OnClickListener, IRankUserInfoContract.View {
    /**
     * Intent extra keys. start() writes them and initData() reads them back, so both sides must
     * use the same key and value type: int, long, long, int and String.
     */
    private static final String EXTRA_RIGHT_BRUSH_COUNT = "extra_right_brush_count";
    private static final String EXTRA_BRUSH_START_TIME = "extra_brush_start_time";
    private static final String EXTRA_BRUSH_SPEND_TIME = "extra_brush_spend_time";
    private static final String EXTRA_CATEGORY_ID= "extra_category_id";
    private static final String EXTRA_PAGE_TITLE= "extra_page_title";

    private ActivitySingleMachineChallengeReportBinding binding;

    /**
     * Gives year.month.day, two spaces, then 24-hour hours and minutes, with Locale.CHINA so the
     * digits don't change with the device locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm", Locale.CHINA);
    private int rightBrushCount;
    private int categoryId;
    /**
     * Starts as an empty bean so a share made before the rank request answers still has an object
     * to read. showUserRank replaces it.
     */
    private RankingBean rankingBean = new RankingBean();
    private String pageTitle;
    private SharePopWindowV2 sharePopWindow;
    private IRankUserInfoContract.Presenter<IRankUserInfoContract.View> presenter;
    /**
     * Kept so onDestroy can cancel a pending avatar load and render. Each share overwrites it with
     * the newest job.
     */
    private Subscription shareSubscription;

    /**
     * Writes into views, so onCreate must call it after binding is inflated. Missing extras fall
     * back to 0, and a missing title falls back to null.
     */
    private void initData() {
        rightBrushCount = getIntent().getIntExtra(EXTRA_RIGHT_BRUSH_COUNT, 0);
        long brushStartTime = getIntent().getLongExtra(EXTRA_BRUSH_START_TIME, 0);
        long brushSpendTime = getIntent().getLongExtra(EXTRA_BRUSH_SPEND_TIME, 0);
        categoryId = getIntent().getIntExtra(EXTRA_CATEGORY_ID, 0);
        pageTitle = getIntent().getStringExtra(EXTRA_PAGE_TITLE);
        showRightRangeDesc();
        binding.tvCategoryName.setText(pageTitle);
        showMedal(rightBrushCount);

        binding.tvChallengeTime.setText("挑战时间： " + dateFormat.format(new Date(brushStartTime)));
        // 所用时间秒数：毫秒整除1000后加1
        long brushSpendSecond = brushSpendTime / 1000 + 1;
        StringBuffer brushTimeString = new StringBuffer();
        // Formats mm:ss. For example, 125400 ms gives 125 + 1 = 126 s, so minute 2 and second 6
        // give "02:06". Under a minute, 0 ms gives 1 s and "00:01", so the time never reads 00:00.
        // There is no hour field, so 100 or more minutes print as three digits.
        if (brushSpendSecond >= 60) {
            long minute = brushSpendSecond / 60;
            long second = brushSpendSecond % 60;
            if (minute < 10) {
                brushTimeString.append("0");
            }
            brushTimeString.append(minute + ":");
            if (second < 10) {
                brushTimeString.append("0");
            }
            brushTimeString.append(second);
        } else {
            brushTimeString.append("00:");
            if (brushSpendSecond < 10) {
                brushTimeString.append("0");
            }
            brushTimeString.append(brushSpendSecond);
        }
        binding.tvSpendTime.setText("用时：" + brushTimeString);
    }

    /**
     * 点击分享按钮时生成分享图片，并弹出分享窗口
     */
    private void shareReport() {
        // The listener is called from onNext on the main thread once the share bitmap has been
        // drawn.
        createShareBitmap(BrushReportActivity.this, rankingBean, new BrushRankListFragment.OnLoadBitMapListener() {
            @Override
            public void onBitmapReady(final Bitmap bitmap) {
                // Clears the loading state before the popup opens over the page.
                hideLoading();
                showSharePopup(bitmap);
            }
        });
    }

    private void loadRankInfo() {
        // The category id comes from the Intent. The constant 5 is the same value passed to
        // RankActivity.start in onClick. The result comes back through showUserRank or onError.
        presenter.loadUserRankInfo(UserHelper.getAuthorization(), categoryId, 5);
    }

    /**
     * 按答对题数显示层次描述
     */
    private void showRightRangeDesc() {
        // 0–10 uses entry 0, 11–50 uses entry 1 and anything above 50 uses entry 2, so the array
        // needs at least three entries. A negative count matches no branch and leaves the tip text
        // as the layout set it.
        if (rightBrushCount >= 0 && rightBrushCount <= 10) {
            binding.tvTips.setText(getResources().getStringArray(R.array.brush_report_right_range_desc)[0]);
        } else if (rightBrushCount > 10 && rightBrushCount <= 50) {
            binding.tvTips.setText(getResources().getStringArray(R.array.brush_report_right_range_desc)[1]);
        } else if (rightBrushCount > 50) {
            binding.tvTips.setText(getResources().getStringArray(R.array.brush_report_right_range_desc)[2]);
        }
    }

    /**
     * 按答对题数展示奖章
     *
     * @param rightQuestionCount 答对题数
     */
    private void showMedal(int rightQuestionCount) {
        // A positive count turns the label and number gold-brown and shows the second medal image.
        // Zero or a negative count turns them white, shows the plain medal and always prints "0".
        if (rightQuestionCount > 0) {
            binding.tvRightLabel.setTextColor(Color.parseColor("#996D26"));
            binding.tvRightCount.setTextColor(Color.parseColor("#996D26"));
            binding.ivMedal.setImageResource(R.mipmap.challenge_report_single_machine_medal2_ic);
            binding.tvRightCount.setText(rightQuestionCount + "");
        } else {// 全部答错或未作答没有奖章
            binding.tvRightLabel.setTextColor(Color.parseColor("#FFFFFF"));
            binding.tvRightCount.setTextColor(Color.parseColor("#FFFFFF"));
            binding.ivMedal.setImageResource(R.mipmap.challenge_report_single_machine_medal_ic);
            binding.tvRightCount.setText("0");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the UMeng share SDK so its share flow can finish after the user
        // comes back from the target app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Analysis opens the solution screen with request code 1000. Rank opens the ranking screen
        // and finishes this report, so Back doesn't return here.
        switch (v.getId()) {
            case R.id.tv_analysis:
                HomeworkSolutionActivity.startForResult(this, "刷题挑战", 1000);
                break;
            case R.id.tv_rank:
                RankActivity.start(this, 5);
                finish();
                break;
        }
        // Click tracking runs after the switch, for every click this listener gets.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView. The share icon is added as the title bar's
        // right view, and tapping that view triggers shareReport.
        binding = ActivitySingleMachineChallengeReportBinding.inflate(LayoutInflater.from(this));
        ImageView ivSearchShare = new ImageView(this);
        ivSearchShare.setImageResource(R.mipmap.platform_share_ic_white);
        binding.titleBar.setRightCustomView(ivSearchShare);
        setContentView(binding.getRoot());
        initData();
        binding.tvRank.setOnClickListener(this);
        binding.tvAnalysis.setOnClickListener(this);
        binding.titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v, TitleBar titleBar) {
                shareReport();
            }
        });

        // The presenter is built and attached before loadRankInfo, so its answer has a view to
        // come back to.
        presenter = new UserRankInfoPresenterImpl<>(ApiFactory.getInstance().getJApi());
        presenter.onAttach(this);
        loadRankInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter, then cancels any share-image job still running.
        presenter.onDetach();
        if (shareSubscription != null) {
            shareSubscription.unsubscribe();
        }
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    /**
     * Both time values are milliseconds: brushStartTime is turned into a Date and brushSpendTime
     * is divided by 1000 in initData.
     */
    public static void start(Context context, int rightBrushCount, long brushStartTime, long brushSpendTime, int cateGoryId, String pageTitle) {
        Intent intent = new Intent(context, BrushReportActivity.class);
        intent.putExtra(EXTRA_RIGHT_BRUSH_COUNT, rightBrushCount);
        intent.putExtra(EXTRA_BRUSH_START_TIME, brushStartTime);
        intent.putExtra(EXTRA_BRUSH_SPEND_TIME, brushSpendTime);
        intent.putExtra(EXTRA_CATEGORY_ID, cateGoryId);
        intent.putExtra(EXTRA_PAGE_TITLE, pageTitle);
        context.startActivity(intent);
    }

    @Override
    public void showUserRank(int rankFlag, @NotNull RankingBean rankingBean) {
        // Replaces the placeholder bean. shareReport passes the field's value at tap time, so only
        // shares started after this call show the new rank.
        this.rankingBean = rankingBean;
    }

    @Override
    public void onError(@NotNull Throwable error) {
        // Only logs the error. rankingBean keeps whatever it held, so a share image still uses
        // those values.
        YLog.error(this, " BrushReportActivity onError ", error);
    }

    public void createShareBitmap(Activity activity, RankingBean rankingBean, final BrushRankListFragment.OnLoadBitMapListener listener) {

        // The work runs on Schedulers.io because Glide's submit().get() blocks until the image is
        // ready. Results are delivered on the main thread so the views can be built and drawn.
        shareSubscription = Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                try {
                    User user = UserHelper.getUser(activity);
                    Bitmap userIconBitMap;
                    // Only a non-empty face value starting with "http" is loaded from the network;
                    // anything else loads the bundled default avatar. Both loads skip the memory
                    // cache and request the original size.
                    if (!TextUtils.isEmpty(user.getFace()) && user.getFace().startsWith("http")) {
                        userIconBitMap = Glide.with((Activity) activity)
                                .asBitmap()
                                .load(user.getFace())
                                .skipMemoryCache(true).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .get();
                    } else {
                        userIconBitMap = Glide.with((Activity) activity)
                                .asBitmap()
                                .load(R.mipmap.default_ic_avatar)
                                .skipMemoryCache(true).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .get();
                    }
                    subscriber.onNext(userIconBitMap);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Any exception, including a null user or a failed download, falls back to
                    // decoding the default avatar. That avatar is emitted so the share image is
                    // still built.
                    Bitmap userIconBitMap = BitmapFactory.decodeResource(getResources(), R.mipmap.default_ic_avatar);
                    subscriber.onNext(userIconBitMap);
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when the stream reports an error; the user sees a retry toast
                        // and no popup opens.
                        YLog.error(this, e);
                        ToastUtil.showDefaultMessage(BrushReportActivity.this, "分享错误，请稍候重试");
                    }

                    @Override
                    public void onNext(Bitmap userIconBitMap) {
                        User user = UserHelper.getUser(activity);
                        View customContentLayout = LayoutInflater.from(activity).inflate(R.layout.share_brush_content_layout_v2, null, false);
                        TextView tvTitle = (TextView) customContentLayout.findViewById(R.id.share_brush_box_id_info_view);
                        TextView styleSpanBuilder = (TextView) customContentLayout.findViewById(R.id.share_brush_user_name_view);
                        ImageView userImg = (ImageView) customContentLayout.findViewById(R.id.share_brush_user_img);
                        TextView sharePositiveTextView = (TextView) customContentLayout.findViewById(R.id.share_brush_right_question_count_view);
                        TextView shareRankTextView = (TextView) customContentLayout.findViewById(R.id.share_brush_rank_view);
                        TextView shareContinuousTextView = (TextView) customContentLayout.findViewById(R.id.share_brush_last_day_count_view);
                        TextView shareLevelTextView = (TextView) customContentLayout.findViewById(R.id.share_brush_user_level_view);
                        TextView shareCourageTextView = (TextView) customContentLayout.findViewById(R.id.share_brush_user_download_notice_view);
                        TextView shareBottomTextView = (TextView) customContentLayout.findViewById(R.id.share_brush_download_tips);
                        // Today's date with the month unpadded and the day padded to two digits,
                        // then the category title in parentheses, then the challenge label.
                        String titleDateSubjectString = new SimpleDateFormat("M月dd日").format(new Date(System.currentTimeMillis())) + "( " + pageTitle + " )" + " 刷题挑战";
                        tvTitle.setText(titleDateSubjectString);

                        String s = "恭喜" + user.getNickName() + "同学技能再次提升5%";
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
                        ForegroundColorSpan imoocDarkBlue = new ForegroundColorSpan(Color.parseColor("#FF5C3C"));
                        // The prefix "恭喜" is two characters long, so a span from 2 to 2 plus the
                        // nickname length colours just the nickname.
                        spannableStringBuilder.setSpan(imoocDarkBlue, 2, 2 + user.getNickName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                        styleSpanBuilder.setText(spannableStringBuilder);

                        userImg.setImageBitmap(userIconBitMap);
                        // Here rankingBean is the method's parameter, not the field. Each text
                        // gets its unit suffix before highlightNumber runs, because
                        // highlightNumber resizes the leading digits of text that is already set.
                        // Reordering these calls would lose the span.
                        if (rankingBean != null) {
                            sharePositiveTextView.setText(rightBrushCount + "题");
                            shareRankTextView.setText(rankingBean.getTodayRank() + "名");
                            shareContinuousTextView.setText(rankingBean.getContinuousCount() + "天");
                            highlightNumber(sharePositiveTextView, rightBrushCount, 45);
                            highlightNumber(shareRankTextView, rankingBean.getTodayRank(), 30);
                            highlightNumber(shareContinuousTextView, rankingBean.getContinuousCount(), 30);
                            setLevelText(activity, shareLevelTextView, rightBrushCount);
                        }

                        String appName = activity.getString(R.string.tiku_app_name);
                        shareBottomTextView.setText(activity.getString(R.string.share_brush_bottom_string, appName));
                        setCourageText(activity, shareCourageTextView);

                        // The layout is never attached to a window. It is measured and laid out at
                        // the screen's pixel size, then drawn onto a white ARGB_8888 bitmap of its
                        // measured size.
                        DisplayMetrics dm = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int width = dm.widthPixels;
                        int height = dm.heightPixels;

                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
                        customContentLayout.setLayoutParams(params);

                        customContentLayout.measure(width, height);
                        customContentLayout.layout(0, 0, customContentLayout.getMeasuredWidth(), customContentLayout.getMeasuredHeight());

                        int contentWidth = customContentLayout.getMeasuredWidth();
                        int contentHeight = customContentLayout.getMeasuredHeight();
                        Bitmap popupBitmap = Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(popupBitmap);
                        canvas.drawColor(Color.WHITE);
                        customContentLayout.layout(0, 0, contentWidth, contentHeight);
                        customContentLayout.draw(canvas);

                        // With a null listener the rendered bitmap is simply dropped.
                        if (listener != null) {
                            listener.onBitmapReady(popupBitmap);
                        }

                    }
                });

    }

    /**
     * 放大文字开头数字的字号
     *
     * @param textView   textView
     * @param number     number
     * @param sizeInSp   sp字号
     */
    private void highlightNumber(TextView textView, int number, int sizeInSp) {
        // Takes the span length from Utils.getCountOfNumber. For example, if it returns 3 for 128,
        // the text "128名" gets characters 0 to 3 enlarged and the suffix left alone. The true flag
        // makes the size density-independent.
        int length = Utils.getCountOfNumber(number);
        String title = textView.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(sizeInSp, true);
        builder.setSpan(sizeSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * 按答对题数设置等级文字
     */
    private void setLevelText(Activity activity, TextView shareLevelTextView, int rightAnswerCount) {
        // 0–10 uses entry 0, 11–25 entry 1, 26–40 entry 2, 41–55 entry 3 and above 55 entry 4. For
        // example, 30 right answers give entry 2. A negative count sets no text.
        if (rightAnswerCount >= 0 && rightAnswerCount <= 10) {
            shareLevelTextView.setText(activity.getResources().getStringArray(R.array.share_brush_level_string)[0]);
        } else if (rightAnswerCount > 10 && rightAnswerCount <= 25) {
            shareLevelTextView.setText(activity.getResources().getStringArray(R.array.share_brush_level_string)[1]);
        } else if (rightAnswerCount > 25 && rightAnswerCount <= 40) {
            shareLevelTextView.setText(activity.getResources().getStringArray(R.array.share_brush_level_string)[2]);
        } else if (rightAnswerCount > 40 && rightAnswerCount <= 55) {
            shareLevelTextView.setText(activity.getResources().getStringArray(R.array.share_brush_level_string)[3]);
        } else if (rightAnswerCount > 55) {
            shareLevelTextView.setText(activity.getResources().getStringArray(R.array.share_brush_level_string)[4]);
        }
    }

    /**
     * 设置鼓励语
     */
    private void setCourageText(Activity activity, TextView shareCourageTextView) {
        String appName = activity.getString(R.string.tiku_app_name);
        // The first span assumes the app name starts at index 3 of the formatted string. It covers
        // the name plus one more character, so a four-character name is coloured from 3 to 8. The
        // second span colours the two characters before the last one.
        String s = activity.getString(R.string.share_brush_courage_view, appName);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
        ForegroundColorSpan oneSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.share_brush_download_text_color));
        ForegroundColorSpan twoSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.share_brush_download_text_color));
        spannableStringBuilder.setSpan(oneSpan, 3, 3 + appName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(twoSpan, spannableStringBuilder.length() - 3, spannableStringBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        shareCourageTextView.setText(spannableStringBuilder);
    }

    /**
     * The popup is created and given its bitmap only on the first call. Every call shows it at the
     * bottom of the window, anchored to the title bar.
     */
    private void showSharePopup(final Bitmap bitmap) {
        if (sharePopWindow == null) {
            sharePopWindow = new TikuSharePopWindow(this) {
                @Override
                public ArrayList<ShareTypeModel> getDefaultDatas() {
                    // Limits the share choices to the picture share types.
                    return getTikuPictureTypeDatas();
                }
            };
            sharePopWindow.setCommonSharePopListener(new SharePopWindowV2.CommonSharePopListener() {
                @Override
                public void onImageSaved(String imagePath) {

                }

                @Override
                public void onShareResult(@Nullable SHARE_MEDIA shareMedia) {

                }

                @Override
                public void onShareTypeClick(ShareTypeModel clickModel) {
                    // Sends the captured bitmap to the chosen channel and records a share event
                    // with this page, the channel and the picture type.
                    sharePopWindow.shareWeChatImg(BrushReportActivity.this, bitmap, clickModel.getShareMedia());
                    StatAgent.onAppShare(BrushReportActivity.this, "挑战报告页", clickModel.getShareChannel(), 0, "报告结果", "图片");
                }
            });
            sharePopWindow.setShareBitmap(bitmap);
        }
        sharePopWindow.showAtLocation(binding.titleBar, Gravity.BOTTOM, 0, 0);
    }
}
