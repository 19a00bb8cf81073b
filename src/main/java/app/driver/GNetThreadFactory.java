package app.driver;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread names are "GNet-<prefix>-<n>", with n counting up from 0 for each factory, for example
 * "GNet-ok-conn-evict-0".
 */
final class GNetThreadFactory implements ThreadFactory {

    private final String namePrefix;
    private final AtomicInteger threadNumber;

    GNetThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
        threadNumber = new AtomicInteger();
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "GNet-" + namePrefix + "-" + threadNumber.getAndIncrement());
    }
}
