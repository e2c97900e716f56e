/*
 * Network request built on NetRequest with fixed identifiers, carrying redirect_uri, client_id and
 * an attach JSON object as fields.
 */
package com.ixlelor.base;

import android.annotation.SuppressLint;

import com.google.gson.JsonObject;
import com.ixlelor.net.bean.NetRequest;

@SuppressLint("Java  Def")
public class CheckScene extends NetRequest {

    public CheckScene() {
        super("xin_sdk_check", "sdkInitCheck");
    }

    public String redirect_uri;
    public String client_id;
    public JsonObject attach;
}
