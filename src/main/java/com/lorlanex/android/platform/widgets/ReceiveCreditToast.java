/*
 * Shows a short, centred toast from a custom layout, with the message in the first text view and
 * the credit amount after a fixed prefix in the second.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlanex.android.platform.R;

public class ReceiveCreditToast extends Toast {
    public ReceiveCreditToast(Context context, CharSequence exp, int credit) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.platform_window_integration_tips, null);
        TextView tv1 = view.findViewById(R.id.text1);
        TextView tv2 = view.findViewById(R.id.text2);
        tv1.setText(exp);
        // The credit integer is joined onto the fixed prefix, so a value of 5 shows the prefix
        // followed by 5.
        tv2.setText("获得 " + credit);
        setDuration(LENGTH_SHORT);
        setView(view);
        setGravity(Gravity.CENTER, 0, 0);
    }
}
