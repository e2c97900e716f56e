package com.zaltenex.edu.component.iap.model;

/**
 * Only Success is ever posted by the pay broadcast handler.
 */
public enum PayResult {
    Success, // 支付成功
    Fail, // 支付失败
    Cancel // 取消支付
}
