/*
 * Full-screen, non-dismissable tip popup with a main line and a sub line. It also keeps an integer
 * mode that callers set and read back; nothing in this class acts on it.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.player.R;

public class VideoPauseTipsWindow extends CustomPopupWindow {

    /**
     * These are the intended values for mode; setMode does not check them.
     */
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;
    public static final int MODE_TERTIARY = 3;

    private TextView tipsText;
    private TextView tipsSubText;

    private int mode = MODE_PRIMARY;

    public VideoPauseTipsWindow(Context context) {
        super(context);

        inflateContent(R.layout.layout_window_video_pause_tips);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent_background));

        tipsText = (TextView) findViewInContent(R.id.tips_text);
        tipsSubText = (TextView) findViewInContent(R.id.tips_text1);

        // The popup is sized to the whole screen.
        setWidth(DisplayUtils.getScreenWidth(getContext()));
        setHeight(DisplayUtils.getScreenHeight(getContext()));
        // Touches outside do not close it, so callers must dismiss it themselves.
        setOutsideTouchable(false);
    }

    public void setTipsText(String text) {
        tipsText.setText(text);
    }

    public void setTipsSubText(String text) {
        tipsSubText.setText(text);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
