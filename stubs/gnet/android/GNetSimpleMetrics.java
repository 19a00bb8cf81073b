// Stand-in for gnet.android.GNetSimpleMetrics (the gnet network library, which the registry does not
// serve): what one HTTP call measured, filled in by the call's interceptor and its event listener
// (times in epoch milliseconds, costs in milliseconds, lengths in bytes) and handed on as a snapshot.
package gnet.android;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public final class GNetSimpleMetrics implements Cloneable {
    /** The stages that shouldReport is told of. */
    private static final int INTERCEPTOR_DONE = 1 | 2;
    private static final int CALL_DONE = 4;
    private static final AtomicLong SEQUENCE = new AtomicLong();

    public enum SSLVersion {
        UNKNOWN,
        SSL_2_0,
        SSL_3_0,
        TLS_1_0,
        TLS_1_1,
        TLS_1_2,
        TLS_1_3,
        QUIC
    }

    public final GNetClientType clientType;
    public final long seq;
    public String url;
    public String query;
    public String traceId;
    public String suffix;
    public String host;
    public String method;
    public String requestBody;
    public String responseBody;
    public int code;
    public boolean success;
    public String protocol;
    public IOException exception;
    public String remoteEndPoint;
    public boolean connectionReused;
    public SSLVersion sslVersion = SSLVersion.UNKNOWN;
    public String extraInfo;
    public long startMs;
    public long totalMs;
    public long ttfbMs;
    public long dnsStartMs;
    public long dnsCostMs;
    public long tcpStartMs;
    public long tcpCostMs;
    public long tlsStartMs;
    public long tlsCostMs;
    public long reqStartMs;
    public long reqCostMs;
    public long reqBodyLen;
    public long respStartMs;
    public long respCostMs;
    public long respBodyLen;

    private int stages;
    private boolean reported;

    public GNetSimpleMetrics(GNetClientType clientType) {
        this.clientType = clientType;
        this.seq = SEQUENCE.incrementAndGet();
    }

    /**
     * Records that a stage is done: the interceptor gives 1 (response) or 2 (failure), the event
     * listener 4 (call ended or failed). True once, for the stage after which both parts are done.
     */
    public synchronized boolean shouldReport(int stage) {
        stages |= stage;
        if (reported || (stages & INTERCEPTOR_DONE) == 0 || (stages & CALL_DONE) == 0) {
            return false;
        }
        reported = true;
        return true;
    }

    /** A copy that later changes to this one do not reach. */
    public synchronized GNetSimpleMetrics snapshot() {
        try {
            return (GNetSimpleMetrics) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
