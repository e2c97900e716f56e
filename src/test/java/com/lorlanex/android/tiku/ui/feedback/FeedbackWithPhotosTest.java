package com.lorlanex.android.tiku.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;

import com.lorlanex.android.photopicker.GridPhotoView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;

import appserver.AppServer;
import appserver.FeedbackService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Feedback with photos: the photos are uploaded first and their addresses go with the text. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackWithPhotosTest {

    @Test
    public void photosAreUploadedAndNamedInTheFeedback() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20002);
        FeedBackActivity.start(ScreenTestEnv.caller());
        FeedBackActivity feedback = ScreenTestEnv.openStarted(FeedBackActivity.class);
        feedback.findViewById(R.id.tv_type).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fb_rb_wrong_question).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) feedback.findViewById(R.id.fb_send_content)).setText("错题本里的第二题没有解析。");
        ((EditText) feedback.findViewById(R.id.fb_telephone)).setText("13800000002");
        // the two photos the user picked in the album
        List<String> photos = new ArrayList<>();
        for (int color : new int[]{Color.RED, Color.BLUE}) {
            File file = new File(feedback.getCacheDir(), "photo" + photos.size() + ".png");
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(file.getPath());
        }
        ((GridPhotoView) feedback.findViewById(R.id.grid_photo_view)).addPhotos(photos);

        feedback.findViewById(R.id.fb_send_btn).performClick();
        ScreenTestEnv.await(feedback::isFinishing);
        FeedbackService service = server.service(FeedbackService.class);
        assertEquals(2, service.images.size());
        assertEquals(1, service.feedbacks.size());
        String content = service.feedbacks.get(0).fields.get("content");
        assertTrue(content, content.contains("反馈内容: 错题本,错题本里的第二题没有解析。"));
        assertTrue(content, content.contains("反馈图片: " + server.url() + "/files/images/1.png<br>" + server.url() + "/files/images/2.png"));
        assertEquals("20002", service.feedbacks.get(0).fields.get("uid"));
    }
}
