/*
 * Shows a knowledge point opened from a QR scan. Two requests are chained: knowledgeHandler stores
 * the knowledge item and then starts both the video request and the banner request. videoHandler
 * keeps the first video, plays its m3u8 url and renders the knowledge point as the flow layout's
 * only item. A zero "kId", empty data or any load failure dismisses loading and shows the error
 * view. The rescan button posts an event and closes the screen.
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
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.ui.flowlayout.KnowledgeFlowLayout;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.response.TikuBannerRes;
import com.lorlanex.android.tiku.dataloader.QuestionDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.Banner;
import com.lorlanex.android.tiku.model.KnowledgePoint;
import com.lorlanex.android.tiku.model.QrKnowledge;
import com.lorlanex.android.tiku.model.QrKnowledgeVideo;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QRSolutionKnowledgeActivity extends BaseVideoPlayer {
    /**
     * Read from the intent by keepScreenOn and reused by resumePlayback for the video request; 0
     * means no id.
     */
    private long knowledgeId;
    @BindView(R.id.kflyt_knowledges)
    KnowledgeFlowLayout kflytKnowledges;
    @BindView(R.id.tv_ad_image)
    ImageView mTVAdImage;
    @BindView(R.id.tv_ad_description)
    TextView tv_ad_description;
    @BindView(R.id.tv_scan_again)
    TextView tvScanAgain;
    /**
     * Set by knowledgeHandler. updateSensorLandscape later reads its id and name.
     */
    QrKnowledge knowledge;
    /**
     * The first video of the list, set by videoHandler just before playback.
     */
    private QrKnowledgeVideo knowledgeVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.act_qr_solution_knowledge);
        ButterKnife.bind(this);

        showLoading();
        setPlayerListeners();
        keepScreenOn();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showLoading();
        keepScreenOn();
    }


    private void initSensors() {
        String subjectId = EduPrefStore.getInstance().getCurrentSecondCategory(this);
        // The same banner request as in QRSolutionActivity: the current second-category id with
        // the literal 6, network work on io, and results on the main thread.
        ApiFactory.getInstance().getJApi()
                .getTikuBanner(Integer.parseInt(subjectId), 6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TikuBannerRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TikuBannerRes tikuBannerRes) {
                        if (tikuBannerRes.isSuccessful() && tikuBannerRes.getData() != null && tikuBannerRes.getData().size() > 0){
                            Banner banner;
                            Random random = new Random();
                            // With 4 banners, nextInt(4) picks an index from 0 to 3.
                            int index = random.nextInt(tikuBannerRes.getData().size());
                            banner = tikuBannerRes.getData().get(index);
                            showBanner(banner);
                        }
                    }
                });

    }

    private void setPlayerListeners() {
        showErrorImage(R.mipmap.qr_icon_error, getResources().getString(R.string.sorry_question_not_found));
        tvScanAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Announces the rescan as a CommonMessage on the default EventBus and then closes
                // this screen; this screen does not start a scan itself.
                CommonMessage commonMessage = new CommonMessage(CommonMessage.Type.ON_QR_KNOWLEDGE_RESCAN_CLICK);
                EventBus.getDefault().post(commonMessage);
                QRSolutionKnowledgeActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void keepScreenOn() {
        Intent intent = getIntent();
        knowledgeId = intent.getLongExtra("kId", 0);
        // A missing extra gives 0, which skips both requests and shows the error view.
        if (knowledgeId == 0) {
            dismissLoading();
            showError();
            return;
        }
        // The id is sent to the loader as a string, and the result arrives in knowledgeHandler.
        QuestionDataLoader.getInstance().loadQrKnowledgeById(this, this, knowledgeHandler, String.valueOf(knowledgeId));
    }

    private void resumePlayback() {
        // Videos are requested with the same id, and only after the knowledge item has loaded; the
        // result goes to videoHandler.
        QuestionDataLoader.getInstance().loadQrKnowledgeVideos(this, this, videoHandler, String.valueOf(knowledgeId));
    }

    /**
     * 播放知识点视频并展示对应的知识点
     */
    private void updateSensorLandscape() {
        // Loading stays up across both requests and is dismissed only here or on a failure.
        dismissLoading();

        // The play url comes from the video's filterM3U8().buildUrl(), and the video's name is
        // passed along with it.
        startPlay(knowledgeVideo.filterM3U8().buildUrl(), knowledgeVideo.name);
        // The list always holds exactly one point, built from the loaded knowledge, so the empty
        // check in renderKnowledgePoints never fires on this path.
        KnowledgePoint knowledgePoint = new KnowledgePoint();
        knowledgePoint.id = knowledge.id;
        knowledgePoint.name = knowledge.name;
        List<KnowledgePoint> knowledgePoints = new ArrayList<>();
        knowledgePoints.add(knowledgePoint);
        renderKnowledgePoints(knowledgePoints);
    }

    private void showError() {
        setErrorVisible(true);
    }

    IBaseLoadHandler knowledgeHandler = new IBaseLoadHandler() {
        @Override
        public void onDataBack(Object data) {
            QrKnowledge qrKnowledge = (QrKnowledge) data;
            knowledge = qrKnowledge;
            // knowledge is assigned before the null check, so a null response also clears the
            // field.
            if (knowledge == null) {
                onDataFail(DataFailType.DATA_EMPTY);
                return;
            }

            LogUtils.d(this, "onDataBack mQrKnowledge=" + knowledge);

            // The video and banner requests start together, so a banner can appear even when the
            // video load fails.
            resumePlayback();
            initSensors();
        }

        @Override
        public void onDataFail(DataFailType type) {
            dismissLoading();
            showError();
        }
    };

    IBaseLoadHandler videoHandler = new IBaseLoadHandler() {
        @Override
        public void onDataBack(Object data) {
            List<QrKnowledgeVideo> videos = (List<QrKnowledgeVideo>) data;
            // A first video without trans_datas is treated as empty data, just like an empty list.
            if (videos == null || videos.size() == 0
                    || videos.get(0).trans_datas == null) {
                onDataFail(DataFailType.DATA_EMPTY);
                return;
            }

            knowledgeVideo = videos.get(0);
            updateSensorLandscape();
        }

        @Override
        public void onDataFail(DataFailType type) {
            dismissLoading();
            showError();
        }
    };

    public void renderKnowledgePoints(List<KnowledgePoint> knowledgePoints) {
        // A null or empty list ends in the error view instead of rendering.
        if (knowledgePoints == null || knowledgePoints.size() == 0) {
            dismissLoading();
            showError();
            return;
        }
        kflytKnowledges.render(knowledgePoints);
        // After rendering, the item click listener is set to null.
        kflytKnowledges.setOnItemClickListener(null);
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

                // A click opens the banner's target and then records the click for Sensors.
                Banner.jumpByBanner(QRSolutionKnowledgeActivity.this, banner, "扫码看解析", "扫码解析banner", null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }

        });

        // The description view is only ever made visible here.
        if (!TextUtils.isEmpty(banner.description)) {
            tv_ad_description.setVisibility(View.VISIBLE);
            tv_ad_description.setText(banner.description);
        }

    }
}
