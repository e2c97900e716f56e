/*
 * Contract for signing a request from a timestamp string and for supplying the headers that API
 * calls carry.
 */
package com.lorlanex.android.platform;

import androidx.annotation.NonNull;

import java.util.Hashtable;

public interface IBaseApi {

    String sign(@NonNull String time);

    Hashtable<String, String> getHeaders();
}
