/*
 * Takes over screen brightness for the player window, then hands it back. On creation it reads the
 * system brightness and mode, switches automatic mode to manual, and reapplies any saved user
 * brightness. setBrightness changes both the window's brightness and the system setting, and
 * remembers the last value. restoreSystemBrightness puts back the captured value and mode, and
 * saveUserBrightness stores the last value for the next run.
 */
package io.vov.vitamio.caidao;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 亮度管理类
 */

public class BrightnessManager {

    /**
     * The scale used to turn a 0–255 value into the window's 0..1 brightness fraction.
     */
    public static float maxBrightness = 255;
    public static final String PREFS_NAME = "Brightness";
    public static final String KEY_USER_BRIGHTNESS = "value_user_brightness";
    /**
     * The original system mode and brightness, captured once so restoreSystemBrightness can put
     * them back.
     */
    private int brightnessMode;
    private int systemBrightness;
    private int lastBrightness;

    private Context context;

    public BrightnessManager(Context c) {
        context = c;
        try {
            // Any failure in this block, including writing the setting, is swallowed, so the
            // object is still usable with default field values.
            brightnessMode = Settings.System.getInt(
                    context.getContentResolver(),
                    "screen_brightness_mode");
            lastBrightness = systemBrightness = Settings.System.getInt(
                    context.getContentResolver(), "screen_brightness");

            // Mode 1 is automatic; it is switched to manual so that manual brightness values take
            // effect.
            if (brightnessMode == 1) {
                Settings.System.putInt(context.getContentResolver(),
                        "screen_brightness_mode", 0);
            }
            loadUserBrightness();
        } catch (Exception ignored) {
        }
    }


    /**
     * Looks up the framework's maximum brightness integer by resource name; 255 is returned if the
     * resource is missing or the lookup throws.
     */
    private int getMaxSystemBrightness() {
        try {
            Resources system = Resources.getSystem();
            int resId = system.getIdentifier("config_screenBrightnessSettingMaximum",
                    "integer", "android");
            if (resId != 0) {
                return system.getInteger(resId);
            }
        } catch (Exception ignored) {

        }

        return 255;
    }

    private void loadUserBrightness() throws Exception {
        SharedPreferences prefs = context.getSharedPreferences(
                PREFS_NAME, 0);
        // Only a stored value is applied; with no saved key the current brightness is left alone.
        if (prefs.contains(KEY_USER_BRIGHTNESS)) {
            setBrightness(prefs.getInt(KEY_USER_BRIGHTNESS, systemBrightness));
        }
    }

    /**
     * The context must be an Activity, because the window attributes are reached through a cast.
     */
    public void setBrightness(float brightness) {
        // Values above 255 are capped at 255; negative values become 1, not 0.
        brightness = brightness > 255 ? 255 : brightness;
        if (brightness < 0)
            brightness = 1;
        // Compared as an int, so 120.4 after 120 does nothing; this also skips repeated calls with
        // the same value.
        if (lastBrightness == (int) brightness) {
            return;
        }
        // For example, 128 / 255 gives about 0.5 for the window override.
        float brightnessRate = (brightness / maxBrightness);
        WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                .getAttributes();
        lp.screenBrightness = brightnessRate;
        ((Activity) context).getWindow().setAttributes(lp);
        try {
            Settings.System.putInt(context.getContentResolver(),
                    "screen_brightness", (int) brightness);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Updated only after both writes, so a skipped call leaves it unchanged.
        lastBrightness = (int) brightness;
    }

    public void restoreSystemBrightness() {
        setBrightness(systemBrightness);
        // Automatic mode is turned back on only if it was on at construction.
        if (brightnessMode == 1) {
            try {
                Settings.System.putInt(context
                                .getContentResolver(),
                        "screen_brightness_mode", 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves lastBrightness; apply writes it in the background and reports no errors.
     */
    public void saveUserBrightness() {
        SharedPreferences prefs = context.getSharedPreferences(
                PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_USER_BRIGHTNESS, lastBrightness);
        editor.apply();
    }

    public int getLastBrightness() {
        return lastBrightness;
    }

}
