/*
 * A modal dialog collects a coupon exchange code and hands it to a caller-supplied listener. The
 * constructor inflates the layout, then wires a text watcher that turns the exchange button on or
 * off as the input changes, plus click handlers for exchange and close. Until a listener is set,
 * an exchange tap is only tracked. showCentered centres the window, then shows it.
 */
package com.zaltenex.newclass.coupon;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.order.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExchangeCouponCodeDialog extends Dialog {

    private TextView exchangeButton;
    private EditText codeInput;
    /**
     * Stays null until setEventListener is called; onClick checks for null, so a tap before then
     * forwards nothing.
     */
    private EventListener listener;

    public ExchangeCouponCodeDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    public ExchangeCouponCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.order_coupon_exchange_code_dialog);

        codeInput = findViewById(R.id.text_input);
        exchangeButton = findViewById(R.id.text_exchange);

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Only a zero-length text disables the button; whitespace such as "  " counts as
                // content and enables it.
                if (!TextUtils.isEmpty(content)) {
                    exchangeButton.setEnabled(true);
                } else {
                    exchangeButton.setEnabled(false);
                }
            }
        });

        exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    // The raw, untrimmed text is passed on, and the dialog is not dismissed here,
                    // so closing after an exchange is up to the caller.
                    listener.onExchange(codeInput.getEditableText().toString());
                }
                // Runs after the listener call, and also when no listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.icon_close).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Colour 0 is fully transparent, so the theme's default window background is not drawn
        // behind the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding codes.
     */
    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void showCentered() {
        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.gravity = Gravity.CENTER;
        // The attributes object is edited in place, so it must be written back for the new gravity
        // to apply.
        window.setAttributes(attrs);
        show();
    }

    public interface EventListener {
        void onExchange(String exchangeCouponCode);
    }
}
