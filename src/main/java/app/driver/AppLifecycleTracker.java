/*
 * Watches every activity through lifecycle callbacks to log each transition, to tell when the app
 * comes to the foreground or goes to the background, and to redirect a first launch that did not
 * start at the launcher or link screen. One lazily created instance, registered with the
 * Application, counts started activities. The step from 0 to 1 posts a resume event and may
 * refresh the last known location. The step from 1 to 0 records the stop time and ends a
 * performance trace. decodeChars, with buildLookupName supplying reflective method names, produces
 * the intent-extra keys used during the redirect.
 */
package app.driver;

import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.alibaba.android.arouter.facade.Postcard;
import com.garterio.app_common.invoke.Invoke;
import com.garterio.lib_common.tracking.AppLoggerGlobalKt;
import com.garterio.lib_common.utils.GlobalUtils;

import java.lang.reflect.Method;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Byte source for buildLookupName: each output character after the first subtracts one byte of
     * it.
     */
    private static final byte[] encodedData;
    private static final int encodedSeed;
    /**
     * True between any onActivityResumed and the next onActivityPaused, whichever activity sends
     * them.
     */
    private boolean isResumed;
    private DriverLogger logger;
    private static AppLifecycleTracker instance;
    /**
     * Number of activities between onActivityStarted and onActivityStopped; it has no lock, and
     * lifecycle callbacks arrive on the main thread.
     */
    private int startedActivityCount;
    /**
     * Static and zero until the first background step, so with any realistic clock the first start
     * from 0 sees a gap of more than 60000 ms and refreshes the location.
     */
    private static long lastStopTimeMillis;
    /**
     * Makes the redirect check in onActivityCreated run only for the first activity created.
     */
    private boolean launchHandled;
    /**
     * Round keys for decodeChars: keyC and keyD feed the update of the second char of each pair,
     * and keyA and keyB feed the update of the first.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    static {
        encodedData = new byte[]{};
        encodedSeed = 201;
        keyA = '\ud22f';
        keyB = '\ue5c9';
        keyC = '\u92c8';
        keyD = '\ucd4c';
    }

    private AppLifecycleTracker() {
        this.startedActivityCount = 0;
        this.logger = AppLoggerGlobalKt.getAppLogger();
    }

    public boolean isResumedState() {
        return isResumed;
    }

    /**
     * Calling this twice registers the single instance twice, and each callback would then run
     * twice.
     */
    public static void register(Application application) {
        getInstance();
        application.registerActivityLifecycleCallbacks(getInstance());
    }

    /**
     * Lazily creates the single instance; the second null check inside the class lock stops two
     * threads that both saw null from each creating one.
     */
    public static AppLifecycleTracker getInstance() {
        if (instance == null) {
            synchronized (AppLifecycleTracker.class) {
                if (instance == null) {
                    instance = new AppLifecycleTracker();
                }
            }
        }
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        logger.info(String.format("onActivityCreated=%s", activity.getComponentName()));
        // Only the first created activity in the process is checked; later ones, including the
        // redirect target, pass straight through.
        if (!launchHandled) {
            launchHandled = true;
            String className = activity.getComponentName().getClassName();
            // A start at the link screen is left alone; any other class is compared with this
            // package's launcher activity.
            if (!className.equals("com.garterio.driver.splash.LinkActivity")) {
                Intent intent = new Intent("android.intent.action.MAIN", null);
                intent.addCategory("android.intent.category.LAUNCHER");
                intent.setPackage(activity.getPackageName());
                PackageManager packageManager = activity.getApplicationContext().getPackageManager();
                // Queries MAIN/LAUNCHER activities limited to this package; if none is found, no
                // redirect happens.
                List<ResolveInfo> x = packageManager.queryIntentActivities(intent, 0);
                if (x.size() > 0) {
                    String name = x.get(0).activityInfo.name;
                    // For example, a process brought up straight into an inner screen has a class
                    // other than the launcher's, so the user is sent to /main/MainActivity in a
                    // fresh task that replaces the current one.
                    if (!className.equals(name)) {
                        Postcard postcard = ARouter.getInstance().build("/main/MainActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // When that first screen is the order detail screen, one non-empty string
                        // extra from its intent is copied onto the route under a second key;
                        // decodeChars produces both keys.
                        if (className.equals(Invoke.getInstance().getOrderDetailClazz().getName())) {
                            Intent intent3 = activity.getIntent();
                            if (intent3 != null) {
                                Object[] extraKey = new Object[1];
                                decodeChars(Color.rgb(0, 0, 0) + 16777226, new char[]{}, extraKey);
                                String s = intent3.getStringExtra(((String) extraKey[0]).intern());
                                if (!TextUtils.isEmpty(s)) {
                                    Object[] routeKey = new Object[1];
                                    decodeChars((android.os.Process.getThreadPriority(0) + 20 >> 6) + 10, new char[]{}, routeKey);
                                    postcard.withString(((String) routeKey[0]).intern(), s);
                                }
                            }
                        }
                        // Navigation happens inside onActivityCreated of the original activity,
                        // and the clear-task flag removes that activity together with the rest of
                        // its task.
                        postcard.navigation();
                    }
                }
            }
        }
    }

    // Decodes pairs of chars in 16 rounds, each round step done by a reflectively loaded helper.
    private static void decodeChars(int length, char[] encoded, Object[] out) {
        // The result goes into out[0] because the method returns nothing, and length sets how many
        // decoded chars form the string. encoded is read two chars at a time, so its length must
        // be even.
        try {
            final DecodeState state = new DecodeState();
            char[] decoded = new char[encoded.length];
            state.position = 0;
            char[] pair = new char[2];

            // state.position changes only inside the helper invoked with state after each pair, so
            // that call must advance it for this loop to end.
            while (state.position < encoded.length) {
                pair[0] = encoded[state.position];
                pair[1] = encoded[state.position + 1];

                // Round constant: it starts at 58224, drops by 40503 after each of the 16 rounds,
                // and enters both halves' mixing terms.
                int delta = 58224;
                for (int i = 0; i < 16; ++i) {
                    char second = pair[1];
                    char first = pair[0];
                    // Each round first replaces the second char using the first, then replaces the
                    // first using that new second char, so the two updates must stay in this
                    // order.
                    int mixedFirst = first + delta ^ (first << 4) + (char) (int) (keyC ^ 0x317c300682d1ceffL);
                    int shiftedFirst = first >>> 5;
                    char roundKeyD = keyD;
                    char newSecond;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKeyD;
                        args[2] = shiftedFirst;
                        args[1] = mixedFirst;
                        args[0] = (int) second;
                        // The helper Method is resolved once and cached in ReflectionCache.methods
                        // under a fixed int key; both half-updates use this key and therefore the
                        // same method.
                        Object method = ReflectionCache.methods.get(832784640);
                        if (method == null) {
                            Class helper = (Class) ReflectionCache.loadClass((char) (49970
                                    - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                    ExpandableListView.getPackedPositionType(0L) + 5,
                                    ExpandableListView.getPackedPositionChild(0L) + 146);
                            method = helper.getMethod(buildLookupName(0, 0, (byte) 0), int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(832784640, method);
                        }
                        newSecond = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps the helper's own exception, so its cause is rethrown
                        // and callers see the original error.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[1] = newSecond;

                    char currentFirst = pair[0];
                    int mixedSecond = newSecond + delta ^ (newSecond << 4) + (char) (int) (keyA ^ 0x317c300682d1ceffL);
                    int shiftedSecond = newSecond >>> 5;
                    char roundKeyB = keyB;
                    char newFirst;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKeyB;
                        args[2] = shiftedSecond;
                        args[1] = mixedSecond;
                        args[0] = (int) currentFirst;
                        Object method = ReflectionCache.methods.get(832784640);
                        if (method == null) {
                            char classKey = (char) (49970 - (ViewConfiguration.getEdgeSlop() >> 16));
                            int classLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 5;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class helper = (Class) ReflectionCache.loadClass(classKey, classLength,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 144);
                            method = helper.getMethod(buildLookupName(0, 0, (byte) 0), int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(832784640, method);
                        }
                        newFirst = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = newFirst;

                    delta -= 40503;
                }

                // The pair's final values are written back at the same positions they were read
                // from.
                decoded[state.position] = pair[0];
                decoded[state.position + 1] = pair[1];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(92351656);
                    if (method == null) {
                        Class helper = (Class) ReflectionCache.loadClass((char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 5,
                                TextUtils.indexOf("", "", 0, 0) + 180);
                        method = helper.getMethod(buildLookupName(0, 0, (byte) 1), Object.class, Object.class);
                        ReflectionCache.methods.put(92351656, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            out[0] = new String(decoded, 0, length);
        } catch (Throwable throwable) {
            // Any Throwable from the steps above is rethrown unchecked and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        logger.info(String.format("onActivityStarted=%s", activity.getComponentName()));
        // A count of 0 means the app is coming to the foreground. The resume event is posted, and
        // the location is refreshed if more than 60000 ms have passed since the last background
        // step. Example: stopped at 1,000,000 ms and started again at 1,050,000 ms gives no
        // refresh; started again at 1,070,000 ms gives one.
        if (startedActivityCount == 0) {
            EventBus.getDefault().post("onAppResume", "event_on_app_resume");
            long nowMillis = TimeProviderAccess.getTimeProvider().getCurrentTimeMillis();
            long stopTimeMillis = lastStopTimeMillis;
            if (nowMillis > stopTimeMillis + 60000L) {
                LastKnownLocationUtils.refresh();
            }
        } else {
            // Starting MainActivity while other activities are already started posts a separate
            // event instead; this compares the runtime class name, not the component name.
            String className = activity.getClass().getName();
            if (className.equals("com.garterio.driver.splash.MainActivity")) {
                EventBus.getDefault().post("onAppResume", "event_on_MainActivity_resume");
            }
        }
        // Incremented after the check, so the check sees the count as it was before this activity.
        startedActivityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        logger.info(String.format("onActivityResumed=%s", activity.getComponentName()));
        isResumed = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        logger.info(String.format("onActivityPaused=%s", activity.getComponentName()));
        isResumed = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        logger.info(String.format("onActivityStopped=%s", activity.getComponentName()));
        // Reaches 0 only when the last started activity stops.
        startedActivityCount = startedActivityCount - 1;
        if (startedActivityCount != 0) {
            return;
        }

        // Time of going to the background, read on the next start from 0 to decide on the location
        // refresh.
        lastStopTimeMillis = TimeProviderAccess.getTimeProvider().getCurrentTimeMillis();
        // Ends the app-start trace each time the app goes to the background.
        GlobalUtils.obtainAppComponentFromContext(activity.getApplicationContext()).firebasePerformanceTrack().stopTrace("key_app_start_performance");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        logger.info(String.format("onActivityDestroyed=%s", activity.getComponentName()));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    private static String buildLookupName(int keyLength, int length, byte seed) {
        // Builds a string of 1 - 4*length chars. The first char is seed*2+113, and each later one
        // subtracts the next encodedData byte, read from index 4 - 3*keyLength onward. Every call
        // here passes length 0, which gives a single char. new String(bytes, 0) maps each byte to
        // the char whose high byte is 0.
        int scaledLength = length * 4;
        int current = seed * 2 + 113;
        int index = 3 - keyLength * 3;
        byte[] source = encodedData;
        byte[] result = new byte[1 - scaledLength];
        int lastIndex = 0 - scaledLength;
        int pos;
        if (source == null) {
            pos = 0;
            current = index + -current;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            result[pos] = (byte) current;
            if (pos == lastIndex) {
                return new String(result, 0);
            }
            pos++;
            current += -source[index];
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown as it is. The
     * RuntimeException return type lets a caller write throw sneakyThrow(t) so that the compiler
     * treats the path as ended.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
