/*
 * Holds one live lesson, its click listener and a selection flag as a list item. A static helper
 * picks which live in a list can be played now. The video and image subclasses reuse all of this
 * state and change only the type code.
 */
package com.zaltenex.newclass.mall.examchannel.model;

import android.text.TextUtils;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.zaltenex.newclass.mall.examchannel.viewholder.ExamChannelBaseLiveViewHolder;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.model.Visitable;
import com.yy.android.educommon.log.YLog;

import java.util.List;

public class ExamChannelLiveModel implements Visitable {

    private GoodsLiveDetailBean liveDetail;
    private ExamChannelBaseLiveViewHolder.OnGoodsLiveItemClickListener liveItemClickListener;
    private boolean selected;

    public GoodsLiveDetailBean getLiveDetail() {
        return liveDetail;
    }

    public ExamChannelBaseLiveViewHolder.OnGoodsLiveItemClickListener getLiveItemClickListener() {
        return liveItemClickListener;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setLiveDetail(GoodsLiveDetailBean liveDetail) {
        this.liveDetail = liveDetail;
    }

    public void setLiveItemClickListener(ExamChannelBaseLiveViewHolder.OnGoodsLiveItemClickListener liveItemClickListener) {
        this.liveItemClickListener = liveItemClickListener;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns the earliest-starting live that lies inside its live window, as judged by
     * LiveTimeUtils, and has a URL containing ".m3u8". Lives inside the window without such a URL
     * are logged and skipped. Returns null for an empty list or when none qualifies, and a null
     * list throws. Example: valid lives starting at 900 and 600 yield the one at 600. On equal
     * start times the earlier one in the list wins, because the comparison is strict.
     */
    public static GoodsLiveDetailBean findPlayableLive(List<GoodsLiveDetailBean> liveDetails) {
        GoodsLiveDetailBean firstLive = null;
        for (int i = 0; i < liveDetails.size(); i++) {
            GoodsLiveDetailBean live = liveDetails.get(i);
            boolean within = LiveTimeUtils.isWithinLiveWindow(live.startTime, live.endTime);
            if (within) {
                if (!TextUtils.isEmpty(live.liveUrl) && live.liveUrl.contains(".m3u8")) {
                    if (firstLive == null || live.startTime < firstLive.startTime) {
                        firstLive = live;
                    }
                } else {
                    YLog.info(
                            "live url ",
                            live.id + " / "
                                    + live.liveLessonName
                                    + " live url is empty");
                }
            }
        }
        return firstLive;
    }

    @Override
    public int type() {
        return 2;
    }

}
