/*
 * Presence states of a user keyed by wire integers 1 to 4; from returns null for anything else,
 * including 0.
 */
package com.zaltenex.im.user;

import java.util.HashMap;
import java.util.Map;

//用户状态类型
public enum UserState {
    ONLINE(1),          //在线
    INVISIBLE(2),       //隐身
    LEAVE(3),           //离开
    /**
     * The two shorter User constructors start users in OFFLINE.
     */
    OFFLINE(4);         //离线

    public final int value;
    private static final Map<Integer, UserState> map = new HashMap<Integer, UserState>();

    static {
        for (UserState userState : UserState.values()) {
            map.put(userState.value, userState);
        }
    }

    UserState(int value) {
        this.value = value;
    }

    public static UserState from(int i) {
        return map.get(i);
    }

    public int value() {
        return value;
    }
}
