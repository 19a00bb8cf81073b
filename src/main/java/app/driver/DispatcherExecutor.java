package app.driver;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The executor of the OkHttp engine's dispatcher: a thread per running async call, idle threads
 * kept for a minute (as OkHttp's own default), named for the GNet engine.
 */
final class DispatcherExecutor extends ThreadPoolExecutor {
    DispatcherExecutor() {
        super(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>(),
                new GNetThreadFactory("gnet-okhttp-dispatcher"));
    }
}
