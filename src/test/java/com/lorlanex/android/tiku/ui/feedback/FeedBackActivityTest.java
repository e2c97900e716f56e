package com.lorlanex.android.tiku.ui.feedback;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    private TestServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = ScreenTestEnv.start(server);
        app.getSharedPreferences("domain_config", Context.MODE_PRIVATE).edit()
                .putString("feedback.example", server.url() + "/").commit();
        server.answer("/feedback.php", 200, "{}");
    }

    @After
    public void tearDown() {
        server.close();
    }

    private FeedBackActivity open() {
        FeedBackActivity.start(ScreenTestEnv.caller());
        return ScreenTestEnv.openStarted(FeedBackActivity.class);
    }

    /** Picks a type in the type sheet, as a user taps it. */
    private static void chooseType(FeedBackActivity feedback, int radioId) {
        feedback.findViewById(R.id.tv_type).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(radioId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        return toast.getView() != null ? ScreenTestEnv.texts(toast.getView()).toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * The user picks the feedback type, writes the feedback and a phone number and sends it: the
     * feedback service gets the text with the type, the product and the contact, and the user's
     * id; the screen says thanks and closes.
     */
    @Test
    public void sendingFeedbackPostsItToTheFeedbackService() throws Exception {
        FeedBackActivity feedback = open();
        chooseType(feedback, R.id.fb_rb_chapter_exercise);
        assertEquals("章节练习", ((TextView) feedback.findViewById(R.id.tv_type)).getText().toString());
        ((EditText) feedback.findViewById(R.id.fb_send_content)).setText("第三题的答案解析有误");
        ((EditText) feedback.findViewById(R.id.fb_telephone)).setText("13800138000");
        feedback.findViewById(R.id.fb_send_btn).performClick();

        await(feedback::isFinishing);
        String sent = server.last("/feedback.php");
        assertTrue(String.valueOf(sent), sent != null
                && sent.contains("反馈类型: 程序错误<br>反馈内容: 章节练习,第三题的答案解析有误<br>反馈人联系方式: 13800138000")
                && sent.contains("9001"));
        assertTrue(lastToast(), lastToast().contains("反馈成功"));
    }

    /** Without a type, with too short a text or with a contact that is no phone or mail, nothing is sent. */
    @Test
    public void incompleteFeedbackIsNotSent() {
        FeedBackActivity feedback = open();
        EditText content = feedback.findViewById(R.id.fb_send_content);
        EditText contact = feedback.findViewById(R.id.fb_telephone);
        content.setText("第三题的答案解析有误");
        contact.setText("13800138000");
        feedback.findViewById(R.id.fb_send_btn).performClick();
        assertTrue(lastToast(), lastToast().contains(app.getString(R.string.require_feedback_type)));

        chooseType(feedback, R.id.fb_rb_other);
        content.setText("有误");
        feedback.findViewById(R.id.fb_send_btn).performClick();
        assertTrue(lastToast(), lastToast().contains(app.getString(R.string.require_feedback_complex_content)));

        content.setText("第三题的答案解析有误");
        contact.setText("138-0013");
        feedback.findViewById(R.id.fb_send_btn).performClick();
        assertTrue(lastToast(), lastToast().contains(app.getString(R.string.feedback_contact_format_error)));

        assertNull(server.last("/feedback.php"));
        assertFalse(feedback.isFinishing());
    }
}
