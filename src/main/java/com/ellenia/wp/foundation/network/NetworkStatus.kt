package com.ellenia.wp.foundation.network

/**
 * Whether the device has a usable network connection.
 */
enum class NetworkStatus {
    CONNECT,
    NOT_CONNECTED,
}
