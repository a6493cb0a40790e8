/*
 * Apache SSLSocketFactory whose sockets come from its own TLS SSLContext, set up with trust
 * managers built from the given key store. The two createSocket overrides send both new sockets
 * and sockets layered over an existing connection through that context.
 */
package com.valvalio.ech.jfmall.utils;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TrustAllSocketFactory extends SSLSocketFactory {
	SSLContext sslContext;

	public TrustAllSocketFactory(KeyStore keyStore) throws KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, UnrecoverableKeyException {

		super(keyStore);
		sslContext = SSLContext.getInstance("TLS");
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null or empty store becomes null here, so the factory falls back to the platform's
		// default trusted certificates.
		tmf.init(keyStore != null && keyStore.size() > 0 ? keyStore : null);
		// No key managers, so no client certificate is offered; a null SecureRandom means the
		// default one is used.
		sslContext.init(null, tmf.getTrustManagers(), null);

	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
	}

}
