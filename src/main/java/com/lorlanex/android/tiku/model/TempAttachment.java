/*
 * Plain field holder for an attachment's name, url, extension name and lesson id.
 */
package com.lorlanex.android.tiku.model;

public class TempAttachment {
    public String name;
    public String url;
    public String ext_name;
    public int lesson_id;
}
