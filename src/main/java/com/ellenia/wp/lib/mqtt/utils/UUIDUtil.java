package com.ellenia.wp.lib.mqtt.utils;

import java.util.UUID;

/**
 * Random ids for devices that give no Android ID.
 */
public class UUIDUtil {

    /** A random UUID's first 20 hex digits. */
    public static String get20UUID() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 20);
    }
}
