/*
 * Shows a long-duration toast whose custom view, built from material_layout_toast, holds a title
 * and a message; showToast constructs one and shows it at once.
 */
package com.lorlanex.android.tiku.ui.material.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlanex.android.tiku.R;

/**
 * 带标题和消息内容的长时 Toast
 */

public class MaterialToast extends Toast {

    public MaterialToast(Context context, CharSequence title, CharSequence msg) {
        super(context);
        // Inflated without a parent, so the layout's root gets no layout params from a container;
        // the view is handed to the toast by setView.
        View toastView = LayoutInflater.from(context).inflate(R.layout.material_layout_toast, null);
        TextView titleView = toastView.findViewById(R.id.title);
        TextView msgView = toastView.findViewById(R.id.message);
        msgView.setText(msg);
        titleView.setText(title);
        setDuration(Toast.LENGTH_LONG);
        setView(toastView);
    }

    public static void showToast(Context context, CharSequence title, CharSequence msg) {
        MaterialToast toast = new MaterialToast(context, title, msg);
        toast.show();
    }
}
