package com.ellenia.post.map.common;

/**
 * Where the map SDK writes its logs; the host app implements it. Offline logs stay on the device,
 * online logs are uploaded.
 */
public interface ILogDelegate {

    void printOfflineLog(LogLevel logLevel, String tag, String msgContent);

    void printOnLineLog(LogLevel logLevel, String tag, String msgContent);

    enum LogLevel {
        LEVEL_INFO
    }
}
