/*
 * Behavior type codes carried by the begin and end events.
 */
package com.zaltenex.edu.component.handup.model;

public interface ClassroomBehavior {

    int TYPE_FIRST = 1;
    int TYPE_SECOND = 2;
    int TYPE_THIRD = 3;
}
