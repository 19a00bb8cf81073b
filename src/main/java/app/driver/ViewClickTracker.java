package app.driver;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ellenia.wp.argus.android.Argus;
import com.ellenia.wp.argus.android.R;
import com.ellenia.wp.argus.android.logger.Level;
import com.ellenia.wp.argus.android.logger.Logger;
import com.ellenia.wp.argus.android.online.auto.AutoEventTracking;
import com.ellenia.wp.argus.android.online.auto.UserBehavior;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The click hook of the tracking hooks (FragmentLifecycleHooks) under the names click handlers
 * call. A click goes to the online log under the user-behaviour tag as the view's id name, its
 * text, the CLICK event and its host: the fragment that marked an enclosing view, else the
 * activity.
 */
public final class ViewClickTracker {

    private ViewClickTracker() {
    }

    public static void hookClick(View view) {
        Logger logger = Argus.INSTANCE.getErrorLogger();
        if (logger == null || view == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject()
                    .put("id", idName(view))
                    .put("text", view instanceof TextView ? String.valueOf(((TextView) view).getText()) : "")
                    .put("event", UserBehavior.Event.CLICK.name())
                    .put("hostName", hostName(view));
            logger.log(Level.INFO, AutoEventTracking.USER_BEHAVIOR.tag(), json.toString());
        } catch (JSONException e) {
            // A value JSONObject refuses is dropped with the click.
        }
    }

    public static void trackClick(View view) {
        FragmentLifecycleHooks.trackView(view);
    }

    public static void trackViewClick(View view) {
        FragmentLifecycleHooks.trackView(view);
    }

    public static void trackItemClick(View view) {
        FragmentLifecycleHooks.trackView(view);
    }

    public static void recordClick(View view) {
        FragmentLifecycleHooks.trackView(view);
    }

    public static void trackFragmentEvent(Fragment fragment, String method) {
        FragmentLifecycleHooks.dispatchFragmentLifecycle(fragment, method);
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return String.valueOf(view.getId());
        }
    }

    private static String hostName(View view) {
        View current = view;
        while (current != null) {
            Object host = current.getTag(R.id.tag_view_belongs_host);
            if (host instanceof String) {
                return (String) host;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return context.getClass().getSimpleName();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return "";
    }
}
