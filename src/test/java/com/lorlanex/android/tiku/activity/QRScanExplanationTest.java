package com.lorlanex.android.tiku.activity;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.utils.ActUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * A textbook's QR code scanned and the explanation it leads to. The scan screen is opened
 * as ActUtils.toQRScanAct opens it (its only caller is the older home, HomeFragment, which nothing
 * shows); it asks the capture screen for a code, and the camera's text comes back as its result.
 */
@RunWith(RobolectricTestRunner.class)
public class QRScanExplanationTest {

    @Before
    public void setUp() throws Exception {
        PracticeJobs.start();
    }

    /** The capture screen the scan screen opens, opened as Android would. */
    private static Activity capture(QRScanActivity scanner) {
        ShadowActivity.IntentForResult capture = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), capture.intent.getComponent().getClassName());
        return Robolectric.buildActivity(CaptureActivity.class, capture.intent).setup().get();
    }

    /** The camera reads the code's text: the explanation the scan screen opens then. */
    private static Activity scan(String text) throws Exception {
        ActUtils.toQRScanAct(ScreenTestEnv.caller(), false);
        QRScanActivity scanner = ScreenTestEnv.openStarted(QRScanActivity.class);
        ShadowActivity.IntentForResult capture = shadowOf(scanner).getNextStartedActivityForResult();
        shadowOf(scanner).receiveResult(capture.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", text).putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        assertTrue(scanner.isFinishing());
        Intent next = shadowOf(scanner).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** The capture screen shows its title and what to aim at; 返回 leaves it. */
    @Test
    public void theCaptureScreenAsksForTheQuestionsCode() throws Exception {
        ActUtils.toQRScanAct(ScreenTestEnv.caller(), false);
        Activity capture = capture(ScreenTestEnv.openStarted(QRScanActivity.class));
        String shown = shown(capture);
        assertTrue(shown, shown.contains("请对准题目下方的二维码扫描") && shown.contains("返回") && shown.contains("扫码看解析"));
        ScreenTestEnv.tap(capture, "返回");
        assertTrue(capture.isFinishing());
    }

    /**
     * A question's code shows the question with its answer and analysis (the question folds away
     * by its row); a knowledge point's code shows the point under its video.
     */
    @Test
    public void aQuestionsCodeAndAKnowledgePointsCodeShowTheirExplanations() throws Exception {
        Activity question = scan("https://m.example/tiku/qr?qid=10002");
        assertTrue(question instanceof QRSolutionActivity);
        await(() -> shown(question).contains("下列各项中，属于会计拓展职能的有（　）。"));
        String shown = shown(question);
        assertTrue(shown, shown.contains("题目 | 下列各项中，属于会计拓展职能的有（　）。 | A. 预测经济前景")
                && shown.contains("答案解析 | ABC | 正确答案 | 参考解析 | 会计的拓展职能包括预测经济前景、参与经济决策和评价经营业绩；进行会计核算是基本职能。"));
        assertFalse(shown, shown.contains("抱歉，没有找到这道题"));
        // the row's box starts unchecked under the open question: the first tap checks it, the second folds
        ScreenTestEnv.tap(question, "题目");
        ScreenTestEnv.tap(question, "题目");
        assertFalse(shown(question), shown(question).contains("A. 预测经济前景"));

        Activity knowledge = scan("https://m.example/tiku/qr?kid=140101");
        assertTrue(knowledge instanceof QRSolutionKnowledgeActivity);
        await(() -> shown(knowledge).contains("会计的职能 精讲"));
        assertTrue(shown(knowledge), shown(knowledge).contains("知识点 | 会计的职能 | 再扫一次"));
    }

    /** A new code delivered to the open explanation shows the new question, not the old one again. */
    @Test
    public void aNewCodeDeliveredToTheOpenExplanationShowsTheNewQuestion() throws Exception {
        ActivityController<QRSolutionActivity> controller = Robolectric.buildActivity(QRSolutionActivity.class,
                new Intent(ScreenTestEnv.caller(), QRSolutionActivity.class).putExtra("qId", 10002L)).setup();
        await(() -> shown(controller.get()).contains("下列各项中，属于会计拓展职能的有（　）。"));
        controller.newIntent(new Intent(ScreenTestEnv.caller(), QRSolutionActivity.class).putExtra("qId", 10001L));
        await(() -> shown(controller.get()).contains("会计的基本职能是（　）。"));
    }

    /** A code naming a question or knowledge point the bank doesn't have says it wasn't found. */
    @Test
    public void anUnknownQuestionOrKnowledgePointIsNotFound() throws Exception {
        Activity question = scan("https://m.example/tiku/qr?qid=99999");
        await(() -> shown(question).contains("抱歉，没有找到这道题"));
        Activity knowledge = scan("https://m.example/tiku/qr?kid=999999");
        await(() -> shown(knowledge).contains("抱歉，没有找到这道题"));
    }
}
