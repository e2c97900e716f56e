package com.lorlanex.android.tiku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.selectcategory.editsubject.EditSubjectActivity;

import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The README's start command (not part of `mvn test`): `mvn -B test -Dtest=AppStart`.
 * Robolectric creates TikuApp from the manifest and opens the launcher activity as Android would;
 * this prints what each screen shows, acts as the user (agrees to the privacy dialog, allows the
 * permissions asked for, chooses an exam and its subjects) and saves screenshots in target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== Application: " + app.getClass().getName());
        // a device has an ANDROID_ID; Robolectric's settings start without one
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b8c1d9e7a3046");

        // Kept: the same intent reopens the app after the sign-in.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launch);
        show("Splash", splash, "target/start-splash.png");

        // the app's servers: the stand-in (stubs/appserver), and the "domain_config" setting pointing at it
        AppServer server = ScreenTestEnv.standIn((TikuApp) app);
        System.out.println("== Stand-in for the app's servers: " + server.url());
        // the user agrees to the privacy dialog
        click(splash, "同意");
        // and allows the permissions the app asks for
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Null when the app asked for no permission; the run goes on without granting.
        if (request != null) {
            System.out.println("-- asks for " + Arrays.toString(request.requestedPermissions) + ": allowed");
            shadowOf(app).grantPermissions(request.requestedPermissions);
            // One result per permission asked for, all granted.
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            // The result is handed to the activity directly, as the system would after its dialog.
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        // the splash stays 3.5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        System.out.println("-- splash finished: " + splash.isFinishing());

        // getNextStartedActivity takes the intent off the queue; the next call returns the one
        // started after it.
        Intent next = shadowOf(app).getNextStartedActivity();
        // open() needs the component to load the activity class.
        if (next == null || next.getComponent() == null) {
            throw new AssertionError("the splash opened no screen");
        }
        Activity picker = open(next);
        settle();
        show("Exam picker", picker, "target/start-picker.png");
        // the user chooses an exam that the stand-in lists, then its subjects if the app asks
        click(picker, "初级会计");
        Activity screen = open(shadowOf(app).getNextStartedActivity());
        settle();
        // The subject screen only appears when the app asks for it.
        if (screen instanceof EditSubjectActivity) {
            show("Subjects", screen, "target/start-subjects.png");
            click(screen, "会计实务");
            click(screen, "经济法基础");
            show("Subjects chosen", screen, "target/start-subjects-chosen.png");
            click(screen, "保存");
            settle();
            next = shadowOf(app).getNextStartedActivity();
            // Anything other than HomeActivity is taken for the login screen.
            if (!HomeActivity.class.getName().equals(next.getComponent().getClassName())) {
                // the home page's route asks a signed-out user to log in first: the user signs in
                // with the password of the stand-in's user 20001, then opens the app again
                Activity login = open(next);
                show("Login", login, "target/start-login.png");
                click(login, "密码登录");
                Activity password = open(shadowOf(app).getNextStartedActivity());
                ((EditText) password.findViewById(R.id.et_username)).setText("13800000001");
                ((EditText) password.findViewById(R.id.et_password)).setText("abc12345");
                ScreenTestEnv.tap(password.findViewById(R.id.checkBox));
                show("Password login", password, "target/start-login-password.png");
                click(password, "登录");
                settle();
                System.out.println("-- signed in: " + password.isFinishing() + "; the user opens the app again");
                Activity again = open(launch);
                show("Splash", again, "target/start-splash-again.png");
                // The same 3600 ms as the first splash.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
                next = shadowOf(app).getNextStartedActivity();
            }
            screen = open(next);
            settle();
        }
        if (!(screen instanceof HomeActivity)) {
            throw new AssertionError("the start ended on " + screen);
        }
        // the home tab: a tab per subject chosen, the first one's question bank (daily practice, chapter progress, entries)
        show("Home, question-bank tab", screen, "target/start-home.png");
        popUps(screen);
        // further down the same page: the banner and the cards
        RecyclerView cards = ScreenTestEnv.find(screen.getWindow().getDecorView(), RecyclerView.class);
        // Drags until the list can no longer scroll down; i numbers the screenshots from 1.
        for (int i = 1; cards.canScrollVertically(1); i++) {
            System.out.println("-- the user drags the page up");
            // Three quarters of the height, in whole pixels: 1000 high drags 750.
            ScreenTestEnv.drag(cards, cards.getHeight() * 3 / 4);
            settle();
            show("Home, banner and cards " + i, screen, "target/start-home-cards" + i + ".png");
        }
        click(screen, "我的");
        settle();
        show("Me", screen, "target/start-me.png");
    }

    /**
     * The home page's pop-ups as the user meets them, one after the other: the first start's
     * guide tapped through page by page, each dialog shown and closed with the back key, or its
     * close button where back leaves it open.
     */
    private static void popUps(Activity home) throws Exception {
        // A fixed 40 rounds of 500 ms app time and 100 ms real time: 20 s on the app's clock,
        // about 4 s of wall time. Pop-ups may come late, so the loop does not stop at the first
        // quiet round.
        int guidePages = 0;
        View closed = null;
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
            List<View> windows = ScreenTestEnv.windows(home);
            // The last window is the one on top.
            View pop = windows.get(windows.size() - 1);
            // Only the activity's own window: nothing to take this round.
            if (pop == home.getWindow().getDecorView()) {
                continue;
            }
            // A popup window's decor is taken for a guide page. The first child is followed down
            // to a view that takes clicks, or to a leaf.
            if (pop.getClass().getSimpleName().equals("PopupDecorView")) {
                View page = pop;
                while (!page.hasOnClickListeners() && page instanceof ViewGroup) {
                    page = ((ViewGroup) page).getChildAt(0);
                }
                ScreenTestEnv.tap(page);
                guidePages++;
            } else if (pop == closed) {
                // back leaves it open: the user taps its close button
                System.out.println("-- back leaves it open; the user taps its close button");
                ScreenTestEnv.tap(com.zaltenex.newclass.MallJourney.closeButton(pop));
            } else {
                show("Home, pop-up", home, "target/start-home-popup.png");
                System.out.println("-- the user closes it (back)");
                // Down and up, so a back handler on either event sees a full press.
                pop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                pop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                // Remembered so that the next round can tell whether back closed it.
                closed = pop;
            }
        }
        System.out.println("-- the user taps through the home guide: " + guidePages + " pages");
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("== opens " + type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the screen's background work (the stand-in's answers) come back. */
    private static void settle() throws InterruptedException {
        // About 3 s of real time for background work to post its results. idle() only runs tasks
        // already due; it does not move the app's clock on.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Prints the texts of the visible views of the activity's windows and draws them into a PNG. */
    private static void show(String title, Activity activity, String png) throws Exception {
        // Pending main-thread tasks run first, so the screen is current.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + title + ": " + activity.getClass().getName());
        List<View> windows = ScreenTestEnv.windows(activity);
        View decor = activity.getWindow().getDecorView();
        // The decor must be laid out: createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windows) {
            if (root != decor) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    // The dim is drawn by hand: dimAmount 0.5 gives alpha 127.
                    canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                }
                canvas.save();
                // Other windows are centred: a 1080-wide bitmap and an 800-wide dialog give an x
                // offset of 140.
                canvas.translate((bitmap.getWidth() - root.getWidth()) / 2f, (bitmap.getHeight() - root.getHeight()) / 2f);
                root.draw(canvas);
                canvas.restore();
            } else {
                root.draw(canvas);
            }
        }
        // printed once drawn: a pager's page change is scrolled into place as it draws
        for (View root : windows) {
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            System.out.println("  [" + root.getClass().getSimpleName() + "] " + String.join(" | ", texts));
        }
        // The latest toast of the whole run, which may come from an earlier screen.
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("  [Toast] " + toast);
        }
        File file = new File(png);
        // Creates target/ if it is missing. Every png path given here has a parent directory.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file.getPath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // getGlobalVisibleRect is false for a view clipped out of sight.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                // Trimmed, with newlines turned to spaces, so each text stays on one printed line.
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void click(Activity activity, String text) {
        System.out.println("-- the user taps \"" + text + "\"");
        ScreenTestEnv.tap(activity, text);
    }

}
