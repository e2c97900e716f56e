/*
 * Enumerates six lifecycle stages, from CREATE through DESTROY, as plain constants.
 */
package com.zaltenex.ghost.model;

public enum ActivityEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
};
