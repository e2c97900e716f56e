/*
 * Shows a published-answer message ("title：answer") that dismisses itself 5 seconds after the
 * latest call. The timer runs through a Handler subclass built on WeakEventHandler with this
 * dialog as its target. Each new message restarts the countdown, and an early dismiss removes the
 * pending message. In landscape the popup is centred; in portrait it sits at the top centre.
 */
package com.zaltenex.edu.module.answercard.widget;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.weak.WeakEventHandler;

public class PublishAnswerDialog extends FineDialog {

    /**
     * Built with this dialog as its target, so onMessage receives the dialog as ref when a delayed
     * message arrives.
     */
    private Handler handler = new MyEventHandler().setTarget(this);
    private TextView publishText;

    public PublishAnswerDialog(Context context, GroupManager groupManager) {
        super(context);
        setDimEnabled(false);
        setOutsideTouchable(false);
        setCanceledOnTouchOutside(false);
        applyWindowFlags();
        applyWindowLayout();
        attach(groupManager);
        setPriority(200);
        setOnOrientationListener(new OnOrientationListener() {
            @Override
            public void onOrientationChanged(FineDialog dialog, ScreenOrientation orientation) {
                if (orientation == ScreenOrientation.Portrait) {
                    dialog.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    dialog.setYOffset(ViewLayout.portraitTop);
                } else {
                    dialog.setGravity(Gravity.CENTER);
                    dialog.setYOffset(0);
                }
            }
        });
        setContentView(R.layout.lc_dlg_answercard_publish_answer);

        publishText = findViewById(R.id.lc_popup_publish);
    }

    public void showPublishMessage(String title, String answer) {
        publishText.setText(title + "：" + answer);
        // Removes any pending dismiss first, so two calls 3 s apart keep the popup for 5 s after
        // the second call, not 2 s.
        handler.removeMessages(MyEventHandler.MSG_DISMISS);
        handler.sendEmptyMessageDelayed(MyEventHandler.MSG_DISMISS, 5000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the pending message so a dialog dismissed early is not dismissed again when the
        // old timer fires.
        handler.removeMessages(MyEventHandler.MSG_DISMISS);
    }

    private static class MyEventHandler extends WeakEventHandler<PublishAnswerDialog> {
        public static final int MSG_DISMISS = 100;

        /**
         * Ignores the message code; any message delivered here dismisses the dialog.
         */
        @Override
        public void onMessage(PublishAnswerDialog ref, int msg) {
            ref.dismiss();
        }
    }
}
