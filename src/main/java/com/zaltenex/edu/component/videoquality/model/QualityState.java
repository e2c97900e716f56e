package com.zaltenex.edu.component.videoquality.model;

/**
 * 清晰度改变状态 {@link com.zaltenex.edu.component.videoquality.QualityComponent}
 */

public enum QualityState {
    // 变化中
    changing,
    // 变化完成
    changed
}
