/*
 * Host callback: onOpenSuccess when a pay page or app opens, onPayResult with the final result.
 */
package com.ixlelor.core;

public interface PayCallback {
    void onOpenSuccess();

    void onPayResult(PayResult payResult);
}
