package app.driver;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Drives polling from two timers, a scheduler thread and a handler message loop, both funnelling
 * into notifyPollCallbacks.
 */
public class PollManager {

    private static Application appContext;

    private static volatile PollManager instance;

    /**
     * init must run before getInstance, because the constructor throws while appContext is null.
     * Only the first call takes effect for the context and alarm setup.
     */
    public static void init(Context context, boolean isDebug,boolean isListenUserSwitch){
        PollLog.debugEnabled = isDebug;
        if (context == null){
            throw new IllegalArgumentException("context can not be null");
        }

        if (appContext == null) {
            appContext = (Application) context.getApplicationContext();
            //初始化巡检定时器  initialize the alarm timer
            PollAlarmManager.getInstance().init(appContext,isListenUserSwitch);
        }
    }

    public static PollManager getInstance() {
        if(instance == null) {
            synchronized (PollManager.class) {
                if (null == instance) {
                    instance = new PollManager();
                }
            }
        }
        return instance;
    }

    private PollManager() {
        if (appContext == null){
            throw new IllegalStateException("appContext not init");
        }
        appContext.registerActivityLifecycleCallbacks(new PollActivityCallbacks());
    }

    /**
     * 注册巡检任务<p/>
     * register poll task
     *
     * @param pollTask 巡检任务 poll task
     */
    public final void registerPollTask(PollTask pollTask) {
        synchronized (this) {
            // Registering the same object twice is a no-op.
            if (pollTask == null || pollTasks.contains(pollTask)) {
                return;
            }
            String pollName = pollTask.getName();
            //保证每个名字的巡检任务全局唯一
            //Ensure that each name of poll task is globally unique
            for (int i = 0; i < pollTasks.size(); i++) {
                if (pollName.equals(pollTasks.get(i).getName())) {
                    // A same-named task is replaced unless the existing one is a lifecycle task
                    // bound to a different lifecycle. A lifecycle task is only replaced by a
                    // LifecyclePollTask bound to the same lifecycle.
                    if (!isLifecycleTask(pollTasks.get(i))
                            || (isLifecycleTask(pollTask)
                            && ((LifecyclePollTask) pollTask).getLifecycle() == ((LifecyclePollTask) pollTasks.get(i)).getLifecycle())) {
                        pollTasks.remove(i);
                        PollLog.logInfo("HDLXManager->registerPollTask,remove:" + pollName);
                        break;
                    }
                }
            }
            PollLog.logInfo("HDLXManager->registerPollTask,add:" + pollName);
            // Inserting before the first task with a larger interval keeps the list sorted
            // ascending by interval.
            for (int i = 0; i < pollTasks.size(); i++) {
                if (pollTasks.get(i).getInterval() > pollTask.getInterval()) {
                    pollTasks.add(i, pollTask);
                    return;
                }
            }
            pollTasks.add(pollTask);
        }
    }

    /**
     * 注销巡检任务<p/>
     * Cancel poll task
     *
     * @param pollTask 巡检任务 poll task
     */
    public final void unregisterPollTask(PollTask pollTask) {
        synchronized (this) {
            if (pollTask != null) {
                PollLog.logInfo("HDLXManager->unregisterPollTask,pollName:" + pollTask.getName());
                pollTasks.remove(pollTask);
            }
        }
    }

    /**
     * 启动巡检<p/>
     * Started patrol
     *
     * @param interval 巡检任务执行时间间隔 Time interval between execution of patrol tasks
     */
    public final void start(long interval) {
        startWithDelay(interval, 0);
    }

    /**
     * 延迟启动巡检<p/>
     * start patrol with delay time
     *
     * @param interval 巡检任务执行时间间隔 Time interval between execution of patrol tasks
     * @param delayMillis 巡检任务启动延迟时间(ms) Patrol task startup delay time (ms)
     */
    public final void startWithDelay(long interval, long delayMillis) {
        synchronized (this) {
            PollLog.logInfo("HDLXManager->start,isManualStarted:" + started);

            if (started) {
                return;
            }
            started = true;
            // Intervals below one second are raised to 1000 ms.
            pollIntervalMillis = Math.max(SECOND, interval);
            lastPollTime = 0;
            //启动系统定时器巡检  start system timer poll
            PollAlarmManager.getInstance().scheduleAlarm(2*60*SECOND);

            scheduler = new ScheduledThreadPoolExecutor(1, new PollThreadFactory());
            // After shutdownNow no queued or periodic runs survive, so a restart begins fresh.
            scheduler.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
            scheduler.setContinueExistingPeriodicTasksAfterShutdownPolicy(false);
            //按固定的频率巡检 Routine inspection at a fixed frequency
            scheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // Each tick is posted to the poll handler so callbacks run on its thread, not
                    // on the scheduler thread.
                    PollHandlerProvider.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            notifyPollCallbacks();
                        }
                    });
                }
            }, delayMillis, pollIntervalMillis, TimeUnit.MILLISECONDS);

            //启动主工作线程定时器执行巡检任务  Main worker thread timer executes polling task
            PollHandlerProvider.getHandler().removeMessages(MSG_POLL);
            // This second timer on the handler keeps polling alive. notifyPollCallbacks throttles
            // the two sources to one poll per interval.
            PollHandlerProvider.getHandler().sendEmptyMessageDelayed(MSG_POLL, pollIntervalMillis);
        }
    }

    /**
     * 停止巡检<p/>
     * This method stops patrol execution and removes all pending tasks from the task execution queue.
     */
    public final void stop() {
        synchronized (this) {
            PollLog.logError("HDLXManager->stop");
            PollAlarmManager.getInstance().cancelAlarm();
            if (scheduler != null) {
                scheduler.shutdownNow();//stop all tasks; running ones are interrupted
                scheduler = null;
            }
            // Clears the MSG_POLL loop along with any posted tick runnables.
            PollHandlerProvider.getHandler().removeCallbacksAndMessages(null);
            started = false;
            lastPollTime = 0;
        }
    }

    /*--------------------private-----------------------*/

    private static final int SECOND = 1000;

    /**
     * Whether polling has been started through {@link #start(long)} or
     * {@link #startWithDelay(long, long)}.
     */
    private boolean started = false;

    private ScheduledThreadPoolExecutor scheduler;

    private long pollIntervalMillis = SECOND; //default - 1 second  默认一秒钟执行一次

    private long lastPollTime;

    static final int MSG_POLL = 0x13;
    private final List<PollTask> pollTasks = new LinkedList<>();

    protected final long getPollInterval() {
        if (pollIntervalMillis <= SECOND) {
            pollIntervalMillis = SECOND;
        }
        return pollIntervalMillis;
    }

    private boolean isLifecycleTask(PollTask task) {
        return task instanceof LifecyclePollTask;
    }

    public final void restartIfNeeded() {
        synchronized (this) {
            // If no poll has run for longer than the interval, both timers are assumed stalled and
            // are restarted.
            long gc = SystemClock.elapsedRealtime()-lastPollTime;
            if (started
                    && gc > getPollInterval()) {
                PollLog.logInfo("HDLXManager->restartIfNeed,restart");
                stop();
                start(getPollInterval());
            }
        }
    }

    protected final void notifyPollCallbacks() {
        long currentTime = SystemClock.elapsedRealtime();
        // With lastPollTime at 0 after a start, the first tick always passes.
        if (currentTime - lastPollTime < getPollInterval()) {
            // polls at most once per interval
            return;
        }
        // lastPollTime is updated without the lock. The handler thread is the only caller in the
        // code shown.
        lastPollTime = currentTime;
        PollLog.logInfo("HDLXManager->notifyPollCallbacks");
        //遍历将到期的任务提据给巡检线程池执行
        //PollTask.submitIfDue in ascending order by interval to ensure that more frequently executed tasks are executed first
        List<PollTask> tasks;
        synchronized (this) {
            tasks = new ArrayList<>(pollTasks);
        }
        for (int i = 0; i < tasks.size(); i++) {
            try {
                // A failing task is logged and skipped so the remaining tasks still get their
                // turn.
                tasks.get(i).submitIfDue(currentTime, PollTaskExecutor.getExecutor());
            } catch (Exception e) {
                PollLog.logError(String.valueOf(e));
            }
        }
    }

    public static class PollThreadFactory implements ThreadFactory {
        private final AtomicInteger poolNumber = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("poll-" + (poolNumber.incrementAndGet()));
            return thread;
        }
    }

}
