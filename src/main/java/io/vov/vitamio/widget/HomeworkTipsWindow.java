/*
 * Small fixed-size tip popup with one underlined, clickable text. Callers attach the click action
 * through setClickListener.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.player.R;

public class HomeworkTipsWindow extends CustomPopupWindow {
    private TextView clickText;

    public HomeworkTipsWindow(Context context) {
        super(context);

        inflateContent(R.layout.layout_window_homework_tips);
        // This replaces the base class's transparent background with the layout's drawable.
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent_background));
        clickText = (TextView) findViewInContent(R.id.click_text);
        // setFlags replaces every paint flag, so only the underline flag stays set.
        clickText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        setWidth(DisplayUtils.dp2px(context, 88));
        setHeight(DisplayUtils.dp2px(context, 35));
        setOutsideTouchable(true);
    }

    public void setClickListener(View.OnClickListener listener){
        clickText.setOnClickListener(listener);
    }
}
