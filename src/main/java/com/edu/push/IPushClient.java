/*
 * Declares the push-server client calls, each returning an int status, and the platform and
 * delivery-way enums they carry.
 */
package com.edu.push;

import java.util.Map;

public interface IPushClient {
    /**
     * PushClient sends these constants as their ordinals, so reordering them changes the values
     * sent.
     */
    public enum KPUSH_PLATFORM{
        KPUSH_PLATFORM_UNKNOWN,     ///<  未知平台
        KPUSH_PLATFORM_ANDROID,     ///<  安卓平台
        KPUSH_PLATFORM_IOS,         ///<  IOS平台
    }

    public enum KPUSH_WAY{  //使用哪种推送的方式
        KPUSH_WAY_EDU,              ///< 直接使用教育公共服务器的方式
        KPUSH_WAY_MIPUSH,           ///< 使用小米推送
        KPUSH_WAY_HUAWEI,           ///< 使用华为推送
        KPUSH_WAY_OPPO,             ///< 使用OPPO推送
        KPUSH_WAY_VIVO,             ///< 使用VIVO推送
    }

    int connect(String host, int port);
    int disconnect();

    int bindContext(PushContext context);
    int unbindContext(PushContext context);

    int subscribe(String appId, long uid, String sessionId, String[] topics);
    int unsubscribe(String appId, long uid, String sessionId, String[] topics);

    int report(String appId, long uid, String sessionId, KPUSH_WAY way, Map<String, String> topics);
}
