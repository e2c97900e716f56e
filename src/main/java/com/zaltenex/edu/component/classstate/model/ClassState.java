package com.zaltenex.edu.component.classstate.model;

public enum ClassState {
    /**
     * Unknown state; components start at Before, not None.
     */
    None,// 未知
    Before,// 上课前
    On,// 上课中
    After // 下课后
}
