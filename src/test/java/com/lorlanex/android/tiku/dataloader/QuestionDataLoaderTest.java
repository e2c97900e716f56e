package com.lorlanex.android.tiku.dataloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.TikuTestEnv;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.model.wrapper.SubmitHomework;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Handing in answered exercises. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QuestionDataLoaderTest {

    private TestServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = TikuTestEnv.withServer(server.url());
        TikuTestEnv.login(42, "pass-42");
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** The answers of a homework go to the server with the user's token; its status 1 is success, 0 is not. */
    @Test
    public void homeworkIsHandedIn() throws Exception {
        // Status code 1 with a data block: the loader hands the data back as SubmitHomework.
        server.answer("/homework", 200, "{\"status\":{\"code\":1,\"msg\":\"ok\"},\"data\":{\"homeworkId\":9,\"user_homework_id\":555}}");
        TikuTestEnv.Result result = new TikuTestEnv.Result();
        // Arguments in order: box 77, tech 5, start 1000, end 2000, homework 9, then the answers
        // as a JSON string.
        QuestionDataLoader.getInstance().postHomework(app, () -> "test", 77, 5, 1000, 2000, 9,
                "[{\"question_id\":501,\"answer\":[\"B\"]}]", result);
        SubmitHomework submitted = (SubmitHomework) result.await().data;
        assertEquals(555, submitted.user_homework_id);
        String request = server.last("/homework");
        // The answer list goes out as raw JSON text after the other fields, in this fixed order.
        // The request is the assertion message, so a mismatch prints what was sent.
        assertTrue(request, request.contains("zaltenex_token=pass-42&box_id=77&tech_id=5&start_time=1000&end_time=2000"
                + "&homework_id=9&json_answer_list=[{\"question_id\":501,\"answer\":[\"B\"]}]"));

        // Code 0 has no data block; it must end as DATA_FAIL carrying the server's msg.
        server.answer("/homework", 200, "{\"status\":{\"code\":0,\"msg\":\"already handed in\"}}");
        result = new TikuTestEnv.Result();
        QuestionDataLoader.getInstance().postHomework(app, () -> "test", 77, 5, 1000, 2000, 9, "[]", result);
        assertSame(DataFailType.DATA_FAIL, result.await().fail);
        assertEquals("already handed in", result.fail.getMsg());
    }
}
