/*
 * Builds a dialog from a fixed layout with an optional title, an optional message and up to two
 * visible buttons. CustomAlertDialogBuilder only records settings in its fields; nothing is
 * inflated until create(). create() inflates the layout, shows or hides the title and message, and
 * picks a button layout from which button texts are set. It then wires the click handlers,
 * attaches any dismiss or key listener, and applies the cancel flags. Positive and neutral clicks
 * always dismiss the dialog, while a negative click dismisses it only when autoDismiss is set.
 */
package com.ixlelor.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixlelor.fql_pay.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Dialog built by CustomAlertDialogBuilder; the builder always passes the ixlelor_alert_dialog
 * style as the theme.
 */
public class CustomAlertDialog extends Dialog {
    public CustomAlertDialog(Context context) {
        super(context);
    }

    public CustomAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Setters may be called in any order and return the builder for chaining. A later call to the
     * same setter overwrites the earlier value, and the int overloads resolve the resource text at
     * call time through the stored context.
     */
    public static class CustomAlertDialogBuilder {
        private Context context;
        private CharSequence title, message;
        private CharSequence positiveText, negativeText, neutralText;
        private DialogInterface.OnClickListener positiveListener, negativeListener, neutralListener;
        private View contentView;
        /**
         * Defaults: back/cancel closes the dialog, touching outside does not, a negative click
         * dismisses, and the message is centred.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = false;
        /**
         * Read only by the negative button handler; the positive and neutral handlers dismiss
         * regardless of this flag.
         */
        private boolean autoDismiss = true;
        /**
         * Applied to the message view only, not to the title or buttons.
         */
        private int gravity = Gravity.CENTER;
        private DialogInterface.OnDismissListener dismissListener;
        private DialogInterface.OnKeyListener keyListener;

        public CustomAlertDialogBuilder(Context context) {
            this.context = context;
        }

        public CustomAlertDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public CustomAlertDialogBuilder setMessage(int resId) {
            message = context.getText(resId);
            return this;
        }

        public CustomAlertDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public CustomAlertDialogBuilder setTitle(int resId) {
            title = context.getText(resId);
            return this;
        }

        public CustomAlertDialogBuilder setPositiveButton(int resId,
                                                          final DialogInterface.OnClickListener listener) {
            positiveText = context.getText(resId);
            positiveListener = listener;
            return this;
        }

        /**
         * A non-empty neutral text overrides both other buttons in create(): it is shown in the
         * positive view, the negative view is hidden, and the positive and negative texts are
         * ignored.
         */
        public CustomAlertDialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            neutralText = text;
            neutralListener = listener;
            return this;
        }

        public CustomAlertDialogBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public CustomAlertDialogBuilder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public CustomAlertDialogBuilder setNegativeButton(int resId,
                                                          final DialogInterface.OnClickListener listener) {
            negativeText = context.getText(resId);
            negativeListener = listener;
            return this;
        }

        public CustomAlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public CustomAlertDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public CustomAlertDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public CustomAlertDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener keyListener) {
            this.keyListener = keyListener;
            return this;
        }

        public CustomAlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CustomAlertDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each call inflates a fresh view and makes a new dialog, and the click handlers close
         * over that dialog instance.
         */
        public CustomAlertDialog create() {
            final CustomAlertDialog dialog = new CustomAlertDialog(context, R.style.ixlelor_alert_dialog);

            LayoutInflater inflater = LayoutInflater.from(context);
            View dialogView = inflater.inflate(R.layout.ixlelor_alert_dialog, null, false);
            TextView mTvDialogTitle = (TextView) dialogView.findViewById(R.id.mTvDialogTitle);
            TextView mTvContent = (TextView) dialogView.findViewById(R.id.mTvDialogContent);
            TextView mTvPositive = (TextView) dialogView.findViewById(R.id.mTvPositive);
            TextView mTvNegative = (TextView) dialogView.findViewById(R.id.mTvNegative);
            View mVBtnDividerLine = dialogView.findViewById(R.id.mVBtnDividerLine);
            // Overwritten on every create(), so the field always holds the view from the latest
            // call.
            this.contentView = dialogView;
            mTvContent.setGravity(gravity);
            // TextUtils.isEmpty treats both null and "" as empty, so an unset title or one set to
            // "" both hide the view.
            if (!TextUtils.isEmpty(title)) {
                mTvDialogTitle.setVisibility(View.VISIBLE);
                mTvDialogTitle.setText(title);
            } else {
                mTvDialogTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(message)) {
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setText(message);
            } else {
                mTvContent.setVisibility(View.GONE);

            }
            // The branches pick exactly one button layout. For example, negative "Cancel" with no
            // positive text skips the first branch and takes the second: the divider and positive
            // view are hidden, and the negative view gets the single-button background.
            if (!TextUtils.isEmpty(neutralText)) {
                mTvNegative.setVisibility(View.GONE);
                mVBtnDividerLine.setVisibility(View.GONE);
                mTvPositive.setBackgroundResource(R.drawable.ixlelor_basis_button_background);
                // The neutral button gets a warning text colour, unlike the positive-only layout,
                // which keeps the layout's text colour.
                mTvPositive.setTextColor(context.getResources().getColor(R.color.ixlelor_warning_stroke_color));
                mTvPositive.setText(neutralText);
            } else if (!TextUtils.isEmpty(negativeText) && TextUtils.isEmpty(positiveText)) {
                mVBtnDividerLine.setVisibility(View.GONE);
                mTvPositive.setVisibility(View.GONE);
                mTvNegative.setBackgroundResource(R.drawable.ixlelor_basis_button_background);
                mTvNegative.setText(negativeText);
            } else if (TextUtils.isEmpty(negativeText) && !TextUtils.isEmpty(positiveText)) {
                mVBtnDividerLine.setVisibility(View.GONE);
                mTvNegative.setVisibility(View.GONE);
                mTvPositive.setBackgroundResource(R.drawable.ixlelor_basis_button_background);
                mTvPositive.setText(positiveText);
            } else if (!TextUtils.isEmpty(negativeText) && !TextUtils.isEmpty(positiveText)) {
                mTvPositive.setText(positiveText);
                mTvNegative.setText(negativeText);
            } else {
                // No button text at all: both buttons and the divider are hidden, so only
                // cancelling or code can close the dialog.
                mVBtnDividerLine.setVisibility(View.GONE);
                mTvPositive.setVisibility(View.GONE);
                mTvNegative.setVisibility(View.GONE);
            }
            // The listener runs before dismiss(), so it sees the dialog still showing; a null
            // listener just dismisses. The click is then reported to the analytics helper.
            mTvPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            mTvNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                    // With autoDismiss false, the negative listener must close the dialog itself
                    // if it should close.
                    if (autoDismiss) {
                        dialog.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // This replaces the positive handler set above, because the neutral text now occupies
            // the positive view. The neutral listener receives BUTTON_POSITIVE as its button code.
            if (!TextUtils.isEmpty(neutralText)) {
                mTvPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (neutralListener != null) {
                            neutralListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            if (dismissListener != null) {
                dialog.setOnDismissListener(dismissListener);
            }
            if (keyListener != null) {
                dialog.setOnKeyListener(keyListener);
            }

            // The content view is set before the cancel flags. Both flags are always applied, so
            // the builder defaults hold when their setters were never called.
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

            return dialog;
        }
    }
}
