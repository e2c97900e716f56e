/*
 * Square popup with an icon, a title and a progress bar. Callers use it as a live indicator,
 * setting its icon and text and feeding it max and current values through these setters.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.player.R;

public class SeekBarWindow extends CustomPopupWindow {
    private ImageView iconView;
    private TextView titleView;
    private ProgressBar progressBar;

    public SeekBarWindow(Context context) {
        super(context);
        inflateContent(R.layout.layout_window_seekbar);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.window_backgroud));
        iconView = (ImageView) findViewInContent(R.id.icon);
        titleView = (TextView) findViewInContent(R.id.title);
        progressBar = (ProgressBar) findViewInContent(R.id.progressbar);

        // The same 140 dp value sets both width and height, so the window is square.
        int targetWidth = DisplayUtils.dp2px(context,140);
        setWidth(targetWidth);
        setHeight(targetWidth);
    }

    public void setTitleResource(int resourceId) {
        titleView.setText(resourceId);
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    public void setIconResource(int resourceId) {
        iconView.setImageResource(resourceId);
    }

    /**
     * ProgressBar clamps progress to max, so set the max before the value.
     */
    public void setProgressMax(int max) {
        progressBar.setMax(max);
    }

    public void setProgressValue(int current) {
        progressBar.setProgress(current);
    }
}
