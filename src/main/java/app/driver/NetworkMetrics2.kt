/*
 * Holds the measurements of one HTTP call: URL, method, protocol, status code, network type, trace
 * id, trigger and error text. It also keeps body contents and lengths, with start times and
 * millisecond costs for the call, TCP, TLS and DNS phases and costs for request and response. All
 * properties are mutable vars.
 */
package app.driver

import com.ellenia.wp.argus.android.online.auto.NetworkType

internal data class NetworkMetrics(
    var url: String,
    var httpMethod: String,
    var httpProtocolName: String,
    var callStartTime: Long,
    var callCostMillis: Long,
    var networkType: NetworkType,
    var requestBody: String,
    var requestBodyLength: Long,
    var requestCostMillis: Long,
    var responseBody: String,
    var responseBodyLength: Long,
    var responseCostMillis: Long,
    var sequenceNumber: Long,
    var statusCode: Int,
    var tcpStartTime: Long,
    var tcpCostMillis: Long,
    var tlsStartTime: Long,
    var tlsCostMillis: Long,
    var dnsStartTime: Long,
    var dnsCostMillis: Long,
    var traceId: String,
    var trigger: String,
    var error: String


    )
