/*
 * Read-only view of a channel icon's display fields and sort order.
 */
package com.lorlanex.android.examchannel.model;

public interface IChannelIcon {
    boolean isVisible();
    String getTag();
    String getTitle();
    int getType();
    String getUrl();
    String getSubtitle();
    int getOrder();
}
