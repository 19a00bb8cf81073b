/*
 * Maps each SSL/TLS protocol version, plus QUIC and an unknown fallback, to a short text label.
 */
package com.ellenia.wp.argus.android.netmetrics

/**
 * ssl version
 *
 * @property text
 */
enum class SslVersion(val text: String) {
    TLS_1_3("TLSv13"),
    TLS_1_2("TLSv12"),
    TLS_1_1("TLSv11"),
    TLS_1_0("TLSv10"),
    SSL_3_0("SSLv3"),
    SSL_2_0("SSLv2"),
    QUIC("Quic"),
    UNKNOWN("UnKnown")
}
