package com.zaltenex.ghost.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltenex.edu.R;

/**
 * Content of a confirm dialog, inflated from one of several layouts. Each layout holds some of
 * the views title, icon, message, close, positive and negative button (by the ids below); what a
 * layout lacks is skipped. A button click calls its listener, then dismisses the dialog.
 */
public class CommonDialogView extends FrameLayout {

    public CommonDialogView(Context context) {
        super(context);
    }

    public static class Builder {
        /**
         * The builder fills this dialog. Its context inflates the layout.
         */
        private final Dialog dialog;
        private int layoutRes;
        private CharSequence title;
        private CharSequence message;
        private int iconRes;
        private boolean closeVisible;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Dialog dialog) {
            this.dialog = dialog;
        }

        public Builder setLayout(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setCloseVisible(boolean visible) {
            this.closeVisible = visible;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            // This is applied to the dialog at once, not stored, so its order among the setters
            // does not matter.
            dialog.setCancelable(cancelable);
            return this;
        }

        /**
         * The content view alone; the caller puts it into the dialog.
         */
        public CommonDialogView build() {
            CommonDialogView view = new CommonDialogView(dialog.getContext());
            // attachToRoot puts the layout's views inside this frame, so the findViewById calls
            // below search them. layoutRes must be set first, since the default 0 is not a layout
            // and inflate throws.
            LayoutInflater.from(dialog.getContext()).inflate(layoutRes, view, true);

            TextView titleView = view.findViewById(R.id.lc_dlg_common_title);
            if (titleView != null) {
                titleView.setText(title);
                // A null title hides the view. An empty title keeps it visible but blank.
                titleView.setVisibility(title == null ? GONE : VISIBLE);
            }
            TextView messageView = view.findViewById(R.id.lc_dlg_common_message);
            if (messageView != null) {
                // The message view stays visible even when the message is null.
                messageView.setText(message);
            }
            ImageView iconView = view.findViewById(R.id.lc_dlg_common_icon);
            // iconRes 0 leaves the image the layout already has.
            if (iconView != null && iconRes != 0) {
                iconView.setImageResource(iconRes);
            }
            View closeView = view.findViewById(R.id.lc_dlg_common_close);
            if (closeView != null) {
                closeView.setVisibility(closeVisible ? VISIBLE : GONE);
                // Close dismisses without calling either button listener.
                closeView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
            bindButton(view.findViewById(R.id.lc_dlg_common_positive), positiveText, positiveListener,
                    DialogInterface.BUTTON_POSITIVE);
            bindButton(view.findViewById(R.id.lc_dlg_common_negative), negativeText, negativeListener,
                    DialogInterface.BUTTON_NEGATIVE);
            return view;
        }

        private void bindButton(View button, CharSequence text, final DialogInterface.OnClickListener listener,
                                final int which) {
            if (button == null) {
                return;
            }
            // A null text hides the button. A text with a null listener still shows the button,
            // and a click only dismisses.
            if (text == null) {
                button.setVisibility(GONE);
                return;
            }
            // A button that is not a TextView keeps its layout's look; only its click is bound.
            if (button instanceof TextView) {
                ((TextView) button).setText(text);
            }
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener runs before dismiss, with the dialog and BUTTON_POSITIVE or
                        // BUTTON_NEGATIVE.
                        listener.onClick(dialog, which);
                    }
                    dialog.dismiss();
                }
            });
        }

        /**
         * The dialog with this content set, not yet shown.
         */
        public Dialog create() {
            // Each call inflates a fresh view, so calling create or show again rebuilds the
            // content.
            dialog.setContentView(build());
            return dialog;
        }

        public Dialog show() {
            create();
            dialog.show();
            return dialog;
        }
    }
}
