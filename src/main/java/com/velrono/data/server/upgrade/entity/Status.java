package com.velrono.data.server.upgrade.entity;

/*
 * Class desc: AppUpgrade Status
 */
public class Status {
    /**
     * code    ：错误码, 0表示接口访问成功
     * msg     ：返回的消息
     */
    public int code;
    public String msg;

    /**
     * Only code 0 counts as success; any other value, including a missing code that leaves the
     * default, is checked as an int.
     */
    public boolean isSuccessful() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "Status{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
