/*
 * Copies SDK-side structures into the media library's types: a render description becomes an
 * InteractiveUserInfo, and a list of IpInfo becomes a list of the library's IPInfo. Both methods
 * return null for null input and build new target objects field by field.
 */
package sg.bigo.opensdk.api.impl;

import com.ralbevan.mobile.videosdk.YYVideo;
import com.ralbevan.mobile.videosdk.YYVideoInterface;

import java.util.ArrayList;
import java.util.List;

import sg.bigo.opensdk.api.struct.VideoRenderInfo;
import sg.bigo.opensdk.rtm.IpInfo;

public class EntityTransverter {

    public static YYVideoInterface.InteractiveUserInfo toInteractiveUserInfo(VideoRenderInfo renderInfo) {
        if (renderInfo == null) {
            return null;
        }

        YYVideoInterface.InteractiveUserInfo info = new YYVideoInterface.InteractiveUserInfo();
        info.uid = renderInfo.uid;
        // Clip bounds and orientation are narrowed to short, so only values in -32768..32767 keep
        // their value; 40000 would become -25536.
        info.left = (short)renderInfo.clipBounds.left;
        info.top = (short)renderInfo.clipBounds.top;
        info.right = (short)renderInfo.clipBounds.right;
        info.bottom = (short)renderInfo.clipBounds.bottom;
        info.orientation = (short)renderInfo.orientation;
        info.renderMode = YYVideo.RenderMode.valueOf(renderInfo.renderMode);

        return info;
    }

    public static List<com.ralbevan.mobile.mediasdk.IPInfo> toIpInfoList(List<sg.bigo.opensdk.rtm.IpInfo> data) {
        if (data == null) {
            return null;
        }

        // An empty input list gives an empty result list, not null, and the elements keep their
        // order one to one.
        List<com.ralbevan.mobile.mediasdk.IPInfo> result = new ArrayList<>();
        for(IpInfo each : data) {
            com.ralbevan.mobile.mediasdk.IPInfo info = new com.ralbevan.mobile.mediasdk.IPInfo();
            info.ip = each.ip;
            info.tcpPorts = each.tcpPorts;
            info.udpPorts = each.udpPorts;

            result.add(info);
        }
        return result;
    }
}
