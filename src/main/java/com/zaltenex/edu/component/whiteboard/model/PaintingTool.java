/*
 * Drawing tools a whiteboard painting state can select, including None.
 */
package com.zaltenex.edu.component.whiteboard.model;

public enum  PaintingTool {

    None,
    Erase,
    Ellipse,
    Rectangle,
    Text,
    Brush
}
