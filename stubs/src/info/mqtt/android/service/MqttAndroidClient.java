/*
 * Stand-in for info.mqtt.android.service.MqttAndroidClient (hannesa2 fork of the Paho Android
 * service, com.github.hannesa2:paho.mqtt.android), which is not served here. It keeps the members
 * the SDK calls and runs them directly on Paho's MqttAsyncClient (org.eclipse.paho.client.mqttv3,
 * served) instead of through an Android service. Like the real client, it hands callbacks and
 * action results to the main thread. Session state is kept in memory.
 */
package info.mqtt.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttToken;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttAndroidClient {

    private final MqttAsyncClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        try {
            client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            throw new IllegalArgumentException("cannot create MQTT client for " + serverURI, e);
        }
    }

    public void setCallback(final MqttCallback callback) {
        if (callback == null) {
            client.setCallback(null);
            return;
        }
        client.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(final boolean reconnect, final String serverURI) {
                if (released) {
                    new Thread(MqttAndroidClient.this::free, "mqtt-free").start();
                } else if (callback instanceof MqttCallbackExtended) {
                    mainHandler.post(() -> ((MqttCallbackExtended) callback).connectComplete(reconnect, serverURI));
                }
            }

            @Override
            public void connectionLost(final Throwable cause) {
                if (released) return;
                mainHandler.post(() -> callback.connectionLost(cause));
            }

            @Override
            public void messageArrived(final String topic, final MqttMessage message) {
                if (released) return;
                mainHandler.post(() -> {
                    try {
                        callback.messageArrived(topic, message);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                });
            }

            @Override
            public void deliveryComplete(final IMqttDeliveryToken token) {
                if (released) return;
                mainHandler.post(() -> callback.deliveryComplete(token));
            }
        });
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback) {
        final IMqttActionListener onMain = onMain(callback);
        try {
            return client.connect(options, userContext, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    if (released) {
                        // dropped while connecting: free this connection too (off Paho's callback thread)
                        new Thread(MqttAndroidClient.this::free, "mqtt-free").start();
                    } else if (onMain != null) {
                        onMain.onSuccess(asyncActionToken);
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    if (!released && onMain != null) onMain.onFailure(asyncActionToken, exception);
                }
            });
        } catch (MqttException e) {
            return failed(userContext, callback, e);
        }
    }

    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener callback) {
        try {
            return client.subscribe(topic, qos, userContext, onMain(callback));
        } catch (MqttException e) {
            return failed(userContext, callback, e);
        }
    }

    public IMqttToken disconnect(Object userContext, IMqttActionListener callback) {
        try {
            return client.disconnect(userContext, onMain(callback));
        } catch (MqttException e) {
            return failed(userContext, callback, e);
        }
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public String getClientId() {
        return client.getClientId();
    }

    /**
     * The real client unregisters its broadcast receiver here. This one has no receiver; as the
     * caller drops it afterwards, it disconnects and frees its connection instead, also when a
     * connect still under way succeeds later.
     */
    public void unregisterResources() {
        released = true;
        free();
    }

    private volatile boolean released;

    /** A connection left open (or reconnecting by itself) would take the client id over from the next client. */
    private synchronized void free() {
        try {
            if (client.isConnected()) {
                client.disconnectForcibly(0, 1000);
            }
            client.close();
        } catch (MqttException ignored) {
            // nothing left to free
        }
    }

    private IMqttActionListener onMain(final IMqttActionListener listener) {
        if (listener == null) {
            return null;
        }
        return new IMqttActionListener() {
            @Override
            public void onSuccess(final IMqttToken asyncActionToken) {
                mainHandler.post(() -> listener.onSuccess(asyncActionToken));
            }

            @Override
            public void onFailure(final IMqttToken asyncActionToken, final Throwable exception) {
                mainHandler.post(() -> listener.onFailure(asyncActionToken, exception));
            }
        };
    }

    /**
     * The Android client reports a call it cannot start through the listener, not by throwing.
     */
    private IMqttToken failed(Object userContext, final IMqttActionListener callback, final MqttException e) {
        final MqttToken token = new MqttToken(client.getClientId());
        token.setUserContext(userContext);
        if (callback != null) {
            mainHandler.post(() -> callback.onFailure(token, e));
        }
        return token;
    }
}
