/*
 * Reports light states to the suite service through addTlight, keyed by the integer IDs below. On
 * init it looks up the suite and whiteboard services and attaches one listener to each. After a
 * successful login, the mic and camera lights show whether RECORD_AUDIO and CAMERA are granted,
 * and whiteboard callbacks drive the whiteboard light. onDestroy detaches both listeners, so
 * onInit must have run first or the service fields are still null.
 */
package com.zaltenex.edu.component.taillight;

import android.Manifest;
import android.content.Context;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.ghost.utils.PermissionUtils;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.whiteboard.WhiteboardListener;
import com.zaltenex.whiteboard.WhiteboardListenerImpl;
import com.zaltenex.whiteboard.WhiteboardService;

public class TailLightComponent extends BaseComponent {

    public static final int MIC_LIGHT_ID = 10;
    public static final int CAMERA_LIGHT_ID = 6;
    public static final int WHITEBOARD_LIGHT_ID = 7;
    public static final int LIGHT_ID_13 = 13;
    public static final int LIGHT_ID_11 = 11;

    public static final String TRUE_VALUE = "true";
    public static final String FALSE_VALUE = "false";

    private Context context;
    private SuiteService suiteService;
    private SuiteListener suiteListener;

    private WhiteboardService whiteboardService;
    private WhiteboardListener whiteboardListener;

    /**
     * The context is kept only for the permission checks made at login.
     */
    public TailLightComponent(Context context) {
        this.context = context;
    }

    @Override
    protected void onInit() {
        // Fetched before any listener is built, because every callback below, including the
        // whiteboard ones, reports through this field.
        suiteService = (SuiteService) getService(ServiceType.Suite);
        suiteListener = new SuiteListenerImpl() {

            @Override
            public void loginResp(boolean success, int err, String msg, long uid) {
                // A failed login leaves the mic and camera lights untouched, and permissions are
                // read only when a login succeeds.
                if (success) {
                    // 麦克风权限
                    boolean hasRecordAudioPermission = PermissionUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO);
                    suiteService.addTlight(MIC_LIGHT_ID, hasRecordAudioPermission);

                    // 摄像头权限
                    boolean hasCameraPermission = PermissionUtils.hasPermission(context, Manifest.permission.CAMERA);
                    suiteService.addTlight(CAMERA_LIGHT_ID, hasCameraPermission);
                }
            }
        };
        suiteService.addListener(suiteListener);

        whiteboardService = (WhiteboardService) getService(ServiceType.Whiteboard);
        whiteboardListener = new WhiteboardListenerImpl() {
            @Override
            public void onMessage(String msg) {
                // Any whiteboard message turns the whiteboard light off, whatever its content.
                suiteService.addTlight(WHITEBOARD_LIGHT_ID, false);
            }

            @Override
            public void onSizeChanged(int top, int bottom) {
                // The light is on only when bottom is positive and top is ignored: bottom 0 or -5
                // gives false, while bottom 300 gives true.
                suiteService.addTlight(WHITEBOARD_LIGHT_ID, bottom > 0);
            }
        };
        whiteboardService.addListener(whiteboardListener);
    }

    @Override
    protected void onDestroy() {
        // Removing before nulling lets the service drop the same instance that was added in
        // onInit.
        suiteService.removeListener(suiteListener);
        suiteListener = null;

        whiteboardService.removeListener(whiteboardListener);
        whiteboardListener = null;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.TailLight;
    }
}
