/*
 * Declares how SSL settings are applied to an OkHttp client builder and to MQTT connection
 * options.
 */
package com.obmevia.framework.net.ssl;

import okhttp3.OkHttpClient;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

public interface SSLInterface {

    //HTTP SSL设置
    void addSSLCertification(OkHttpClient.Builder builder);

    //MQTT SSL设置
    MqttConnectOptions setMqttSSL(MqttConnectOptions options);

}
