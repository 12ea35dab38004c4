/*
 * Builds TLS socket factories for mutual authentication. The client key pair comes from a PKCS12
 * asset, and the trusted certificates come from a PEM asset. Both public entry points repeat the
 * same sequence: trust store, then key managers, then a trust manager factory, then an SSLContext.
 * The result goes either to an OkHttp builder or to MQTT connect options.
 */
package com.obmevia.framework.pki;

import android.content.Context;

import com.obmevia.framework.log.TLog;
import com.obmevia.framework.net.ssl.SSLInterface;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Collection;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

public class PKISSLHelper implements SSLInterface {

    private static final String DEFAULT_PRIVATE_KEY_FILE = "OTA_APP_Client.pfx";
    private static final String DEFAULT_CA_FILE = "OTA_APP_Client_root.pem";
    /**
     * Used both to open the PKCS12 store and to recover its private key.
     */
    public static final String PASSWORD = "<PFX_PASSWORD>";
    public static final String PKI_ANDROID_PASSWORD = "<PKI_ANDROID_PASSWORD>";
    private static final String PROTOCOL_TYPE = "TLS";
    private static final String CERT_START = "-----BEGIN PKCS7-----";
    private static final String CERT_END = "-----END PKCS7-----";
    private static final String CERTIFICATE_STANDARD = "X.509";
    private static final String CLIENT = "client";

    private Context context;

    public PKISSLHelper(Context context) {
        this.context = context;
    }

    /**
     * Reads every certificate in the CA asset into a new in-memory key store of the platform
     * default type; load(null) creates it empty. Any failure is logged and yields null, which the
     * callers pass straight to TrustManagerFactory.init.
     */
    private KeyStore getServerKeyStore(){
        InputStream in = null;
        try {
            in = new BufferedInputStream(context.getAssets().open(DEFAULT_CA_FILE));
            CertificateFactory cf = CertificateFactory.getInstance(CERTIFICATE_STANDARD);
            Collection<? extends Certificate> collection = cf.generateCertificates(in);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            int index = 0;

            // aliases are numbered from 1
            for (Certificate certificate : collection) {
                // The pre-increment gives aliases client1 and client2 for a file holding two
                // certificates.
                String certificateAlias = CLIENT + ++index;
                keyStore.setCertificateEntry(certificateAlias, certificate);
            }
            in.close();
            return keyStore;
        } catch (Exception e) {
            e.printStackTrace();
            TLog.e(e.getMessage(),e);
        }
        return null;
    }

    /**
     * Loads the client PKCS12 asset and initializes a default-algorithm key manager factory with
     * it. Load errors are only logged. The init after the catch runs in every case, and its
     * checked exceptions reach the caller.
     */
    private KeyManagerFactory getKeyManager() throws NoSuchAlgorithmException, KeyStoreException, UnrecoverableKeyException {
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        KeyStore kskeyStore = KeyStore.getInstance("PKCS12");
        try {
            kskeyStore.load(context.getAssets().open(DEFAULT_PRIVATE_KEY_FILE),PASSWORD.toCharArray());
            keyManagerFactory.init(kskeyStore, PASSWORD.toCharArray());
        } catch (CertificateException | IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            TLog.e("PKISSLHelper",e);
        }
        keyManagerFactory.init(kskeyStore, PASSWORD.toCharArray());
        return keyManagerFactory;
    }

    /**
     * okhttp ssl设置
     *
     * @param okHttpClientBuilder
     */
    @Override
    public void addSSLCertification(OkHttpClient.Builder okHttpClientBuilder) {


        // Any of the listed security exceptions is logged and leaves the builder without this
        // socket factory. The IllegalStateException below is not caught and reaches the caller.
        try {
            KeyStore trusted = getServerKeyStore();
            KeyManagerFactory keyManagerFactory = getKeyManager();
            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(trusted); //Using null here initialises the TMF with the default trust store.

            //Expect exactly one X509 trust manager
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // A single X509 manager is required because OkHttp takes it together with the socket
            // factory.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            final X509TrustManager finalTm = (X509TrustManager) trustManagers[0];

            SSLContext sslContext = SSLContext.getInstance(PROTOCOL_TYPE);
            sslContext.init(keyManagerFactory.getKeyManagers(), trustManagers, new SecureRandom());

            okHttpClientBuilder.sslSocketFactory(sslContext.getSocketFactory(), finalTm);
            // Logged at error level even though this line reports success.
            TLog.e("PKISSLHelper ----> 已使用预置证书");
        } catch (UnrecoverableKeyException | NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
            TLog.e("PKISSLHelper",e);
        }
    }

    @Override
    public MqttConnectOptions setMqttSSL(MqttConnectOptions options) {
        // Same setup as the OkHttp path, but only the socket factory is stored. A
        // GeneralSecurityException is logged and the options come back unchanged. The same options
        // object is returned in both cases.
        try {
            KeyStore trusted = getServerKeyStore();
            KeyManagerFactory keyManagerFactory = getKeyManager();
            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(trusted); //Using null here initialises the TMF with the default trust store.

            //Expect exactly one X509 trust manager
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Unlike the OkHttp path, the checked manager is not kept; the whole array goes to the
            // SSLContext.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }

            SSLContext sslContext = SSLContext.getInstance(PROTOCOL_TYPE);
            sslContext.init(keyManagerFactory.getKeyManagers(), trustManagers, new SecureRandom());
            options.setSocketFactory(sslContext.getSocketFactory());
        } catch (GeneralSecurityException e) {
            TLog.e(e.getMessage(),e);
        }

        return options;
    }
}
