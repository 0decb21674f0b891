/*
 * Builds a TLS SSLContext whose client keys and trust anchors both come from one BKS keystore
 * stored as the raw resource key. Any exception is printed, and the method then returns whatever
 * sslContext holds at that point.
 */
package com.comm.library.util;

import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import com.comm.library.R;
import com.comm.library.ui.AppContext;

public class SslUtils {

    SSLContext sslContext = null;
    private String keyManagerAlgorithm = "X509";
    private String keyStoreType = "BKS";
    // The keystore password comes from the setting sharehotel.keystorePassword; the default is
    // the password res/raw/key was made with.
    private String keyStorePassword = System.getProperty("sharehotel.keystorePassword", "KEYSTORE_PASSWORD");


    public SSLContext createSslContext() {
        try {
            sslContext = SSLContext.getInstance("TLS");
            KeyManagerFactory keyManagerFactory;

            keyManagerFactory = KeyManagerFactory.getInstance(keyManagerAlgorithm);

            TrustManagerFactory trustManagerFactory;
            trustManagerFactory = TrustManagerFactory.getInstance("X509");

            KeyStore clientKeyStore = KeyStore.getInstance(keyStoreType);
            KeyStore trustKeyStore = KeyStore.getInstance("BKS");


            // The resource is opened through AppContext.getInstance, which is null until the
            // application's onCreate has run. Each load gets its own freshly opened stream because
            // loading consumes the stream.
            clientKeyStore.load(AppContext.getInstance().getResources().openRawResource(R.raw.key),
                    keyStorePassword.toCharArray());
            trustKeyStore.load(AppContext.getInstance().getResources().openRawResource(R.raw.key),
                    keyStorePassword.toCharArray());

            // The same password unlocks both the keystore and the private keys inside it.
            keyManagerFactory.init(clientKeyStore, keyStorePassword.toCharArray());
            trustManagerFactory.init(trustKeyStore);

            sslContext.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), null);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return sslContext;
    }
}
