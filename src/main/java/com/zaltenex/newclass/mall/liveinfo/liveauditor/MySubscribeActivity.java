/*
 * Screen for the user's booked live lessons, opened through the "/mySubscribe" route with
 * LoginInterceptor attached. It only hosts MySubscribeFragment in fl_container; the list and its
 * loading belong to that fragment.
 */
package com.zaltenex.newclass.mall.liveinfo.liveauditor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.base.MallBaseActivity;
import com.zaltenex.newclass.mall.databinding.MallActivityMysubscribeBinding;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;

/**
 * 旁听-我的预约
 */
@RouterUri(
        path = "/mySubscribe",
        interceptors = LoginInterceptor.class
)
public class MySubscribeActivity extends MallBaseActivity {

    /**
     * Opens the screen through the router. FLAG_ACTIVITY_NEW_TASK lets callers pass a context that
     * is not an activity.
     */
    public static void start(Context context) {
        new DefaultUriRequest(context, "/mySubscribe")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
    }

    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's root becomes the whole content view, so fl_container exists before the
        // fragment is added into it.
        MallActivityMysubscribeBinding binding = MallActivityMysubscribeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // The content fragment is added only on first creation; after recreation with a saved
        // state the fragment manager restores it.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_container, createContentFragment());
            transaction.commit();
        }
    }

    private Fragment createContentFragment() {
        return MySubscribeFragment.newInstance();
    }

}
