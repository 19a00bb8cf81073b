package app.driver;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ellenia.wp.argus.android.netmetrics.NetworkMetrics;

import java.util.List;
import java.util.Map;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Hooks for lifecycle events of **Fragment** and **Dialog**, view clicks and OkHttp metrics.
 */
public class FragmentLifecycleHooks {

    /**
     * Trackers are created once per class load and shared across every fragment and dialog, so
     * their implementations must not hold per-instance state without keying it.
     */
    private static final AbstractFragmentTracker<Fragment> fragmentTracker =
            new FragmentLifecycleTracker();

    private static final AbstractFragmentTracker<android.app.Fragment> appFragmentTracker =
            new FragmentLifecycleHook();

    private static final LifecycleComponentTracker<Dialog> dialogTracker =
            new DialogLifecycleHook();

    /**
     * Installs the click hook on the view.
     */
    public static void trackView(View view) {
        ViewClickTracker.hookClick(view);
    }

    /**
     * Calls the same click hook as trackView, so untracking currently behaves identically to
     * tracking.
     */
    public static void untrackView(View view) {
        ViewClickTracker.hookClick(view);
    }

    /**
     * Wraps an OkHttp event listener factory so that network events are recorded.
     *
     * @param eventListenerFactory an EventListenerFactory
     * @return the wrapping event listener factory
     */
    public static EventListener.Factory wrapEventListener(EventListener.Factory eventListenerFactory) {
        // Wraps the given factory instead of replacing it, so existing listeners still receive
        // their events.
        return new MetricsEventListenerFactory(eventListenerFactory);
    }

    /**
     * Adds the request body interceptor unless one is already present.
     *
     * @param interceptors interceptor List
     */
    public static void addInterceptor(List<Interceptor> interceptors) {
        // Linear scan keeps the body interceptor single; calling this repeatedly on one list adds
        // it at most once.
        for (Interceptor interceptor : interceptors) {
            if (interceptor instanceof RecordBodyInterceptor) {
                return;
            }
        }
        // Appended last, so it runs after any interceptors already in the list.
        interceptors.add(new RecordBodyInterceptor());
    }

    /**
     * Adds the network monitoring record object to the request unless it is already tagged.
     *
     * @param tags    request tags collection of all objects
     * @param builder request builder
     */
    public static void tagNetworkMetrics(Map<Class<?>, ?> tags, Request.Builder builder) {
        //  avoid repeated collection
        if (tags.containsKey(NetworkMetrics.class)) {
            // An existing metrics tag is kept, so a request rebuilt from another keeps its
            // original metrics object.
            return;
        }

        // One fresh metrics object per request, keyed by its class so it can be looked up from the
        // request tags later.
        NetworkMetrics metrics = new NetworkMetrics();
        builder.tag(NetworkMetrics.class, metrics);
    }

    /**
     * Hook an event in androidx.fragment.app.Fragment
     *
     * @param fragment the event information source
     * @param method   event type: onHiddenChanged, onDestroyView, onSaveInstanceState, onDestroy,
     *                 onPause, onStart, onStop, onViewStateRestored, onCreateView, onCreate,
     *                 onResume or onViewCreated; other names are ignored
     */
    public static void dispatchFragmentLifecycle(Fragment fragment, String method) {
        // Matching is exact and case-sensitive; a null method throws NullPointerException from the
        // string switch.
        switch (method) {
            case "onStart":
                fragmentTracker.dispatchStart(fragment);
                break;
            case "onResume":
                fragmentTracker.dispatchResume(fragment);
                break;
            case "onPause":
                fragmentTracker.dispatchPause(fragment);
                break;
            case "onStop":
                fragmentTracker.dispatchStop(fragment);
                break;
            case "onDestroy":
                fragmentTracker.dispatchDestroy(fragment);
                break;
            case "onHiddenChanged":
                fragmentTracker.dispatchHiddenChanged(fragment);
                break;
            case "onViewCreated":
                fragmentTracker.dispatchViewCreated(fragment);
                break;
            case "onViewStateRestored":
                fragmentTracker.dispatchViewStateRestored(fragment);
                break;
            case "onDestroyView":
                fragmentTracker.dispatchDestroyView(fragment);
                break;
            case "onCreate":
                fragmentTracker.dispatchCreate(fragment);
                break;
            case "onSaveInstanceState":
                fragmentTracker.dispatchSaveInstanceState(fragment);
                break;
            case "onCreateView":
                fragmentTracker.dispatchCreateView(fragment);
                break;
            default:
                break;
        }
    }

    /**
     * Same dispatch as the androidx variant, but routed to the tracker for platform
     * android.app.Fragment; a null method also throws here.
     */
    public static void dispatchLegacyFragmentLifecycle(android.app.Fragment fragment, String method) {
        switch (method) {
            case "onStart":
                appFragmentTracker.dispatchStart(fragment);
                break;
            case "onResume":
                appFragmentTracker.dispatchResume(fragment);
                break;
            case "onPause":
                appFragmentTracker.dispatchPause(fragment);
                break;
            case "onStop":
                appFragmentTracker.dispatchStop(fragment);
                break;
            case "onDestroy":
                appFragmentTracker.dispatchDestroy(fragment);
                break;
            case "onHiddenChanged":
                appFragmentTracker.dispatchHiddenChanged(fragment);
                break;
            case "onViewCreated":
                appFragmentTracker.dispatchViewCreated(fragment);
                break;
            case "onViewStateRestored":
                appFragmentTracker.dispatchViewStateRestored(fragment);
                break;
            case "onDestroyView":
                appFragmentTracker.dispatchDestroyView(fragment);
                break;
            case "onCreate":
                appFragmentTracker.dispatchCreate(fragment);
                break;
            case "onSaveInstanceState":
                appFragmentTracker.dispatchSaveInstanceState(fragment);
                break;
            case "onCreateView":
                appFragmentTracker.dispatchCreateView(fragment);
                break;
            default:
                break;
        }
    }

    /**
     * Hook an event in android.app.Dialog.
     *
     * @param dialog the event information source
     * @param method event type: onStart or onStop; other names are ignored
     */
    public static void dispatchDialogLifecycle(Dialog dialog, String method) {
        // Only start and stop are forwarded; a null method throws NullPointerException.
        switch (method) {
            case "onStart":
                dialogTracker.onStart(dialog);
                break;
            case "onStop":
                dialogTracker.onStop(dialog);
                break;
            default:
                break;
        }
    }

    /*
     * The fragment lifecycle hook and the click hook under the other names their callers use;
     * each goes through dispatchFragmentLifecycle or trackView.
     */
    public static void onLifecycleEvent(Fragment fragment, String method) {
        dispatchFragmentLifecycle(fragment, method);
    }

    public static void trackLifecycle(Fragment fragment, String method) {
        dispatchFragmentLifecycle(fragment, method);
    }

    public static void logLifecycle(Fragment fragment, String method) {
        dispatchFragmentLifecycle(fragment, method);
    }

    public static void track(Fragment fragment, String method) {
        dispatchFragmentLifecycle(fragment, method);
    }

    public static void trace(Fragment fragment, String method) {
        dispatchFragmentLifecycle(fragment, method);
    }

    public static void onEvent(Fragment fragment, String method) {
        dispatchFragmentLifecycle(fragment, method);
    }

    public static void logEvent(Fragment fragment, String method) {
        dispatchFragmentLifecycle(fragment, method);
    }

    public static void trackFragment(Fragment fragment, String method) {
        dispatchFragmentLifecycle(fragment, method);
    }

    public static void onViewClicked(View view) {
        trackView(view);
    }

    public static void onViewClick(View view) {
        trackView(view);
    }

    public static void trackClick(View view) {
        trackView(view);
    }

    public static void trackViewClick(View view) {
        trackView(view);
    }

    public static void trackButtonClick(View view) {
        trackView(view);
    }

    public static void trackLambdaClick(View view) {
        trackView(view);
    }

    public static void logClick(View view) {
        trackView(view);
    }
}
