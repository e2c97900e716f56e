/*
 * Callback that reports whether tracking succeeded; @Keep keeps it from being removed by code
 * shrinking.
 */
package com.lorlator.mobile.venus;

import androidx.annotation.Keep;

@Keep
public interface IMasqueradeStatusCallback {
    void onTrack(boolean isSuccess);
}
