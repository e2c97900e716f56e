/*
 * Course never enters DisplayManager's position list; the other types share its three positions.
 */
package com.zaltenex.edu.app;

public enum  AppType {
    None,
    Teacher,
    Student,
    Course,
    Other
}
