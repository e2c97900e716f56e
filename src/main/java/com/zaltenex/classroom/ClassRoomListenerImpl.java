/*
 * Gives an empty implementation of every ClassRoomListener callback. A subclass can override only
 * the events it needs and still register with ClassRoomService.addListener.
 */
package com.zaltenex.classroom;

public class ClassRoomListenerImpl implements ClassRoomListener {
    @Override
    public void onTokenExpire() {

    }

    @Override
    public void onNetStatusChanged(int netStatus) {

    }

    @Override
    public void onSwitchLiveToken(int layoutType, int errorCode, String token) {

    }

    @Override
    public void onRoomIdChanged(long roomId) {

    }

    @Override
    public void onLivePlatformChanged(LiveProperty property) {

    }

    @Override
    public void onNickName(String nickName) {

    }

    @Override
    public void onLogin(boolean ret, int err, String errMsg) {

    }

    @Override
    public void onEnterClassroom(boolean enter, boolean first, String errMsg) {

    }

    /**
     * The token bytes arrive exactly as ClassRoomService received them, while the text callbacks
     * get Strings it has already decoded.
     */
    @Override
    public void onUpdateLiveToken(byte[] liveToken) {

    }

    @Override
    public void onUserCountChanged(int count) {

    }

    @Override
    public void onBeOther(String message) {

    }

    @Override
    public void onLeaveClassroom(int reason) {

    }

    @Override
    public void onBeKickedOut(String message) {

    }
}
