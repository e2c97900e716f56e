/*
 * Abstract callback for mic-enable results and mic-seat list updates.
 */
package com.ralbevan.mobile.videosdk;

public abstract class  OnVsMicSeatChangeListener {

    public abstract void onEnableMicRes(VsEnableMicRes res);

    public abstract void onMicSeatsUpdate(VsMicSeats seats);
}
