/*
 * Wraps AerialTime so callers never see its errors: the trust check falls back to false and the
 * current time falls back to the device clock.
 */
package com.ellenia.wp.lib.mqtt.utils;

import app.driver.AerialTime;

public class NtpUtil {

    public static boolean isAerialTrusted() {
        try {
            return AerialTime.isTimeTrusted();
        } catch (Throwable e) {
        }
        return false;
    }

    public static long aerialNow() {
        try {
            return AerialTime.getCurrentTime();
        } catch (Throwable e) {
        }
        return System.currentTimeMillis();
    }
}
