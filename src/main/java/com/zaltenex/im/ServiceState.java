package com.zaltenex.im;

import java.util.HashMap;
import java.util.Map;

//IM 服务连接状态
public enum ServiceState {
    LOADING(0),
    SUCCESS(1),
    FAIL(2);

    public final int value;
    /**
     * Filled once by the static block from each constant's value. Values must stay distinct, or a
     * later constant replaces an earlier one and from() can never return the earlier one.
     */
    private static final Map<Integer, ServiceState> map = new HashMap<Integer, ServiceState>();

    static {
        for (ServiceState state : ServiceState.values()) {
            map.put(state.value, state);
        }
    }

    ServiceState(int value) {
        this.value = value;
    }

    /**
     * Unknown codes return null.
     */
    public static ServiceState from(int i) {
        return map.get(i);
    }

    public int value() {
        return value;
    }
}
