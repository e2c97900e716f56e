/*
 * Camera view for the teacher stream that stores the last video size and shows the current uid's
 * stream again when it moves into the main slot.
 */
package com.zaltenex.edu.app.camera.view;

import android.content.Context;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.AppSlot;

public class TeacherCameraView extends CameraView {
    /**
     * 0x0 means no video size is known; only onSizeChanged writes these.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;

    @Override
    protected void onSlotChanged(AppSlot slot) {
        super.onSlotChanged(slot);
        // Only a move into AppSlot.Main reshows the stream, and only if updateClickable reports
        // that the view was not hidden and a uid is set.
        if (slot == AppSlot.Main) {
            boolean wasHide = updateClickable();
            if (!wasHide) {
                if (currentUid > 0) {
                    if (stopStreamFlag && currentUid != 0) {
                        // The stop flag is cleared before showStream so the stream is resumed
                        // rather than kept stopped.
                        setStopStream(false);
                    }
                    showDisplay();
                    showStream(currentUid);
                }
            }
        }
    }

    @Override
    public void stopPreview() {
        super.stopPreview();
    }

    public TeacherCameraView(Context context) {
        super(context);

        setHolder(R.drawable.lc_content_type_camera_teacher);
        setColor(getResources().getColor(R.color.lc_white));
        setIcon(R.drawable.lc_btn_content_camera);

        onPrepare();

        setLeftButton(R.drawable.lc_btn_close_3);
    }

    @Override
    public void onSizeChanged(int videoWidth, int videoHeight) {
        if (videoWidth == 0 && videoHeight == 0) {
            this.videoWidth = 0;
            this.videoHeight = 0;
            return;
        }
        // A relayout happens only when a size was already stored: 0x0 then 640x480 just stores it,
        // and a following 1280x720 relays out using this view's own width and height.
        boolean needRelayout = (this.videoWidth != 0 || this.videoHeight != 0);
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        if (needRelayout) {
            onLayoutSizeChanged(getWidth(), getHeight());
        }
    }

    @Override
    public void onLayoutSizeChanged(int videoWidth, int videoHeight) {
    }
}
