package com.lorlanex.android.tiku;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A user's tap on what a screen shows: the text's nearest clickable view gets the click. */
public final class Taps {

    private Taps() {
    }

    /** Taps the first shown text under root that contains text; fails when there is none. */
    public static void tap(View root, String text) {
        View target = find(root, text);
        if (target == null) {
            throw new AssertionError("no \"" + text + "\" in " + ScreenTestEnv.texts(root));
        }
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
