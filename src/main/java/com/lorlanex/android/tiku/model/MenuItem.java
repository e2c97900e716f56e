/*
 * Plain holder pairing a menu title with an image resource value and an isPro flag, all set by the
 * constructor.
 */
package com.lorlanex.android.tiku.model;

public class MenuItem {
    public String menuItemTitle;
    public int menuItemImg;
    public boolean isPro;

    public MenuItem(String menuItemTitle, int menuItemImg,boolean isPro) {
        this.menuItemTitle = menuItemTitle;
        this.menuItemImg = menuItemImg;
        this.isPro=isPro;
    }
}
