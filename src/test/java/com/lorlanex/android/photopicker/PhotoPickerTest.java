package com.lorlanex.android.photopicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lorlanex.android.photopicker.entity.Photo;
import com.lorlanex.android.photopicker.utils.PickerHelper;
import com.lorlanex.android.platform.widgets.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhotoPickerTest {

    private final List<Object[]> results = new ArrayList<>();

    /**
     * A pick started with a preselected photo and a limit of two: the title counts the selection
     * against the limit, a third photo is refused, confirming hands the paths back and Back
     * cancels.
     */
    @Test
    public void pickRespectsTheLimitAndAnswersTheCaller() {
        PhotoPickerActivity picker = start(Arrays.asList("/sdcard/a.jpg"));
        TitleBar titleBar = picker.findViewById(R.id.titlebar);
        assertEquals(picker.getString(R.string.picker_done_with_count, 1, 2), titleBar.getRigTextView().getText().toString());

        assertTrue(PickerHelper.getInstance().toggleSelection(new Photo(2, "/sdcard/b.jpg")));
        assertFalse(PickerHelper.getInstance().toggleSelection(new Photo(3, "/sdcard/c.jpg")));
        assertEquals(picker.getString(R.string.picker_done_with_count, 2, 2), titleBar.getRigTextView().getText().toString());

        titleBar.getRigTextView().performClick();
        assertTrue(picker.isFinishing());
        assertEquals(1, results.size());
        assertEquals(false, results.get(0)[0]);
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"), results.get(0)[1]);

        PhotoPickerActivity again = start(Arrays.asList("/sdcard/a.jpg"));
        again.onBackPressed();
        assertEquals(2, results.size());
        assertEquals(true, results.get(1)[0]);
    }

    private PhotoPickerActivity start(List<String> preselected) {
        Application app = RuntimeEnvironment.getApplication();
        PhotoPicker.getInstance().setMaxCount(2).setPhotos(preselected).setCallback(new PhotoPicker.PhotoPickerCallback() {
            @Override
            public void onResult(boolean isCanceled, List<String> imgPaths) {
                results.add(new Object[]{isCanceled, imgPaths});
            }

            @Override
            public void onError(String msg) {
                results.add(new Object[]{msg});
            }
        }).start(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PhotoPickerActivity> controller = Robolectric.buildActivity(PhotoPickerActivity.class, intent);
        // the manifest names no theme yet; the picker is an AppCompat screen
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        PhotoPickerActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
