package com.zaltenex.edu.module.signal.model;

/**
 * Ordered worst to best; the view warns only on Bad and VeryBad.
 */
public enum SignalLevel {
    VeryBad,        // 很差
    Bad,            // 较差
    Normal,         // 中等

    Good,           // 好
    VeryGood,       // 很好
}
