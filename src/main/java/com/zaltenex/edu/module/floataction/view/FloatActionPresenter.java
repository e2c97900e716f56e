package com.zaltenex.edu.module.floataction.view;

import com.zaltenex.edu.component.goods.GoodsComponent;
import com.zaltenex.edu.component.notice.NoticeComponent;
import com.zaltenex.edu.component.viewstate.message.OnCloseMarqueeNoticeEvent;
import com.zaltenex.edu.module.assist.message.ShowAssistEvent;
import com.zaltenex.edu.module.coupon.message.OnCouponVisibleChangedEvent;
import com.zaltenex.edu.module.goods.message.OnGoodsVisibleChangedEvent;
import com.zaltenex.edu.module.notice.message.OnNotifyNoticesChangedEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.liveclass.Notice;
import com.zaltenex.liveclass.SuiteService;

import java.util.List;

/**
 * Keeps the floating entries of the portrait room in step with the classroom: the goods entry
 * and its count, the coupon entry, the assistant (WeChat) entry once its data is ready, and the
 * newest notify notice running as a marquee. The suite service is not needed for these.
 */
public class FloatActionPresenter extends EventPresenter implements IPresenter<FloatActionView> {

    private final NoticeComponent noticeComponent;
    private final GoodsComponent goodsComponent;
    private FloatActionView view;
    /**
     * Kept because the data-ready event may arrive before any view is attached.
     */
    private boolean assistReady;

    public FloatActionPresenter(SuiteService suiteService, NoticeComponent noticeComponent, GoodsComponent goodsComponent) {
        this.noticeComponent = noticeComponent;
        this.goodsComponent = goodsComponent;
    }

    @Override
    public void attachView(FloatActionView view) {
        this.view = view;
        // Events that came before the view was attached are caught up from the component.
        view.setGoods(goodsComponent.isGoodsVisible(), goodsComponent.getGoodsCount());
        view.setCouponVisible(goodsComponent.isCouponVisible());
        view.setAssistVisible(assistReady);
    }

    @Override
    public void detachView() {
        // Only the view is dropped. assistReady survives for the next attach.
        view = null;
    }

    public void onEventMainThread(OnGoodsVisibleChangedEvent event) {
        // Events that arrive with no view attached are dropped. attachView reads the goods and
        // coupon state from the component instead.
        if (view != null) {
            view.setGoods(event.isVisible(), event.getCount());
        }
    }

    public void onEventMainThread(OnCouponVisibleChangedEvent event) {
        if (view != null) {
            view.setCouponVisible(event.isVisible());
        }
    }

    public void onEventMainThread(ShowAssistEvent event) {
        // Only the data-ready type shows the entry. Other types, like the show-dialog tap, are
        // ignored here.
        if (event.type == ShowAssistEvent.TYPE_DATA_READY) {
            assistReady = true;
            if (view != null) {
                view.setAssistVisible(true);
            }
        }
    }

    public void onEventMainThread(OnNotifyNoticesChangedEvent event) {
        List<Notice> notices = event.getNotices();
        // The last notice in the list is taken as the newest. A null or empty list leaves the
        // marquee as it is.
        if (view != null && notices != null && !notices.isEmpty()) {
            view.showMarquee(notices.get(notices.size() - 1));
        }
    }

    public void onEventMainThread(OnCloseMarqueeNoticeEvent event) {
        if (view != null) {
            view.hideMarquee();
        }
    }
}
