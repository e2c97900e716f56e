/*
 * Holds one element's type, url, text value, width and height as a Serializable value, set through
 * the constructor and printed field by field by toString.
 */
package com.lorlanex.android.tiku.model.wrapper;

import java.io.Serializable;

public class HtmlElementWrapper implements Serializable{
    public String type;
    public String url;
    public String value;
    public long width;
    public long height;

    /**
     * Stores the five arguments as given, with no checks.
     */
    public HtmlElementWrapper(String type, String url, String value, long width, long height) {
        this.type = type;
        this.url = url;
        this.value = value;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "HtmlElementWrapper{" +
                "type='" + type + '\'' +
                ", url='" + url + '\'' +
                ", value='" + value + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
