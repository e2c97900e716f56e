/*
 * Shows one question opened from a QR scan. A "qId" long extra is read and the question is loaded
 * through QuestionDataLoader. On success, the question and analysis panels are filled, the first
 * m3u8 video plays in the inherited player, and then a banner list is fetched and one banner is
 * shown at random. Control runs keepScreenOn → loadHandler → showQuestion → resumePlayback, then
 * initSensors → showBanner. A missing id, empty data or a load failure each end in dismissLoading
 * plus the error view.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.QRAnalysisPanel;
import com.lorlanex.android.tiku.common.ui.QRItemLayout;
import com.lorlanex.android.tiku.common.ui.QRQuestionPanel;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.response.TikuBannerRes;
import com.lorlanex.android.tiku.dataconverter.ExerciseDataConverter;
import com.lorlanex.android.tiku.dataloader.QuestionDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.Banner;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.RichText;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.local_log.LocalLog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Random;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OnCheckedChange so the question header can show or hide the question panel through
 * onChecked.
 */
public class QRSolutionActivity extends BaseVideoPlayer implements QRItemLayout.OnCheckedChange {

    @BindView(R.id.qrilyt_question_item)
    QRItemLayout qrilytQuestionItem;
    @BindView(R.id.qrqlyt_question_panel)
    QRQuestionPanel qrqlytQuestionPanel;
    @BindView(R.id.qrilyt_question_item_analysis)
    QRItemLayout qrilytQuestionItemAnalysis;
    @BindView(R.id.qralyt_question_analysis_panel)
    QRAnalysisPanel qralytQuestionAnalysisPanel;
    @BindView(R.id.v_divider_qrItem)
    View mDividerQRItem;
    @BindView(R.id.tv_ad_image)
    ImageView mTVAdImage;
    @BindView(R.id.tv_ad_description)
    TextView tv_ad_description;
    /**
     * Set only in loadHandler.onDataBack, so it stays null until a load succeeds.
     */
    private Question question;
    /**
     * Built in showQuestion and shared by the question panel and the analysis panel.
     */
    private QuestionWrapper questionWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.act_qr_solution);
        ButterKnife.bind(this);

        // Loading is shown before the request, and every outcome of loadHandler dismisses it.
        showLoading();
        setPlayerListeners();
        keepScreenOn();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must run before keepScreenOn, because keepScreenOn reads getIntent() to find
        // the qId.
        setIntent(intent);
        showLoading();
        keepScreenOn();
    }


    private void initSensors() {
        String subjectId = EduPrefStore.getInstance().getCurrentSecondCategory(this);
        // Requests banners for the current second-category id, passing the literal 6 as the second
        // argument. The network call runs on the io scheduler and results arrive on the main
        // thread.
        ApiFactory.getInstance().getJApi()
                .getTikuBanner(Integer.parseInt(subjectId), 6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TikuBannerRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are ignored, so a failed banner request leaves the ad views
                    // untouched.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TikuBannerRes tikuBannerRes) {
                        // With 3 banners, nextInt(3) yields 0, 1 or 2, and that banner is shown.
                        // An unsuccessful or empty response shows no banner.
                        if (tikuBannerRes.isSuccessful() && tikuBannerRes.getData() != null && tikuBannerRes.getData().size() > 0){
                            Banner banner;
                            Random random = new Random();
                            int index = random.nextInt(tikuBannerRes.getData().size());
                            banner = tikuBannerRes.getData().get(index);
                            showBanner(banner);
                        }
                    }
                });

    }

    private void setPlayerListeners() {
        // Only the question header gets the expand selector; the analysis header is given 0 in
        // that slot.
        qrilytQuestionItem.setRes(getResources().getString(R.string.question), R.mipmap.qr_icon_question, R.drawable.selector_qr_expand);
        qrilytQuestionItemAnalysis.setRes(getResources().getString(R.string.answer_analysis), R.mipmap.qr_icon_analysis, 0);
        qrilytQuestionItem.setOnCheckedChange(this);
        // The error image and text are prepared here for the later showError calls.
        showErrorImage(R.mipmap.qr_icon_error, getResources().getString(R.string.sorry_question_not_found));
    }

    private void keepScreenOn() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, which is treated as no question: the error view shows and
        // no request is sent.
        Long qId = intent.getLongExtra("qId", 0);
        if (qId == 0) {
            dismissLoading();
            showError();
            return;
        }
        // The loaded data is delivered to loadHandler.
        QuestionDataLoader.getInstance().loadQuestionById(this, this, loadHandler, qId);
    }

    private void resumePlayback() {
        // When no video exists, a toast is shown and nothing plays, while the panels stay filled.
        if (question.video == null || question.videos.size() == 0) {
            ToastUtils.showShort(this, "没有找到视频解析，╮(╯▽╰)╭");
            return;
        }

        RichText video = findM3U8Text(question.videos);
        if (video == null || StringUtils.isEmpty(video.url)) {
            ToastUtils.showShort(this, "没有找到视频解析，╮(╯▽╰)╭");
            return;
        }

        // Passes the chosen video's url and its name to the inherited player.
        startPlay(video.url, video.name);
    }

    private void updateSensorLandscape() {
        qralytQuestionAnalysisPanel.setModel(questionWrapper);
    }

    private void showQuestion() {
        dismissLoading();

        // The type and topic count are copied from the question. topic_list is non-empty here
        // because onDataBack already checked it.
        questionWrapper = new QuestionWrapper();
        questionWrapper.question = question;
        questionWrapper.type = question.qtype;
        questionWrapper.topicTotalCount = question.topic_list.size();
        qrqlytQuestionPanel.setModel(questionWrapper);
        updateSensorLandscape();

        // Playback comes last, so the question is shown even when no video is found.
        resumePlayback();
    }

    private void showError() {
        setErrorVisible(true);
    }

    /**
     * Returns the first entry whose type equals "m3u8", or null for a null or empty list or when
     * nothing matches. For example, types [mp4, m3u8, m3u8] return the second entry.
     */
    private RichText findM3U8Text(List<RichText> videos) {
        if (videos == null || videos.size() == 0) {
            return null;
        }
        RichText video = null;
        for (RichText text : videos) {
            // video is reset to null on every non-matching entry, so after the loop it is non-null
            // only if the loop broke on a match.
            video = text.type.equals("m3u8") ? text : null;
            if (video != null) {
                break;
            }
        }
        if (video == null) {
            LocalLog.w(this, "playVideo-filterM3U8, no m3u8?");
        }
        return video;
    }

    /**
     * Handles the question load; only the first element of the returned list is used.
     */
    IBaseLoadHandler loadHandler = new IBaseLoadHandler() {
        @Override
        public void onDataBack(Object data) {
            List<Question> questions = (List<Question>) data;
            if (questions == null || questions.size() == 0) {
                onDataFail(DataFailType.DATA_EMPTY);
                return;
            }
            question = questions.get(0);
            // The question's rich-text fields go through ExerciseDataConverter before anything is
            // displayed.
            ExerciseDataConverter.parseRichTextFields(question);
            // A question with no topics is treated as empty data and takes the same error path as
            // a failed load.
            if (question == null || question.topic_list == null || question.topic_list.size() == 0) {
                onDataFail(DataFailType.DATA_EMPTY);
                return;
            }

            showQuestion();
            // Banners are requested only after a question is shown, so the error paths never load
            // an ad.
            initSensors();
        }

        @Override
        public void onDataFail(DataFailType type) {
            dismissLoading();
            showError();
        }
    };


    @Override
    public void onChecked(boolean check) {
        // Checked shows the question panel and its divider. Unchecked hides both with GONE, so
        // they take no layout space.
        if (check){
            qrqlytQuestionPanel.setVisibility(View.VISIBLE);
            mDividerQRItem.setVisibility(View.VISIBLE);
        } else {
            qrqlytQuestionPanel.setVisibility(View.GONE);
            mDividerQRItem.setVisibility(View.GONE);
        }
    }

    public void showBanner(final Banner banner) {
        // Returns early when the activity is finishing, the image view is not bound, or
        // isAvailable() is false.
        if (isFinishing()) return;
        if (mTVAdImage == null || !banner.isAvailable()) return;
        Glide.with(this)
                .load(banner.path)
                .error(R.mipmap.report_banner_default)
                .into(mTVAdImage);
        mTVAdImage.setVisibility(View.VISIBLE);
        mTVAdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                // A click opens the banner's target through Banner.jumpByBanner and then records
                // the click for Sensors.
                Banner.jumpByBanner(QRSolutionActivity.this,banner, "扫码看解析", "扫码解析banner", null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        // The description view is only ever made visible here and is never hidden again.
        if (!TextUtils.isEmpty(banner.description)) {
            tv_ad_description.setVisibility(View.VISIBLE);
            tv_ad_description.setText(banner.description);
        }

    }
}
