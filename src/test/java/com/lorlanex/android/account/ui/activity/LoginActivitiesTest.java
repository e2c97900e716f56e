package com.lorlanex.android.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlanex.android.account.AccountConfig;
import com.lorlanex.android.account.ModuleConfig;
import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.util.AccountPrefUtils;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.platform.utils.Hash;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.account.IAccountService;
import com.sun.net.httpserver.HttpServer;
import com.zaltenex.android.hqdns.OkHttpHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Signing in with a password or an SMS code against the user server (a local server here): the
 * login screens post to AccountConfig.userApiBaseUrl and a successful reply leaves the user signed
 * in for the router's "account" service; failures leave nobody signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginActivitiesTest {

    private HttpServer server;
    private volatile int status = 200;
    private volatile String answer;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            requests.add(exchange.getRequestURI().getPath() + " " + body.toString("UTF-8"));
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        app = RuntimeEnvironment.getApplication();
        // a device has an ANDROID_ID (the device id the login sends); Robolectric starts without one
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b8c1d9e7a3046");
        // as TikuApp sets up the account module; the user server is this machine
        AccountConfig.setModuleConfig(new ModuleConfig.Builder(app).setAppId("app-1").setBaseUrl("5.1.2")
                .setServerUrl("did-1").setAgreementUrl("model-x").setEnvType(7).build());
        AccountConfig.userApiBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        // the app's shared client (set by an earlier test's TikuApp) tries a failed request three
        // times; on the plain Application there is none and the login posts through its own client
        Field sharedClient = OkHttpHelper.class.getDeclaredField("sharedClient");
        sharedClient.setAccessible(true);
        sharedClient.set(null, null);
        UserStore.getInstance().logout(app);
        accountService().clearLoginInfo();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static IAccountService accountService() {
        return ServiceFactory.getAccountService();
    }

    private static String user(long uid, int mobileVerified) {
        return "{\"rCode\":1,\"data\":{\"uid\":" + uid + ",\"token\":\"pp-" + uid + "\",\"nickName\":\"amy\","
                + "\"devToken\":\"dev-9\",\"isMobileVerified\":" + mobileVerified + "}}";
    }

    /** A password login posts the account and the password's SHA-1; the reply signs the user in. */
    @Test
    public void passwordLoginSignsTheUserIn() throws Exception {
        answer = user(42, 1);
        ActivityController<PasswordLoginActivity> controller = Robolectric.buildActivity(PasswordLoginActivity.class).setup();
        PasswordLoginActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.et_username)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_password)).setText("secret1");
        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
        activity.findViewById(R.id.btn_finish).performClick();

        waitFor(activity::isFinishing);
        assertEquals(1, requests.size());
        String[] request = requests.get(0).split(" ", 2);
        assertEquals("/user/login", request[0]);
        JSONObject body = new JSONObject(request[1]);
        assertEquals("13800000000", body.getString("uinfo"));
        assertEquals(Hash.sha1("secret1"), body.getString("sha1Pwd"));
        assertEquals("app-1", body.getString("appid"));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(accountService().isLogin());
        assertEquals(42, accountService().getUid());
        assertEquals("pp-42", accountService().getToken());
        assertEquals("dev-9", AccountPrefUtils.getDevToken(app));
        // the user is kept for the next start of the app: a new process reads him back
        UserStore.getInstance().setUser(new User());
        accountService().clearLoginInfo();
        assertTrue(accountService().isLogin());
        assertEquals("pp-42", accountService().getToken());
        // a verified mobile opens no bind-phone screen
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Without the protocol box checked nothing is sent; a refusal by the server and an HTTP error
     * leave nobody signed in and the screen open, each with its message.
     */
    @Test
    public void passwordLoginFailures() throws Exception {
        PasswordLoginActivity activity = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_username)).setText("amy");
        ((EditText) activity.findViewById(R.id.et_password)).setText("wrong");
        activity.findViewById(R.id.btn_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(requests.isEmpty());
        assertEquals(activity.getString(R.string.account_login_protocol_message), latestToastText());

        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
        answer = "{\"rCode\":-2,\"rMsg\":\"wrong password\"}";
        activity.findViewById(R.id.btn_finish).performClick();
        waitFor(() -> "wrong password".equals(latestToastText()));
        assertFalse(accountService().isLogin());
        assertFalse(activity.isFinishing());

        status = 500;
        answer = "{}";
        activity.findViewById(R.id.btn_finish).performClick();
        waitFor(() -> activity.getString(R.string.account_login_unknown_exception).equals(latestToastText()));
        assertEquals(2, requests.size());
        assertFalse(accountService().isLogin());
        assertFalse(activity.isFinishing());
    }

    /**
     * The SMS-code screen signs in once all six figures are typed; an account whose mobile is not
     * verified is sent on to bind a phone.
     */
    @Test
    public void smsCodeLoginSignsTheUserInAndAsksToBindPhone() throws Exception {
        answer = user(7, 0);
        Intent intent = new Intent(app, VerifyCodeInputActivity.class).putExtra("extra_phone_number", "13900000000");
        VerifyCodeInputActivity activity = Robolectric.buildActivity(VerifyCodeInputActivity.class, intent).setup().get();
        assertFalse(activity.findViewById(R.id.retry_phone_code_view).isEnabled());

        EditText code = activity.findViewById(R.id.verify_code_input_layout);
        code.setText("12345");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(requests.isEmpty());
        code.setText("123456");

        waitFor(activity::isFinishing);
        String[] request = requests.get(0).split(" ", 2);
        assertEquals("/user/smsLogin", request[0]);
        JSONObject body = new JSONObject(request[1]);
        assertEquals("13900000000", body.getString("phone"));
        assertEquals("123456", body.getString("smsCode"));
        assertEquals(1, body.getInt("smsReg"));
        assertFalse(body.getString("deviceId").isEmpty());
        assertTrue(accountService().isLogin());
        assertEquals(7, accountService().getUid());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BindPhoneNumActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Asking for a new code again: a refusal is shown and the retry button comes back at once. */
    @Test
    public void resendingTheCodeReportsTheServersRefusal() throws Exception {
        Intent intent = new Intent(app, VerifyCodeInputActivity.class).putExtra("extra_phone_number", "13900000000");
        VerifyCodeInputActivity activity = Robolectric.buildActivity(VerifyCodeInputActivity.class, intent).setup().get();
        View retry = activity.findViewById(R.id.retry_phone_code_view);
        answer = "{\"rCode\":-5,\"rMsg\":\"too often\"}";
        retry.performClick();
        assertFalse(retry.isEnabled());
        waitFor(retry::isEnabled);
        assertEquals("too often", latestToastText());
        String[] request = requests.get(0).split(" ", 2);
        assertEquals("/user/sendSmsCode", request[0]);
        assertEquals("login", new JSONObject(request[1]).getString("optStr"));
        assertFalse(accountService().isLogin());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** All the text of the latest toast (the app's toasts have views of their own). */
    private static String latestToastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        StringBuilder text = new StringBuilder();
        collectText(toast.getView(), text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
