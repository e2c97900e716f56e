/*
 * Shows the overall live list grouped by second category: each group gets a header holding the
 * category id in its tag, followed by that category's lessons. Tapping a header calls the host
 * activity's selectSecondCategory to switch to that category's tab. Any subscribe-state message
 * reloads the whole list, whatever category it names, and the success-dialog-close message hands
 * off to the delegate's release.
 */
package com.zaltenex.newclass.mall.liveinfo;

import android.os.Bundle;
import android.view.View;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.liveinfo.entity.TotalAuditoriumTypeLiveList;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelItemTitleModel;
import com.zaltenex.newclass.mall.liveinfo.liveauditor.LiveAuditorItemModel;
import com.zaltenex.newclass.mall.liveinfo.liveauditor.LiveAuditorItemTitleModel;
import com.zaltenex.newclass.mall.liveinfo.presenter.LiveTotalAuditoriumFrgPresenterV2;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 总直播大讲堂 列表fragment
 */
public class LiveTotalAuditorTypeFragment extends BaseLiveTypeListenerFragment<TotalAuditoriumTypeLiveList> {

    private final static String TARGET_SECOND_CATEGORY_KEY = "targetSecondCategoryId";

    /**
     * The id passed from the activity's targetId, kept as a string and given to the presenter.
     */
    private String secondCategoryId;

    public static LiveTotalAuditorTypeFragment newInstance(String category_id) {
        Bundle args = new Bundle();
        args.putString(TARGET_SECOND_CATEGORY_KEY, category_id);
        LiveTotalAuditorTypeFragment fragment = new LiveTotalAuditorTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            secondCategoryId = getArguments().getString(TARGET_SECOND_CATEGORY_KEY);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(LogicMessage message) {
        YLog.info(this, "receive msg info " + message.type.toString());
        // Reloads without checking any category id, because this list covers every category.
        if (message.type == LogicType.ON_REFRESH_LIVE_SUBSCRIBE_STATE) {
            loadData();
        } else if (message.type == LogicType.ON_SUBSCRIBE_LIVE_SUCCESS_DIALOG_CLOSE) {
            //检查是否需要补录日程信息，还原事件委托
            if (liveEventDelegate != null) {
                liveEventDelegate.release();
            }
        }
    }

    @Override
    protected IGetPageDataPresenter createPresenter() {
        return new LiveTotalAuditoriumFrgPresenterV2(secondCategoryId);
    }

    @Override
    protected void fillData(List<TotalAuditoriumTypeLiveList> totalAuditoriumTypeLiveLists) {
        for (TotalAuditoriumTypeLiveList totalAuditoriumTypeLiveList : totalAuditoriumTypeLiveLists) {
            ExamChannelItemTitleModel itemTitleModel = new LiveAuditorItemTitleModel();
            // The selected flag is used here to mark the header as clickable.
            itemTitleModel.setSelected(true); //使用点击，暂时使用选中字段表示
            itemTitleModel.setClickListener(tagClickListener);
            itemTitleModel.setTitle(totalAuditoriumTypeLiveList.secondCategoryName);
            // The tag is read back as an int by tagClickListener, so it must be an Integer.
            itemTitleModel.setTag(totalAuditoriumTypeLiveList.secondCategoryId);
            adapter.addData(itemTitleModel);

            List<GoodsLiveDetailBean> goodsLiveDetailBeans = totalAuditoriumTypeLiveList.list;
            for (int i = 0; i < goodsLiveDetailBeans.size(); i++) {
                GoodsLiveDetailBean goodsLiveDetailBean = goodsLiveDetailBeans.get(i);
                LiveAuditorItemModel itemModel = new LiveAuditorItemModel();
                // Same convention as the category list: the group size goes to setIndexInGroup and
                // the index to setGroupCount, so a group of 3 gets (0,3), (1,3) and (2,3).
                itemModel.setIndexInGroup(goodsLiveDetailBeans.size());
                itemModel.setGroupCount(i);
                itemModel.setLiveDetail(goodsLiveDetailBean);
                itemModel.setLiveItemClickListener(liveEventDelegate.getItemClickListener());
                adapter.addData(itemModel);
            }
        }
    }

    private View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Casts to the group list activity, so this fragment must be hosted there; when it is
            // detached, getActivity returns null and the tap only reaches the tracking call.
            LiveAuditoriumGroupListActivity activity = (LiveAuditoriumGroupListActivity) getActivity();
            if (activity != null) {
                //tab对应的科目id保存在view的tag中，取出可做切换选中的id
                activity.selectSecondCategory((int) v.getTag());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

}
