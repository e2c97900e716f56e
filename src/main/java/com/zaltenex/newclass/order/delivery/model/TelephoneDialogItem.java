/*
 * Phone list item. setPhoneNumber also sets the display name to a fixed prefix plus the number, so
 * a null number shows as the text null.
 */
package com.zaltenex.newclass.order.delivery.model;

import com.lorlanex.android.platform.model.ListItemBean;

public class TelephoneDialogItem extends ListItemBean {

    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        setName("呼叫 "+phoneNumber);
    }
}
