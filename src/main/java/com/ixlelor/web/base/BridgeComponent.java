/*
 * Base for JS bridge objects; holds the bridge name and the controller passed in.
 */
package com.ixlelor.web.base;

/**
 * JS桥, 提供 js 调用
 */
public abstract class BridgeComponent {
    public final static String JS_BRIDGE_NAME = "FQL_JSBridge";
    protected JsController controller;

    public BridgeComponent(JsController run) {
        this.controller = run;
    }
}
