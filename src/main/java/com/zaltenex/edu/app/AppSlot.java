/*
 * Main, Second and Third are DisplayManager positions 0 to 2; FixedMain is Course's.
 */
package com.zaltenex.edu.app;

public enum  AppSlot {
    None,
    Main,
    Second,
    Third,
    FixedMain
}
