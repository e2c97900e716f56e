package com.lorlanex.android.photopicker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lorlanex.android.photopicker.PhotoPagerActivity;
import com.lorlanex.android.photopicker.PhotoPickerActivity;
import com.lorlanex.android.photopicker.utils.PickerHelper;

import java.io.File;
import java.util.List;

/**
 * 左右滑动查看大图；图片和初始位置取自 PickerHelper，翻页时更新所在界面的页码
 */
public class ImagePagerFragment extends Fragment {

    private static final long EXIT_ANIMATION_DURATION = 200;

    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        viewPager = new ViewPager(inflater.getContext());
        viewPager.setBackgroundColor(0xFF000000);
        final List<String> photos = PickerHelper.getInstance().getPagerPhotos();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                String path = photos.get(position);
                Object source = path.startsWith("http") ? path : new File(path);
                Glide.with(ImagePagerFragment.this).load(source).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(PickerHelper.getInstance().getPagerPosition(), false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePageIndicator(position);
            }
        });
        return viewPager;
    }

    /** The page shows in the screen's title bar once the screen has made it (after onCreateView). */
    @Override
    public void onStart() {
        super.onStart();
        updatePageIndicator(viewPager.getCurrentItem());
    }

    private void updatePageIndicator(int position) {
        FragmentActivity activity = getActivity();
        if (activity instanceof PhotoPagerActivity) {
            ((PhotoPagerActivity) activity).updatePageIndicator(position + 1);
        } else if (activity instanceof PhotoPickerActivity) {
            ((PhotoPickerActivity) activity).updateLeftText(position + 1);
        }
    }

    /**
     * 淡出后执行 endAction
     */
    public void runExitAnimation(final Runnable endAction) {
        if (viewPager == null) {
            endAction.run();
            return;
        }
        viewPager.animate().alpha(0f).setDuration(EXIT_ANIMATION_DURATION).withEndAction(endAction).start();
    }
}
