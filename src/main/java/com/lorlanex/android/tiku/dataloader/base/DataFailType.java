package com.lorlanex.android.tiku.dataloader.base;

/**
 * 数据加载失败的类型；负值表示失败，onDataFail 收到其中之一。
 * msg/errorCode 由出错处写入，供界面提示。
 */
public enum DataFailType {
    DATA_FAIL(-1, "数据获取失败"),
    DATA_EMPTY(-2, "暂无数据"),
    DATA_NO_NET(-3, "网络未连接"),
    DATA_UNKNOWN(-4, "未知错误");

    private final int value;
    private final String desc;
    /**
     * Enum constants are shared, so a msg or errorCode set here stays on that type for every later
     * failure until it is set again.
     */
    private String msg;
    private int errorCode;

    DataFailType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public int getValue() {
        return value;
    }

    /**
     * When msg is set, it replaces the fixed desc.
     */
    public String getDesc() {
        return msg != null ? msg : desc;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
