/*
 * Pairs a header image URL with a flag that marks whether it is selected.
 */
package com.lorlanex.android.account.entity;

public class ChooseUserHeaderBean
{
    public String headerUrl;
    public boolean isSelected;
}
