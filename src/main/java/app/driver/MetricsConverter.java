/*
 * Turns a GNetSimpleMetrics record into a NetworkMetrics report object by copying it field by
 * field. Instances come only from create. convert keeps no state, so one converter can serve any
 * number of records. A few values are translated instead of copied: suffix goes to su, query goes
 * to path, the client type becomes a numeric flag, and the SSL version is mapped to the report's
 * own enum.
 */
package app.driver;

import com.ellenia.wp.argus.android.netmetrics.NetworkMetrics;
import com.ellenia.wp.argus.android.netmetrics.SslVersion;

import gnet.android.GNetClientType;
import gnet.android.GNetSimpleMetrics;

public final class MetricsConverter {

    public static MetricsConverter create() {
        return new MetricsConverter();
    }

    /// no instance
    private MetricsConverter() {
    }

    public NetworkMetrics convert(GNetSimpleMetrics other) {
        NetworkMetrics metrics = new NetworkMetrics();

        metrics.setUrl(other.url);
        metrics.setTraceId(other.traceId);
        metrics.setSu(other.suffix);

        metrics.setHost(other.host);
        metrics.setMethod(other.method);
        metrics.setSeq(other.seq);
        metrics.setPath(other.query);
        metrics.setRequest(other.requestBody);
        metrics.setResponse(other.responseBody);
        metrics.setCode(other.code);
        metrics.setSuccess(other.success);
        metrics.setProtocol(other.protocol);

        metrics.setTotalMs(other.totalMs);
        metrics.setStartMs(other.startMs);

        metrics.setDnsStartMs(other.dnsStartMs);
        metrics.setDnsCostMs(other.dnsCostMs);

        metrics.setTcpStartMs(other.tcpStartMs);
        metrics.setTcpCostMs(other.tcpCostMs);

        metrics.setTlsStartMs(other.tlsStartMs);
        metrics.setTlsCostMs(other.tlsCostMs);

        metrics.setReqCostMs(other.reqCostMs);
        metrics.setRespCostMs(other.respCostMs);

        metrics.setReqBodyLen(other.reqBodyLen);
        metrics.setRespBodyLen(other.respBodyLen);

        // Cronet clients are reported as 2; every other client type is reported as 3.
        metrics.setGnet(other.clientType == GNetClientType.CRONET ? 2 : 3);
        metrics.setException(other.exception);
        metrics.setTtfbMs(other.ttfbMs);
        metrics.setRemoteEndPoint(other.remoteEndPoint);
        metrics.setSslVersion(toSslVersion(other.sslVersion));

        metrics.setExtraInfo(other.extraInfo);
        return metrics;
    }

    /**
     * Maps each constant to the report constant of the same name. A source constant without a case
     * reaches the AssertionError, so a new version value needs a case added here. A null argument
     * makes the switch throw NullPointerException.
     */
    private static SslVersion toSslVersion(GNetSimpleMetrics.SSLVersion sslVersion) {
        switch (sslVersion) {
            case UNKNOWN: return SslVersion.UNKNOWN;
            case SSL_2_0: return SslVersion.SSL_2_0;
            case SSL_3_0: return SslVersion.SSL_3_0;
            case TLS_1_0: return SslVersion.TLS_1_0;
            case TLS_1_1: return SslVersion.TLS_1_1;
            case TLS_1_2: return SslVersion.TLS_1_2;
            case TLS_1_3: return SslVersion.TLS_1_3;
            case QUIC: return SslVersion.QUIC;
            default: throw new AssertionError();
        }
    }
}
