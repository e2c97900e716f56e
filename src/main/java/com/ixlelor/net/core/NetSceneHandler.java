package com.ixlelor.net.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 主线程分发请求状态：消息的obj为发出它的请求
 */
public class NetSceneHandler extends Handler {

    public NetSceneHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (!(msg.obj instanceof NetSceneBase)) {
            return;
        }
        NetSceneBase scene = (NetSceneBase) msg.obj;
        switch (msg.what) {
            case NetSceneBase.MSG_SUCCESS:
                scene.notifySuccess();
                break;
            case NetSceneBase.MSG_FAILURE:
                scene.notifyFailed();
                break;
            case NetSceneBase.MSG_UPDATE:
                scene.onUpdate();
                break;
            case NetSceneBase.MSG_START:
                scene.startNetwork();
                break;
            default:
                break;
        }
    }
}
