package app.driver;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleOwner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the last 60 timestamped activity and fragment lifecycle events and tracks whether the
 * process is in the foreground.
 */
public class FoundationLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    //<editor-fold desc="lifecycler_callbacks">

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        appendLog(activity.getClass().getName() + " onActivityCreated");
        if (activity instanceof FragmentActivity) {
            if (null == fragmentCallbacks) {
                // One FragmentTracker is shared by all activities and registered recursively for
                // child fragments.
                fragmentCallbacks = new FragmentTracker();
            }
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            fragmentActivity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        appendLog(activity.getClass().getName() + " onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        appendLog(activity.getClass().getName() + " onActivityResumed");
        currentActivityName = activity.getClass().getName();
        currentActivitySimpleName = activity.getClass().getSimpleName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        appendLog(activity.getClass().getName() + " onActivityPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        appendLog(activity.getClass().getName() + " onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        appendLog(activity.getClass().getName() + " onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        appendLog(activity.getClass().getName() + " onActivityDestroyed");
        try {
            if (activity instanceof FragmentActivity && fragmentCallbacks != null) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                // Unregistering is wrapped because the fragment manager may already be unusable at
                // destroy time; errors are only logged.
                fragmentActivity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
            }
        } catch (Exception e) {
            FoundationSdk.getSettings().errorLocal("Foundation", "unregisterFragmentLifecycleCallbacks() exp :" + e);
        }
    }
    //</editor-fold>

    private void appendLog(String log) {
        if (null == logs) {
            return;
        }

        // dateFormat and now are shared and not thread safe; this relies on lifecycle callbacks
        // arriving on the main thread.
        now.setTime(System.currentTimeMillis());
        String timeStamp = dateFormat.format(now);

        logs.add(timeStamp + " " + log);
        // Oldest entry is dropped once the size passes 60, so the deque holds at most 60 lines.
        if (logs.size() > maxLogSize) {
            logs.removeFirst();
        }
    }

    /**
     * These fields are initialized before the constructor body runs, so appendLog can use them
     * even though they are declared below it.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private final Date now = new Date(System.currentTimeMillis());
    private final int maxLogSize = 60;
    private final ConcurrentLinkedDeque<String> logs = new ConcurrentLinkedDeque<>();

    public FoundationLifecycleTracker() {
        registerLifecycle();
    }

    private void registerLifecycle() {
        LifecycleEventObserver lifecycleEventHandler = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START) {
                    foreground = true;
                    notifyForeground();
                } else if (event == Lifecycle.Event.ON_STOP) {
                    foreground = false;
                    notifyBackground();
                }
            }
        };
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleEventHandler);
        Lifecycle.State state = ProcessLifecycleOwner.get().getLifecycle().getCurrentState();
        // CREATED also counts as foreground here, so a process that is only created is reported as
        // foreground at construction.
        foreground = (Lifecycle.State.RESUMED == state) || (Lifecycle.State.CREATED == state) || (Lifecycle.State.STARTED == state);
        if (foreground) {
            // Listeners list is still null in the constructor, so this notifies nobody; only
            // listeners added later hear of changes.
            notifyForeground();
        }
    }

    private boolean foreground;

    private void notifyForeground() {
        if (null == listeners) {
            return;
        }
        for (ForegroundListener listener : listeners) {
            listener.onForegroundChanged(true);
        }
    }

    private void notifyBackground() {
        if (null == listeners) {
            return;
        }
        for (ForegroundListener listener : listeners) {
            listener.onForegroundChanged(false);
        }
    }

    private CopyOnWriteArrayList<ForegroundListener> listeners = null;

    /**
     * Lazy creation is not synchronized; concurrent first calls can each create a list and lose a
     * listener.
     */
    public void addListener(ForegroundListener listener) {
        if (null == listeners) {
            listeners = new CopyOnWriteArrayList<>();
        }
        listeners.add(listener);
    }

    private FragmentTracker fragmentCallbacks;
    private String currentActivityName = "";
    private String currentActivitySimpleName = "";

    class FragmentTracker extends FragmentManager.FragmentLifecycleCallbacks {

        private FragmentTracker() {
        }

        @Override
        public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            super.onFragmentActivityCreated(fm, f, savedInstanceState);
            appendLog(fragmentName(f) + " onFragmentActivityCreated");
        }

        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
            super.onFragmentAttached(fm, f, context);
            appendLog(fragmentName(f) + " onFragmentAttached");
        }

        @Override
        public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            super.onFragmentCreated(fm, f, savedInstanceState);
            appendLog(fragmentName(f) + " onFragmentCreated");
        }

        @Override
        public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            super.onFragmentDestroyed(fm, f);
            appendLog(fragmentName(f) + " onFragmentDestroyed");
        }

        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
            super.onFragmentResumed(fm, f);
            // Overwrites the activity name field with the fragment's simple name, not its full
            // class name.
            currentActivityName = f.getClass().getSimpleName();
            appendLog(fragmentName(f) + " onFragmentResumed");
        }

        @Override
        public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
            super.onFragmentSaveInstanceState(fm, f, outState);
            appendLog(fragmentName(f) + " onFragmentSaveInstanceState");
        }

        @Override
        public void onFragmentStarted(FragmentManager fm, Fragment f) {
            super.onFragmentStarted(fm, f);
            appendLog(fragmentName(f) + " onFragmentStarted");
        }

        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState);
            appendLog(fragmentName(f) + " onFragmentViewCreated");
        }

        @Override
        public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
            super.onFragmentViewDestroyed(fm, f);
            appendLog(fragmentName(f) + " onFragmentViewDestroyed");
        }

        @Override
        public void onFragmentPaused(FragmentManager fm, Fragment f) {
            super.onFragmentPaused(fm, f);
            appendLog(fragmentName(f) + " onFragmentPaused");
        }

        @Override
        public void onFragmentStopped(FragmentManager fm, Fragment f) {
            super.onFragmentStopped(fm, f);
            appendLog(fragmentName(f) + " onFragmentStopped");
        }
        @Override
        public void onFragmentDetached(FragmentManager fm, Fragment f) {
            super.onFragmentDetached(fm, f);
            appendLog(fragmentName(f) + " onFragmentDetached");
        }
    }

    private String fragmentName(Fragment fragment) {
        return null == fragment ? "" : fragment.getClass().getName();
    }

}
