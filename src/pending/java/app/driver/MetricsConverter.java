package app.driver;

import com.ellenia.wp.argus.android.netmetrics.NetworkMetrics;
import com.ellenia.wp.argus.android.netmetrics.SslVersion;

import gnet.android.GNetClientType;
import gnet.android.GNetSimpleMetrics;

/**
 * Copies the fields of GNetSimpleMetrics into a NetworkMetrics object field by field.
 */
public final class MetricsConverter {

    public static MetricsConverter create() {
        return new MetricsConverter();
    }

    /// no instance
    private MetricsConverter() {
    }

    public NetworkMetrics convert(GNetSimpleMetrics other) {
        NetworkMetrics metrics = new NetworkMetrics();

        metrics.setUrl(other.oOo0);
        metrics.setTraceId(other.oO0O);
        metrics.setSu(other.O00o);

        metrics.setHost(other.OO00);
        metrics.setMethod(other.OO0O);
        metrics.setSeq(other.O0oO);
        metrics.setPath(other.OOo0);
        metrics.setRequest(other.OoO0);
        metrics.setResponse(other.O0Oo);
        metrics.setCode(other.O000);
        metrics.setSuccess(other.oOO0);
        metrics.setProtocol(other.OooO);

        metrics.setTotalMs(other.oOOO);
        metrics.setStartMs(other.oOOo);

        metrics.setDnsStartMs(other.OOO0);
        metrics.setDnsCostMs(other.OOoO);

        metrics.setTcpStartMs(other.OOOo);
        metrics.setTcpCostMs(other.OOoo);

        metrics.setTlsStartMs(other.O0oo);
        metrics.setTlsCostMs(other.O0o0);

        metrics.setReqCostMs(other.Oo00);
        metrics.setRespCostMs(other.Oo0O);

        metrics.setReqBodyLen(other.O0OO);
        metrics.setRespBodyLen(other.Oooo);

        // Any client type other than CRONET is reported as 3.
        metrics.setGnet(other.OOOO == GNetClientType.CRONET ? 2 : 3);
        metrics.setException(other.OO0o);
        metrics.setTtfbMs(other.oOoo);
        metrics.setRemoteEndPoint(other.Ooo0);
        metrics.setSslVersion(toSslVersion(other.O00O));

        metrics.setExtraInfo(other.OoOO);
        return metrics;
    }

    /**
     * Translates each SSL version one to one; a null value fails in the switch itself.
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
            // Only reached if a new enum constant is added without being mapped here.
            default: throw new AssertionError();
        }
    }
}
