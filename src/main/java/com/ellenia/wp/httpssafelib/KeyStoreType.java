package com.ellenia.wp.httpssafelib;

/**
 * Format of the trust store that SSL pinning loads; the name is the one java.security.KeyStore
 * takes.
 */
public enum KeyStoreType {
    PKCS12
}
