/*
 * States of the camera preview; None comes before the first update, and Disable means opening is
 * not allowed.
 */
package com.zaltenex.edu.component.camera.model;

public enum CameraState {
    None,
    Open,
    Close,
    Disable
}
