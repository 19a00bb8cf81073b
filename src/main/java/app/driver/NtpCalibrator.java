/*
 * Runs NTP queries through NtpResult on a background scheduler with a fixed retry schedule. Each
 * successful result is stored in a static TimeState shared with AerialTime. start begins a sync
 * only when none is running and none has succeeded. Each failure retries after the next delay.
 * Success writes the time to TimeState and the disk cache, then reports to the static listener on
 * the main thread.
 */
package app.driver;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class NtpCalibrator {


    private NtpResult ntpClient = new NtpResult();

    /**
     * retryIndex selects the delay and is advanced in onSubscribe, so attempts wait 0, 5, 5, 10
     * and 30 s. A fifth failure leaves retryIndex at 5, which ends the cycle and resets the index.
     */
    private int[] retryDelaysSec = {0, 5, 5, 10, 30}; // 重试规则定义默认为立即、5s、5s、10s、30s
    private int retryIndex = 0;
    //调用接口轮询总超时时间
    private static int maxTimeoutMs = 30000;
    //单次获取网络时间超时时间
    private long timeoutMs = 500; //500ms
    private int minSuccessCount = 2;
    /**
     * Static, so a constructor given a longer timeout changes these for every instance.
     */
    private static float rttThreshold = 200;
    private static float jitterThreshold = 200;
    private static int windowMs = 400;
    private List<String> ntpServers;

    private static volatile TimeState timeState = new TimeState();
    //用服务器上的时间
    private static volatile boolean switchServer = false;
    public AtomicBoolean syncing = new AtomicBoolean(false);
    public AtomicBoolean synced = new AtomicBoolean(false);
    private Executor executor;
    public static final TimeDiskCache diskCache = new TimeDiskCache();
    public static TimeSyncListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NtpCalibrator(List<String> ntpServers, long timeoutMs, int minSuccessCount, boolean switchServer, Executor executor, TimeSyncListener listener) {
        this.timeoutMs = timeoutMs;

        // Integer steps from the timeout: timeoutMs 1000 gives rtt and jitter thresholds
        // (1000/200)*100 = 500 and a window of (1000/100 - 1)*100 = 900. At 500 ms or less the
        // values stay 200, 200 and 400.
        if (timeoutMs > 500) {
            // longer timeouts enlarge the rtt threshold and jitter threshold
            rttThreshold = (timeoutMs / 200) * 100;
            jitterThreshold = (timeoutMs / 200) * 100;
            windowMs = (int) ((timeoutMs / 100 - 1) * 100);
        }

        // 是使用服务器app时间作为对时兜底还是使用本地时间兜底
        this.switchServer = switchServer;

        this.ntpServers = ntpServers;
        this.executor = executor;

        // Capped at the number of servers, so 2 required successes with 1 server becomes 1.
        if (ntpServers.size() < minSuccessCount) {
            this.minSuccessCount = ntpServers.size();
        } else {
            this.minSuccessCount = minSuccessCount;
        }
        // Static, so the listener of the most recently constructed calibrator receives the
        // callbacks.
        this.listener = listener;

    }

    public static TimeState getTimeState() {
        return timeState;
    }

    /**
     * A null list resets the retry index and clears syncing so a later start can try again.
     */
    private void syncWithRetry(List<String> ntpServers) {
        if (ntpServers == null) {
            retryIndex = 0;
            syncing.set(false);
            return;
        }

        queryNtp(ntpServers, retryDelaysSec[retryIndex])
            .subscribeOn(executor == null ? Schedulers.io() : Schedulers.from(executor))
            .subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    if (retryIndex < retryDelaysSec.length) {
                        retryIndex++;
                    }
                }

                @Override
                public void onNext(Boolean result) {

                }

                @Override
                public void onError(Throwable e) {
                    AerialLog.logDebug(String.format("time calibrator synchronous error !!! retry index[%s] ", retryIndex));
                    if (retryIndex == retryDelaysSec.length) {
                        AerialLog.logDebug(String.format("time calibrator synchronous error !!! retry too much time quit", retryIndex));
                        retryIndex = 0;
                        syncing.set(false);
                    } else {
                        syncWithRetry(ntpServers);
                    }
                }

                // Stores the result in TimeState and the disk cache. synced is then set, so later
                // start calls do nothing.
                @Override
                public void onComplete() {
                    long nowSntp = ntpClient.getSntpTime();
                    long deviceUptime = ntpClient.getDeviceUptime();
                    cacheTime(nowSntp, deviceUptime);
                    diskCache.save(ntpClient);
                    retryIndex = 0;
                    //状态位修改
                    syncing.set(false);
                    synced.set(true);
                    //方法回调为了业务感知
                    if (listener != null) {
                        postToMain(() -> listener.onCalibrationDone());
                    }
                    AerialLog.logDebug("time calibrator synchronous success, now ntp time :" + (currentNtpTime()));
                }
            });
    }

    /**
     * Sleeps for the retry delay on the scheduler thread, then makes one NtpResult request across
     * all servers with the current thresholds. Completion or error drives the Observer in
     * syncWithRetry.
     */
    Observable<Boolean> queryNtp(List<String> ntpServers, int delaySec) {
        return Observable.create(emitter -> {
            try {
                Thread.sleep(delaySec * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                emitter.onError(new Throwable());
            }

            boolean res = ntpClient.requestTime(ntpServers, rttThreshold, jitterThreshold, windowMs,
                maxTimeoutMs,
                timeoutMs, minSuccessCount);
            if (res) {
                emitter.onComplete();
            } else {
                emitter.onError(new Throwable());
            }
        });
    }

    /**
     * Time and uptime are set before ntpSynced, so a reader that checks the flag finds both
     * already written.
     */
    private void cacheTime(long cachedNtpTime, long cachedDeviceUptime) {
        synchronized (this) {
            timeState.setNtpTime(cachedNtpTime);
            timeState.setNtpElapsed(cachedDeviceUptime);
            timeState.setNtpSynced(true);
            if (listener != null) {
                postToMain(()-> listener.onCalibrationResult(true));
            }
        }
    }

    private static long currentNtpTime() {
        synchronized (NtpCalibrator.class) {
            long ntpTime = timeState.getNtpTime();
            long ntpElapsed = timeState.getNtpElapsed();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            return ntpTime + (elapsedRealtime - ntpElapsed);
        }
    }

    /**
     * compareAndSet allows only one sync to start when triggers arrive from network, foreground
     * and startup at once.
     */
    public void start() {
        if(syncing.compareAndSet(false, true)) {
            if (!synced.get()) {
                syncWithRetry(ntpServers);
            }
        }
    }




    private boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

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



}
