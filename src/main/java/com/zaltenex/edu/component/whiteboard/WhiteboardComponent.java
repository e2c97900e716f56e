/*
 * Keeps the latest ID arrays from the whiteboard service for data types 0 and 1, but only while
 * the class is on. Class state comes from the ClassStateComponent superclass through
 * onClassStateChanged. onInit and onDestroy call the superclass first, then attach or detach the
 * listener.
 */
package com.zaltenex.edu.component.whiteboard;

import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.classstate.ClassStateComponent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.whiteboard.WhiteboardListener;
import com.zaltenex.whiteboard.WhiteboardListenerImpl;
import com.zaltenex.whiteboard.WhiteboardService;

public class WhiteboardComponent extends ClassStateComponent {

    private WhiteboardService whiteboardService;
    private WhiteboardListener whiteboardListener;
    public int[] dataType0Points;
    public int[] dataType1Points;

    /**
     * Null until the first class-state callback, so ids received before then are dropped.
     */
    private ClassState classState;

    @Override
    protected void onInit() {
        super.onInit();

        whiteboardService = (WhiteboardService) getService(ServiceType.Whiteboard);
        whiteboardListener = new WhiteboardListenerImpl() {

            @Override
            public void onIdsReceived(int dataType, int[] ids) {
                if (classState != ClassState.On) return;

                // Any data type other than 0 or 1 is ignored. The array reference is stored as
                // given and replaces the previous one.
                if (dataType == 1) {
                    dataType1Points = ids;
                } else if (dataType == 0) {
                    dataType0Points = ids;
                }
            }
        };
        whiteboardService.addListener(whiteboardListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        whiteboardService.removeListener(whiteboardListener);
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Whiteboard;
    }

    @Override
    protected void onClassStateChanged(ClassState classState) {
        this.classState = classState;
    }
}
