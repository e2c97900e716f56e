package com.lorlanex.android.tiku.ui.feedback;

import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorlanex.android.photopicker.PhotoPagerActivity;
import com.lorlanex.android.photopicker.PhotoPickerActivity;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.zaltenex.newclass.MallJourney;

import appserver.AppServer;
import appserver.FeedbackService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Feedback with photos from the album: the photos are uploaded first and their addresses go with the text. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackWithPhotosTest {

    /** Nobody stays signed in for the tests that follow (the account module's settings outlive a test). */
    @After
    public void logOut() {
        UserHelper.logout(TikuApp.getInstance2());
    }

    @Test
    public void photosAreUploadedAndNamedInTheFeedback() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20002);
        ScreenTestEnv.album(TikuApp.getInstance2(), Color.RED, Color.BLUE, Color.GREEN);
        FeedBackActivity.start(ScreenTestEnv.caller());
        FeedBackActivity feedback = ScreenTestEnv.openStarted(FeedBackActivity.class);
        tap(feedback, "请选择反馈类型");
        tap(feedback, "错题本");
        ((EditText) feedback.findViewById(R.id.fb_send_content)).setText("错题本里的第二题没有解析。");
        ((EditText) feedback.findViewById(R.id.fb_telephone)).setText("13800000002");

        // the add tile of the photo grid, then the album
        ViewGroup grid = feedback.findViewById(R.id.grid_photo_view);
        tap(grid.getChildAt(0));
        assertTrue(shown(feedback), shown(feedback).endsWith("|| 拍照 | 从相册选择 | 取消"));
        tap(feedback, "从相册选择");
        PhotoPickerActivity album = MallJourney.opened(PhotoPickerActivity.class);
        assertEquals("选择图片 | 完成(0/4)", shown(album));
        tap(ScreenTestEnv.find(cell(album, 0), CheckBox.class));
        tap(ScreenTestEnv.find(cell(album, 1), CheckBox.class));
        tap(album, "完成(2/4)");
        assertTrue(album.isFinishing());
        ScreenTestEnv.frames(feedback, 500);
        assertEquals(3, grid.getChildCount());

        tap(feedback, "提交");
        ScreenTestEnv.await(feedback::isFinishing);
        FeedbackService service = server.service(FeedbackService.class);
        assertEquals(2, service.images.size());
        assertEquals(1, service.feedbacks.size());
        String content = service.feedbacks.get(0).fields.get("content");
        assertTrue(content, content.contains("反馈内容: 错题本,错题本里的第二题没有解析。"));
        assertTrue(content, content.contains("反馈图片: " + server.url() + "/files/images/1.png<br>" + server.url() + "/files/images/2.png"));
        assertEquals("20002", service.feedbacks.get(0).fields.get("uid"));
    }

    /** A tap on the first photo of the grid (after its add tile) previews that photo, not the next one. */
    @Test
    public void tappedPhotoIsTheOnePreviewed() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20003);
        ScreenTestEnv.album(TikuApp.getInstance2(), Color.RED, Color.BLUE);
        FeedBackActivity.start(ScreenTestEnv.caller());
        FeedBackActivity feedback = ScreenTestEnv.openStarted(FeedBackActivity.class);
        ViewGroup grid = feedback.findViewById(R.id.grid_photo_view);
        tap(grid.getChildAt(0));
        tap(feedback, "从相册选择");
        PhotoPickerActivity album = MallJourney.opened(PhotoPickerActivity.class);
        tap(ScreenTestEnv.find(cell(album, 0), CheckBox.class));
        tap(ScreenTestEnv.find(cell(album, 1), CheckBox.class));
        tap(album, "完成(2/4)");
        ScreenTestEnv.frames(feedback, 500);
        assertEquals(3, grid.getChildCount());

        tap(grid.getChildAt(1).findViewById(com.lorlanex.android.photopicker.R.id.image_picture));
        // the preview pages through both photos and starts at the tapped (first) one
        PhotoPagerActivity preview = MallJourney.opened(PhotoPagerActivity.class);
        assertTrue(shown(preview), shown(preview).startsWith("1 / 2"));
    }

    /** The album's grid cell of the photo at this position. */
    private static View cell(PhotoPickerActivity album, int position) {
        ViewGroup photos = ScreenTestEnv.find(album.findViewById(com.lorlanex.android.photopicker.R.id.container_grid),
                androidx.recyclerview.widget.RecyclerView.class);
        return photos.getChildAt(position);
    }
}
