/*
 * Hand-raise states computed by HandUpComponent; None holds only before the first update.
 */
package com.zaltenex.edu.component.handup.model;

public enum HandUpState {
    None,
    Up,
    Down,
    Disable
}
