package com.lorlanex.android.tiku;

import android.view.View;

/** A user's tap on what a screen shows: a finger on the text (ScreenTestEnv.tap). */
public final class Taps {

    private Taps() {
    }

    /** Taps the first text under root drawn inside its window that contains text; fails when there is none. */
    public static void tap(View root, String text) {
        View target = ScreenTestEnv.findText(root, text, false);
        if (target == null) {
            // The failure message lists every text under root, so a wrong or missing label shows
            // what the screen held instead.
            throw new AssertionError("no \"" + text + "\" in " + ScreenTestEnv.texts(root));
        }
        ScreenTestEnv.tap(target);
    }
}
