/*
 * A checkable entry that can nest another TestData through its testData field.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

public class TestData extends BaseEntity {
    public boolean isChecked;
    public String title;
    public String id;
    public String subject;
    public TestData testData;
}
