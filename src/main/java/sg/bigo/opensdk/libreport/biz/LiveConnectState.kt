package sg.bigo.opensdk.libreport.biz

/**
 * Description: 直播状态
 */

enum class LiveConnectState(val state: Byte) {
    /**
     * 消息服务器断链
     */
    MS_DISCONNECTED(0),

    /**
     * 消息服务器连接中
     */
    MS_CONNECTING(1),

    /**
     * 消息服务器已连接
     */
    MS_CONNECTED(2),

    /**
     * 消息服务器重连中
     */
    MS_RECONNECTING(3),

    /**
     * 消息服务器连接失败
     */
    MS_FAILED(4),

    /**
     * 流服务器连接中
     */
    VS_CONNECTING(10),

    /**
     * 流服务器已连接
     */
    VS_CONNECTED(11),

    /**
     * 流服务器重连中
     */
    VS_RECONNECTING(12),

    /**
     * 流服务器断开
     */
    VS_DISCONNECTED(13),

    /**
     * P2P链接建立
     */
    VS_P2PCONNECTED(14),

    /**
     * P2P链接断开
     */
    VS_P2PDISCONNECTED(15),

    /**
     * 流服务器连接失败
     */
    VS_CONNECTFAILED(16)
}
