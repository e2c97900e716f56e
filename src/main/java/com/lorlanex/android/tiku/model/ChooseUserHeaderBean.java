/*
 * Holds one avatar image URL and whether it is selected.
 */
package com.lorlanex.android.tiku.model;

/**
 * @name ChooseUserHeaderBean
 */
public class ChooseUserHeaderBean {


    public String headerUrl;
    public boolean isSelected;
}
