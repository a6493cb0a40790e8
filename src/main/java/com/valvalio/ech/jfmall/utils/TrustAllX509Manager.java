/*
 * X509 trust manager whose client and server checks do nothing and return normally and which
 * reports no accepted issuers; it keeps the TrustAllSocketFactory it was given, which none of its
 * methods read.
 */
package com.valvalio.ech.jfmall.utils;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

class TrustAllX509Manager implements X509TrustManager {

    final TrustAllSocketFactory owner;

    TrustAllX509Manager(TrustAllSocketFactory owerner) {
        super();
        this.owner = owerner;
    }

    public void checkClientTrusted(final X509Certificate[] chain, final String authType) {
    }

    public void checkServerTrusted(final X509Certificate[] chain, final String authType) {
    }

    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
