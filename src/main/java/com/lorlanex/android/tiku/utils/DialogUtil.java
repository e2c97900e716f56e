/*
 * Shows alert dialogs built with CommonDialog.Builder from a caller's title, message and button
 * labels; a button is added only when its label is non-empty. One overload wraps plain Runnables
 * into CommonDialog click listeners and marks the dialog cancelable. The other passes the
 * listeners through and does not call setCancelable. A private helper class inflates a custom
 * layout with a title, a message and two buttons that start hidden. It shows a button when given
 * text or a Runnable, runs the Runnable on click and then reports the click to the Sensors Data
 * auto-tracking helper.
 */
package com.lorlanex.android.tiku.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.tiku.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogUtil {

    public static Dialog showAlertDialog(Context context, String title, String msg, String positiveBtn, String negativeBtn, final Runnable positiveRunnable, final Runnable negativeRunnable) {
        CommonDialog.Builder builder = new CommonDialog.Builder(context)
                .setTitle(title)
                .setMessage((CharSequence) msg);
        // A null or empty label means no positive button at all, even if a Runnable is given.
        if (!TextUtils.isEmpty(positiveBtn)) {
            // When positiveRunnable is null, the button is still added, with a null listener
            // passed to the builder.
            CommonDialog.OnButtonClickListener l = null;
            if (positiveRunnable != null) {
                l = new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        positiveRunnable.run();
                    }
                };
            }
            builder.setPositiveButton(positiveBtn, l);
        }
        if (!TextUtils.isEmpty(negativeBtn)) {
            // As on the positive side, a null Runnable leaves the listener null while the button
            // is still added.
            CommonDialog.OnButtonClickListener l = null;
            if (negativeRunnable != null) {
                l = new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        negativeRunnable.run();
                    }
                };
            }
            builder.setNegativeButton(negativeBtn, l);
        }
        builder.setCancelable(true);
        // show() both builds and displays the dialog; the returned Dialog lets the caller dismiss
        // it later.
        return builder.show();
    }

    public static Dialog showAlertDialog(Context context, String title, String msg,
                                         String positiveBtn, CommonDialog.OnButtonClickListener positiveListener,
                                         String negativeBtn, CommonDialog.OnButtonClickListener negativeListener){
        CommonDialog.Builder builder = new CommonDialog.Builder(context)
                .setTitle(title)
                .setMessage((CharSequence) msg);

        if (!TextUtils.isEmpty(positiveBtn)) {
            builder.setPositiveButton(positiveBtn, positiveListener);
        }

        if (!TextUtils.isEmpty(negativeBtn)) {
            builder.setNegativeButton(negativeBtn, negativeListener);
        }
        // Unlike the Runnable overload, this one does not call setCancelable.
        return builder.show();
    }

    private static class DialogViewCreator {
        View mView;
        TextView mTitle;
        TextView mMsg;
        TextView mPositive;
        TextView mNegative;

        public DialogViewCreator(Context context) {
            // A throwaway LinearLayout is passed as the parent with attachToRoot false. This
            // resolves the root's layout attributes against a parent without attaching the view
            // anywhere.
            mView = LayoutInflater.from(context).inflate(R.layout.view_back_tip_popwindow, new LinearLayout(context), false);
            init(context);
        }

        private void init(Context ctx) {
            mTitle = ((TextView) mView.findViewById(R.id.tv_warn));
            mMsg = ((TextView) mView.findViewById(R.id.tv_message));
            mPositive = ((TextView) mView.findViewById(R.id.btn_save));
            mNegative = ((TextView) mView.findViewById(R.id.btn_cancel));
            // Both buttons start hidden; a setter must be called to show either one.
            mPositive.setVisibility(View.GONE);
            mNegative.setVisibility(View.GONE);
        }

        public View get() {
            return mView;
        }

        public void setTitle(CharSequence title) {
            if (mTitle != null)
                mTitle.setText(title);
        }

        public void setMessage(CharSequence msg) {
            if (mMsg != null)
                mMsg.setText(msg);
        }

        public void setPositiveButton(CharSequence btnTxt, final Runnable runnable) {
            // The button stays hidden only when both the text and the Runnable are null. Text
            // alone shows it with no action, and a Runnable alone shows it with null text.
            if (btnTxt == null && runnable == null) {
                mPositive.setVisibility(View.GONE);
            } else {
                mPositive.setVisibility(View.VISIBLE);
                mPositive.setText(btnTxt);
                mPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (runnable != null) {
                            runnable.run();
                        }
                        // The click is reported to tracking after the Runnable step, including
                        // when the Runnable is null.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }

        public void setNegativeButton(CharSequence btnTxt, final Runnable runnable) {
            if (btnTxt == null && runnable == null) {
                mNegative.setVisibility(View.GONE);
            } else {
                mNegative.setVisibility(View.VISIBLE);
                mNegative.setText(btnTxt);
                mNegative.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (runnable != null) {
                            runnable.run();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    private static void computePosition(final Context context, WindowManager.LayoutParams param) {
        // Only size and gravity are set: the window wraps its content and sits centered.
        param.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        param.gravity = Gravity.CENTER;
    }
}
