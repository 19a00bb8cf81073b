/*
 * Gives any number of registered observers a shared one-second heartbeat on its own background
 * thread. Adding the first observer starts the thread and schedules the first tick. Removing the
 * last observer cancels pending ticks and stops the thread. Each tick copies the observer list
 * under the lock, notifies the observers outside it, and then schedules the next tick only while a
 * handler still exists.
 */
package com.ellenia.maplib.uploader.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public class TaskLooper implements Handler.Callback {

    private static final String TAG = "TaskLooper";

    private static final int MSG_LOOPER = 0;

    private static final int MSG_DELAY_SEND_TIME = 1000;

    private Handler mHandler;

    /**
     * An observer added twice is notified twice per tick and needs two removals.
     */
    private final List<OnHeartObserve> mObserves = new ArrayList<>(8);

    private HandlerThread mHandlerThread;

    public interface OnHeartObserve {
        void onHeartNotify();
    }

    public synchronized void addObserve(OnHeartObserve observe) {
        if (mObserves.size() == 0) {
            startLooper();
        }
        mObserves.add(observe);
    }

    public synchronized void removeObserve(OnHeartObserve observe) {
        mObserves.remove(observe);

        if (mObserves.size() == 0) {
            stopLooper();
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        List<OnHeartObserve> observes;
        synchronized (this) {
            // Working on a copy lets callbacks add or remove observers without disturbing this
            // loop.
            observes = new ArrayList<>(mObserves);
        }
        for (int i = 0; i < observes.size(); i++) {
            observes.get(i).onHeartNotify();
        }
        synchronized (this) {
            // A callback that removed the last observer has already nulled the handler through
            // stopLooper, so this check ends the chain instead of scheduling another tick.
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(MSG_LOOPER, MSG_DELAY_SEND_TIME);
            }
        }
        return false;
    }

    private void startLooper() {
        if (mHandlerThread == null) {
            mHandlerThread = new HandlerThread(TAG);
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper(), this);

            mHandler.sendEmptyMessageDelayed(MSG_LOOPER, MSG_DELAY_SEND_TIME);
        }
    }

    private void stopLooper() {

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (mHandlerThread != null) {
            mHandlerThread.quit();
            mHandlerThread = null;
        }
    }
}
