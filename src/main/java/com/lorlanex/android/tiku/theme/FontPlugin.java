/*
 * Holds the app's text size in a lazily created singleton, limited to 14, 16 or 19. The
 * constructor reads the saved size from EduPrefStore. setFontSize writes back the normalized
 * value, so the stored size and the in-memory size match after each set.
 */
package com.lorlanex.android.tiku.theme;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

public class FontPlugin {

    public static class FontSize {
        public static final int SMALL = 14;
        public static final int MEDIUM = 16;
        public static final int LARGE = 19;
    }

    private static FontPlugin instance;

    private int fontSize;

    public FontPlugin() {
        int fontSize = EduPrefStore.getInstance().getFontSize(TikuApp.getInstance2());
        this.fontSize = normalizeSize(fontSize);
    }

    public static FontPlugin getInstance() {
        if (instance == null) {
            instance = new FontPlugin();
        }
        return instance;
    }

    public void setFontSize(int size) {
        this.fontSize = normalizeSize(size);
        EduPrefStore.getInstance().setFontSize(TikuApp.getInstance2(), fontSize);
    }

    public int getFontSize() {
        return fontSize;
    }

    private int normalizeSize(int size) {
        // Any other value becomes 16; for example, 18 is kept and stored as 16.
        switch (size) {
            case FontSize.SMALL:
            case FontSize.LARGE:
            case FontSize.MEDIUM:
                return size;
            default:
                return FontSize.MEDIUM;
        }
    }

}
