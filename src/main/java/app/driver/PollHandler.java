/*
 * Drives the main polling loop: each MSG_POLL triggers PollManager's callbacks and re-posts itself
 * after the poll interval.
 */
package app.driver;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class PollHandler extends Handler {
    public PollHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == PollManager.MSG_POLL) {
            // Drops any other queued MSG_POLL so only one loop runs.
            removeMessages(PollManager.MSG_POLL);
            PollManager.getInstance().notifyPollCallbacks();
            sendEmptyMessageDelayed(PollManager.MSG_POLL, PollManager.getInstance().getPollInterval());
        }
    }
}
