/*
 * Runs an MQTT test client on its own thread and prints what it receives. run creates the client
 * with this object as callback, fills an MqttContext, hands it and two topic arrays to the client,
 * then polls once a minute until interrupted. The client and context fields set in run are shared
 * with the callbacks: connectionLost retries with the same context.
 */
package com.test;

import com.ibm.mqtt.IMqttClient;
import com.ibm.mqtt.MqttBrokerUnavailableException;
import com.ibm.mqtt.MqttClient;
import com.ibm.mqtt.MqttContext;
import com.ibm.mqtt.MqttException;
import com.ibm.mqtt.MqttNotConnectedException;
import com.ibm.mqtt.MqttPersistenceException;
import com.ibm.mqtt.MqttSimpleCallback;
import com.ibm.mqtt.PushClientRealCtx;

import java.io.UnsupportedEncodingException;

class MqttTest extends Thread implements MqttSimpleCallback {
    private IMqttClient mqttClient;
    private MqttContext mqttContext;

    public MqttTest() throws MqttException {
    }

    private void checkConnection(String reason) throws MqttException {
        if (mqttClient == null || !mqttClient.isConnected()) {
            System.out.println(("Connection error,No connection"));
        }
    }

    public void disconnect() {
        try {
            mqttClient.disconnect();
        } catch (MqttPersistenceException e) {
            System.out.println("MqttException" + (e.getMessage() != null ? e.getMessage() : " NULL"));
        }
    }

    @Override
    public void run() {
        try {
            // This instance is passed as the callback, so the client can call its overrides below.
            mqttClient = MqttClient.b("tcp://203.0.113.10@2001", "./", this, new PushClientRealCtx());
            mqttClient.a(new MyLogger());
            mqttContext = new MqttContext();
            mqttContext.d("mydeviceid");
            mqttContext.a("");
            mqttContext.a(1234567890l);
            mqttContext.a((byte) 1);
            mqttClient.a(mqttContext, (short) 60);
            String[] sub1 = {""};
            mqttClient.a(1234567890l, "", sub1);
            String[] sub = {"app/user/exam/1234"};
            mqttClient.b(1234567890l, "", sub);
        } catch (MqttException e) {
            System.out.println("mqtt connect error, " + e.getCause());
            e.printStackTrace();
            disconnect();
        }
        while (true) {
            try {
                if (mqttClient.isConnected()) {
                    System.out.println("is connected!!");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Thread.sleep(60000);
                System.out.println("running...");
            } catch (InterruptedException e) {
                e.printStackTrace();
                if (mqttClient != null) {
                    mqttClient.a();
                }
                break;
            }
        }
    }

    /**
     * Disconnects first, then retries only if isConnected reports false, reusing the context from
     * run; any MqttException from the retry is printed, not rethrown.
     */
    @Override
    public void connectionLost() throws Exception {
        System.out.println("Loss of connectionconnection downed");
        mqttClient.disconnect();
        if (!mqttClient.isConnected()) {
            System.out.println("try reconnecting...");
            try {
                mqttClient.a(mqttContext, (short) 60);
            } catch (MqttPersistenceException e) {
                e.printStackTrace();
            } catch (MqttBrokerUnavailableException e) {
                e.printStackTrace();
            } catch (MqttNotConnectedException e) {
                e.printStackTrace();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void publishArrived(String topicName, byte[] payload, int qos, boolean retained) {
        Thread currentThread = Thread.currentThread();
        try {// Should be UTF-8
            String messageBody = new String(payload, "UTF-8");
            System.out.println("msg[" + currentThread.getId() + "][" + System.currentTimeMillis() + "]: (" + messageBody + ")");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * start puts run on a new thread; the constructor's declared MqttException is printed.
     */
    public static void main(String[] args) {
        try {
            new MqttTest().start();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty, so calls to it do nothing.
     */
    @Override
    public void a(int level, String message) {
    }
}
