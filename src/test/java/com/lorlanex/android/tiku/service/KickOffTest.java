package com.lorlanex.android.tiku.service;

import static com.lorlanex.android.account.AccountTestEnv.logIn;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.workers.CheckKickoffWorker;
import com.lorlanex.anroid.did.HqDid;

import appserver.AppServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Staying signed in: the sign-in's security token (GET_USER_SEC_TOKEN, asked for on the login)
 * schedules CheckKickoffWorker; it leaves the user signed in until the stand-in has seen a newer
 * sign-in of his on another device, and then the open screen tells him and logs him out.
 */
@RunWith(RobolectricTestRunner.class)
public class KickOffTest {

    /** Nobody stays signed in for the tests that follow (the account module's settings outlive a test). */
    @After
    public void logOut() {
        // This logs out through the application, so the next test starts logged out.
        UserHelper.logout(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aNewerSignInOnAnotherDeviceLogsTheUserOut() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        TikuApp app = (TikuApp) RuntimeEnvironment.getApplication();
        logIn("13800000002", "pass6789");
        User user = UserHelper.getUser(app);
        Intent secToken = new Intent(app, MyIntentService.class).setAction("hqwx.service.action.GET_USER_SEC_TOKEN")
                .putExtra("extra_uid", user.getId()).putExtra("extra_deviceId", HqDid.getInstance().getDid(app))
                .putExtra("extra_secInfo", user.getSecInfo());
        // The action is dispatched directly, with the uid, device id and secInfo that the login
        // would send.
        Robolectric.buildService(MyIntentService.class).create().get().dispatchAction(secToken);
        // The token arrives asynchronously. The kick-off worker is scheduled from it, so wait
        // until it is stored.
        await(() -> UserHelper.getUserSecToken() != null);
        HomeActivity.launch(app);
        // A screen must be open, because the notice is shown on the open screen.
        HomeActivity screen = ScreenTestEnv.openStarted(HomeActivity.class);

        // With no newer sign-in, the worker asks WorkManager to retry, so checking goes on and the
        // user stays signed in.
        assertEquals(ListenableWorker.Result.retry(), runKickOffCheck(app));
        assertTrue(UserHelper.isLogined());

        server.accounts().signIn(server.accounts().byId(20002));
        // Once the server has recorded the newer sign-in, the work finishes with success.
        assertEquals(ListenableWorker.Result.success(), runKickOffCheck(app));
        // The notice is posted to the main thread, and idle() lets it show.
        shadowOf(Looper.getMainLooper()).idle();
        String told = ScreenTestEnv.shown(screen);
        // The sign-in time varies, so the pattern takes any two digits for each part of "MM-dd
        // HH:mm".
        assertTrue(told, told.matches(".*\\|\\| 提示 \\| 您的账号已于\\d\\d-\\d\\d \\d\\d:\\d\\d在另一台设备登录，如非本人操作，请尽快修改密码。 \\| 确定$"));
        ScreenTestEnv.tap(screen, "确定");
        assertFalse(UserHelper.isLogined());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP makes home replace the screens above it in the stack.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** Runs the scheduled kick-off check once, as WorkManager would. */
    private static ListenableWorker.Result runKickOffCheck(TikuApp app) throws Exception {
        // get(0) throws if nothing was scheduled under "check_kick_off_worker".
        WorkInfo work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("check_kick_off_worker").get().get(0);
        // doWork runs on this thread, not the test's, as WorkManager runs a Worker on a background
        // executor.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The worker gets no input data and a run attempt count of 0.
        WorkerParameters parameters = new WorkerParameters(work.getId(), Data.EMPTY, work.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, executor, new WorkManagerTaskExecutor(executor),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        // The default factory builds the worker by its class name with (Context,
        // WorkerParameters).
        Worker worker = (Worker) WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(app, CheckKickoffWorker.class.getName(), parameters);
        try {
            return executor.submit(worker::doWork).get();
        } finally {
            // Shutting down in finally keeps the thread from outliving the test, even when doWork
            // throws.
            executor.shutdown();
        }
    }
}
