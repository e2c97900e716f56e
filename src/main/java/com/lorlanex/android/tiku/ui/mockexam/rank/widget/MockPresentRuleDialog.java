/*
 * Dialog that shows rule text supplied by the caller, with a close icon that dismisses it. The
 * constructor inflates the layout, wires the close click and clears the window background.
 * setContentText fills the text, and showCentered sets the window gravity to center before
 * showing.
 */
package com.lorlanex.android.tiku.ui.mockexam.rank.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorlanex.android.tiku.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class MockPresentRuleDialog extends Dialog {
    private TextView contentView;

    public MockPresentRuleDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    public MockPresentRuleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_mock_present_rule);
        contentView = findViewById(R.id.text_content);
        findViewById(R.id.icon_close).setOnClickListener(v -> {
            dismiss();
            // The click is reported to the Sensors Data tracker after the dialog is dismissed.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A transparent window background lets only the inflated layout's own drawing show, rather
        // than the theme's window background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setContentText(CharSequence charSequence) {
        contentView.setText(charSequence);
    }

    public void showCentered() {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Gravity is written into the window attributes before show(), so the dialog opens
        // centered on screen.
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        show();
    }
}
