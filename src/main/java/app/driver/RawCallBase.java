package app.driver;

import java.io.IOException;
import java.util.List;

/**
 * What every GNet engine's call holds: the request, the client's interceptors, policy, metrics
 * listeners and query formatter, and whether it was canceled.
 */
abstract class RawCallBase implements RawCall {
    final RawRequest request;
    final List<RawInterceptor> interceptors;
    final Policy policy;
    final List<HostStateListener> hostStateListeners;
    final QueryFormatter queryFormatter;
    volatile boolean canceled;

    RawCallBase(RawRequest request, List<RawInterceptor> interceptors, Policy policy,
                List<HostStateListener> hostStateListeners, QueryFormatter queryFormatter) {
        this.request = request;
        this.interceptors = interceptors;
        this.policy = policy;
        this.hostStateListeners = hostStateListeners;
        this.queryFormatter = queryFormatter;
    }

    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public RawResponse execute() throws IOException {
        return execute(false);
    }

    /** Runs the call; with bypassPolicy the policy is not told of it. */
    public abstract RawResponse execute(boolean bypassPolicy) throws IOException;

    /** A new call with the same request and settings, not yet executed. */
    public abstract RawCall copy();
}
