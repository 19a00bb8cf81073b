package app.driver;

import android.os.HandlerThread;

/**
 * The one {@link PollHandler} that runs PollManager's MSG_POLL loop and its posted ticks, on a
 * worker thread of its own that is started on first use.
 */
public final class PollHandlerProvider {

    private static volatile PollHandler handler;

    private PollHandlerProvider() {
    }

    public static PollHandler getHandler() {
        if (handler == null) {
            synchronized (PollHandlerProvider.class) {
                if (handler == null) {
                    HandlerThread thread = new HandlerThread("poll-manager");
                    thread.start();
                    handler = new PollHandler(thread.getLooper());
                }
            }
        }
        return handler;
    }
}
