/*
 * Holds a name, an integer point and a lesson id.
 */
package com.lorlanex.android.tiku.model;

public class TempParagraph {
    public String name;
    public int point;
    public int lesson_id;
}
