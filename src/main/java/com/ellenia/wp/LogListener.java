package com.ellenia.wp;

/**
 * Receives the log lines of the request-encryption helper (UdEncryptHelper.logListener).
 */
public interface LogListener {
    void log(String tag, String message);
}
