/*
 * Wires one PKISSLHelper into both the Retrofit networking layer and the MQTT controller, so HTTP
 * and MQTT connections present the same client certificate and trust set.
 */
package com.obmevia.framework.pki;

import android.content.Context;

import com.obmevia.framework.controller.MqttController;
import com.obmevia.framework.log.TLog;
import com.obmevia.framework.net.RetrofitHelper;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public class PKIService {

    public static void init(Context context) {
        initNet(context);

        // Installs a process-wide RxJava handler that logs errors RxJava cannot deliver, instead
        // of leaving them to the default handling.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                TLog.e(throwable.getMessage(), throwable);
            }
        });
    }

    private static void initNet(Context context) {
        // Initialization comes before instance() is asked for the helper.
        RetrofitHelper.init(context);
        PKISSLHelper pkisslHelper = new PKISSLHelper(context);
        RetrofitHelper.instance().setSSLInterface(pkisslHelper);

        MqttController.INSTANCE.setSslInterface(pkisslHelper);
    }

}
