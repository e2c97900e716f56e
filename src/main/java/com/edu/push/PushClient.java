/*
 * Runs a request-and-reply protocol with a push server over a TcpSocket, using MQTT packet
 * classes. connect saves host and port and opens the socket, so it must run first. Each request
 * method reopens the socket from those saved values when it is missing or disconnected, checks its
 * arguments, stamps the packet with the next value of a shared sequence counter, sends it and
 * reads packets until one of the expected type arrives. Results are 0 on success, 10013 when
 * reconnecting fails, 10023 when required arguments are empty, or otherwise a status from the
 * socket or the reply.
 */
package com.edu.push;

import com.edu.common.ILogger;
import com.edu.common.Trace;
import com.ibm.mqtt.MqttConnack;
import com.ibm.mqtt.MqttConnect;
import com.ibm.mqtt.MqttDataReport;
import com.ibm.mqtt.MqttDataReportAck;
import com.ibm.mqtt.MqttLogOut;
import com.ibm.mqtt.MqttLogOutAck;
import com.ibm.mqtt.MqttPacket;
import com.ibm.mqtt.MqttSubackEx;
import com.ibm.mqtt.MqttSubscribeEx;
import com.ibm.mqtt.MqttUnsubackEx;
import com.ibm.mqtt.MqttUnsubscribeEx;

import java.util.Map;

public class PushClient implements IPushClient {
    private String host;
    private int port;
    /**
     * Replaced on every connect or reconnect and set to null by disconnect.
     */
    private TcpSocket socket = null;
    /**
     * Incremented before each send, so the first packet carries 1; all request types share the
     * counter.
     */
    private long sequence = 0;

    /**
     * Always builds a new TcpSocket; returns initSocket's status when it is nonzero, otherwise
     * connect's.
     */
    private int connectSocket(String host, int port){
        int ret = 0;

        socket = new TcpSocket();
        if(socket != null) {
            ret = socket.initSocket(port);
            if (ret != 0) return ret;
            ret = socket.connect(host);
        }
        return ret;
    }

    @Override
    public int connect(String host, int port){
        this.host = host;
        this.port = port;
        return connectSocket(host, port);
    }

    @Override
    public int disconnect(){
        if(socket != null) {
            socket.disconnect();
            socket = null;
        }
        return 0;
    }

    /**
     * Closes the socket when the client is garbage-collected without an explicit disconnect.
     */
    @Override
    protected void finalize(){
        disconnect();
    }

    @Override
    public int bindContext(PushContext data) {
        int ret = 0;

        //如果断了就重连
        if(socket == null || !socket.isConnected()) {
            // The status of connectSocket is ignored; only whether a connected socket results
            // decides between going on and 10013. Reconnecting comes before the argument checks,
            // so a request with bad arguments can still reopen the socket.
            connectSocket(host, port);
            if(socket == null || !socket.isConnected()){
                return 10013;
            }
        }

        Trace.log(ILogger.LEVEL_DEBUG, "bindContext,(" + data.getUserId() +","+data.getAppId()+","+ data.getWay() + "," + data.getToken() + "," + data.getAppKey() + ")");
        // Needs appId and appKey plus a token or a positive user id: appId "a", appKey "k", an
        // empty token and user id 0 fail with 10023.
        if(data.getAppId().isEmpty() || data.getAppKey().isEmpty() || !(!data.getToken().isEmpty() || data.getUserId()>0)){
            Trace.log(ILogger.LEVEL_ERROR, "bindContext error, param empty");
            return 10023;
        }

        MqttConnect connect = new MqttConnect();
        connect.t.a(data.getAppId());
        connect.t.b(data.getAppKey());
        connect.t.d(data.getSecret());

        // Platform and way go out as enum ordinals; the secret is forwarded without being checked.
        connect.t.a((byte) (data.getPlatform().ordinal()));
        connect.t.a(data.getWay().ordinal());
        final String client_ver = "2.2.0";
        connect.t.e(client_ver);

        connect.t.a(data.getUserId());
        connect.a(data.getToken());
        // These values are fixed for every bind and do not come from the context.
        connect.l = false;
        connect.m = false;
        connect.n = 60;
        connect.o = false;

        connect.a(++sequence);
        ret = socket.sendPacket(connect);
        if (ret == 0) {
            MqttConnack ack = new MqttConnack();
            do{
                // Packets of other types are read and dropped. A failed read ends the loop.
                ret = socket.readPacket(ack);
            }while(ret == 0 && ack.getMsgType() != 2);

            // After the loop, a nonzero k in the reply replaces ret as the result.
            if (ack.k != 0)
                ret = ack.k;
        }

        if (ret == 0)
            Trace.log(ILogger.LEVEL_DEBUG, "bindContext ok");
        else
            Trace.log(ILogger.LEVEL_ERROR, "bindContext error(" + ret + ")");
        return ret;
    }

    @Override
    public int unbindContext(PushContext data) {
        int ret;
        //如果断了就重连
        if(socket == null || !socket.isConnected()) {
            connectSocket(host, port);
            if(socket == null || !socket.isConnected()){
                return 10013;
            }
        }

        Trace.log(ILogger.LEVEL_DEBUG, "unbindContext,(" + data.getUserId() +","+data.getAppId()+","+ data.getWay() + "," + data.getToken() + "," + data.getAppKey() + ")");
        // Same argument rule as bindContext.
        if(data.getAppId().isEmpty() || data.getAppKey().isEmpty() || !(!data.getToken().isEmpty() || data.getUserId()>0)){
            Trace.log(ILogger.LEVEL_ERROR, "unbindContext error, param empty");
            return 10023;
        }

        // The logout carries only user id, app id and platform; token and app key are checked but
        // not sent.
        MqttLogOut logout  = new MqttLogOut();
        logout.b(data.getUserId());
        logout.a(data.getAppId());
        logout.a((byte) (data.getPlatform().ordinal()));

        logout.a(++sequence);
        ret = socket.sendPacket(logout);
        if (ret == 0) {
            MqttLogOutAck ack = new MqttLogOutAck();
            do{
                ret = socket.readPacket(ack);
            }while(ret == 0 && ack.getMsgType() != 28);

            if (ack.k() != 0)
                ret = ack.k();
        }

        if (ret == 0) {
            Trace.log(ILogger.LEVEL_DEBUG, "unbindContext ok");
        }else {
            Trace.log(ILogger.LEVEL_ERROR, "unbindContext error(" + ret + ")");
        }
        return ret;
    }

    @Override
    public int subscribe(String appId, long uid, String sessionId, String[] topics){
        int ret = 0;

        //如果断了就重连
        if(socket == null || !socket.isConnected()) {
            connectSocket(host, port);
            if(socket == null || !socket.isConnected()){
                return 10013;
            }
        }

        Trace.log(ILogger.LEVEL_DEBUG, "subscribe,(" + appId +","+ uid + "," + sessionId + "," + (topics == null ? 0 : topics.length) + ")");
        // A missing topics array is logged as zero topics in the log line above.
        if(sessionId.isEmpty() || !(!appId.isEmpty() || uid >0)){
            // Reached when sessionId is empty, or when appId is empty and uid is not positive,
            // e.g. sessionId "s", appId "" and uid 0.
            Trace.log(ILogger.LEVEL_ERROR, "subscribe error, param empty");
            return 10023;
        }

        // With topics null nothing is sent and ret stays 0, so the call is logged and returned as
        // a success.
        if(topics != null) {
            MqttSubscribeEx sub = new MqttSubscribeEx();
            sub.n = uid;
            sub.m = sessionId;
            sub.a(topics);
            sub.a(++sequence);
            sub.l = appId;
            ret = socket.sendPacket(sub);
            if (ret == 0) {
                MqttPacket sub_ack = new MqttSubackEx();
                // The loop ends on a packet of type 30; ret keeps the last read's status and no
                // code from the reply is checked.
                do{
                    ret = socket.readPacket(sub_ack);
                }while(sub_ack.getMsgType() != 30);
            }
        }
        if (ret == 0) {
            Trace.log(ILogger.LEVEL_DEBUG, "subscribe ok");
        }else {
            Trace.log(ILogger.LEVEL_ERROR, "subscribe error(" + ret + ")");
        }
        return ret;
    }

    @Override
    public int unsubscribe(String appId, long uid, String sessionId, String[] topics){
        int ret;

        //如果断了就重连
        if(socket == null || !socket.isConnected()) {
            connectSocket(host, port);
            if(socket == null || !socket.isConnected()){
                return 10013;
            }
        }

        // topics must not be null, since its length is read for this log line before any check.
        Trace.log(ILogger.LEVEL_DEBUG, "unsubscribe,(" + appId +","+ uid + "," + sessionId + "," + topics.length + ")");
        if(sessionId.isEmpty() || !(!appId.isEmpty() || uid >0)){
            Trace.log(ILogger.LEVEL_ERROR, "unsubscribe error, param empty");
            return 10023;
        }

        // Carries the same user, session and app fields as subscribe, with the topic array set
        // directly.
        MqttUnsubscribeEx unsub = new MqttUnsubscribeEx();
        unsub.m = uid;
        unsub.l = sessionId;
        unsub.j = topics;
        unsub.a(++sequence);
        unsub.k = appId;

        ret = socket.sendPacket(unsub);
        if(ret == 0) {
            MqttPacket unsub_ack = new MqttUnsubackEx();
            do{
                ret = socket.readPacket(unsub_ack);
            }while(unsub_ack.getMsgType() != 32);
        }
        if (ret == 0) {
            Trace.log(ILogger.LEVEL_DEBUG, "unsubscribe ok");
        }else {
            Trace.log(ILogger.LEVEL_ERROR, "unsubscribe error(" + ret + ")");
        }
        return ret;
    }

    @Override
    public int report(String appId, long uid, String sessionId, KPUSH_WAY way, Map<String, String> topics) {
        int ret = 0;

        //如果断了就重连
        if(socket == null || !socket.isConnected()) {
            connectSocket(host, port);
            if(socket == null || !socket.isConnected()){
                return 10013;
            }
        }

        // topics must not be null, since its size is logged before any check.
        Trace.log(ILogger.LEVEL_DEBUG, "report,(" + appId +","+ uid + "," + sessionId + "," + way + "," + topics.size() + ")");
        if(sessionId.isEmpty() || !(!appId.isEmpty() || uid >0)){
            Trace.log(ILogger.LEVEL_ERROR, "report error, param empty");
            return 10023;
        }

        MqttDataReport report = new MqttDataReport();

        report.m = uid;
        report.l = sessionId;
        report.j = topics;
        report.a(++sequence);
        report.k = appId;
        // way is passed here as the enum itself rather than as its ordinal.
        report.o = way;

        ret = socket.sendPacket(report);
        if(ret == 0){
            MqttDataReportAck  ack = new MqttDataReportAck();
            do {
                ret = socket.readPacket(ack);
            }while(ret == 0 && ack.getMsgType() != 34);

            // A nonzero k in the reply replaces ret, as in bindContext.
            if (ack.k() != 0)
                ret = ack.k();
        }
        if (ret == 0) {
            Trace.log(ILogger.LEVEL_DEBUG, "report ok");
        }else {
            Trace.log(ILogger.LEVEL_ERROR, "report error(" + ret + ")");
        }
        return ret;
    }
}
