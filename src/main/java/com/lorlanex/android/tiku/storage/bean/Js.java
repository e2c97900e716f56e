/*
 * Pairs a link string with a data string in two mutable fields; the no-argument and link-only
 * constructors leave the unset field null.
 */
package com.lorlanex.android.tiku.storage.bean;

public class Js {

    private String link;
    private String data;
    public Js(String link, String data) {
        this.link = link;
        this.data = data;
    }
    public Js() {
    }
    public Js(String link) {
        this.link = link;
    }
    public String getData() {
        return this.data;
    }
    public String getLink() {
        return this.link;
    }
    public void setData(String data) {
        this.data = data;
    }
    public void setLink(String link) {
        this.link = link;
    }

}
