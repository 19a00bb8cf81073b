package com.ellenia.wp.argus.android.online.auto

/**
 * 网络类型
 *   “UnKnown_IPv4”，
 *   “2G_IPv4”，
 *   “3G_IPv4”，
 *   “4G_IPv4”，
 *   “Wifi_IPv4”，
 *   “None”
 *
 * @property text
 */
enum class NetworkType(val text: String) {
    /**
     * Every text except None carries an IPv4 suffix, e.g. "4G_IPv4".
     */
    TYPE_UNKNOWN("UnKnown_IPv4"), TYPE_2G("2G_IPv4"), TYPE_3G("3G_IPv4"), TYPE_4G("4G_IPv4"), TYPE_WIFI(
        "Wifi_IPv4"
    ),
    TYPE_NONE("None")
}
