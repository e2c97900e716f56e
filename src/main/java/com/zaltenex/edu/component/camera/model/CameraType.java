/*
 * Which camera CameraComponent asks the media service to use; Front is the default.
 */
package com.zaltenex.edu.component.camera.model;

public enum CameraType {
    Front, Back
}
