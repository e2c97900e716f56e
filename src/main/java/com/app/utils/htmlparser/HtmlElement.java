package com.app.utils.htmlparser;

import java.io.Serializable;

/**
 * One element parsed out of an HTML text by HtmlParser: a text run or an image with its url and
 * size. Serializable because the homework entities that hold lists of it are.
 */
public class HtmlElement implements Serializable {
    public String type;
    public String url;
    public String value;
    public long width;
    public long height;

    /**
     * Stores the values as given, with no checks.
     */
    public HtmlElement(String type, String url, String value, long width, long height) {
        this.type = type;
        this.url = url;
        this.value = value;
        this.width = width;
        this.height = height;
    }
}
