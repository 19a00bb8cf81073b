/*
 * Holds the provider name strings that location code compares against, such as google in the
 * Google delegate; kept only in source.
 */
package com.ellenia.post.location.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 定位源名称
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DeliveryLocationProvider {
    String DELIVERY_SYSTEM_NET = "network";
    String DELIVERY_SYSTEM_GPS = "gps";
    String DELIVERY_THIRD_GOOGLE = "google";
}
