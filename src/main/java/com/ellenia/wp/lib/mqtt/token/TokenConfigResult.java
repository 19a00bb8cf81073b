package com.ellenia.wp.lib.mqtt.token;

/**
 * The connection settings the config server gives a client: the broker's host and port, the token
 * to connect with (as password), the keep-alive interval in seconds (0: the option's) and how long
 * to wait before unsubscribing, in ms (0: the library's default).
 */
public class TokenConfigResult {
    public String host;
    public int port;
    public String token;
    public int keepAliveInterval;
    public long delSubDelayTime;

    @Override
    public String toString() {
        return "TokenConfigResult{host=" + host + ", port=" + port + ", token=***"
                + ", keepAliveInterval=" + keepAliveInterval + ", delSubDelayTime=" + delSubDelayTime + "}";
    }
}
