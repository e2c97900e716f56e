/*
 * Turns pages of booked lessons into a day-grouped list. fillData appends a title row whenever the
 * start day changes, followed by one live row per lesson. It carries the day of the list's last
 * row over from earlier pages, so a day split across pages keeps a single heading.
 * updateTitleOffsets then writes each live row's group size and place, which
 * LiveAuditorItemDecoration reads to draw the timeline.
 */
package com.zaltenex.newclass.mall.liveinfo.liveauditor;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.liveinfo.BaseLiveTypeListenerFragment;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.yy.android.educommon.log.YLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MySubscribeFragment extends BaseLiveTypeListenerFragment<GoodsLiveDetailBean> {

    public static MySubscribeFragment newInstance() {
        MySubscribeFragment fragment = new MySubscribeFragment();
        return fragment;
    }

    @Override
    protected IGetPageDataPresenter createPresenter() {
        return new MySubscribeListPresenter<>();
    }

    @Override
    protected int getEmptyIcon() {
        return R.mipmap.ic_empty_content;
    }

    @Override
    protected String getEmptyText() {
        return "暂无预约";
    }

    /**
     * Holds every title added so far, across pages, so updateTitleOffsets can recompute groups
     * that a new page extended.
     */
    ArrayList<LiveAuditorItemTitleModel> titleModels =new ArrayList<>();

    @Override
    protected void fillData(List<GoodsLiveDetailBean> data) {
        if (null == data || null == createAdapter()) return;
        String titleName;
        GoodsLiveDetailBean previousBean = null;
        //设置标题 大于 1天就是时间
        int itemCount = 0;  //数据总个数
        AbstractBaseRecycleViewAdapter adapter = this.adapter;
        if (null != adapter) {
            itemCount = adapter.getItemCount();
        }
        // When the list already ends with a live row, its bean seeds previousBean. The first
        // lesson of the new page then joins that day's group without a second heading.
        if (itemCount > 0) {
            Visitable visitable = (Visitable) adapter.getItem(itemCount - 1);
            if (visitable instanceof LiveAuditorItemModel) {
                previousBean = ((LiveAuditorItemModel) visitable).getLiveDetail();
            }
        }
        // Each lesson is compared only with the one before it, so same-day lessons that are not
        // adjacent get separate headings.
        for (int i = 0; i < data.size(); i++) {
            GoodsLiveDetailBean liveDetailBean = data.get(i);
            if (null != previousBean &&
                    TimeUtils.isSameDay(previousBean.startTime, liveDetailBean.startTime)) {
                //同一天的课 放在一起
                LiveAuditorItemModel model = new LiveAuditorItemModel();
                model.setLiveDetail(liveDetailBean);
                model.setLiveItemClickListener(liveEventDelegate.getItemClickListener());
                this.adapter.addData(model);
            } else {
                // The heading reads "今天" for today and "明天" for tomorrow. Any other day shows
                // month and day without leading zeros, such as "3月7日".
                if (TimeUtils.isToday(liveDetailBean.startTime)) {
                    titleName = "今天";
                } else if (TimeUtils.isTomorrow(liveDetailBean.startTime)) {
                    titleName = "明天";
                } else {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("M月d日");
                    titleName = dateFormat.format(liveDetailBean.startTime);
                }

                LiveAuditorItemTitleModel titleModel = new LiveAuditorItemTitleModel();
                titleModel.setTitle(titleName);
                // Taken before the add, the item count is the index the title will occupy in the
                // list.
                titleModel.setPosition(this.adapter.getItemCount());
                this.adapter.addData(titleModel);
                titleModels.add(titleModel);
                LiveAuditorItemModel model = new LiveAuditorItemModel();
                model.setLiveDetail(liveDetailBean);
                model.setLiveItemClickListener(liveEventDelegate.getItemClickListener());
                this.adapter.addData(model);
            }
            //保存
            previousBean = liveDetailBean;
        }
        updateTitleOffsets();
    }

    /**
     * For each title at index i, its group runs from i + 1 up to the next title or the end of the
     * list. For example, in [title, live, live, title, live] the first title gives lastPos 3, and
     * its rows get indexInGroup 2 with groupCount 0 and 1. The second title reaches the last
     * element, sets lastPos 5, and its one row gets indexInGroup 1 and groupCount 0.
     */
    private void updateTitleOffsets() {
        try {
            ArrayList<Visitable> models = adapter.getDatas();
        if (null ==titleModels||titleModels.size()<=0||null==models){
            return;
        }
            for (LiveAuditorItemTitleModel titleModel : titleModels) {
                int i = titleModel.getPosition(); //title的位置
                int  firstPos = i+1;
                int count = 0;
                int lastPos = 0;
                // A title with no rows after it leaves lastPos at 0, so the loop below writes
                // nothing for it.
                for (int j=firstPos; j<models.size();j++){
                    if (models.get(j) instanceof LiveAuditorItemTitleModel){
                        lastPos = j;
                        break;
                    }else if (j==models.size()-1){ //最后一组
                        lastPos = j+1;
                        break;
                    }
                }
                for (int j=firstPos; j<lastPos;j++){
                   Visitable visitable = models.get(j);
                    if (visitable instanceof LiveAuditorItemModel){
                        ((LiveAuditorItemModel) visitable).setIndexInGroup(lastPos-firstPos);
                        ((LiveAuditorItemModel) visitable).setGroupCount(count);
                        count++;
                    }
                }
            }
        }catch (Exception e){
            // An exception is logged, and the titles not yet processed are skipped.
            YLog.error(this, "  handleItemDecortaion ",e);
        }

    }
}
