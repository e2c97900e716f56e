/*
 * A download event object that carries a CommonDownloadMessageType and an optional key-value map,
 * and is built by chaining put calls. It is sent through the shared EventBus, either sticky with
 * post or normal with register.
 */
package com.zaltenex.newclass.message;

import java.util.HashMap;
import java.util.Map;

public class CommonDownloadMessage {
    public static String DATA_KEY = "data-key";

    public CommonDownloadMessageType type;
    public Map<String, Object> data;

    public CommonDownloadMessage(CommonDownloadMessageType type) {
        this.type = type;
    }

    public static CommonDownloadMessage create(CommonDownloadMessageType type){
        return new CommonDownloadMessage(type);
    }

    /**
     * The map is created on the first put. A null key is ignored, but the map is still created.
     * Returns this so calls can be chained.
     */
    public CommonDownloadMessage put(String key, Object value){
        if(data == null){
            data = new HashMap<>();
        }
        if(key != null){
            data.put(key, value);
        }
        return this;
    }

    public void post(){
        // A sticky post keeps the last instance on the bus, so subscribers that register later
        // still receive it.
        EventBusProxy.getEventBus().postSticky(this);
    }

    public void register(){
        EventBusProxy.getEventBus().post(this);
    }

    public Object get(String key){
        // data exists only after put has been called, so get relies on at least one earlier put.
        return data.get(key);
    }
}
