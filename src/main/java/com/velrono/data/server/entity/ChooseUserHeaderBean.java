/*
 * Pairs an avatar URL with whether it is currently selected.
 */
package com.velrono.data.server.entity;

public class ChooseUserHeaderBean {
    public String headerUrl;
    public boolean isSelected;
}
