package com.ellenia.wp.lib.mqtt.token;

/**
 * Told of a token config fetch: started, done, failed, or refused because the app's access token
 * is no longer valid.
 */
public interface TokenListener {
    void configStart();

    void configSuccess(TokenConfigResult configResult);

    void configFailed(Exception e);

    void accessTokenInvalid(int errorCode, String accessToken);
}
