package com.lorlanex.android.tiku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.storage.sp.PrefStore;
import com.lorlanex.android.tiku.utils.UserHelper;

import de.greenrobot.event.EventBus;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LbsServer;
import appserver.PushServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The state that a screen of the app finds once a user has started it: TikuApp (from the
 * manifest) past the privacy consent, a device id, a logged-in user with a chosen exam, and the
 * API hosts (the "domain_config" setting) pointed at a local server.
 */
public final class ScreenTestEnv {

    public static final int CATEGORY_ID = 5602;
    public static final long BOX_ID = 3301;

    private ScreenTestEnv() {
    }

    /** The user has agreed to the privacy policy (as the splash does) and is logged in with an exam chosen. */
    public static TikuApp start(TestServer server) throws Exception {
        TikuApp app = (TikuApp) RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b8c1d9e7a3046");
        PrefStore.getInstance().setAcceptPolicy(true);
        app.initPrivacySdks();
        pointApisAt(app, server.url());
        UserHelper.logout(app);
        TikuTestEnv.login(9001, "pass-9001");
        EduPrefStore.getInstance().setSecondCategory(app, "5600");
        EduPrefStore.getInstance().setCategoryName(app, "初级会计");
        EduPrefStore.getInstance().setCurrentQuestionCategoryId(app, String.valueOf(CATEGORY_ID));
        EduPrefStore.getInstance().setCurrentQuestionBoxId(app, String.valueOf(BOX_ID));
        return app;
    }

    /** Every API host of the app at url; the services that ApiFactory built for an earlier test, and WebUrl's hosts, are dropped. */
    public static void pointApisAt(Context app, String url) throws Exception {
        app.getSharedPreferences("domain_config", Context.MODE_PRIVATE).edit()
                .putString("base_url", url).putString("secondary_base_url", url)
                .putString("primary_host", url).putString("secondary_host", url)
                .putString("java-api.example", url + "/").putString("question-bank.example", url + "/")
                .putString("course-api.example", url + "/").commit();
        dropApis();
    }

    private static void dropApis(String... more) throws Exception {
        List<String> names = new ArrayList<>(java.util.Arrays.asList("mJApi", "mTikuApi", "mIHomeApi", "mIRetrofitKjApi", "mIStudyCenterApi"));
        names.addAll(java.util.Arrays.asList(more));
        for (String name : names) {
            Field field = ApiFactory.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(ApiFactory.getInstance(), null);
        }
        // WebUrl keeps the hosts it read first
        Field webUrl = WebUrl.class.getDeclaredField("instance");
        webUrl.setAccessible(true);
        webUrl.set(null, null);
    }

    /**
     * The stand-in for the app's servers (stubs/appserver), back at its sample data, and the app
     * pointed at it as a device with the setting would be: the "domain_config" setting, then
     * TikuApp's start steps that read it (its www.example client is built in onCreate, which
     * Robolectric runs before a test can write a setting) and, once the privacy policy is
     * accepted, initPrivacySdks.
     */
    public static AppServer standIn(TikuApp app) throws Exception {
        AppServer server = AppServer.get();
        server.reset();
        SharedPreferences.Editor settings = app.getSharedPreferences("domain_config", Context.MODE_PRIVATE).edit();
        for (String key : AppServer.WEB_URL_KEYS) {
            settings.putString(key, server.url());
        }
        for (String host : AppServer.HOSTS) {
            settings.putString(host, server.url());
        }
        PushServer.get().reset();
        settings.putString("push.url", PushServer.get().url());
        LbsServer.get().reset();
        settings.putString("rtc.lbs", LbsServer.get().address());
        settings.commit();
        // the server API (its question-bank client) is built again with the setting, as at a start,
        // and WebUrl reads its hosts again (it keeps the first it read, an earlier test's)
        dropApis("mServerApi");
        Field webUrl = WebUrl.class.getDeclaredField("instance");
        webUrl.setAccessible(true);
        webUrl.set(null, null);
        // the screens of earlier tests stay subscribed to the app's event bus: a new bus for this run
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        TikuTestEnv.run(app, "initApiFactory");
        if (PrefStore.getInstance().isAcceptPolicy()) {
            app.initPrivacySdks();
        }
        return server;
    }

    /** A started app past the privacy consent, pointed at the stand-in: no user logged in, no exam chosen. */
    public static AppServer startWithStandIn() throws Exception {
        TikuApp app = (TikuApp) RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b8c1d9e7a3046");
        PrefStore.getInstance().setAcceptPolicy(true);
        UserHelper.logout(app);
        return standIn(app);
    }

    /** The stand-in's user signs in (the test's own call) and the app keeps the user as its login does. */
    public static User signIn(AppServer server, long userId) {
        Accounts.User user = server.accounts().byId(userId);
        User saved = TikuTestEnv.login(userId, server.accounts().signIn(user));
        saved.setName(user.profile.get("name").getAsString());
        saved.setNickName(user.profile.has("nickname") ? user.profile.get("nickname").getAsString() : null);
        UserHelper.saveUser(TikuApp.getInstance2(), saved);
        return saved;
    }

    /** A screen of the app's from which another is opened. */
    public static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the screen that the app's own code asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openStarted(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to be started, was " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until done holds (answers of the server arrive there), at most 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The first shown view under root of the given type, depth first, or null. */
    public static <V extends View> V find(View root, Class<V> type) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The user taps the shown text: the view that takes the tap is the text's nearest clickable one. */
    public static void tap(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" to tap in " + texts(activity.getWindow().getDecorView()));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text view under view with exactly this text, depth first, or null. */
    public static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
