package app.driver;

import java.io.IOException;
import java.util.List;

/**
 * @hide
 */
public interface RawInterceptor {

    RawResponse intercept(Chain chain) throws IOException;

    final class Chain {

        private final List<RawInterceptor> interceptors;
        private final int index;
        private final RawRequest currentRequest;

        public Chain(List<RawInterceptor> interceptors, int index, RawRequest request) {
            this.interceptors = interceptors;
            this.index = index;
            this.currentRequest = request;
        }

        public RawRequest request() {
            return currentRequest;
        }

        /**
         * Runs the interceptor at index with a chain pointing at index + 1. The last interceptor
         * must return a response without calling proceed, or the AssertionError fires.
         */
        public RawResponse proceed(RawRequest request) throws IOException {
            // Call the next interceptor in the chain.
            if (index >= interceptors.size()) {
                throw new AssertionError();
            }

            RawInterceptor interceptor = interceptors.get(index);
            // The chain passed on carries the possibly rewritten request, so later interceptors
            // see the change.
            Chain next = new Chain(interceptors, index + 1, request);
            return interceptor.intercept(next);
        }
    }
}
