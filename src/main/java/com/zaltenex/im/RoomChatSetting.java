package com.zaltenex.im;

/**
 * 房间聊天设置：全员禁言、发言间隔、消息最大长度、本人是否被禁言及禁言到期时间
 */
public class RoomChatSetting {
    /**
     * A plain holder: the setters accept any value, including zero or negative ones, and nothing
     * here checks the interval or length, or ties banExpTime to banned.
     */
    private boolean disabledDiscuss;
    private long sendMsgInterval;
    private long maxMsgLength;
    private boolean banned;
    private long banExpTime;

    public boolean isDisabledDiscuss() {
        return disabledDiscuss;
    }

    public void setDisabledDiscuss(boolean disabledDiscuss) {
        this.disabledDiscuss = disabledDiscuss;
    }

    public long getSendMsgInterval() {
        return sendMsgInterval;
    }

    public void setSendMsgInterval(long sendMsgInterval) {
        this.sendMsgInterval = sendMsgInterval;
    }

    public long getMaxMsgLength() {
        return maxMsgLength;
    }

    public void setMaxMsgLength(long maxMsgLength) {
        this.maxMsgLength = maxMsgLength;
    }

    public boolean isBanned() {
        return banned;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    public long getBanExpTime() {
        return banExpTime;
    }

    public void setBanExpTime(long banExpTime) {
        this.banExpTime = banExpTime;
    }
}
