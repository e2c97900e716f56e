package com.zaltenex.newclass.mall.goodsdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorlanex.android.platform.exception.HqException;
import com.velrono.data.DataApiFactory;
import com.velrono.data.server.goodsdetail.entity.GoodsSchedules;
import com.velrono.data.server.goodsdetail.response.GoodsAllScheduleRes;
import com.yy.android.educommon.log.YLog;
import com.zaltenex.newclass.mall.base.MallBaseActivity;
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailActivityAllScheduleBinding;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.GoodsDetailGoodsScheduleFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 全部课表: one tab per schedule of the goods. A plain schedule lists its courses by category; a
 * schedule of type 2 (课程研究院) shows the stage schedule of its goods.
 */
public class AllScheduleActivity extends MallBaseActivity {

    private static final String EXTRA_GOODS_ID = "extra_goods_id";

    private MallGoodsDetailActivityAllScheduleBinding binding;
    private final List<GoodsSchedules> schedules = new ArrayList<>();
    private int goodsId;

    public static void start(Context context, int goodsId) {
        Intent intent = new Intent(context, AllScheduleActivity.class);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MallGoodsDetailActivityAllScheduleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("课程表");
        // A missing extra reads as 0 and is still sent to the server.
        goodsId = getIntent().getIntExtra(EXTRA_GOODS_ID, 0);
        binding.statusView.setOnClickListener(v -> loadSchedules());
        loadSchedules();
    }

    private void loadSchedules() {
        // The first subscribeOn runs the request on io; the second makes showLoading in
        // doOnSubscribe run on the main thread. The subscription is held so it is cancelled when
        // the screen is destroyed.
        subscriptions.add(DataApiFactory.getInstance().getServerApi().getGoodsAllSchedules(goodsId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsAllScheduleRes>() {
                    // Nothing to do here: every outcome is handled in onNext or onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "getGoodsAllSchedules", e);
                        hideLoading();
                        // Made visible again because showSchedules hides the status view.
                        binding.statusView.setVisibility(View.VISIBLE);
                        binding.statusView.showErrorView(e);
                    }

                    @Override
                    public void onNext(GoodsAllScheduleRes res) {
                        // Loading is hidden before any of the three outcomes is shown.
                        hideLoading();
                        if (!res.isSuccessful()) {
                            // A failed server answer takes the same error path as a network
                            // failure.
                            onError(new HqException(res.getMessage()));
                        } else if (res.data == null || res.data.isEmpty()) {
                            binding.statusView.setVisibility(View.VISIBLE);
                            binding.statusView.showEmptyView("当前无课程表信息");
                        } else {
                            showSchedules(res.data);
                        }
                    }
                }));
    }

    private void showSchedules(List<GoodsSchedules> data) {
        binding.statusView.setVisibility(View.GONE);
        // The adapter reads schedules by position, so this list must hold the new data before the
        // adapter is set.
        schedules.clear();
        schedules.addAll(data);
        // Each load sets a new adapter, which rebuilds every tab.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                GoodsSchedules schedule = schedules.get(position);
                // Type 2 shows its goods' stage schedule; every other type lists the schedule's
                // own courses.
                if (schedule.getScheduleType() == 2) {
                    return GoodsDetailGoodsScheduleFragment.newInstance(schedule.getGoodsId());
                }
                ScheduleListFragment fragment = new ScheduleListFragment();
                fragment.setCourseGroups(schedule.getScheduleInfo());
                return fragment;
            }

            @Override
            public int getCount() {
                return schedules.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return schedules.get(position).getShowAlias();
            }
        });
        // The tabs take their titles from getPageTitle, which is each schedule's alias.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // One schedule needs no tab strip.
        binding.viewTab.setVisibility(schedules.size() > 1 ? View.VISIBLE : View.GONE);
    }
}
