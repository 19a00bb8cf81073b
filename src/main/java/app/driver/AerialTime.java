/*
 * Keeps a best-available wall-clock time by choosing among three sources held in the shared
 * TimeState: an NTP result from NtpCalibrator, a value restored from the disk cache, and the Date
 * header of HTTP responses. Each source is stored as an epoch time plus the
 * SystemClock.elapsedRealtime reading taken with it. The current time is that epoch time advanced
 * by the uptime elapsed since then. Builder.start fills in defaults and calls initialize once.
 * initialize restores the disk value on the calling thread, then on the main thread starts NTP
 * sync and re-triggers it on reconnect and on return to foreground, reporting events through
 * TimeSyncDelegate.
 */
package app.driver;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ellenia.wp.foundation.network.NetworkStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class AerialTime {

    /**
     * Created by startSync and null until then, so triggerCalibration does nothing before
     * initialization reaches its main-thread step or when the server list was empty.
     */
    private static NtpCalibrator calibrator;
    /**
     * The same instance NtpCalibrator saves to after a sync, so restoreFromDisk reads what the
     * last successful sync wrote.
     */
    private static final TimeDiskCache diskCache = NtpCalibrator.diskCache;
    /**
     * Copied from switchServer at initialization. When true, a large gap between NTP and server
     * time makes checkServerTime fall back to the server value.
     */
    private static volatile boolean useServerTime = false;

    /**
     * The object NtpCalibrator writes NTP results into, taken once at class load. The disk and
     * server setters below write into the same object.
     */
    private static volatile TimeState timeState = NtpCalibrator.getTimeState();
    /**
     * Passes calibration events to the app listener set during initialize and also updates the
     * foundation server-time store.
     */
    public static TimeSyncDelegate listener = new TimeSyncDelegate();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TimeSyncListener syncListener;
    private NetworkChangeListener networkListener;

    /**
     * Process-wide guard so initialize runs its body at most once.
     */
    private final static AtomicBoolean initialized = new AtomicBoolean(false);

    // Called with the Date header of HTTP responses.
    public static void checkServerTime(long serverTime) {
        // Ignores a value of zero. Otherwise the outcome depends on the current state: with NTP
        // synced, a gap over 60 s may switch to server time; with a trusted disk time, a gap over
        // 20 s is only logged; with neither, the header value becomes the server source.
        if (serverTime == 0) {
            return;
        }

        TimeState timeState = getTimeState();
        if (timeState.isNtpSynced()) {
            // NTP epoch time advanced by the uptime elapsed since it was taken. For example,
            // ntpTime 1,000,000 taken at uptime 5,000, now at uptime 8,000, gives 1,003,000.
            long ntpLocalTime = timeState.getNtpTime()
                + SystemClock.elapsedRealtime() - timeState.getNtpElapsed();
            // Whole seconds truncated toward zero, so a 60,999 ms gap counts as 60 and stays
            // within the limit.
            long diff = (ntpLocalTime - serverTime) / 1000;
            if (Math.abs(diff) > 60) {
                AerialLog.logDebug(String.format("serverTime and ntp time diff too long, serverTime[%s] , ntp time [%s], diff [%s s]",
                    serverTime, ntpLocalTime, diff));
                reset();
                // Only when switchServer was enabled: the server value is stored and ntpSynced is
                // cleared, so getCurrentTime then prefers trusted disk time, then server time.
                if (useServerTime) {
                    AerialLog.logDebug("switch to use server time");
                    applyServerTime(serverTime, SystemClock.elapsedRealtime());
                    timeState.setNtpSynced(false);
                    if (listener != null) {
                        listener.onCalibrationResult(true);
                    }
                }
            }

        } else if (timeState.isDiskTrusted()) {
            // Disk time is only compared here. A gap over 20 s is logged, but the disk source
            // stays in use.
            long eportTime = currentDiskTime();
            long diff = (serverTime - eportTime) / 1000;
            if (Math.abs(diff) > 20) {
                AerialLog.logDebug("disk time and server time diff too long!!! ");
            }
        } else {
            // With no NTP and no trusted disk time, the header value becomes the server source and
            // is reported as a successful calibration.
            AerialLog.logDebug("no ntp time and disk time not trust, use server time");
            applyServerTime(serverTime, SystemClock.elapsedRealtime());
            if (listener != null) {
                listener.onCalibrationResult(true);
            }
        }

    }


    /**
     * Returns epoch milliseconds from the first source whose flag is set, in the order NTP,
     * trusted disk, server. If none is set, it returns the device clock.
     */
    public static long getCurrentTime() {
        TimeState state = getTimeState();

        if (state.isNtpSynced()) {
            return currentNtpTime();
        }
        if (state.isDiskTrusted()) {
            return currentDiskTime();
        }
        if (state.isServerSynced()) {
            return currentServerTime();
        }
        AerialLog.logVerbose("synchronous ntp/disk/server time error, use local time");
        return System.currentTimeMillis();
    }

    /**
     * Only NTP and trusted disk time count as trusted. Server time makes the time available but
     * not trusted, as isTimeAvailable shows.
     */
    public static boolean isTimeTrusted(){
        TimeState state = getTimeState();
        return (state.isNtpSynced() || state.isDiskTrusted());
    }
    public static boolean isTimeAvailable(){
        TimeState state = getTimeState();
        return (state.isNtpSynced() || state.isDiskTrusted() || state.isServerSynced());
    }

    /**
     * Later calls are ignored, even with different arguments. The disk cache is restored
     * synchronously on the calling thread; NTP sync, the network listener and the foreground
     * listener are set up on the main thread.
     */
    public void initialize(Context context, List<String> ntpServers, long timeout, int minSuccessCount, boolean switchServer, Executor executor, TimeSyncListener listener) {
        /* skip duplicate initialization */
        if (initialized.compareAndSet(false, true)) {
            AerialLog.logInfo(String.format("Aerial V2 initialization: standardDMs : %s (ms),  minSynSuccessCount count：%s，switchServer：%s", timeout, minSuccessCount, switchServer));

            this.listener.setDelegate(listener);
            useServerTime = switchServer;
            // Must run before restoreFromDisk, because until the preferences are opened every
            // cache getter returns 0.
            diskCache.init(context);
            restoreFromDisk(context);

            postToMain(() -> {
                startSync(ntpServers, timeout, minSuccessCount, switchServer, executor);
                //register network change listener
                networkListener = (last, current, status) -> {
                    if (last == null || current == null) {
                        return;
                    }
                    AerialLog.logDebug("networkStatus: lastNetState = " + last + " currentNetState = " + current);
                    if (last == NetworkStatus.NOT_CONNECTED && current == NetworkStatus.CONNECT) {
                        triggerCalibration();
                    }
                };
                registerNetworkListener();

                // Each return to foreground requests calibration. NtpCalibrator.start ignores the
                // request while a sync is running or after one has succeeded.
                FoundationSdk.getAppInfo().addForegroundListener(foreground -> {
                    if (foreground) {
                        triggerCalibration();
                    }
                });
            });
        }
    }


    /**
     * An empty or null list skips NTP entirely and leaves calibrator null, so later network and
     * foreground triggers do nothing.
     */
    private void startSync(List<String> ntpServers, long timeout, int minSuccessCount, boolean switchServer, Executor executor) {

        if (ntpServers == null || ntpServers.isEmpty()) {
            // 如果 NTP 服务器列表为空，则不进行同步
            return;
        }

        if (listener != null) {
            postToMain(() -> listener.onCalibrationStart());
        }


        // 进行同步
        syncListener = new TimeSyncListener() {
            @Override
            public void onCalibrationStart() {
            }

            @Override
            public void onCalibrationResult(boolean result) {
                if (listener != null) {
                    postToMain(() -> listener.onCalibrationResult(result));
                }

            }

            @Override
            public void onCalibrationDone() {
                if (listener != null) {
                    postToMain(() -> listener.onCalibrationDone());
                }

                unregisterNetworkListener();
                syncListener = null;
            }
        };

        calibrator = new NtpCalibrator(ntpServers, timeout, minSuccessCount, switchServer, executor, syncListener);

        // First attempt. Further attempts come from reconnect and foreground events, or from the
        // calibrator's own retries.
        triggerCalibration();
    }

    static void triggerCalibration() {
        if (calibrator != null) {
            calibrator.start();
        }
    }

    private boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Runs the task inline when already on the main thread, so it executes before the caller
     * continues; otherwise it queues the task on the main looper. A null runnable is dropped.
     */
    private void postToMain(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (isMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * The only instance is the one created by InstanceHolder.
     */
    private AerialTime() {
    }


    private void restoreFromDisk(Context context) {

        long cachedNtpTime = diskCache.getCachedSntpTime();
        long cachedDeviceUptime = diskCache.getCachedDeviceUptime();
        long cachedNtpDiff = diskCache.getCachedNtpDiff();
        long deviceUptime = SystemClock.elapsedRealtime();
        /*
         * If the cached device uptime is greater than the current uptime, the user has
         * rebooted their device and therefore the info on the disk can't be trusted. We
         * should clear the cache and move on with synchronizing with NTP instead.
         */


        boolean diskDataUnreliable = cachedDeviceUptime >= deviceUptime;

        if (diskDataUnreliable) {
            AerialLog.logDebug("--- clearing TrueTime disk cache as we've detected a boot --- 1");
            clearDiskCache(context);

        } else {

            long nowLocal = System.currentTimeMillis();

            restoreDiskTime(cachedNtpTime, cachedDeviceUptime);

            long nowSntpBased = currentDiskTime();

            // Trust the disk time only if its offset to local time still matches the cached offset
            long tolerance = 10000;
            // The cached diff is NTP-based time minus the local clock at save time. If the
            // restored time minus the local clock now is 2,500 and the cached diff is 2,000, the
            // gap is 500 and the disk time is trusted. Moving the device clock by 15 s since the
            // save would fail the check.
            boolean timeUnreliable = (Math.abs(nowSntpBased - nowLocal - cachedNtpDiff) >= tolerance);
            setDiskTrusted(!timeUnreliable);
            // Same value as the check above, recomputed so the posted result matches the trusted
            // flag.
            long offset = Math.abs(nowSntpBased - nowLocal - cachedNtpDiff);
            if (listener != null) {
                postToMain(() -> listener.onCalibrationResult(offset < tolerance));
            }
        }
    }

    /**
     * Uses the class lock shared with the other disk and server writers and with the current*Time
     * readers.
     */
    private static void setDiskTrusted(boolean result) {
        synchronized(AerialTime.class) {
            timeState.setDiskTrusted(result);
        }
    }

    /**
     * Time and uptime are written under one lock so currentDiskTime never pairs a new time with an
     * old uptime.
     */
    private static void restoreDiskTime(long cachedNtpTime, long cachedDeviceUptime) {
        synchronized (AerialTime.class) {
            timeState.setDiskTime(cachedNtpTime);
            timeState.setDiskElapsed(cachedDeviceUptime);
        }
    }

    /**
     * The flag is set after the pair, under the same lock, so currentServerTime sees both values
     * together.
     */
    private static void applyServerTime(long serverTime, long serverElapsed) {
        synchronized (AerialTime.class) {
            timeState.setServerTime(serverTime);
            timeState.setServerElapsed(serverElapsed);
            timeState.setServerSynced(true);
            AerialLog.logVerbose("TIME USE : [SERVER]");
        }

    }

    /**
     * Restored cached time advanced by the uptime elapsed since it was cached. This is meaningful
     * only within the boot that restoreFromDisk checked for.
     */
    public static long currentDiskTime() {
        synchronized(AerialTime.class) {
            long diskTime = timeState.getDiskTime();
            long diskElapsed = timeState.getDiskElapsed();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            return diskTime + (elapsedRealtime - diskElapsed);
        }
    }

    private static long currentNtpTime() {
        synchronized(AerialTime.class) {
            long ntpTime = timeState.getNtpTime();
            long ntpElapsed = timeState.getNtpElapsed();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            return ntpTime + (elapsedRealtime - ntpElapsed);
        }
    }

    /**
     * Same derivation as the disk and NTP readers, applied to the value taken from the last
     * accepted Date header.
     */
    private static long currentServerTime() {
        synchronized(AerialTime.class) {
            long serverTime = timeState.getServerTime();
            long serverElapsed = timeState.getServerElapsed();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            return serverTime + (elapsedRealtime - serverElapsed);
        }
    }

    /**
     * Returns the static instance owned by NtpCalibrator, the same object held in timeState.
     */
    private static TimeState getTimeState() {
        synchronized (AerialTime.class) {
            return NtpCalibrator.getTimeState();
        }
    }

    /**
     * Used by Builder.start when no servers, or an empty list, were given.
     */
    private static List<String> defaultNtpServers() {
        ArrayList<String> res = new ArrayList<>();
        res.add("time-a-wwv.nist.gov");
        res.add("asia.pool.ntp.org");
        res.add("time-a-b.nist.gov");
        res.add("time.asia.apple.com");
        res.add("time.apple.com");
        return res;
    }

    public static void reset() {
        // Currently does nothing.
    }

    /**
     * Opens the preferences from the given context, so clearing works even before init. The
     * in-memory TimeState keeps its values.
     */
    public static void clearDiskCache(Context context) {
        diskCache.clear2(context);
    }

    private void registerNetworkListener() {
        FoundationSdk.getDeviceInfo().registerListener(networkListener);
    }


    /**
     * Called once a sync succeeds. The reference is dropped after unregistering so the lambda is
     * no longer held.
     */
    private void unregisterNetworkListener() {
        FoundationSdk.getDeviceInfo().unregisterListener(networkListener);
        if (networkListener != null) {
            networkListener = null;
        }
    }


    public static AerialTime getInstance () {
        return AerialTime.InstanceHolder.INSTANCE;
    }

    /**
     * The instance is created on first access to INSTANCE, which happens on the first getInstance
     * call.
     */
    static class InstanceHolder {
        static AerialTime INSTANCE = new AerialTime();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Context context;
        private List<String> ntpServers;
        private Long timeoutMs;
        private Boolean switchServer;
        private Executor executor;
        private Integer minSuccessCount;
        private TimeSyncListener listener;


        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setNtpServers(List<String> ntpServers) {
            this.ntpServers = ntpServers;
            return this;
        }

        public Builder setTimeout(Long timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public Builder setSwitchServer(Boolean switchServer) {
            this.switchServer = switchServer;
            return this;
        }

        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public Builder setListener(TimeSyncListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Defaults are the built-in server list for null or empty servers, a 500 ms timeout, 2
         * required successes and switchServer false. A null executor makes NtpCalibrator use the
         * RxJava io scheduler. A second start call has no effect because initialize runs once.
         */
        public void start() {
            if (context == null) {
                throw new IllegalArgumentException("context == null");
            }
            AerialTime.getInstance().initialize(context,
                ((ntpServers == null || ntpServers.isEmpty()) ? defaultNtpServers() : ntpServers),
                timeoutMs == null ? 500 : timeoutMs,
                minSuccessCount == null ? 2 : minSuccessCount,
                switchServer != null && switchServer,
                executor,
                listener);
        }
    }
}
