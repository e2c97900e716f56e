/*
 * Lists the mic states: None as default, then Open, Close and Disable.
 */
package com.zaltenex.edu.component.mic.model;

public enum MicState {
    /**
     * 默认状态
     */
    None,
    /**
     * 开启麦
     */
    Open,
    /**
     * 关闭麦
     */
    Close,
    /**
     * 麦状态不可用
     */
    Disable,
}
