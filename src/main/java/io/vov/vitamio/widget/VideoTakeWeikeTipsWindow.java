/*
 * Shows queued tips one at a time in a banner at the anchor view's window. enqueueTip adds to a
 * shared list and starts the chain only when the list was empty. The handler then shows the head
 * tip and posts the next show 4000 ms later. After the last tip it posts a dismiss instead. Each
 * tip therefore stays about four seconds, and the window closes four seconds after the final one.
 */
package io.vov.vitamio.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.SignalHandler;
import com.lorlanex.android.player.R;

import java.util.ArrayList;

public class VideoTakeWeikeTipsWindow extends CustomPopupWindow {

    private TextView tipsText;

    private View anchorView;

    private final int MSG_SHOW = 1;

    private final int MSG_DISMISS= 2;

    private SignalDelayedHandler handler;

    /**
     * Tips waiting to be shown; both enqueueTip and the handler read and change it.
     */
    private ArrayList<String> messageQueue = new ArrayList<>();

    public VideoTakeWeikeTipsWindow(Context context, View anchorView) {
        super(context);

        inflateContent(R.layout.layout_window_take_weike_tips);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent_background));
        tipsText = (TextView) findViewInContent(R.id.tips_text);

        setWidth(DisplayUtils.getScreenWidth(getContext()));
        setHeight(DisplayUtils.dp2px(context, 60));
        setOutsideTouchable(true);
        handler = new SignalDelayedHandler(this);
        this.anchorView = anchorView;
    }

    public void enqueueTip(String tip){
        synchronized (this){
            messageQueue.add(tip);
            // A size of one means no show is pending, so a chain is started. A larger size means a
            // pending MSG_SHOW will reach the new tip: enqueue A then B, and A shows at once while
            // B shows 4000 ms later.
            if(messageQueue.size()<=1){
                handler.sendCounted(handler.obtainMessage(MSG_SHOW));
            }
        }
    }

    public void showTip(String tipsHtml) {
        Context context = getContext();
        // Only an Activity that is not finishing can host the popup, so for any other context the
        // tip is dropped but the chain goes on.
        if(context instanceof Activity && !((Activity)context).isFinishing()){
            tipsText.setText(tipsHtml);
            // The popup is centred horizontally and placed 270 px above the gravity's position in
            // the anchor's window.
            showAtLocation(anchorView, Gravity.CENTER_HORIZONTAL, 0, -270);
        }
    }

    private class SignalDelayedHandler extends SignalHandler<VideoTakeWeikeTipsWindow> {

        public SignalDelayedHandler(VideoTakeWeikeTipsWindow outerClass) {
            super(outerClass);
        }

        @Override
        protected void onTargetMessage(VideoTakeWeikeTipsWindow outerClass, Message msg) {
            switch (msg.what){
                case MSG_SHOW:
                    synchronized (this){
                        if(messageQueue.size() > 0 ){
                            String next = messageQueue.get(0);
                            // remove takes out the first equal string, which is the head just
                            // read, so duplicate tips are kept in order.
                            messageQueue.remove(next);
                            showTip(next);
                            if(messageQueue.size()>0){
                                // A MSG_SHOW is scheduled only while tips remain; otherwise the
                                // last tip gets the dismiss.
                                sendCountedDelayed(obtainMessage(MSG_SHOW),4000);
                            }else{
                                sendCountedDelayed(obtainMessage(MSG_DISMISS),4000);
                            }
                        }
                    }
                    break;
                case MSG_DISMISS:
                    // The popup is dismissed only while the anchor is still attached to a window.
                    if(anchorView != null&& anchorView.getWindowToken() != null){
                        dismiss();
                    }
                    break;
            }
        }
    }
}
