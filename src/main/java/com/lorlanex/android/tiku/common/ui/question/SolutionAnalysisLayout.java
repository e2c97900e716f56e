/*
 * Shows the reference analysis of one question: a titled text block, a grid of analysis images, a
 * video entry, the knowledge points and a read-only difficulty rating. Either setModel overload
 * copies the media lists and question id from its wrapper into fields. It then runs the show steps
 * in a fixed order: text, images, video, knowledge points. The click listeners read those fields
 * later, so a video tap or a knowledge tap uses whatever the last setModel stored. Knowledge
 * points either come straight from the wrapper or are requested through a KnowledgesProxy that
 * this layout registers with, and showKnowledges writes the list back into the wrapper.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorlanex.android.platform.widgets.HqPopupWindow;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.SuperGridView;
import com.lorlanex.android.tiku.common.ui.floating.FloatingKnowledgePointDialogView;
import com.lorlanex.android.tiku.common.ui.floating.FloatingView;
import com.lorlanex.android.tiku.common.ui.flowlayout.FlowLayout;
import com.lorlanex.android.tiku.common.ui.flowlayout.KnowledgeFlowLayout;
import com.lorlanex.android.tiku.dataconverter.SolutionDataConverter;
import com.lorlanex.android.tiku.model.ContentProxy;
import com.lorlanex.android.tiku.model.KnowledgePoint;
import com.lorlanex.android.tiku.model.KnowledgesProxy;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.RichText;
import com.lorlanex.android.tiku.model.wrapper.BaseWrapper;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.model.wrapper.SolutionWrapper;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 答案解析视图
 */
public class SolutionAnalysisLayout extends LinearLayout {

    private static final String TAG = "SolutionAnalysisLayout";

    /**
     * Kept from construction so the grid adapter can inflate its cells and start Glide loads with
     * it.
     */
    private Context mContext;

    private SolutionAnalyzeTextView llytAnalysis;
    private SuperGridView gvImgAnalysis;//图片解析
    private View rlytVideoAnalysis; // 视频解析
    /**
     * Candidate videos from the current wrapper; getVideo picks one of them at click time, not at
     * bind time.
     */
    private List<RichText> mVideos;

    private TextView llytKnowledgesTitle; //知识点
    private KnowledgeFlowLayout kflytKnowledges;

    private Question.Topic topic;
    /**
     * Wrapper from the last successful setModel; showKnowledges writes its list back here, so this
     * must be set before showKnowledges runs.
     */
    private BaseWrapper mWrapper;
    private String mBoxId;
    private List<RichText> mImages;
    private List<RichText> mAudios;
    private long mQId;
    private RatingBar mQLevelRb;
    /**
     * Holds only the most recently opened knowledge-point popup; each tap replaces this reference
     * with a new window.
     */
    private HqPopupWindow mPopupWindow;

    private SolutionUnderstandLayout understandLayout; //用户认知
    /**
     * A tap on a knowledge tag opens the chapter-path popup for that point; the item is cast to
     * KnowledgePoint, so the flow layout must hold that type.
     */
    private FlowLayout.OnItemClickListener knowledgesClickListener = new FlowLayout.OnItemClickListener() {
        @Override
        public void onItemClick(Object item) {
            showKpWindow((KnowledgePoint) item);
        }
    };
    private final View.OnClickListener onVideoClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The video is looked up again on each tap from mVideos, so the pick follows the
            // latest setModel.
            RichText video = getVideo();
            if (video == null) {
                ToastUtils.showShort(getContext(), "未找到视频资源。。。");
                // Click tracking is called on both exits, so a tap on a missing video is recorded
                // too.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // 点击播放视频
            ActUtils.toVideoPlayerAct((Activity) getContext(), false, "", "视频解析", 1, video.url);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    public SolutionAnalysisLayout(Context context) {
        this(context, null);
    }

    public SolutionAnalysisLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SolutionAnalysisLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void bindView(View view) {
        llytAnalysis = (SolutionAnalyzeTextView) view.findViewById(R.id.llyt_analysis);
        gvImgAnalysis = (SuperGridView) view.findViewById(R.id.gv_img_analysis);
        rlytVideoAnalysis = view.findViewById(R.id.rlyt_video_analysis);
        llytKnowledgesTitle = (TextView) view.findViewById(R.id.llyt_knowledges_title);
        kflytKnowledges = (KnowledgeFlowLayout) view.findViewById(R.id.kflyt_knowledges);
        understandLayout = (SolutionUnderstandLayout) view.findViewById(R.id.understand_layout);
        mQLevelRb = (RatingBar) view.findViewById(R.id.analysis_rating_bar);
        // Consuming every touch keeps the rating bar display-only; the user cannot change the
        // stars, and only setModel sets them.
        mQLevelRb.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Closes only the popup held in mPopupWindow; an earlier popup whose reference was replaced by
     * a later tap is not reached here.
     */
    private void dismissKpWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Returns null for a null or empty list. Otherwise it scans for the first entry typed m3u8 and
     * falls back to index 0: types [mp4, m3u8, m3u8] pick index 1, and [mp4, flv] pick index 0.
     */
    private RichText getVideo() {
        RichText video = null;
        if (mVideos != null && mVideos.size() != 0) {
            // 优先选择m3u8格式的视频
            for (RichText item : mVideos) {
                if ("m3u8".equals(item.type)) {
                    video = item;
                    break;
                }
            }
            // 若没有m3u8格式的视频，默认选取列表中的第一个进行播放
            if (video == null) {
                video = mVideos.get(0);
            }
            return video;
        }
        return null;
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_analysis, this, true);
        bindView(this);
    }

    /**
     * A url starting with https also passes, since the check is a plain prefix test on http. An
     * empty url or a missing video makes the row hide.
     */
    private boolean isVideoValid() {
        RichText video = getVideo();
        return video != null && !TextUtils.isEmpty(video.url) && video.url.startsWith("http");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * A null or empty list hides the grid; otherwise a fresh adapter is built over the current
     * list on every call.
     */
    private void showImageAnalysis() {
        if (mImages != null && mImages.size() != 0) {
            GvAdapter adapter = new GvAdapter(mImages);
            gvImgAnalysis.setAdapter(adapter);
            gvImgAnalysis.setOnItemClickListener(gvItemClickListener);
        } else {
            gvImgAnalysis.setVisibility(GONE);
        }
    }

    /**
     * Image taps are only reported to analytics; no viewer is opened.
     */
    private AdapterView.OnItemClickListener gvItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
        }
    };


    /**
     * 显示知识点
     */
    private void showKnowledgesInner(BaseWrapper wrapper) {
        // Three cases. A non-empty list is rendered now. An existing proxy is reused, so a pending
        // load is not started twice. With neither, a proxy keyed by mQId is created and stored on
        // the wrapper, which is why mQId must be assigned before this runs.
        List<KnowledgePoint> knowledges = wrapper.knowledges;
        if (knowledges != null && knowledges.size() != 0) {
            showKnowledges(knowledges);
        } else if (wrapper.knowledgesProxy != null) {
            wrapper.knowledgesProxy.addView(this);
        } else {
            //加载占位
            wrapper.knowledgesProxy = new KnowledgesProxy(mQId);
            wrapper.knowledgesProxy.addView(this);
        }
    }

    /**
     * Builds a fresh floating dialog and a full-screen popup on each tap, centred over the window
     * of the analysis text. The dialog shows the point's chapter path with its rating hidden, and
     * when the dialog reports itself hidden the popup is dismissed.
     */
    private void showKpWindow(KnowledgePoint item) {
        FloatingKnowledgePointDialogView pointDialogView = new FloatingKnowledgePointDialogView(getContext());
        pointDialogView.setDetail(0, SolutionDataConverter.buildChapterPath(item)).appear();
        pointDialogView.showRating(false);
        mPopupWindow = new HqPopupWindow(getContext());
        mPopupWindow.setWindowLayoutMode(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        pointDialogView.setOnFloatingChangedLister(new FloatingView.OnFloatingChangedLister() {
            @Override
            public void onChange(boolean isVisible) {
                if (!isVisible) {
                    mPopupWindow.dismiss();
                }
            }
        });
        mPopupWindow.setContentView(pointDialogView);
        mPopupWindow.showAtLocation(llytAnalysis, Gravity.CENTER, 0, 0);
    }

    /**
     * The mode picks the text field: 2 uses analysis_text1, 3 uses analysis_text2, and any other
     * value, including 1, uses analysis_text. An empty pick is replaced by the analysis-missing
     * string resource, so the block never shows blank.
     */
    private void showTextAnalysis(int mode) {
        String analysis = topic.analysis_text;
        if (mode == 2)
            analysis = topic.analysis_text1;
        else if (mode == 3)
            analysis = topic.analysis_text2;
        if (StringUtils.isEmpty(analysis)) {
            analysis = getResources().getString(R.string.analysis_is_null);
        }
        llytAnalysis.setTitle(getResources().getString(R.string.reference_analysis));
        llytAnalysis.setText(new ContentProxy(analysis));
    }

    /**
     * The click listener is attached only when isVideoValid passes; otherwise the row is hidden
     * and taps never reach it.
     */
    private void showVideoAnalysis() {
        if (!isVideoValid()) {
            rlytVideoAnalysis.setVisibility(View.GONE);
            return;
        }
        rlytVideoAnalysis.setOnClickListener(onVideoClickListener);

    }

    @Deprecated
    public void setModel(Question.Topic topic, SolutionWrapper wrapper, String boxId) {
        if (wrapper == null || topic == null) {
            return;
        }
        this.mWrapper = wrapper;
        this.topic = topic;
        this.mBoxId = boxId;
        this.mImages = wrapper.pic;
        this.mAudios = wrapper.mp3;
        this.mVideos = wrapper.video;
        // Assigned before the show steps because showKnowledgesInner may create a proxy from it.
        this.mQId = wrapper.qId;
        showTextAnalysis(1);
        showImageAnalysis();
        showVideoAnalysis();
        showKnowledgesInner(wrapper);
        if (understandLayout != null)
            understandLayout.setQid(topic.id);
    }

    /**
     * 新的Model方法：
     *
     * @param topic        问题
     * @param wrapper      包裹类
     * @param boxId        题目归属于哪一个盒子中
     * @param isGetInitial 初始等级
     * @param mode         解析类型：1、2、3 分别显示不同的解析文本
     */
    public void setModel(Question.Topic topic, QuestionWrapper wrapper, String boxId, int isGetInitial, int mode) {
        if (wrapper == null || topic == null) {
            return;
        }
        this.mWrapper = wrapper;
        this.topic = topic;
        this.mBoxId = boxId;
        this.mImages = wrapper.question.pics;
        this.mAudios = wrapper.question.mp3s;
        this.mVideos = wrapper.question.videos;
        this.mQId = wrapper.questionId;
        showTextAnalysis(mode);
        showImageAnalysis();
        showVideoAnalysis();
        showKnowledgesInner(wrapper);
        if (understandLayout != null) {
            understandLayout.setQid(topic.id);
        }
        // The stored level is zero-based, so 0 shows one star and 2 shows three.
        mQLevelRb.setRating(isGetInitial + 1);
    }

    /**
     * Grid adapter over the analysis image list; item ids are simply the positions.
     */
    private class GvAdapter extends BaseAdapter {

        private List<RichText> data;

        public GvAdapter(List<RichText> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public RichText getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycled cells are reused, and the root of item_analysis_gv must be an ImageView
            // because it is cast directly for Glide.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_analysis_gv, viewGroup, false);
            }

            Glide.with(mContext).load(data.get(i).url).into((ImageView) view);
            return view;
        }
    }

    /**
     * Public entry that renders a knowledge list and stores it on mWrapper, so a later setModel
     * with the same wrapper renders it directly instead of going through the proxy. It requires a
     * prior setModel, since mWrapper is dereferenced first. A null or empty list hides both the
     * title and the tags.
     */
    public void showKnowledges(List<KnowledgePoint> knowledges) {
        mWrapper.knowledges = knowledges;
        if (knowledges == null || knowledges.size() == 0) {
            llytKnowledgesTitle.setVisibility(GONE);
            kflytKnowledges.setVisibility(GONE);
        } else {
            llytKnowledgesTitle.setText(getResources().getString(R.string.knowledge_points));
            kflytKnowledges.render(mWrapper.knowledges);
            kflytKnowledges.setOnItemClickListener(knowledgesClickListener);
        }

    }
}
