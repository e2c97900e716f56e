/*
 * Hosts three tabs of CouponTypeFragment for unused, used and expired coupons, mapping tab
 * position to coupon status. The unused tab's title carries a count that its fragment pushes back
 * through setNotUsedCount. The title bar's right button opens a dialog for redeeming an exchange
 * code. That code goes to a presenter attached in onCreate and detached in onDestroy, and the
 * presenter reports back through onExchangeSuccess or showMessage.
 */
package com.zaltenex.newclass.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaltenex.newclass.coupon.presenter.ExchangeCouponCodeContract;
import com.zaltenex.newclass.coupon.presenter.ExchangeCouponPresenter;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;

/**
 * 优惠券 列表
 *
 */
@RouterUri(path = {"/couponList"}, interceptors = {LoginInterceptor.class})
public class CouponTypeListActivity extends OrderBaseActivity implements ExchangeCouponCodeContract.IExchangeCouponCodeMvpView {
    public static final int TAB_NOT_USED = 0;
    public static final int TAB_USED = 1;
    public static final int TAB_EXPIRED = 2;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private int notUsedCount;
    private CouponPagerAdapter pagerAdapter;
    private ExchangeCouponCodeDialog exchangeDialog;
    private ExchangeCouponCodeContract.IExchangeCouponCodePresenter exchangePresenter;
    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_coupon_type_list);

        tabLayout = findViewById(R.id.coupon_group_frg_tab_layout);
        viewPager = findViewById(R.id.coupon_group_view_pager);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setOnRightClickListener((v, titleText) -> {
            getServicePhone();
        });
        pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With the limit set to the page count (3), all three fragments are created and kept
        // alive, so each one loads its list straight away.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setupWithViewPager(viewPager);

        exchangePresenter = new ExchangeCouponPresenter();
        exchangePresenter.onAttach(this);
    }

    private class CouponPagerAdapter extends FragmentPagerAdapter {

        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must match the three TAB_ constants. A fourth page would map to status 4, which the
            // fragment titles as expired.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            CouponTypeFragment frg = new CouponTypeFragment();
            // The status must be set before the fragment is returned, because the fragment reads
            // it when its view is created.
            frg.setCouponStatus(getStatusForPosition(position));
            return frg;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case TAB_NOT_USED:
                    // With a count of 5, the title reads as the unused label followed by "(5)". A
                    // count of 0 or less shows the plain label.
                    if (notUsedCount > 0) {
                        return getString(R.string.order_coupon_not_use_title) + "(" + notUsedCount + ")";
                    } else {
                        return getString(R.string.order_coupon_not_use_title);
                    }
                case TAB_USED:
                    return getString(R.string.order_coupon_already_use_title);
                case TAB_EXPIRED:
                    return getString(R.string.order_coupon_out_date_title);
            }
            return super.getPageTitle(position);
        }

        /**
         * Tab 位置对应的优惠券状态
         *
         * @param position
         * @return
         */
        private int getStatusForPosition(int position) {
            // For example, TAB_NOT_USED 0 gives STATUS_UNUSED 1, and TAB_EXPIRED 2 gives
            // STATUS_EXPIRED 3.
            return position + 1;
        }
    }

    public void setNotUsedCount(int notUsedCount) {
        this.notUsedCount = notUsedCount;
        // Notifies the pager adapter so the unused tab's title can be re-read with the new count.
        pagerAdapter.notifyDataSetChanged();
    }

    public static void start(Context context) {
        // The path matches this class's @RouterUri, so the request also passes through
        // LoginInterceptor. FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an
        // Activity.
        new DefaultUriRequest(context, "/couponList")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    private void getServicePhone() {
        // A new dialog is built each time. The field keeps the latest one so that
        // onExchangeSuccess can dismiss it.
        exchangeDialog = new ExchangeCouponCodeDialog(this);
        exchangeDialog.setEventListener(exchangeListener);
        exchangeDialog.showCentered();
    }

    private ExchangeCouponCodeDialog.EventListener exchangeListener = new ExchangeCouponCodeDialog.EventListener() {
        @Override
        public void onExchange(String exchangeCouponCode) {
            // The result comes back asynchronously through onExchangeSuccess or showMessage.
            exchangePresenter.exchangeCoupon(exchangeCouponCode);
        }
    };

    @Override
    public void onExchangeSuccess() {
        exchangeDialog.dismiss();
        ToastUtil.showDefaultMessage(this, "兑换成功");
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showDefaultMessage(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here stops the presenter from calling back into a destroyed activity.
        exchangePresenter.onDetach();
    }
}
