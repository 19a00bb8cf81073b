/*
 * Singleton that lazily creates a main-thread Handler and one background HandlerThread with its
 * own Handler. All of this happens under the instance lock, so concurrent first calls build each
 * object only once.
 */
package app.driver;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashSet;

public class ThreadManager {
    public final String threadName = "default_foundation_thread";
    private Handler mainHandler;
    private Handler workHandler ;
    private final HashSet<HandlerThread> threads = new HashSet<>();
    private HandlerThread workThread;


    static final class InstanceHolder{
        static final ThreadManager instance = new ThreadManager();
    }
    private ThreadManager(){

    }
    public static ThreadManager getInstance(){
        return ThreadManager.InstanceHolder.instance;
    }

    public Handler getMainHandler(){
        synchronized (this){
            if(mainHandler == null){
                mainHandler = new Handler(Looper.getMainLooper());
            }
            return mainHandler;
        }

    }

    public Handler getWorkHandler(){
        synchronized (this){
            if(workHandler == null){
                // ensureWorkThread sets workHandler as a side effect; re-entering the same lock is
                // allowed because Java monitors are reentrant.
                ensureWorkThread();
            }
            return workHandler;
        }

    }
    /**
     * Once created, the work thread is kept; later calls return the same one.
     */
    public HandlerThread ensureWorkThread(){
        synchronized (this) {
            if (workThread == null) {
                workThread = new HandlerThread(threadName);
                // Started before getLooper, which waits until the thread's looper exists.
                workThread.start();
                workHandler = new Handler(workThread.getLooper());
            }
            return workThread;
        }
    }


}
