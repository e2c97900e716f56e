/*
 * Shows the live lessons of one second category as rows grouped by start date. The category id and
 * source come from the fragment arguments, the presenter fetches the pages, and fillData appends
 * one date header for each new day followed by item rows. After each append, updateItemPositions
 * rescans the whole list and gives each item its place in its date group and the group's size.
 * LogicMessage events from the EventBus either reload the data or hand off to the delegate's
 * release.
 */
package com.zaltenex.newclass.mall.liveinfo;

import android.os.Bundle;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelItemTitleModel;
import com.zaltenex.newclass.mall.liveinfo.liveauditor.LiveAuditorItemModel;
import com.zaltenex.newclass.mall.liveinfo.liveauditor.LiveAuditorItemTitleModel;
import com.zaltenex.newclass.mall.liveinfo.presenter.LiveCommonCategoryFrgPresenterV2;
import com.zaltenex.newclass.message.LogicMessage;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 科目 列表fragment
 */
public class LiveCommCategoryAuditorTypeFragment extends BaseLiveTypeListenerFragment<GoodsLiveDetailBean> {

    private final static String SECOND_CATEGORY_ID_KEY = "args_second_category_id";

    private int secondCategoryId;
    /**
     * Collects every header added across all fillData calls, so each rescan reaches every group,
     * including those from earlier pages.
     */
    ArrayList<LiveAuditorItemTitleModel> titleModels = new ArrayList<>();

    public static LiveCommCategoryAuditorTypeFragment newInstance(int category_id, int source) {
        Bundle args = new Bundle();
        args.putInt(SECOND_CATEGORY_ID_KEY, category_id);
        args.putInt("args_source", source);
        LiveCommCategoryAuditorTypeFragment fragment = new LiveCommCategoryAuditorTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            secondCategoryId = args.getInt(SECOND_CATEGORY_ID_KEY);
            // liveType is an inherited field and receives the source argument, which is 0 when
            // created by the group list activity.
            liveType = args.getInt("args_source");
        }
        // Registered with the event bus here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(LogicMessage message) {
        YLog.info(this, "receive msg info " + message.type.toString());
        switch (message.type) {
            case ON_REFRESH_LIVE_SUBSCRIBE_STATE: {
                //预约状态改变通知，根据通知对应的科目id判断是否需要刷新数据
                int targetSecondCategoryId = (int)message.get("secondCategoryId");
                if (targetSecondCategoryId > 0) {
                    if (targetSecondCategoryId == secondCategoryId) {
                        //科目id匹配当前，刷新
                        loadData();
                    }
                } else {
                    //科目id没有值，统一刷新
                    loadData();
                }
                break;
            }
            case ON_SUBSCRIBE_LIVE_SUCCESS_DIALOG_CLOSE: {
                //检查是否需要补录日程信息，还原事件委托
                if (liveEventDelegate != null) {
                    liveEventDelegate.release();
                }
                break;
            }
        }
    }

    @Override
    protected IGetPageDataPresenter createPresenter() {
        // The presenter is built with secondCategoryId, the value read from the arguments.
        return new LiveCommonCategoryFrgPresenterV2(secondCategoryId);
    }

    @Override
    protected void fillData(List<GoodsLiveDetailBean> goodsLiveDetailBeans) {
        if (goodsLiveDetailBeans != null && adapter != null) {
            // 数据列表存在数据，作为新bean填入时的判断
            GoodsLiveDetailBean preGoodsBean = null;
            // Starting from the last row already shown means that a new page continuing the same
            // day adds no second header for that day; if the last row is a header, no previous
            // bean is used and a header is added.
            if (adapter.getItemCount() > 0) {
                Visitable preVisitableBean = (Visitable) adapter.getItem(adapter.getItemCount() - 1);
                preGoodsBean = preVisitableBean instanceof LiveAuditorItemModel
                        ? ((LiveAuditorItemModel) preVisitableBean).getLiveDetail() : null;
            }

            for (int i = 0; i < goodsLiveDetailBeans.size(); i++) {
                GoodsLiveDetailBean goodsLiveDetailBean = goodsLiveDetailBeans.get(i);

                //分组补录条头辅助数据
                if (preGoodsBean == null
                        || !TimeUtils.isSameDay(preGoodsBean.startTime, goodsLiveDetailBean.startTime)) {
                    //检查开播时间是否当天，显示儿天，否则默认显示日期
                    String title;
                    if (TimeUtils.isToday(goodsLiveDetailBean.startTime)) {
                        //标记为是否是当天
                        title = "今天";
                    } else if (TimeUtils.isTomorrow(goodsLiveDetailBean.startTime)){
                        title = "明天";
                    } else {
                        // Dates that are neither today nor tomorrow show month and day, for
                        // example "3月5日" for a lesson on March 5.
                        title = new SimpleDateFormat("M月d日").format(goodsLiveDetailBean.startTime);
                    }

                    ExamChannelItemTitleModel examChannelItemTitleModel = new LiveAuditorItemTitleModel();
                    // The header's position is the index it is about to take, because addData
                    // appends; updateItemPositions starts each group one index after it.
                    examChannelItemTitleModel.setPosition(adapter.getItemCount());
                    examChannelItemTitleModel.setTitle(title);
                    adapter.addData(examChannelItemTitleModel);
                    titleModels.add((LiveAuditorItemTitleModel) examChannelItemTitleModel);
                }

                LiveAuditorItemModel itemModel = new LiveAuditorItemModel();
                itemModel.setLiveDetail(goodsLiveDetailBean);
                // liveEventDelegate must already be set when data arrives, because it is
                // dereferenced for every row.
                itemModel.setLiveItemClickListener(liveEventDelegate.getItemClickListener());
                adapter.addData(itemModel);
                preGoodsBean = goodsLiveDetailBean;
            }
            updateItemPositions();
        }
    }

    /**
     * Worked example with rows [H0, A, B, H3, C]. For H0 the scan stops at H3, so end is 3, and A
     * and B get index 0 and 1 with size 2. For H3 the scan runs off the end, so end becomes 5, and
     * C gets index 0 with size 1. The index goes into setGroupCount and the size into
     * setIndexInGroup.
     */
    private void updateItemPositions() {
        try {
            ArrayList items = adapter.getDatas();
            if (titleModels != null && titleModels.size() > 0 && items != null) {
                for (LiveAuditorItemTitleModel titleModel : titleModels) {
                    int start = titleModel.getPosition() + 1;
                    int end = start;
                    int endIndex = 0;
                    int count = 0;
                    for (; end < items.size(); end++) {
                        Object item = items.get(end);
                        if (item instanceof LiveAuditorItemTitleModel) {
                            break;
                        }
                        // endIndex becomes items.size() only when the last index is scanned; a
                        // header with no rows after it leaves endIndex at 0, so its group loop
                        // does not run.
                        endIndex = end == items.size() - 1 ? end + 1 : end;
                    }
                    // 未遇到下一个条头时，以列表末尾作为当前组结束位置
                    if (end >= items.size()) {
                        end = endIndex;
                    }
                    for (int index = start; index < end; index++) {
                        Object item = items.get(index);
                        if (item instanceof LiveAuditorItemModel) {
                            LiveAuditorItemModel itemModel = (LiveAuditorItemModel) item;
                            //组内位置 (the decoration reads groupCount as the index)
                            itemModel.setGroupCount(count);
                            //当前组总数
                            itemModel.setIndexInGroup(end - start);
                            count ++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while annotating is logged and dropped, so the rows keep whatever
            // values they already had.
            YLog.error(this, "  handleItemDecortaion ", e);
        }
    }
}
