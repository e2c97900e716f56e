/*
 * Routes an app url to the first handler in a fixed list that accepts it. The private constructor
 * fills the list once, and because the static instance is created eagerly, every caller of
 * getInstance shares that same list. redirectWithParams asks each handler in list order and stops
 * at the first one that returns true. The order therefore decides which handler wins when two
 * would accept the same url.
 */
package com.lorlanex.android.tiku.redirect;

import android.content.Context;

import com.lorlanex.android.platform.redirect.IRedirect;
import com.lorlanex.android.platform.redirect.SimpleRedirect;
import com.lorlanex.android.tiku.redirect.addchat.AddWechatRecommend;
import com.lorlanex.android.tiku.redirect.coupon.Coupon;
import com.lorlanex.android.tiku.redirect.course.MyCourse;
import com.lorlanex.android.tiku.redirect.live.CategoryLiveList;
import com.lorlanex.android.tiku.redirect.live.GoodsLiveDetail;
import com.lorlanex.android.tiku.redirect.mall.CategoryChannel;
import com.lorlanex.android.tiku.redirect.material.MaterialGroupon;
import com.lorlanex.android.tiku.redirect.material.MyMaterial;
import com.lorlanex.android.tiku.redirect.order.OrderDetail;
import com.lorlanex.android.tiku.redirect.sale.PreSale;
import com.lorlanex.android.tiku.ui.mall.RecommendCourseRedirect;

import java.util.ArrayList;
import java.util.List;

public class RedirectManager extends SimpleRedirect {

    /**
     * Filled only by the constructor and never exposed, so its contents are fixed once the
     * instance exists.
     */
    private final List<IRedirect> redirects = new ArrayList<>();

    private static final RedirectManager instance = new RedirectManager();

    private RedirectManager() {
        redirects.add(new MaterialGroupon());
        redirects.add(new MyMaterial());
        redirects.add(new MyCourse());
        redirects.add(new OrderDetail());
        redirects.add(new Coupon());
        redirects.add(new GoodsLiveDetail());
        redirects.add(new CategoryLiveList());
        redirects.add(new AddWechatRecommend());
        redirects.add(new CategoryChannel());
        redirects.add(new RecommendCourseRedirect());
        redirects.add(new PreSale());
        redirects.add(new ClockIn());
        redirects.add(new MonthExam());
        redirects.add(new WeekTest());
    }

    public static RedirectManager getInstance() {
        return instance;
    }

    @Override
    public boolean redirectWithParams(Context context, String url, String param1, String param2, String param3) {
        // All five arguments pass through unchanged, so url must be non-null for the prefix
        // handlers, which call startsWith on it. The method returns false when no handler accepts
        // the url, leaving the caller to handle it.
        for (IRedirect r : redirects) {
            if (r.redirectWithParams(context, url, param1, param2, param3)) {
                return true;
            }
        }
        return false;
    }
}
