/*
 * Picks at most one inline live video among a RecyclerView's attached rows, plays it and stops the
 * one that played before. updateCurrentVideo collects rows whose video view, or whose cover image
 * when the video is hidden, is at least half visible. It picks one with findMostCentered and
 * starts it only on Wi-Fi with auto-play enabled, and currentVideoView carries that choice between
 * calls. The fragment calls it on scroll idle, on resume and after each data load, and calls
 * pauseCurrentVideo on pause.
 */
package com.zaltenex.newclass.mall.examchannel;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.ListVideoPlayItem;
import base.VideoDefinition;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.Network;
import com.lorlanex.android.playercontroller.ListVideoItemView;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class LiveVideoOperator {

    private Context context;

    /**
     * Scratch list refilled on every updateCurrentVideo call; it holds nothing between calls.
     */
    ArrayList<ListVideoItemView> visibleVideoViews = new ArrayList<>();
    /**
     * The video most recently started by updateCurrentVideo; it is cleared only when no candidate
     * is visible.
     */
    private ListVideoItemView currentVideoView;

    public LiveVideoOperator(Context context) {
        this.context = context;
    }

    /**
     * Does nothing while the view is already playing. Otherwise, after 300 ms, it shows the view,
     * builds a play item from the GoodsLiveDetailBean in the view's tag and starts at position 0.
     * With no tag, or with an empty default URL, the view is shown but playback does not start.
     */
    private void playVideo(ListVideoItemView videoView) {
        if (!videoView.isPlaying()) {
            videoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateCover(videoView, false);
                    videoView.setVisibility(View.VISIBLE);
                    //把数据设置进去开始播放
                    if (videoView.getTag() != null) {
                        GoodsLiveDetailBean liveDetailBean = (GoodsLiveDetailBean) videoView.getTag();
                        ListVideoPlayItem listVideoPlayItem = buildPlayItem(liveDetailBean);
                        videoView.setPlayItem(listVideoPlayItem);
                        //没url不播放了
                        if (TextUtils.isEmpty(videoView.getPlayListItem().getDefaultPlayUrl())) {
                            YLog.warn("ListVideo", "url is empty!! "+ liveDetailBean.id +" / " + liveDetailBean.getTitle());
                            return;
                        }
                        videoView.setVideoEventListener(videoEventListener);
                        videoView.startPlayback(0);
                    }
                }
            }, 300);
        }
    }

    private ListVideoPlayItem buildPlayItem(GoodsLiveDetailBean liveDetailBean){
        // Wraps the live URL in a single definition; a null lesson name becomes the text "null"
        // through string concatenation.
        ListVideoPlayItem item = new ListVideoPlayItem();
        VideoDefinition videoDefinition = new VideoDefinition(3, liveDetailBean.liveUrl);
        item.addDefinition(videoDefinition);
        item.setName(liveDetailBean.liveLessonName + "");
        return item;
    }

    /**
     * Stopping hides the view first and then calls pausePlayback on it.
     */
    private void stopVideo(ListVideoItemView videoView) {
        hideVideo(videoView);
        videoView.pausePlayback();
    }

    private void hideVideo(ListVideoItemView videoView) {
        updateCover(videoView, true);
        videoView.setVisibility(View.GONE);
    }

    public boolean isPartiallyVisible(View view) {
        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        int halfOfHalf = view.getHeight() / 2;
        return (rect.top == 0 && rect.bottom < halfOfHalf) || (rect.top > halfOfHalf && rect.bottom == view.getHeight());
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    public void onScrollIdle(RecyclerView recyclerView, int newState) {
        // Only the idle state triggers a pass, so drags and flings do not start or stop videos
        // partway through.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            updateCurrentVideo(recyclerView);
        }
    }

    /**
     * 暂停指定的 ListVideoItemView
     */
    private void pauseVideo(@NotNull ListVideoItemView listVideoItemView) {
        if (listVideoItemView.isPlaying()) {
            listVideoItemView.pausePlayback();
            hideVideo(listVideoItemView);
        }
    }

    public void updateCurrentVideo(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        visibleVideoViews.clear();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // Snapshot of the previous choice, kept so it can still be stopped after the field is
        // overwritten below.
        ListVideoItemView currentVideoView = this.currentVideoView;

        ListVideoItemView findVideoView;
        // Holds the count of attached child views, so the loop below visits each attached row.
        int firstVisiblePosition = layoutManager.getChildCount();

        int videoViewId = R.id.item_video_view;

        // 获取在RecycleView可见区域的ListVideoItemView
        for (int i = 0; i < firstVisiblePosition; i++) {
            if ((layoutManager.getChildAt(i) == null) || (layoutManager.getChildAt(i).findViewById(videoViewId) == null)) {
                continue;
            }
            findVideoView = layoutManager.getChildAt(i).findViewById(videoViewId);
            // A GONE video view has zero height and would fail isVisibleEnough, so the cover image
            // is measured instead while the video is hidden.
            View coverview = findVideoView.getVisibility() == View.VISIBLE ? findVideoView : layoutManager.getChildAt(i).findViewById(R.id.default_image);
            if (isVisibleEnough(coverview)) {
                visibleVideoViews.add(findVideoView);
            }
        }

        // 从可见区域的VideoView中找到最适合播放的一个
        ListVideoItemView colosedVideo = null;
        // With several candidates the choice goes to findMostCentered; with none, the current
        // video is stopped and the field is cleared.
        if (visibleVideoViews.size() > 1) {
            colosedVideo = findMostCentered(visibleVideoViews);
        } else if (visibleVideoViews.size() == 1) {
            colosedVideo = visibleVideoViews.get(0);
        }

        if (colosedVideo == null) {
            //可见区域没有VideoView，停止当前播放的VideoView
            if(currentVideoView != null){
                stopVideo(currentVideoView);
                this.currentVideoView = null;
            }
            return;
        } else {
            //非WiFi或未开启自动播放时不继续
            if (Network.getNetworkType(context) != Network.Type.WIFI || !ServiceFactory.getAppService().isAutoPlayEnabled()) {
                return;
            }

            playVideo(colosedVideo);
            this.currentVideoView = colosedVideo;

            //当发现找到的新的VideoView不等于老的currentVideo，就停止掉老的
            if (currentVideoView != null && currentVideoView.getPlayListItem() != colosedVideo.getPlayListItem()) {
                stopVideo(currentVideoView);
            }

        }
    }

    /**
     * 停止当前 VideoView
     */
    public void pauseCurrentVideo() {
        // Stops the current video but keeps the reference, so the next updateCurrentVideo can
        // compare against it.
        if (currentVideoView != null) {
            stopVideo(currentVideoView);
        }
    }

    /**
     * 返回中心不低于屏幕中线且最靠上的View
     *
     * @param views  候选控件数组
     * @param <T>    泛型
     *
     * @return 选中的View
     */
    public <T extends View> T findMostCentered(ArrayList<T> views) {
        // Starts with the screen midline as the limit and takes each view whose visible bottom
        // minus half its height is at or above the limit, moving the limit up each time, so the
        // topmost such view wins. With a screen height of 2000 the limit is 1000; centers of 1200,
        // 600 and 300 give skip, pick 600, then pick 300. When no center is at or above the
        // midline, the first view is returned.
        int index = 0;
        int Y = DisplayUtils.getScreenHeight(context) / 2;
        for (int i = 0; i < views.size(); i++) {
            View rect = views.get(i);
            Rect rect1 = new Rect();
            rect.getGlobalVisibleRect(rect1);
            int rect_y = rect1.bottom - rect.getHeight() / 2;
            if (rect_y <= Y) { // 兼容一屏多个video，取最上面的那个
                index = i;
                Y = rect_y;
            }
        }
        return views.get(index);
    }

    /**
     * A finished video is set to GONE, so later passes measure its cover; an error goes through
     * stopVideo, which also pauses playback.
     */
    private ListVideoItemView.VideoEventListener videoEventListener = new ListVideoItemView.VideoEventListener() {
        @Override
        public void onVideoFinished(ListVideoItemView videoView) {
            updateCover(videoView, true);
            videoView.setVisibility(View.GONE);
        }

        @Override
        public void onVideoError(ListVideoItemView videoView) {
            stopVideo(videoView);
        }

        @Override
        public void onSurfaceCreated(ListVideoItemView videoView) {
            updateCover(videoView, false);
        }
    };

    private void updateCover(ListVideoItemView videoView, boolean show) {
        if(videoView.getParent() != null) {
            ImageView imageView = ((View)videoView.getParent()).findViewById(R.id.default_image);
        }
    }

    /*** 判断视图是否至少一半可见 */
    public boolean isVisibleEnough(View view) {
        // Views of zero height, such as GONE ones, count as not visible.
        if(view.getHeight() <= 0) {
            return false;
        }
        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        // A view counts when it is clipped on at most one side and at least half its height shows.
        // For a height of 200: visible 0–120 passes, 80–200 passes and 150–200 fails.
        int halfOfHalf = view.getHeight() / 2;
        return (rect.top == 0 && rect.bottom >= halfOfHalf) || (rect.top <= halfOfHalf && rect.bottom == view.getHeight());
    }

    public void release() {
    }
}
