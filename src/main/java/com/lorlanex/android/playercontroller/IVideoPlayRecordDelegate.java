/*
 * Supplies a play-record position and is notified when that record updates.
 */
package com.lorlanex.android.playercontroller;

public interface IVideoPlayRecordDelegate {
    long getPlayRecordPosition();

    void onPlayRecordUpdate();
}
