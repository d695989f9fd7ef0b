/*
 * Hands hostname checking to the platform's default HostnameVerifier and returns true only when
 * that verifier accepts the host for the session.
 */
package com.ty.baselibrary.utils;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * HTTPS 主机名校验
 */
public class HttpsUtils {

    public static boolean verifyHost(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
