package com.lorlanex.android.tiku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.activity.BaseQuestionActivity;
import com.lorlanex.android.tiku.common.ui.question.OptionPanel;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.home.HomeActivity;

import appserver.AppServer;
import appserver.QuestionBank;

import com.zaltenex.newclass.MallJourney;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The state in which the question-bank jobs start, against the stand-in for the app's servers: the
 * app past its privacy consent, user 20001 signed in, and the exam 初级会计 chosen with its
 * subjects 会计实务 (box 3301, the current one) and 经济法基础, as the subject choice keeps them.
 * And the user's moves on the practice screens.
 */
public final class PracticeJobs {

    /**
     * 703 lists 5602L literally; keep the two in step.
     */
    public static final int CATEGORY_ID = 5602;
    public static final long BOX_ID = 3301;

    private PracticeJobs() {
    }

    public static AppServer start() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20001);
        // After the sign-in; switchUser saves the choice again after a new sign-in.
        chooseExam(server);
        return server;
    }

    /** The exam and its subjects as EditSubjectActivity saves them, its boxes as the stand-in lists them. */
    public static void chooseExam(AppServer server) {
        TikuApp app = TikuApp.getInstance2();
        // Round trip through Gson: the boxes are read as QuestionBox, the type the app parses them
        // into.
        String json = new Gson().toJson(server.service(QuestionBank.class).boxes(Arrays.asList(5602L, 5603L)));
        List<QuestionBox> boxes = new Gson().fromJson(json, new TypeToken<List<QuestionBox>>() {}.getType());
        // 5600 matches the second category value saved below.
        EduPrefStore.getInstance().saveEditSubjectChosenBoxes(app, 5600, boxes);
        EduPrefStore.getInstance().setSecondCategoryValue(app, "5600");
        EduPrefStore.getInstance().setCategoryName(app, "初级会计");
        EduPrefStore.getInstance().setCurrentQuestionBoxId(app, String.valueOf(BOX_ID));
        EduPrefStore.getInstance().setCurrentQuestionCategoryId(app, String.valueOf(CATEGORY_ID));
    }

    /**
     * The home screen as the splash opens it for the exam chosen, the user taking its pop-ups one
     * after the other (popUps).
     */
    public static HomeActivity home() throws Exception {
        HomeActivity.launch(TikuApp.getInstance2());
        HomeActivity home = ScreenTestEnv.openStarted(HomeActivity.class);
        popUps(home, null);
        return home;
    }

    /**
     * The user takes the home's pop-ups as they come (MallJourney.closeStartPopUps) until a dialog
     * of the type shows, which is returned (for null: until no more come).
     */
    public static <D extends Dialog> D popUps(Activity home, Class<D> type) throws Exception {
        // A null type takes every pop-up and returns null.
        if (type == null) {
            MallJourney.closeStartPopUps(home);
            return null;
        }
        // Stops as soon as a dialog of the type is on top.
        boolean shown = MallJourney.closeStartPopUps(home, () -> top(home, type) != null);
        if (!shown) {
            throw new AssertionError("no " + type.getSimpleName() + " shown: " + ScreenTestEnv.shown(home));
        }
        return top(home, type);
    }

    /** The dialog of the type that the home shows on top of its other windows, or null. */
    private static <D extends Dialog> D top(Activity home, Class<D> type) {
        List<View> windows = ScreenTestEnv.windows(home);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog of the type under another window does not count; it must be showing and
            // topmost.
            if (type.isInstance(dialog) && dialog.isShowing() && dialog.getWindow().getDecorView() == windows.get(windows.size() - 1)) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    /** The window shown on top of the screen (a pop-up's). */
    public static View top(Activity screen) {
        return ScreenTestEnv.windows(screen).get(ScreenTestEnv.windows(screen).size() - 1);
    }

    /** The user hands in on the answer card (交卷), confirming the warning that it then shows (null: none). */
    public static void handIn(Activity paper, String warning) throws InterruptedException {
        ScreenTestEnv.tap(paper, "答题卡");
        ScreenTestEnv.tap(paper, "交卷");
        // The warning may take a while to appear, so the app runs first.
        settle();
        if (warning != null) {
            MallJourney.awaitShown(paper, warning);
            ScreenTestEnv.tap(paper, "确定");
        }
    }

    /** Another user signs in instead (the test's own call). */
    public static void switchUser(AppServer server, long userId) {
        com.lorlanex.android.tiku.utils.UserHelper.logout(TikuApp.getInstance2());
        ScreenTestEnv.signIn(server, userId);
        chooseExam(server);
    }

    /** The screen that the app's own code asked for last, opened as Android would; its controller to pause and resume it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> started(Class<T> type) {
        try {
            // A failed wait is swallowed so that the check below can report the intent actually
            // found.
            ScreenTestEnv.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } catch (InterruptedException | AssertionError e) {
            // told below
        }
        // Unlike peek, this takes the intent off the queue.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to be started, was " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The user comes back to a screen left open below another. */
    public static void backTo(ActivityController<?> screen) {
        // The whole cycle a screen goes through when the one above it finishes.
        screen.pause().stop().restart().start().resume();
        settle();
    }

    /** The app's clock goes on 400 ms and the screen draws its windows (a pager's page change is scrolled into place as it draws). */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            // Hidden or zero-size roots are skipped: createBitmap throws on a zero dimension.
            if (root != null && root.isShown() && root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
        // Runs what the drawing posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the screen's window. */
    public static List<String> texts(Activity activity) {
        return ScreenTestEnv.texts(activity.getWindow().getDecorView());
    }

    /** The user taps the button of the dialog shown last. */
    public static void tapDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = ScreenTestEnv.findText(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + ScreenTestEnv.texts(dialog.getWindow().getDecorView()));
        }
        ScreenTestEnv.tap(view);
        settle();
    }

    /** The questions of an exercise or paper screen, in page order (group title pages left out). */
    @SuppressWarnings("unchecked")
    public static List<QuestionWrapper> questions(BaseQuestionActivity screen) {
        try {
            // A private field read by name: renaming it makes this throw IllegalStateException.
            Field field = BaseQuestionActivity.class.getDeclaredField("questionWrappers");
            field.setAccessible(true);
            return (List<QuestionWrapper>) field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The right options (0 for A ...) of a question of the bank. */
    public static int[] rightOptions(QuestionWrapper question) {
        // Only the first topic counts. "A, C" gives {0, 2}; each part is trimmed and its first
        // letter used.
        String[] letters = question.question.topic_list.get(0).answer_option.split(",");
        int[] options = new int[letters.length];
        for (int i = 0; i < letters.length; i++) {
            options[i] = letters[i].trim().charAt(0) - 'A';
        }
        return options;
    }

    /**
     * The user goes to a question page (with the bottom bar's next and previous buttons; answering
     * a single choice moves on by itself) and taps options on it, dragging the question up where an
     * option lies below the window. The first exercise's guide is taken away first (我知道了).
     */
    public static void answer(FragmentActivity screen, int page, int... options) {
        settle();
        List<View> windows = ScreenTestEnv.windows(screen);
        // The guide is looked for in the top window only.
        View guide = ScreenTestEnv.findText(windows.get(windows.size() - 1), "我知道了");
        if (guide != null) {
            ScreenTestEnv.tap(guide);
            settle();
        }
        ViewPager pager = screen.findViewById(R.id.practices_viewPager);
        // At most 50 taps; if the page is never reached, the options are tapped on the page shown.
        for (int i = 0; i < 50 && pager.getCurrentItem() != page; i++) {
            ScreenTestEnv.tap(screen.findViewById(pager.getCurrentItem() < page ? R.id.next_question : R.id.previous_question));
            settle();
        }
        for (int option : options) {
            // The option number is the child index in the option panel.
            View view = optionPanel(page(screen)).getChildAt(option);
            // Up to 10 drags while the option is not on screen (drawn null).
            for (int i = 0; i < 10 && ScreenTestEnv.drawn(view) == null; i++) {
                View scroll = view;
                // Climbs to the nearest ancestor that can scroll down, or to the root if none can.
                while (!scroll.canScrollVertically(1) && scroll.getParent() instanceof View) {
                    scroll = (View) scroll.getParent();
                }
                // Half of the scroll's drawn height per drag.
                ScreenTestEnv.drag(scroll, ScreenTestEnv.drawn(scroll).height() / 2);
            }
            ScreenTestEnv.tap(view);
            settle();
        }
    }

    /** The question's options (drawn or below the window). */
    private static OptionPanel optionPanel(View view) {
        // A hidden panel is passed over, but its children are still searched.
        if (view instanceof OptionPanel && view.isShown()) {
            return (OptionPanel) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            OptionPanel found = optionPanel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The question page shown (the only resumed question page). */
    public static View page(FragmentActivity screen) {
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // The first resumed question fragment is taken as the one shown.
            if (fragment instanceof com.lorlanex.android.tiku.frg.QuestionFragment && fragment.isResumed()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no question shown");
    }

    /**
     * The user reads the question the screen shows (a question of the stand-in's bank) and taps
     * the texts of its right options, or of one wrong option, then 确定 where the screen asks for
     * it (a multiple choice of the brush).
     */
    public static void tapAnswer(AppServer server, Activity screen, boolean right) throws InterruptedException {
        // a page change ends scrolling into place
        settle();
        shownDrawn(screen);
        com.google.gson.JsonObject[] shownTopic = new com.google.gson.JsonObject[1];
        // Reads the screen again until a bank question's text shows; the array lets the lambda
        // hand out the match.
        ScreenTestEnv.await(() -> (shownTopic[0] = shownTopic(server, screen)) != null);
        com.google.gson.JsonObject topic = shownTopic[0];
        List<String> rights = Arrays.asList(topic.get("answer_option").getAsString().split(","));
        for (com.google.gson.JsonElement option : topic.getAsJsonArray("option_list")) {
            // For right, every right option is tapped; for wrong, only the first option that is
            // not right.
            if (rights.contains(option.getAsJsonObject().get("seq").getAsString()) == right) {
                ScreenTestEnv.tap(screen, option.getAsJsonObject().get("content").getAsString());
                settle();
                if (!right) {
                    break;
                }
            }
        }
        // 确定 is tapped only when the screen shows it.
        if (ScreenTestEnv.findText(screen.getWindow().getDecorView(), "确定") != null) {
            ScreenTestEnv.tap(screen, "确定");
            settle();
        }
    }

    /** The topic of the bank's question whose text the screen shows (drawn as the device draws it: a pager's page scrolls into place), or null. */
    private static com.google.gson.JsonObject shownTopic(AppServer server, Activity screen) {
        String shown = shownDrawn(screen);
        for (com.google.gson.JsonObject question : server.service(QuestionBank.class).questionsOfSubject(CATEGORY_ID)) {
            com.google.gson.JsonObject topic = question.getAsJsonArray("topic_list").get(0).getAsJsonObject();
            // The first question of the bank whose content the screen contains wins.
            if (shown.contains(topic.get("content").getAsString())) {
                return topic;
            }
        }
        return null;
    }

    /** The texts that the screen's windows show once drawn as the device draws them (a pager's page change scrolls into place as it draws). */
    public static String shownDrawn(Activity screen) {
        for (View root : ScreenTestEnv.windows(screen)) {
            // Zero-size windows are skipped: createBitmap throws on a zero dimension.
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                        android.graphics.Bitmap.Config.ARGB_8888)));
            }
        }
        return ScreenTestEnv.shown(screen);
    }
}
