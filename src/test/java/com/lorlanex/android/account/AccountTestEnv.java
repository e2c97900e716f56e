package com.lorlanex.android.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlanex.android.account.ui.activity.PasswordLoginActivity;
import com.lorlanex.android.tiku.ScreenTestEnv;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** What the account screens' tests do as the user: sign in, tap, type, read the toasts. */
public final class AccountTestEnv {

    private AccountTestEnv() {
    }

    /** Signs in on the password login screen against the stand-in, as the user does. */
    public static void logIn(String account, String password) throws Exception {
        // setup() takes the screen through create, start and resume, so its fields exist before
        // they are filled.
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // The box must be checked before the tap, or the login sends nothing.
        ScreenTestEnv.tap(login.findViewById(R.id.checkBox));
        ScreenTestEnv.tap(login.findViewById(R.id.btn_finish));
        // Returns once the screen finishes, which is what a successful sign-in does.
        ScreenTestEnv.await(login::isFinishing);
    }

    /** Opens the screen that the app asked for last, keeping its controller (for resuming it later). */
    public static <T extends Activity> ActivityController<T> open(Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each started screen opens
        // once; a null or different intent fails here instead of building the wrong screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to be started, was " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Taps the shown view with this text (or the row holding it). */
    public static void tap(Activity activity, String text) {
        ScreenTestEnv.tap(activity, text);
    }

    /** Taps the view with this text (or the row holding it) under root, e.g. a dialog's window. */
    public static void tap(View root, String text) {
        View view = ScreenTestEnv.findText(root, text);
        assertTrue("no \"" + text + "\" shown", view != null);
        ScreenTestEnv.tap(view);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * All the text of the latest toast, or null. The app's toasts have views of their own, which
     * the system shows over the screen (Robolectric attaches them to no window).
     */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast without its own view is read from its set text; String.valueOf turns a missing
        // text into "null" rather than null.
        return toast.getView() == null ? String.valueOf(ShadowToast.getTextOfLatestToast()) : textOf(toast.getView());
    }

    private static String textOf(View view) {
        // A hidden view adds no text, and neither does anything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        // Texts are joined depth-first with no separator, a view's own text before its children's.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(textOf(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }
}
