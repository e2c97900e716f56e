/*
 * Event that carries a single int count, set in the constructor and read back through getNumber.
 */
package com.zaltenex.edu.component.robot.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnRobotNumberUpdateEvent extends BaseEvent {

    private int number;

    public OnRobotNumberUpdateEvent(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

}
