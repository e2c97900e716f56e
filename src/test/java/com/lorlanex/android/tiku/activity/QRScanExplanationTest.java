package com.lorlanex.android.tiku.activity;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorlanex.android.tiku.ScreenTestEnv;

import appserver.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job 27: a textbook's QR code scanned (the camera hands its text to the scan screen) and the explanation it leads to. */
@RunWith(RobolectricTestRunner.class)
public class QRScanExplanationTest {

    @Before
    public void setUp() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20001);
    }

    /** The scan screen asks the capture screen for a QR code; the camera's text comes back as its result. */
    private static Activity scan(String text) {
        QRScanActivity scanner = Robolectric.buildActivity(QRScanActivity.class).setup().get();
        ShadowActivity.IntentForResult capture = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), capture.intent.getComponent().getClassName());
        shadowOf(scanner).receiveResult(capture.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", text).putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        assertTrue(scanner.isFinishing());
        Intent next = shadowOf(scanner).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A question's code shows the question with its answer and analysis; a knowledge point's code shows the point. */
    @Test
    public void aQuestionsCodeAndAKnowledgePointsCodeShowTheirExplanations() throws Exception {
        Activity question = scan("https://m.example/tiku/qr?qid=10002");
        assertTrue(question instanceof QRSolutionActivity);
        await(() -> texts(question.getWindow().getDecorView()).contains("下列各项中，属于会计拓展职能的有（　）。"));
        assertTrue(texts(question.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("答案解析", "ABC")));
        assertTrue(!texts(question.getWindow().getDecorView()).contains("抱歉，没有找到这道题"));

        Activity knowledge = scan("https://m.example/tiku/qr?kid=140101");
        assertTrue(knowledge instanceof QRSolutionKnowledgeActivity);
        await(() -> texts(knowledge.getWindow().getDecorView()).contains("会计的职能"));
    }

    /** A code naming a question the bank doesn't have shows that it wasn't found. */
    @Test
    public void anUnknownQuestionIsNotFound() throws Exception {
        Activity question = scan("https://m.example/tiku/qr?qid=99999");
        await(() -> texts(question.getWindow().getDecorView()).contains("抱歉，没有找到这道题"));
    }
}
