package com.lorlanex.android.tiku.msgcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velrono.data.server.msgcenter.HQMessage;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.databinding.ActivityMessageCenterBinding;

/**
 * 消息中心: notices, coupons, courses and interactions, one tab each.
 */
public class MessageCenterActivity extends BaseActivity {

    /**
     * TYPES and TITLES are read by the same position, so keep them the same length and order.
     */
    private static final int[] TYPES = {HQMessage.TYPE_NOTIFY, HQMessage.TYPE_COUPON,
            HQMessage.TYPE_COURSE, HQMessage.TYPE_INTERACT};
    private static final String[] TITLES = {"通知", "优惠券", "课程", "互动"};

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageCenterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMessageCenterBinding binding = ActivityMessageCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("消息中心");
        // A limit of TYPES.length keeps every tab's fragment alive while swiping.
        binding.viewPager.setOffscreenPageLimit(TYPES.length);
        // Only the visible fragment is resumed and the others stay started, so per-tab work
        // belongs in onResume.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return MessageFragment.newInstance(TYPES[position]);
            }

            @Override
            public int getCount() {
                return TYPES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // The tab labels come from getPageTitle, that is, from TITLES.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
