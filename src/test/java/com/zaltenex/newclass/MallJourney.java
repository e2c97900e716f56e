package com.zaltenex.newclass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.velrono.data.DataApiFactory;

import appserver.AppServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test support for the mall jobs run from the program's start against the stand-in for the app's
 * servers: user 20001 signed in with the exam of the tests chosen, the home screen opened as the
 * splash opens it, and a user's taps on what the screens show.
 */
public final class MallJourney {

    public static final long USER = 20001;

    private MallJourney() {
    }

    /** The stand-in, the signed-in user with the exam chosen, and HomeActivity opened. */
    public static HomeActivity home(AppServer server) throws Exception {
        TikuApp app = (TikuApp) RuntimeEnvironment.getApplication();
        // the data layer's services that an earlier test built for its own server
        DataApiFactory.getInstance().clearApis();
        ScreenTestEnv.signIn(server, USER);
        // The exam is chosen before the launch, so the home loads this exam from its start.
        EduPrefStore.getInstance().setSecondCategory(app, "5600");
        EduPrefStore.getInstance().setCategoryName(app, "初级会计");
        EduPrefStore.getInstance().setCurrentQuestionCategoryId(app, String.valueOf(ScreenTestEnv.CATEGORY_ID));
        EduPrefStore.getInstance().setCurrentQuestionBoxId(app, String.valueOf(ScreenTestEnv.BOX_ID));
        HomeActivity.launch(app);
        // launch only starts the intent; openStarted builds the activity from it.
        return ScreenTestEnv.openStarted(HomeActivity.class);
    }

    /**
     * Depth first: the view itself comes before its children, and the first view with a click
     * listener wins.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the screens' requests come back when there is nothing particular to wait for. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            // The sleep comes before the idle, so answers made on other threads have posted to the
            // main looper. 20 rounds of 50 ms are about 1 s.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        ScreenTestEnv.await(done);
    }

    /** The activity's own window and its dialogs. */
    public static List<View> windows(Activity activity) {
        return ScreenTestEnv.windows(activity);
    }

    /** The texts the activity and its dialogs show. */
    public static String shown(Activity activity) {
        return ScreenTestEnv.shown(activity);
    }

    /** The user taps the shown text (a finger on it, the page dragged to it where it lies below), and the screen draws what follows. */
    public static void tap(Activity activity, String text) {
        ScreenTestEnv.tap(activity, text);
        ScreenTestEnv.frames(activity, 1000);
    }

    /** Waits until the activity shows the text. */
    public static void awaitShown(Activity activity, String text) throws InterruptedException {
        try {
            await(() -> shown(activity).contains(text));
        } catch (AssertionError e) {
            // The message carries the texts actually shown, since the bare timeout says nothing
            // about the screen.
            throw new AssertionError("\"" + text + "\" never shown: " + shown(activity));
        }
    }

    /** The screen the app opened last, opened as Android would, once its first answers are back. */
    public static <T extends Activity> T opened(Class<T> type) throws InterruptedException {
        // Waits for the intent to be started, then builds the activity from it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        T activity = ScreenTestEnv.openStarted(type);
        settle();
        return activity;
    }

    /** The row of a list on the screen that shows the text, or null. */
    public static View row(Activity activity, String text) {
        // Only the first shown RecyclerView holding the text is searched. Its rows are its
        // laid-out children, so rows that are not bound count as absent.
        androidx.recyclerview.widget.RecyclerView list = listShowing(activity.getWindow().getDecorView(), text);
        if (list != null) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (LocalApi.withText(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    private static androidx.recyclerview.widget.RecyclerView listShowing(View view, String text) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView && view.isShown() && LocalApi.withText(view, text) != null) {
            return (androidx.recyclerview.widget.RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = listShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Drags the screen's page or list until the text is shown. */
    public static void scrollTo(Activity activity, String text) {
        ScreenTestEnv.scrollTo(activity, text);
    }

    /** From the home screen's course tab: the course's detail, buy, confirm; the pay screen it opens. */
    public static Activity order(Activity home, String course) throws Exception {
        tap(home, "课程");
        ScreenTestEnv.tap(scrolledTo(home, course));
        Activity detail = opened(com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity.class);
        awaitShown(detail, course);
        ScreenTestEnv.tap(detail.findViewById(com.zaltenex.newclass.mall.R.id.category_course_detail_buy_view));
        Activity confirm = opened(com.zaltenex.newclass.order.activity.OrderConfirmActivity.class);
        // "¥" shows once the confirmation's prices have come back.
        awaitShown(confirm, "¥");
        ScreenTestEnv.tap(confirm.findViewById(com.zaltenex.newclass.order.R.id.btn_confirm));
        return opened(com.zaltenex.newclass.order.activity.PayActivity.class);
    }

    /** Makes sure no screen is waiting to be opened. */
    public static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, or returns null when none is
        // pending.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
    /**
     * The user closes what the home shows at its start, one after the other, until nothing more
     * comes for 20 s: the guide tapped through, each dialog closed by back or, where back leaves it
     * open, by its close button; a page that the home opens (the course assistant's) left by back.
     */
    public static void closeStartPopUps(Activity home) throws Exception {
        closeStartPopUps(home, (BooleanSupplier) null);
    }

    /** As closeStartPopUps(home), but stopping when the home opens a page of the type, which is left to open. */
    public static void closeStartPopUps(Activity home, Class<? extends Activity> until) throws Exception {
        closeStartPopUps(home, () -> {
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return page != null && until.getName().equals(page.getComponent().getClassName());
        });
    }

    /**
     * As closeStartPopUps(home), but stopping once done holds: whether it did before nothing more came
     * (awaited 20 s of the clock as well, since the server's answers take their time).
     */
    public static boolean closeStartPopUps(Activity home, BooleanSupplier done) throws Exception {
        View closed = null;
        long lastSeen = System.currentTimeMillis();
        // Without done, the loop needs 40 quiet rounds in a row; each advances the looper clock by
        // 500 ms, so 20 s of clock. With done, it also runs until 20 s of wall time have passed
        // since the last time something showed.
        for (int quiet = 0; quiet < 40 || done != null && System.currentTimeMillis() < lastSeen + 20000; ) {
            // Advancing the clock lets pop-ups that are posted with a delay appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
            if (done != null && done.getAsBoolean()) {
                return true;
            }
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            List<View> windows = windows(home);
            // The last window is the topmost one.
            View pop = windows.get(windows.size() - 1);
            // A round is quiet only when no page is pending and no window lies over the home.
            // Anything seen resets the count.
            quiet = page == null && pop == home.getWindow().getDecorView() ? quiet + 1 : 0;
            lastSeen = quiet == 0 ? System.currentTimeMillis() : lastSeen;
            if (page != null) {
                ScreenTestEnv.openStarted(Class.forName(page.getComponent().getClassName()).asSubclass(Activity.class)).onBackPressed();
            } else if (pop.getClass().getSimpleName().equals("PopupDecorView")) {
                ScreenTestEnv.tap(clickable(pop));
            } else if (pop == closed) {
                // The same dialog is still on top after back was sent in an earlier round, so back
                // does not close it.
                ScreenTestEnv.tap(closeButton(pop));
            } else if (pop != home.getWindow().getDecorView()) {
                pop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                pop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                // Remembers the dialog that got back, so the next round can tell whether back
                // closed it.
                closed = pop;
            }
        }
        return false;
    }

    /** The clickable view drawn under view whose id names a close button, depth first. */
    public static View closeButton(View view) {
        // The view must be drawn, clickable and have an id, and the id's resource name must
        // contain "close".
        if (ScreenTestEnv.drawn(view) != null && view.hasOnClickListeners() && view.getId() != View.NO_ID
                && view.getResources().getResourceEntryName(view.getId()).contains("close")) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = closeButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
    /**
     * The user's paid order of a goods: the confirmation that the goods detail's buy opens
     * (OrderConfirmActivity), 提交订单 tapped, the pay screen left; then billing's confirmation,
     * which only a test's own call gives. The order's id.
     */
    public static long paidOrder(AppServer server, Activity home, int groupId, String goodsId) throws Exception {
        // The confirmation is started directly with the goods, without going through the goods
        // detail.
        com.zaltenex.newclass.order.activity.OrderConfirmActivity.start(home, groupId, goodsId, false, true);
        Activity confirm = opened(com.zaltenex.newclass.order.activity.OrderConfirmActivity.class);
        ScreenTestEnv.tap(confirm, "提交订单");
        opened(com.zaltenex.newclass.order.activity.PayActivity.class).finish();
        confirm.finish();
        // The user's first listed order is taken as the one just placed.
        com.google.gson.JsonObject order = server.service(appserver.OrderService.class).orders(USER).get(0);
        server.service(appserver.OrderService.class).setPaid(order.get("id").getAsLong());
        return order.get("id").getAsLong();
    }

    /** The view with the text, once the screen's answers hold it, the page dragged to it as the user does. */
    public static TextView scrolledTo(Activity activity, String text) throws InterruptedException {
        // The array lets the lambda hand back the view it found.
        TextView[] found = new TextView[1];
        try {
            await(() -> {
                try {
                    found[0] = ScreenTestEnv.scrollTo(activity, text);
                    return true;
                } catch (AssertionError notYet) {
                    return false;
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" never shown: " + shown(activity));
        }
        return found[0];
    }

    /** The home of the stand-in's signed-in user (home) with its start's pop-ups closed (closeStartPopUps). */
    public static HomeActivity quietHome(AppServer server) throws Exception {
        HomeActivity home = home(server);
        closeStartPopUps(home);
        return home;
    }
}
