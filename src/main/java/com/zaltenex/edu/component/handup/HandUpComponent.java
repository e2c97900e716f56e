/*
 * Derives the local student's hand-raise state for the live class and sends hand-up and cancel
 * requests through the suite service. Three inputs feed updateHandUpState, which combines them
 * into handUpState: class state from the ClassStateComponent base, behaviorActive from
 * classroom-behavior begin and end events, and handedUp from hand-up student-list events.
 * SwitchHandUpEvent and SetHandUpEvent, delivered on the main thread, only send requests.
 * handUpState changes only when a later student-list event reports the result.
 */
package com.zaltenex.edu.component.handup;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.classstate.ClassStateComponent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.edu.component.handup.message.OnClassroomBehaviorBegin;
import com.zaltenex.edu.component.handup.message.OnClassroomBehaviorEnd;
import com.zaltenex.edu.component.handup.message.OnHandUpStudentChangedEvent;
import com.zaltenex.edu.component.handup.message.SetHandUpEvent;
import com.zaltenex.edu.component.handup.message.SwitchHandUpEvent;
import com.zaltenex.edu.component.handup.model.ClassroomBehavior;
import com.zaltenex.edu.component.handup.model.HandUpState;
import com.zaltenex.liveclass.SuiteService;

/**
 * 举手 Component
 */
public class HandUpComponent extends ClassStateComponent {
    private static final String TAG = "LC:HandUpComponent";

    private boolean behaviorActive = false;
    private boolean handedUp = false;
    /**
     * None only until the first update, since updateHandUpState never sets it; canHandUp treats
     * None as allowed.
     */
    private HandUpState handUpState = HandUpState.None;

    @Override
    protected void onClassStateChanged(ClassState state) {
        // Leaving the On state clears the raised hand, so when the class is On again the hand
        // stays down until a student-list event says otherwise.
        if (state != ClassState.On) {
            handedUp = false;
        }
        updateHandUpState();
    }

    @Override
    protected void onInit() {
        super.onInit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public ComponentType getType() {
        return ComponentType.HandUp;
    }

    /**
     * Exceptions from looking up or calling the service are only logged, and true is returned
     * either way, so the result does not report success.
     */
    public boolean handUp() {
        try {
            // 举手
            SuiteService suiteService = (SuiteService) getService(ServiceType.Suite);
            suiteService.handup();
        } catch (Exception ex) {
            CLog.logDebug(TAG, "hand up with exception " + ex.getMessage());
        }

        return true;
    }

    public boolean canHandUp() {
        return handUpState != HandUpState.Disable;
    }

    public boolean isHandedUp() {
        return handUpState == HandUpState.Up;
    }

    public boolean cancelHandUp() {
        try {
            // 取消举手
            SuiteService suiteService = (SuiteService) getService(ServiceType.Suite);
            suiteService.cancelHandup();
        } catch (Exception ex) {
            CLog.logDebug(TAG, "hand down with exception " + ex.getMessage());
        }
        return true;
    }

    public boolean toggleHandUp() {
        // Decides from handUpState, so while it is Disable this always sends a hand-up request.
        if (isHandedUp()) {
            cancelHandUp();
        } else {
            handUp();
        }
        return true;
    }

    public void onEventMainThread(OnClassroomBehaviorEnd event) {
        // Only TYPE_FIRST behaviors control hand raising; begin and end events of other types are
        // ignored.
        if (event.getBehaviorType() == ClassroomBehavior.TYPE_FIRST) {
            behaviorActive = false;
            updateHandUpState();
        }
    }

    public void onEventMainThread(OnClassroomBehaviorBegin event) {
        if (event.getBehaviorType() == ClassroomBehavior.TYPE_FIRST) {
            behaviorActive = true;
            updateHandUpState();
        }
    }

    public void onEventMainThread(OnHandUpStudentChangedEvent event) {
        // Stays -1 if the lookup throws, and then only a -1 entry in the list would match.
        long uid = -1;
        try {
            uid = getCourseDuration();
        } catch (Exception ex) {
            CLog.logDebug(TAG, "get my yy uid with exception: " + ex.getMessage());
        }

        // Example: with uid 42 and list [7, 42], the second entry matches, handedUp becomes true
        // and the method returns; an empty list leaves handedUp false.
        for (Long handUpUid : event.getUids()) {
            if (handUpUid == uid) {
                handedUp = true;
                updateHandUpState();
                return;
            }
        }
        handedUp = false;
        updateHandUpState();
    }

    public void onEventMainThread(SwitchHandUpEvent event) {
        toggleHandUp();
    }

    public void onEventMainThread(SetHandUpEvent event) {
        if (event.isHandUp()) {
            handUp();
        } else {
            cancelHandUp();
        }
    }

    private void updateHandUpState() {
        // Checks run in order: not in class gives Disable, no active TYPE_FIRST behavior gives
        // Disable, and otherwise handedUp picks Up or Down.
        if (getState() != ClassState.On) {
            handUpState = HandUpState.Disable;
            return;
        }
        if (!behaviorActive) {
            handUpState = HandUpState.Disable;
            return;
        }
        handUpState = handedUp? HandUpState.Up : HandUpState.Down;
    }

}
