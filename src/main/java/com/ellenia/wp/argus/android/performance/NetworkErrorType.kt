/*
 * Sorts network failures into numbered categories, either from a stored integer or from the
 * IOException a request threw. fromValue turns a value back into its entry, while fromException
 * picks an entry by the exception's class and, failing that, by its message.
 */
package com.ellenia.wp.argus.android.performance

import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import org.apache.http.conn.ConnectTimeoutException

/**
 * 网络错误类别
 *
 * @property value
 */
enum class NetworkErrorType(val value: Int) {
    DNS(0),
    Timeout(1),
    NoHost(2),
    ConnectCancel(3),
    SslCheck(4),
    Other(5),
    HandleCancel(6);

    companion object{
        fun fromValue(value: Int): NetworkErrorType {
            return when(value){
                DNS.value -> DNS
                Timeout.value -> Timeout
                NoHost.value -> NoHost
                ConnectCancel.value -> ConnectCancel
                SslCheck.value -> SslCheck
                Other.value -> Other
                HandleCancel.value -> HandleCancel
                else -> {
                    // Any integer without an entry, such as 7 or -1, throws here rather than
                    // falling back to a default.
                    throw java.lang.AssertionError()
                }
            }
        }

        fun fromException(exception: IOException): NetworkErrorType {
            // Types are tested top to bottom and the first match wins. An unmatched exception
            // falls back to its message: exactly "Canceled" gives HandleCancel, and any other or
            // null message gives Other.
            return when (exception) {
                is UnknownHostException -> DNS
                is SocketTimeoutException -> Timeout
                is ConnectTimeoutException -> Timeout
                is ConnectException -> ConnectCancel
                is SocketException -> ConnectCancel
                is SSLException -> SslCheck
                is NoRouteToHostException -> NoHost
                else -> if (exception.message == "Canceled") HandleCancel else Other
            }
        }
    }
}
