package com.lorlanex.android.photopicker;

import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.account.AccountTestEnv;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.zaltenex.newclass.MallJourney;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {

    /**
     * Each row is {isCanceled, imgPaths} from onResult or {msg} from onError, so a row's length
     * tells which callback ran.
     */
    private final List<Object[]> results = new ArrayList<>();

    /**
     * A pick from the album started with a preselected photo and a limit of two: the title counts
     * the selection against the limit, a third photo is refused, confirming hands the paths back
     * and Back cancels.
     */
    @Test
    public void pickRespectsTheLimitAndAnswersTheCaller() throws Exception {
        // Three photos against a limit of two, so checking the third (position 2) is the refused
        // pick.
        List<String> album = ScreenTestEnv.album(RuntimeEnvironment.getApplication(), Color.RED, Color.BLUE, Color.GREEN);
        PhotoPickerActivity picker = start(album.subList(0, 1));
        // One preselected photo against setMaxCount(2) reads "(1/2)" in the title.
        assertEquals("选择图片 | 完成(1/2)", shown(picker));

        tap(checkBox(picker, 1));
        assertEquals("选择图片 | 完成(2/2)", shown(picker));
        tap(checkBox(picker, 2));
        assertEquals("最多只能选择2张图片", AccountTestEnv.toast());
        // The refused photo must stay unchecked as well as raising the toast.
        assertEquals(false, checkBox(picker, 2).isChecked());

        tap(picker, "完成(2/2)");
        assertTrue(picker.isFinishing());
        assertEquals(1, results.size());
        assertEquals(false, results.get(0)[0]);
        // The preselected photo plus the one tapped, in album order: subList(0, 2).
        assertEquals(album.subList(0, 2), results.get(0)[1]);

        // start() sets limit, photos and callback on the PhotoPicker instance again, so this run
        // begins from one preselected photo as well.
        PhotoPickerActivity again = start(album.subList(0, 1));
        again.onBackPressed();
        assertEquals(2, results.size());
        assertEquals(true, results.get(1)[0]);
    }

    private static CheckBox checkBox(PhotoPickerActivity picker, int position) {
        // The position is a child index of the RecyclerView, so it only holds while all three
        // photos are laid out.
        RecyclerView photos = ScreenTestEnv.find(picker.findViewById(R.id.container_grid), RecyclerView.class);
        return ScreenTestEnv.find(photos.getChildAt(position), CheckBox.class);
    }

    private PhotoPickerActivity start(List<String> preselected) throws InterruptedException {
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
        return MallJourney.opened(PhotoPickerActivity.class);
    }
}
