/*
 * Shows a four-page introduction in a ViewPager, with a CircleIndicator and a row of dot images
 * that track the current page. initViews tags each dot with its index, builds the page images,
 * sets the adapter and listens for page changes. When the last page is selected, the play button
 * appears and leads to navigateAfterGuide, which chooses the home screen or the course manager
 * screen. onCreate must bind the views before initViews runs, because every step there uses the
 * bound fields.
 */
package com.lorlanex.android.tiku.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.ui.CircleIndicator.CircleIndicator;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity{
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.btn_play)
    Button mPlay;
    @BindView(R.id.ll_indicator)
    LinearLayout mIndicator;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    /**
     * Dot images taken from mIndicator's children in order, each tagged with its index so that
     * onPageSelected can find the dot for a page.
     */
    private List<ImageView> indicatorDots = new ArrayList<>();
    /**
     * Page views kept for the adapter's lifetime; the same ImageView objects are added and removed
     * as the user pages.
     */
    private List<ImageView> pages;

    private void initViews() {

        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            mIndicator.getChildAt(i).setTag(i);
            indicatorDots.add((ImageView) mIndicator.getChildAt(i));
        }
        pages = new ArrayList<>();

        // Pages one and two use the picture as a background, which fills the view. Pages three and
        // four set it as image content, which FIT_XY stretches to the view bounds.
        ImageView guideOne = new ImageView(this);
        guideOne.setBackgroundResource(R.mipmap.guide_1);
        guideOne.setScaleType(ImageView.ScaleType.FIT_XY);

        ImageView guideTwo = new ImageView(this);
        guideTwo.setBackgroundResource(R.mipmap.guide_2);
        guideTwo.setScaleType(ImageView.ScaleType.FIT_XY);

        ImageView guideThree = new ImageView(this);
        guideThree.setImageResource(R.mipmap.guide_3);
        guideThree.setScaleType(ImageView.ScaleType.FIT_XY);

        ImageView guideFour = new ImageView(this);
        guideFour.setImageResource(R.mipmap.guide_4);
        guideFour.setScaleType(ImageView.ScaleType.FIT_XY);


        pages.add(guideOne);
        pages.add(guideTwo);
        pages.add(guideThree);
        pages.add(guideFour);
        mViewPager.setAdapter(new MyPagerAdapter());
        indicator.setViewPager(mViewPager);

        // setOnPageChangeListener replaces any earlier listener instead of adding another one.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // With four pages, position 3 shows the button and positions 0 to 2 hide it. A new
                // click listener is set each time the last page is selected.
                if (position == pages.size() - 1) {
                    mPlay.setVisibility(View.VISIBLE);
                    mPlay.setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View view) {
                            navigateAfterGuide(GuideActivity.this);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                } else {
                    mPlay.setVisibility(View.GONE);
                }

                for (ImageView imageView : indicatorDots) {
                    // setTag(i) boxed each index through Integer.valueOf, and values from -128 to
                    // 127 share cached instances, so this reference comparison matches the dot
                    // whose tag equals position.
                    if (imageView.getTag() == Integer.valueOf(position)) {
                        imageView.setBackgroundResource(R.mipmap.guide_show);
                    } else {
                        imageView.setBackgroundResource(R.mipmap.guide_unshow);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_guide);
        ButterKnife.bind(this);
        initViews();
    }
   /**
    * A stored user with a non-empty question id string goes to the home screen. A user with no
    * question ids, or no stored user at all, goes to the course manager screen.
    */
   private  void navigateAfterGuide(Activity activity){
       if (UserHelper.getUser(this) != null) {

           if (!TextUtils.isEmpty(EduPrefStore.getInstance().getQuestionIds(activity))) {
               ActUtils.startHomeAct(activity,true);
           } else {
               ActUtils.toCourseMangerAct(activity,true,true,true);
           }
       }else {
           ActUtils.toCourseMangerAct(activity,true,true,true);
       }
   }
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same ImageView that instantiateItem added, so the page can be added
            // again later.
            ViewPager pViewPage = ((ViewPager) container);
            pViewPage.removeView(pages.get(position));
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ViewPager pViewPager = ((ViewPager) container);
            // The view itself is returned as the page key, which is why isViewFromObject compares
            // by identity.
            pViewPager.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


    }

}
