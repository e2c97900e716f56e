/*
 * Guide popup for the video screen, built on GuideWindow's layout and its dismiss-on-tap
 * behaviour. It adds a button that closes it and bolds two labels. The last two characters of each
 * label are coloured. showIfAttached shows it centred only when the anchor view already has a
 * window.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorlanex.android.player.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VideoGuideWindow extends GuideWindow {

    private Button tryButton;
    private TextView leftText, rightText;

    public VideoGuideWindow(Context context) {
        // The superclass inflates this layout and installs the outside-touch, tap and back-key
        // dismiss handlers.
        super(context,R.layout.layout_video_guide_window);
        tryButton = (Button) getContentView().findViewById(R.id.try_button);
        // The button handles its own clicks, so a tap on it closes the window through this
        // listener.
        tryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        leftText = (TextView) getContentView().findViewById(R.id.left_text);
        leftText.getPaint().setFakeBoldText(true);
        rightText = (TextView) getContentView().findViewById(R.id.right_text);
        rightText.getPaint().setFakeBoldText(true);
        int color = Color.parseColor("#19b8f2");

        SpannableString spannableString = new SpannableString(leftText.getText());
        // The span covers the last two characters of the label, so the text must be at least two
        // characters long or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(color), spannableString.length()-2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        leftText.setText(spannableString);

        spannableString = new SpannableString(rightText.getText());
        spannableString.setSpan(new ForegroundColorSpan(color), spannableString.length()-2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rightText.setText(spannableString);
    }

    public void showIfAttached(View view) {
        // A view without a window token is not attached yet, and showing a popup then would fail,
        // so the call is skipped.
        if (view != null && view.getWindowToken() != null) {
            showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }
}
