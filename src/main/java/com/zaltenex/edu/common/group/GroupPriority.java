/*
 * Priority levels for group views; larger numbers win, and Normal alone resumes just one view.
 */
package com.zaltenex.edu.common.group;

public interface GroupPriority {
    int Lowest = 100;
    int Low = 200;
    int Normal = 400;
    int AboveNormal = 450;
    int Medium = 500;
    int MediumHigh = 550;
    int High = 600;
    int Higher = 700;
    int Highest = 800;
    int Top = 10000;
}
