package com.lorlanex.android.tiku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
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
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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
        startProviders(app);
        // The device id that the app reads from Settings.Secure.ANDROID_ID.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b8c1d9e7a3046");
        PrefStore.getInstance().setAcceptPolicy(true);
        app.initPrivacySdks();
        pointApisAt(app, server.url());
        // Any user an earlier test logged in is cleared before this test's user logs in.
        UserHelper.logout(app);
        TikuTestEnv.login(9001, "pass-9001");
        EduPrefStore.getInstance().setSecondCategory(app, "5600");
        EduPrefStore.getInstance().setCategoryName(app, "初级会计");
        EduPrefStore.getInstance().setCurrentQuestionCategoryId(app, String.valueOf(CATEGORY_ID));
        EduPrefStore.getInstance().setCurrentQuestionBoxId(app, String.valueOf(BOX_ID));
        return app;
    }

    private static Application providersStarted;

    /**
     * The manifest's content providers, created as Android creates them when the app's process
     * starts (androidx.startup's among them: WorkManager, the process lifecycle); Robolectric
     * creates none. Once for the app.
     */
    private static void startProviders(Application app) throws Exception {
        // Compared by identity, so a new application object gets its providers created again.
        if (providersStarted == app) {
            return;
        }
        providersStarted = app;
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        for (ProviderInfo provider : info.providers) {
            // Passing the manifest's ProviderInfo gives the provider its declared authority, as on
            // a device.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** Every API host of the app at url; the services that ApiFactory built for an earlier test, and WebUrl's hosts, are dropped. */
    public static void pointApisAt(Context app, String url) throws Exception {
        // commit rather than apply, so the hosts are written before dropApis and before the
        // clients that read them are built again.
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
            // Each name must be a field of ApiFactory, or getDeclaredField throws
            // NoSuchFieldException and the setup fails.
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
        startProviders(app);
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
        // Committed before the clients are dropped and initApiFactory runs, since both steps read
        // these hosts.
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
        // Runs after the settings are committed and the old clients dropped, so it builds them
        // with this test's hosts.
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
        // A plain Activity set up to resume; it only serves as the caller.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the screen that the app's own code asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openStarted(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A null intent means the app started no screen; only the component's class name is
        // compared.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to be started, was " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until done holds (answers of the server arrive there), at most 20 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // A wall-clock limit of 20 s. Server answers come from other threads, so the loop idles
        // the looper and then sleeps 10 ms to let them be posted.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Runs whatever the answer that made done true posted after it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity's own window and the dialogs and pop-ups it shows, in the order they were added (the top one last). */
    public static List<View> windows(Activity activity) {
        // Idling first lists windows that posted work adds, such as a dialog shown from a
        // callback.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = new ArrayList<>();
        View decor = activity.getWindow().getDecorView();
        windows.add(decor);
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            // isShown drops dismissed windows, and activityOf drops windows of other activities
            // and of the application.
            if (root != null && root != decor && root.isShown() && activityOf(root.getContext()) == activity) {
                windows.add(root);
            }
        }
        return windows;
    }

    private static Activity activityOf(Context context) {
        // Unwraps wrappers until an Activity is found. It returns null when the chain ends in a
        // context that is not a wrapper, such as the application's base.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The part of the view drawn inside its window, in the window's coordinates; null when hidden, 0 wide or high, or outside it. */
    public static Rect drawn(View view) {
        Rect rect = new Rect();
        View root = view.getRootView();
        // getGlobalVisibleRect gives the visible part in root coordinates. intersect then clips
        // rect in place to the window's size.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(rect)
                || !rect.intersect(0, 0, root.getWidth(), root.getHeight())) {
            return null;
        }
        return rect;
    }

    /** The texts of the views under root drawn inside its window, in layout order. */
    public static List<String> texts(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank labels add no separators.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && drawn(view) != null) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The texts that the activity's windows show, each window's joined by " | ", the windows by " || ". */
    public static String shown(Activity activity) {
        StringBuilder out = new StringBuilder();
        for (View root : windows(activity)) {
            // For example, a screen ["Home", "Start"] with a dialog ["OK"] gives "Home | Start ||
            // OK".
            out.append(out.length() > 0 ? " || " : "").append(String.join(" | ", texts(root)));
        }
        return out.toString();
    }

    /** The first view of the type under root drawn inside its window, depth first, or null. */
    public static <V extends View> V find(View root, Class<V> type) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root) && drawn(root) != null) {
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

    /** The text view under view drawn inside its window with exactly this text, depth first, or null. */
    public static TextView findText(View view, String text) {
        return findText(view, text, true);
    }

    /** The text view under view drawn inside its window whose text is, or (whole false) contains, text. */
    public static TextView findText(View view, String text, boolean whole) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && drawn(view) != null) {
            String shown = ((TextView) view).getText().toString();
            if (whole ? shown.equals(text) : shown.contains(text)) {
                return (TextView) view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The view with this text in the activity's top window that shows it; where none is drawn, the user
     * drags the window's page or list up (at most 15 times) until it is.
     */
    public static TextView scrollTo(Activity activity, String text) {
        for (int i = 0; ; i++) {
            List<View> windows = windows(activity);
            // The top window is searched first, so a dialog's text wins over the same text on the
            // screen beneath it.
            for (int w = windows.size() - 1; w >= 0; w--) {
                TextView found = findText(windows.get(w), text);
                if (found != null) {
                    return found;
                }
            }
            // Only the top window is scrolled; a page beneath a dialog is not.
            View page = scrollable(windows.get(windows.size() - 1), null);
            // Checked after searching, so the text is searched for 16 times with 15 drags between
            // the searches.
            if (page == null || i == 15) {
                throw new AssertionError("no \"" + text + "\" drawn: " + shown(activity));
            }
            // Half the drawn height per drag, so text cut off at the bottom edge is not jumped
            // past.
            drag(page, drawn(page).height() / 2);
        }
    }

    /** The largest view under view that is drawn and can scroll further down, or best. */
    private static View scrollable(View view, View best) {
        if (!view.isShown()) {
            return best;
        }
        Rect rect = drawn(view);
        if (rect != null && view.canScrollVertically(1)
                && (best == null || rect.width() * rect.height() > drawn(best).width() * drawn(best).height())) {
            best = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                best = scrollable(((ViewGroup) view).getChildAt(i), best);
            }
        }
        return best;
    }

    /** The user taps the text that the activity's windows show (the top window first), dragging the page to it where it lies below. */
    public static void tap(Activity activity, String text) {
        tap(scrollTo(activity, text));
    }

    /**
     * A finger's tap: ACTION_DOWN then ACTION_UP at the centre of what the window shows of the view,
     * dispatched to its window's root view. Fails when the view is not drawn inside its window, when
     * a dialog of the activity lies over it, when nothing takes the touch or another view's click does.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        Rect rect = drawn(view);
        if (rect == null) {
            throw new AssertionError("not drawn inside its window: " + describe(view) + " " + view.getWidth() + "x" + view.getHeight()
                    + (view.isShown() ? " at " + location(view) : " (hidden)"));
        }
        View root = view.getRootView();
        Activity activity = activityOf(view.getContext());
        // the app's loading dialog over the screen takes the touches until its answer is in: the user waits for it to go
        for (long end = System.currentTimeMillis() + 20000; activity != null && loadingOver(activity, root)
                && System.currentTimeMillis() < end; ) {
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (activity != null) {
            List<View> windows = windows(activity);
            // indexOf is -1 when root is not a window of the activity, which makes i 0, so the
            // loop is skipped. Only windows added after root, those above it, are checked.
            for (int i = windows.indexOf(root) + 1; i > 0 && i < windows.size(); i++) {
                int flags = ((WindowManager.LayoutParams) windows.get(i).getLayoutParams()).flags;
                // A window with none of these flags takes every touch, including those outside its
                // bounds.
                if ((flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)) == 0) {
                    throw new AssertionError(describe(view) + " lies under a window that takes the touch: " + texts(windows.get(i)));
                }
            }
        }
        float x = rect.exactCenterX();
        float y = rect.exactCenterY();
        long time = SystemClock.uptimeMillis();
        // DOWN and UP share the down time, as the events of one gesture do.
        boolean taken = root.dispatchTouchEvent(touch(time, time, MotionEvent.ACTION_DOWN, x, y));
        View taker = taken ? touchTarget(root) : null;
        boolean related = false;
        // The tap counts when the view that took the touch is the view, one of its descendants
        // (this loop), or one of its ancestors (the next loop).
        for (View v = taker; v != null && !related; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            related = v == view;
        }
        for (View v = view; taker != null && v != null && !related; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            related = v == taker;
        }
        if (taker == null || !related) {
            // The gesture is cancelled before failing, so no view is left pressed or holding a
            // touch target for the next test.
            root.dispatchTouchEvent(touch(time, time + 50, MotionEvent.ACTION_CANCEL, x, y));
            throw new AssertionError("a tap on " + describe(view) + " at (" + (int) x + ", " + (int) y + ") reaches "
                    + (taker == null ? "nothing" : describe(taker)));
        }
        root.dispatchTouchEvent(touch(time, time + 50, MotionEvent.ACTION_UP, x, y));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a window of the activity above root shows the app's loading dialog (its turning picture). */
    private static boolean loadingOver(Activity activity, View root) {
        List<View> windows = windows(activity);
        for (int i = windows.indexOf(root) + 1; i > 0 && i < windows.size(); i++) {
            if (windows.get(i).findViewById(com.lorlanex.android.platform.R.id.loading_progress_bar) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * A finger's drag on the view (a page or a list) from below its centre, dy px up (dy above 0 brings
     * what lies below into the window), held still at the end so that it does not fling.
     */
    public static void drag(View view, int dy) {
        Rect rect = drawn(view);
        if (rect == null) {
            throw new AssertionError("not drawn inside its window: " + describe(view));
        }
        View root = view.getRootView();
        float x = rect.exactCenterX();
        // Both ends are clamped one px inside rect so they land on the view. For a rect from 100
        // to 900 and dy 400: from 700, to 300. For dy 2000: from 899, to 101.
        float from = Math.max(rect.top + 1, Math.min(rect.bottom - 1, rect.exactCenterY() + dy / 2f));
        float to = Math.max(rect.top + 1, Math.min(rect.bottom - 1, rect.exactCenterY() - dy / 2f));
        long time = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(touch(time, time, MotionEvent.ACTION_DOWN, x, from));
        // Ten steps 20 ms apart move the finger evenly to the end point.
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(touch(time, time + 20L * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10));
        }
        // The finger rests at the end point until 500 ms, so the velocity at UP is about zero and
        // there is no fling.
        root.dispatchTouchEvent(touch(time, time + 500, MotionEvent.ACTION_MOVE, x, to));
        root.dispatchTouchEvent(touch(time, time + 500, MotionEvent.ACTION_UP, x, to));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MotionEvent touch(long down, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        // Set so that views filtering on the input source treat it as a finger.
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        return event;
    }

    /** The view that took the touch going on under root: the end of the chain of its groups' touch targets. */
    private static View touchTarget(View root) {
        try {
            Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            View view = root;
            // A group whose mFirstTouchTarget is null took the touch itself, so the walk stops at
            // it.
            while (view instanceof ViewGroup && first.get(view) != null) {
                Object target = first.get(view);
                // The field holding the child is looked up on the target's runtime class.
                Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                view = (View) child.get(target);
            }
            return view;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String location(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return "(" + at[0] + ", " + at[1] + ") of a " + view.getRootView().getWidth() + "x" + view.getRootView().getHeight() + " window";
    }

    private static String describe(View view) {
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException generated) {
            id = "#" + view.getId();
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text;
    }
    /**
     * The activity's windows drawn frame by frame for ms of the app's clock, as the device draws
     * them: what moves as it is drawn (a pager scrolling to the tab chosen) goes on.
     */
    public static void frames(Activity activity, long ms) {
        // A 1×1 bitmap is enough: drawing is done to run each frame's drawing code, and the pixels
        // are not used.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // One frame every 16 ms. For ms = 100, frames start at t = 0, 16, …, 96, which is 7 frames
        // and 112 ms of the clock.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            for (View root : windows(activity)) {
                root.draw(canvas);
            }
        }
    }
    /**
     * Android's return to the screen that started another for a result, once that one finished:
     * its result handed to the caller's onActivityResult (nothing when no result was asked for).
     */
    public static void returnTo(Activity caller, Activity finished) throws ReflectiveOperationException {
        if (!finished.isFinishing()) {
            throw new AssertionError(finished + " has not finished");
        }
        Object instrumentation = Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
        Field requests = instrumentation.getClass().getDeclaredField("intentRequestCodeMap");
        requests.setAccessible(true);
        // Only an intent started for a result is in this map. FilterComparison matches on action,
        // data, type, component and categories, not extras.
        if (((Map<?, ?>) requests.get(instrumentation)).containsKey(new Intent.FilterComparison(finished.getIntent()))) {
            shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The device's photo album (MediaStore's images, as the media provider answers the app's query)
     * holds a picture of each colour, newest first; their paths.
     */
    public static List<String> album(Context context, int... colors) throws java.io.IOException {
        List<String> paths = new ArrayList<>();
        for (int color : colors) {
            // Files are named by position: album0.png, album1.png, and so on.
            java.io.File file = new java.io.File(context.getCacheDir(), "album" + paths.size() + ".png");
            android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
            picture.eraseColor(color);
            try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        // Registered under "media", the authority of MediaStore's URIs, so the app's query for
        // images reaches this provider.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
                android.database.MatrixCursor images = new android.database.MatrixCursor(new String[]{"_id", "_data"});
                for (int i = 0; i < paths.size(); i++) {
                    // _id starts at 1, and rows come in argument order whatever sort order was
                    // asked for, so the first colour is the newest.
                    images.addRow(new Object[]{i + 1, paths.get(i)});
                }
                return images;
            }

            @Override
            public String getType(android.net.Uri uri) {
                return "image/png";
            }

            @Override
            public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
                return null;
            }

            @Override
            public int delete(android.net.Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        return paths;
    }
}
