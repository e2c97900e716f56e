/*
 * Hosts the full-screen image pager for a preview. It reads its settings from
 * PhotoPreview.getCurrent and the selection from the PickerHelper singleton. In preview-only mode
 * the right title button is hidden. Otherwise the button shows the selected count against the
 * maximum and finishes the pick when at least one photo is selected. Back, from the system or the
 * left title button, finishes the pick as cancelled but still returns RESULT_OK.
 */
package com.lorlanex.android.photopicker;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlanex.android.photopicker.entity.Photo;
import com.lorlanex.android.photopicker.fragment.ImagePagerFragment;
import com.lorlanex.android.photopicker.utils.PickerHelper;
import com.lorlanex.android.platform.widgets.TitleBar;

import java.util.List;

/**
 * 图片预览界面
 *
 */
public class PhotoPagerActivity extends AppCompatActivity
        implements PickerHelper.OnSelectedPhotoCountChangeListener {

    private TitleBar titleBar;

    private ImagePagerFragment pagerFragment;

    private PhotoPreview photoPreview;
    private PickerHelper pickerHelper;

    private void initFragment() {
        if (pagerFragment == null) {
            // The pager fragment comes from the layout, so it is looked up by id, not created
            // here.
            pagerFragment = (ImagePagerFragment) getSupportFragmentManager().findFragmentById(R.id.photoPagerFragment);
        }
    }

    private void initTitleBar() {
        if (photoPreview.isPreviewOnly()) {
            titleBar.setRightVisibility(View.GONE);
        } else {
            titleBar.setRightVisibility(View.VISIBLE);
            updateRightText();
            titleBar.setOnRightClickListener(
                    new TitleBar.OnRightClickListener() {
                        @Override
                        public void onRightClick(View v, TitleBar container) {
                            List<Photo> photos = PickerHelper.getInstance().getSelectedPhotos();
                            // With no selection, the user is shown a toast and stays on this
                            // screen.
                            if (photos != null && photos.size() > 0) {
                                PickerHelper.getInstance().finishPick(false);
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                Toast.makeText(container.getContext(), "还没有选择图片", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
        titleBar.setOnLeftClickListener(
                new TitleBar.OnLeftClickListener() {
                    @Override
                    public void onLeftClick(View v, TitleBar titleBar) {
                        onBackPressed();
                    }
                });
        titleBar.setLeftVisibility(View.VISIBLE);
    }

    private void updateRightText() {
        // A maximum of 1 or less shows plain completion text; otherwise the text shows the
        // selected count out of the maximum.
        if (photoPreview.getMaxCount() <= 1) {
            titleBar.setRightText(R.string.complete);
        } else {
            titleBar.setRightText(
                    getString(
                            R.string.picker_done_with_count,
                            pickerHelper.getSelectedPhotos().size(),
                            photoPreview.getMaxCount()));
        }
    }

    public void updatePageIndicator(int page) {
        // Example: page 2 with 5 photos shows "2 / 5".
        titleBar.setLeftText(page + " / " + photoPreview.getPhotos().size());
    }

    @Override
    public void onSelectedPhotoCountChange(int count) {
        // Keeps the same single-photo rule as updateRightText, so the plain completion text is
        // never overwritten.
        if (photoPreview.getMaxCount() > 1) {
            titleBar.setRightText(
                    getString(R.string.picker_done_with_count, count, photoPreview.getMaxCount()));
        }
    }

    @Override
    public void onBackPressed() {
        // Marks the pick as cancelled before the activity closes.
        PickerHelper.getInstance().finishPick(true);
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.__picker_activity_photo_pager);

        titleBar = (TitleBar) findViewById(R.id.titlebar);
        // The title comes from an optional intent extra; without it, the layout's title stays.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            titleBar.setTitle(title);
        }

        initFragment();
        // photoPreview and pickerHelper must be set before initTitleBar, because updateRightText
        // reads both.
        photoPreview = PhotoPreview.getCurrent();
        pickerHelper = PickerHelper.getInstance();
        pickerHelper.setOnSelectedPhotoCountChangeListener(this);

        initTitleBar();
    }
}
