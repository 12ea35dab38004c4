/*
 * Supplies sockets for TLS connections whose certificate checks go to the platform's default trust
 * store, with any protocol whose name contains "SSL" disabled. A class initializer asks the
 * default factory once for its supported protocols and keeps the filtered list in a shared static
 * array. A shared trust manager looks up the system X509 trust manager lazily on each check and
 * rejects every chain if none could be obtained. getInstance builds one instance around that trust
 * manager, and every createSocket overload delegates to a TLS context's factory and then applies
 * the filtered protocol list.
 */
package com.obmevia.framework.net.ssl;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 安全的SSL连接。信任系统内置的证书
 * <p>
 */
public class SSL extends SSLSocketFactory {

    private static String TAG = "SSL";
    private static SSL mInstance;
    private static X509TrustManager systemTrustManager;
    private static final X509TrustManager trustManagers = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain,
                                       String authType) throws CertificateException {
            Log.i(TAG, ": authType: " + authType);
            X509TrustManager system = getSystemTrustManager();
            // With no system manager there is nothing to check against, so the chain is refused
            // rather than accepted.
            if (system == null) {
                throw new CertificateException("no system trust manager");
            }
            system.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain,
                                       String authType) throws CertificateException {
            Log.i(TAG, ": authType: " + authType);
            X509TrustManager system = getSystemTrustManager();
            if (system == null) {
                throw new CertificateException("no system trust manager");
            }
            system.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            X509TrustManager system = getSystemTrustManager();
            // Reports an empty array, not null, when the lookup failed.
            return system != null ? system.getAcceptedIssuers() : new X509Certificate[]{};
        }
    };

    /**
     * 使用的TLS版本
     */
    static String[] protocols = null;

    /**
     * 加密套件，未设置时为 null
     */
    static String[] cipherSuites = null;

    static {
        try {
            // An unconnected socket is enough to read the supported protocol list; for example,
            // SSLv3 is dropped by the filter below while TLSv1.2 is kept.
            SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket();
            if (socket != null) {
                List<String> acceptTLS = new LinkedList<String>();
                for (String protocol : socket.getSupportedProtocols()) {
                    if (!protocol.toUpperCase().contains("SSL"))
                        acceptTLS.add(protocol);
                }

                protocols = acceptTLS.toArray(new String[0]);
            }
        } catch (IOException e) {
            // An I/O failure here fails class initialization, so the class becomes unusable.
            throw new RuntimeException(e);
        }

    }

    /**
     * 获取系统内置证书的信任管理器，失败时返回 null
     */
    private static synchronized X509TrustManager getSystemTrustManager() {
        if (systemTrustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the platform's default trusted
                // certificates.
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        // Only the first X509 manager found is kept.
                        systemTrustManager = (X509TrustManager) manager;
                        break;
                    }
                }
            } catch (GeneralSecurityException e) {
                // The field stays null, so the next call tries the lookup again.
                Log.w(TAG, "system trust manager unavailable", e);
            }
        }
        return systemTrustManager;
    }

    /**
     * 单例模式获得实例
     */
    public static synchronized SSL getInstance() {
        if (mInstance == null) {
            // Built once and reused afterwards, always around the shared static trust manager.
            mInstance = new SSL(trustManagers);
        }
        return mInstance;
    }

    public static X509TrustManager getTrustManagers() {
        return trustManagers;
    }

    /**
     * 用给定信任管理器初始化的底层工厂
     */
    private SSLSocketFactory defaultSocketFactory;

    public SSL(X509TrustManager trustManagers) {
        SSLContext context;
        try {
            context = SSLContext.getInstance("TLS");
            // A null trust manager is passed as null, so the context falls back to its default
            // trust managers; the key managers and the random source also use defaults.
            context.init(null, (trustManagers != null ? new X509TrustManager[]{trustManagers} : null), null);
            defaultSocketFactory = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Any security exception becomes an AssertionError, and its cause is dropped.
            throw new AssertionError();
        }
    }

    /**
     * 在新建的连接上启用筛选后的协议
     */
    private void upgradeTLS(SSLSocket ssl) {
        // 按照协议版本启用TLS等
        if (protocols != null) {
            // Skipped when the probe produced no list, so the socket keeps its own defaults.
            ssl.setEnabledProtocols(protocols);
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Returns the shared field as it stands, and that field starts as null.
        return cipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return cipherSuites;
    }

    @SuppressWarnings("resource")
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose)
            throws IOException {
        // Layers TLS over the existing socket s; autoClose decides whether closing the TLS socket
        // also closes s.
        Socket ssl = defaultSocketFactory.createSocket(s, host, port, autoClose);
        // The protocol filter is applied only when the delegate returned an SSLSocket; any other
        // socket is returned unchanged.
        if (ssl instanceof SSLSocket) {
            upgradeTLS((SSLSocket) ssl);
        }
        return ssl;
    }

    @SuppressWarnings("resource")
    @Override
    public Socket createSocket(String host, int port) throws IOException,
            UnknownHostException {
        // Follows the same delegate-then-filter steps, connecting to a host given by name.
        Socket ssl = defaultSocketFactory.createSocket(host, port);
        if (ssl instanceof SSLSocket) {
            upgradeTLS((SSLSocket) ssl);
        }
        return ssl;
    }

    @SuppressWarnings("resource")
    @Override
    public Socket createSocket(String host, int port, InetAddress localHost,
                               int localPort) throws IOException, UnknownHostException {

        // Also binds the local side to localHost and localPort before applying the filter.
        Socket ssl = defaultSocketFactory.createSocket(host, port,
                localHost, localPort);
        if (ssl instanceof SSLSocket) {
            upgradeTLS((SSLSocket) ssl);
        }
        return ssl;
    }

    @SuppressWarnings("resource")
    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        // Same steps, with the host given as an address instead of a name.
        Socket ssl = defaultSocketFactory.createSocket(host, port);
        if (ssl instanceof SSLSocket) {
            upgradeTLS((SSLSocket) ssl);
        }
        return ssl;
    }

    @SuppressWarnings("resource")
    @Override
    public Socket createSocket(InetAddress address, int port,
                               InetAddress localAddress, int localPort) throws IOException {

        // Address form with a local binding; the filtered protocols are applied afterwards as in
        // the other overloads.
        Socket ssl = defaultSocketFactory.createSocket(address, port,
                localAddress, localPort);
        if (ssl instanceof SSLSocket) {
            upgradeTLS((SSLSocket) ssl);
        }
        return ssl;
    }

}
