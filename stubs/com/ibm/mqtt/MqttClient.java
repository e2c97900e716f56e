// Stand-in for the IBM MQTT client (wmqtt, IA92) as customised by this project, which no registry
// serves. It lives here, beside the project's own classes, because it names them.
package com.ibm.mqtt;

import com.edu.common.ILogger;
import com.edu.common.Trace;
import com.edu.common.UrlParser;

import java.io.IOException;

/** The client over PushNioClient, whose loop runs on the client's own thread. */
public class MqttClient implements IMqttClient {

    private final PushNioClient client;
    private final Thread thread;

    private MqttClient(PushNioClient client) {
        this.client = client;
        this.thread = new Thread(client, "mqtt-push");
        this.thread.setDaemon(true);
        this.thread.start();
    }

    /**
     * Opens a client to the server of url (tcp://host:port or tcp://host@port), keeping its
     * state below workPath and reporting to callback.
     */
    public static IMqttClient b(String url, String workPath, MqttSimpleCallback callback, PushClientCtx ctx)
            throws MqttException {
        UrlParser parser;
        try {
            parser = new UrlParser(url);
        } catch (RuntimeException e) {
            throw new MqttException("bad url " + url);
        }
        try {
            PushNioClient client = new PushNioClient(parser.host, parser.port);
            client.configure(workPath, callback, ctx);
            return new MqttClient(client);
        } catch (IOException e) {
            throw new MqttBrokerUnavailableException(e.getMessage());
        }
    }

    @Override
    public void a(ILogger logger) {
        Trace.logger = logger;
    }

    @Override
    public void a(MqttContext context, short keepAlive) throws MqttException {
        int rc = client.connect(context, keepAlive);
        if (rc != 0) {
            throw new MqttException("connect error " + rc);
        }
    }

    @Override
    public void a(long uid, String token, String[] topics) throws MqttException {
        client.subscribe(uid, token, topics);
    }

    @Override
    public void b(long uid, String token, String[] topics) throws MqttException {
        client.unsubscribe(uid, token, topics);
    }

    @Override
    public boolean isConnected() {
        return client.isConnected();
    }

    @Override
    public void disconnect() throws MqttPersistenceException {
        client.disconnect();
    }

    @Override
    public void a() {
        client.disable();
        thread.interrupt();
    }
}
