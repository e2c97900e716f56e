/*
 * Hosts the picker grid fragment and, on demand, an image pager fragment on the back stack above
 * it. The title bar's right text shows the selected count against PhotoPicker's maximum and
 * follows PickerHelper's count callbacks. The right button finishes the pick when something is
 * selected. The left button, and back with no pager showing, finish it as cancelled. PickerHelper
 * is released when the activity is destroyed, so a new pick starts fresh.
 */
package com.lorlanex.android.photopicker;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlanex.android.photopicker.entity.Photo;
import com.lorlanex.android.photopicker.fragment.ImagePagerFragment;
import com.lorlanex.android.photopicker.fragment.PhotoPickerFragment;
import com.lorlanex.android.photopicker.utils.PickerHelper;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.TitleBar;

import java.util.List;

/**
 * 图片选择界面
 *
 */
public class PhotoPickerActivity extends AppCompatActivity
        implements PickerHelper.OnSelectedPhotoCountChangeListener {

    private TitleBar titleBar;

    private PhotoPickerFragment pickerFragment;
    private ImagePagerFragment pagerFragment;

    /**
     * Copied from PhotoPicker's maximum in onCreate and used only for the title text.
     */
    private int photoCount;

    private void updateRightText(int count) {
        // A maximum of 1 or less shows plain completion text; otherwise the text shows the count
        // out of the maximum.
        if (photoCount <= 1) {
            titleBar.setRightText(R.string.complete);
        } else {
            titleBar.setRightText(
                    getString(R.string.picker_done_with_count, count, photoCount));
        }
    }

    private void initPickerFragment() {
        // Looks the fragment up by tag first, so recreating the activity reuses the fragment
        // instead of adding a second one.
        pickerFragment = (PhotoPickerFragment) getSupportFragmentManager().findFragmentByTag("tag");
        if (pickerFragment == null) {
            pickerFragment = new PhotoPickerFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_grid, pickerFragment, "tag")
                    .commit();
            // Runs the add at once, so the fragment is attached before onCreate returns.
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    private void initListeners() {
        titleBar.setOnRightClickListener(
                new TitleBar.OnRightClickListener() {
                    @Override
                    public void onRightClick(View v, TitleBar container) {
                        List<Photo> photos = PickerHelper.getInstance().getSelectedPhotos();
                        if (photos != null && photos.size() > 0) {
                            PickerHelper.getInstance().finishPick(false);
                            finish();
                        } else {
                            // With nothing selected, the user is shown a message and the picker
                            // stays open.
                            ToastUtil.showPlainMessage(titleBar.getContext(), "还没有选择图片", Integer.valueOf(0));
                        }
                    }
                });
        titleBar.setOnLeftClickListener(
                new TitleBar.OnLeftClickListener() {
                    @Override
                    public void onLeftClick(View v, TitleBar titleBar) {
                        PickerHelper.getInstance().finishPick(true);
                        finish();
                    }
                });
        updateRightText(PickerHelper.getInstance().getSelectedPhotos().size());
    }

    public void updateLeftText(int page) {
        // Example: page 3 with 20 photos in the picker shows "3 / 20".
        titleBar.setLeftText(page + " / " + PickerHelper.getInstance().getAllPhotos().size());
    }

    @Override
    public void onSelectedPhotoCountChange(int count) {
        updateRightText(count);
    }

    public void showPagerFragment() {
        if (pagerFragment == null) {
            pagerFragment = new ImagePagerFragment();
        }

        // The pager is added on the back stack above the grid. The title bar is made translucent
        // and brought to the front so it stays visible over the pager.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container_page, pagerFragment)
                .addToBackStack((String) null)
                .commit();
        titleBar.setAlpha(0.8f);
        titleBar.bringToFront();
        titleBar.setLeftVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back over a visible pager starts its exit animation and does not cancel the pick. The
        // pager is popped from the back stack once the animation ends.
        if (pagerFragment != null && pagerFragment.isVisible()) {
            pagerFragment.runExitAnimation(
                    new Runnable() {
                        @Override
                        public void run() {
                            // The pop happens only if the fragment is still added, so a pager
                            // already removed is not popped again.
                            if (pagerFragment.isAdded()) {
                                titleBar.setLeftVisibility(View.GONE);
                                getSupportFragmentManager().popBackStack();
                            }
                            // Clearing the field makes the next showPagerFragment create a fresh
                            // pager.
                            pagerFragment = null;
                            titleBar.setAlpha(1f);
                        }
                    });
        } else {
            if (PickerHelper.getInstance() != null) {
                PickerHelper.getInstance().finishPick(true);
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.__picker_activity_photo_picker);

        titleBar = (TitleBar) findViewById(R.id.titlebar);

        // The listener must be registered before initListeners, which sets the first count text.
        PickerHelper.getInstance().setOnSelectedPhotoCountChangeListener(this);
        photoCount = PhotoPicker.getInstance().getMaxCount();

        initListeners();

        initPickerFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (PickerHelper.getInstance() != null) {
            PickerHelper.release();
        }
    }
}
