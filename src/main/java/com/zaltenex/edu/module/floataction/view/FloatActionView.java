package com.zaltenex.edu.module.floataction.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.edu.module.activity.message.OpenActionEvent;
import com.zaltenex.edu.module.assist.message.ShowAssistEvent;
import com.zaltenex.edu.module.coupon.message.ShowCouponDetailEvent;
import com.zaltenex.edu.module.discuss.widget.DiscussMarqueeNotice;
import com.zaltenex.edu.module.goods.message.ShowGoodsDetailEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.liveclass.Notice;

import de.greenrobot.event.EventBus;

/**
 * The floating entries over the room: goods (icon with a count), coupon, assistant WeChat and
 * the marquee notice. They are views of the activity layout, not a fragment; taps open the
 * matching dialogs through the event bus.
 */
public class FloatActionView implements IView<FloatActionPresenter> {

    private final ScreenOrientation orientation;
    private final View goodsView;
    private final View couponView;
    private final View assistView;
    private final View noticeContainer;
    private final DiscussMarqueeNotice marqueeNotice;
    private final TextView goodsCountView;
    private FloatActionPresenter presenter;
    /**
     * This is the notice on screen, and null while hidden, so a tap then opens nothing.
     */
    private Notice marqueeItem;

    public FloatActionView(ScreenOrientation orientation, View goodsView, View couponView, View assistView,
                           View noticeContainer, DiscussMarqueeNotice marqueeNotice, TextView goodsCountView) {
        this.orientation = orientation;
        this.goodsView = goodsView;
        this.couponView = couponView;
        this.assistView = assistView;
        this.noticeContainer = noticeContainer;
        this.marqueeNotice = marqueeNotice;
        this.goodsCountView = goodsCountView;

        setClick(goodsView, new ShowGoodsDetailEvent());
        setClick(couponView, new ShowCouponDetailEvent());
        setClick(assistView, new ShowAssistEvent(ShowAssistEvent.TYPE_SHOW_DIALOG));
        if (marqueeNotice != null) {
            marqueeNotice.setCallback(new DiscussMarqueeNotice.Callback() {
                @Override
                public void onClick() {
                    // 3 marks the marquee as where the link was opened from.
                    if (marqueeItem != null && !TextUtils.isEmpty(marqueeItem.link)) {
                        EventBus.getDefault().post(new OpenActionEvent(marqueeItem.link, 3));
                    }
                }

                @Override
                public void onStart() {
                    // The container appears when scrolling starts, and hideMarquee hides it again
                    // when it ends.
                    setVisible(FloatActionView.this.noticeContainer, true);
                }

                @Override
                public void onEnd() {
                    hideMarquee();
                }
            });
        }
    }

    /**
     * Null views are skipped, so a layout may omit any entry. The same event object is posted on
     * every tap.
     */
    private static void setClick(View view, final Object event) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(event);
            }
        });
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public ScreenOrientation getOrientation() {
        return orientation;
    }

    public void setGoods(boolean visible, int count) {
        setVisible(goodsView, visible);
        if (goodsCountView != null) {
            // The count text is set even while hidden. The badge shows only for a visible entry
            // with a count above 0.
            goodsCountView.setText(String.valueOf(count));
            setVisible(goodsCountView, visible && count > 0);
        }
    }

    public void setCouponVisible(boolean visible) {
        setVisible(couponView, visible);
    }

    public void setAssistVisible(boolean visible) {
        setVisible(assistView, visible);
    }

    public void showMarquee(Notice notice) {
        // A notice without text is ignored and leaves the current marquee running. notice itself
        // must not be null.
        if (marqueeNotice == null || TextUtils.isEmpty(notice.text)) {
            return;
        }
        marqueeItem = notice;
        setVisible(noticeContainer, true);
        marqueeNotice.showNotice(notice.text);
    }

    public void hideMarquee() {
        // Cleared first so no link can be opened while hiding.
        marqueeItem = null;
        if (marqueeNotice != null) {
            marqueeNotice.hide();
        }
        setVisible(noticeContainer, false);
    }

    @Override
    public void setPresenter(FloatActionPresenter presenter) {
        this.presenter = presenter;
        // Attaching pushes the stored state into this view at once, so every view must be set up
        // before this call.
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        // Stops the marquee and hides its container before the presenter lets go of the view.
        hideMarquee();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
