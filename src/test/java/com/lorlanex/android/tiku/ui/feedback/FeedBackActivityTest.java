package com.lorlanex.android.tiku.ui.feedback;

import static com.lorlanex.android.account.AccountTestEnv.toast;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.zaltenex.newclass.MallJourney;

import appserver.AppServer;
import appserver.FeedbackService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 意见反馈 against the stand-in's feedback service. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = ScreenTestEnv.startWithStandIn();
    }

    /** Nobody stays signed in for the tests that follow (the account module's settings outlive a test). */
    @After
    public void logOut() {
        UserHelper.logout(TikuApp.getInstance2());
    }

    private static void type(FeedBackActivity feedback, int field, String text) {
        ((EditText) feedback.findViewById(field)).setText(text);
    }

    /**
     * From the me tab's 意见反馈 the user picks the type in its sheet, writes the feedback and a
     * phone number and sends it: the feedback service gets the text with the type, the product
     * and the contact, and the user's id; the screen says thanks and closes.
     */
    @Test
    public void sendingFeedbackPostsItToTheFeedbackService() throws Exception {
        HomeActivity home = MallJourney.quietHome(server);
        tap(home, "我的");
        ScreenTestEnv.frames(home, 500);
        tap(home, "意见反馈");
        FeedBackActivity feedback = MallJourney.opened(FeedBackActivity.class);
        assertEquals("意见反馈 | 反馈类型 | 请选择反馈类型 | 0/200 | 上传图片 | 最多4张 | 提交", shown(feedback));
        tap(feedback, "请选择反馈类型");
        assertTrue(shown(feedback), shown(feedback).contains("|| 选择反馈类型 | 取消 | 章节练习 | 课程/图书/资料 | 每日一练"));
        tap(feedback, "章节练习");
        type(feedback, R.id.fb_send_content, "第三题的答案解析有误");
        type(feedback, R.id.fb_telephone, "13800138000");
        assertEquals("意见反馈 | 反馈类型 | 章节练习 | 第三题的答案解析有误 | 10/200 | 上传图片 | 最多4张 | 13800138000 | 提交", shown(feedback));
        tap(feedback, "提交");

        await(feedback::isFinishing);
        assertEquals("反馈成功", toast());
        FeedbackService service = server.service(FeedbackService.class);
        assertEquals(1, service.feedbacks.size());
        assertEquals("反馈类型: 程序错误<br>反馈内容: 章节练习,第三题的答案解析有误<br>反馈人联系方式: 13800138000",
                service.feedbacks.get(0).fields.get("content"));
        assertEquals(String.valueOf(MallJourney.USER), service.feedbacks.get(0).fields.get("uid"));
    }

    /**
     * Without a type, with too short a text or with a contact that is no phone or mail, nothing is
     * sent; without a contact the user is asked first and may send it as it is.
     */
    @Test
    public void incompleteFeedbackIsNotSent() throws Exception {
        ScreenTestEnv.signIn(server, MallJourney.USER);
        FeedBackActivity.start(ScreenTestEnv.caller());
        FeedBackActivity feedback = ScreenTestEnv.openStarted(FeedBackActivity.class);
        type(feedback, R.id.fb_send_content, "第三题的答案解析有误");
        type(feedback, R.id.fb_telephone, "13800138000");
        tap(feedback, "提交");
        assertEquals("请选择反馈类型", toast());

        tap(feedback, "请选择反馈类型");
        tap(feedback, "其他");
        type(feedback, R.id.fb_send_content, "有误");
        tap(feedback, "提交");
        assertEquals("反馈内容不能少于5个字", toast());

        type(feedback, R.id.fb_send_content, "第三题的答案解析有误");
        type(feedback, R.id.fb_telephone, "138-0013");
        tap(feedback, "提交");
        assertEquals("请填写正确的手机号或邮箱", toast());
        FeedbackService service = server.service(FeedbackService.class);
        assertTrue(service.feedbacks.isEmpty());
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.fb_telephone, "");
        tap(feedback, "提交");
        assertTrue(shown(feedback), shown(feedback).endsWith("|| 提示 | 您没有留下联系方式，我们可能无法及时回复您 | 直接提交 | 去填写"));
        tap(feedback, "直接提交");
        await(feedback::isFinishing);
        assertEquals("反馈类型: 程序错误<br>反馈内容: 其他,第三题的答案解析有误<br>反馈人联系方式: ",
                service.feedbacks.get(0).fields.get("content"));
    }
}
