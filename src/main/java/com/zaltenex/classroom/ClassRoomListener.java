/*
 * Callbacks that ClassRoomService forwards to every registered listener. Text parameters arrive
 * already decoded from native byte arrays, while onUpdateLiveToken keeps the raw bytes.
 */
package com.zaltenex.classroom;

public interface ClassRoomListener {
    void onTokenExpire();

    void onNetStatusChanged(int netStatus);

    void onSwitchLiveToken(int layoutType, int errorCode, String token);

    void onRoomIdChanged(long roomId);

    /**
     * Called only when the reported platform string differs from the one last parsed by
     * ClassRoomService.
     */
    void onLivePlatformChanged(LiveProperty property);

    void onNickName(String nickName);

    void onLogin(boolean ret, int err, String errMsg);

    void onEnterClassroom(boolean enter, boolean first, String errMsg);

    void onUpdateLiveToken(byte[] liveToken);

    void onUserCountChanged(int count);

    void onBeOther(String message);

    void onLeaveClassroom(int reason);

    void onBeKickedOut(String message);
}
