package app.driver;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide settings of the Paladin engine: the app context, the tracker and the debug flag,
 * set once by PaladinInitializer.start() and read by the engine's hosts, nodes and trackers.
 */
public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private Context context;
    private EngineTracker engineTracker;
    private boolean debug;
    private String flavor = "";
    private ExecutorService executor;
    private final ScriptHost scriptHost = new ScriptHost();
    private EventSender eventSender;
    private final java.util.HashSet<Class<?>> moduleClasses = new java.util.HashSet<>();

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public static AppContext config() {
        return INSTANCE;
    }

    public static AppContext getConfig() {
        return INSTANCE;
    }

    public static Context getContext() {
        return INSTANCE.context;
    }

    public static Context get() {
        return INSTANCE.context;
    }

    /**
     * Makes sure a page opened before the engine's start still finds the app context; a tracker
     * given here replaces the one handed in, a null one keeps it.
     */
    public static void setup(Context context, AppContext config, EngineTracker engineTracker) {
        synchronized (config) {
            if (config.context == null) {
                config.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            }
            if (engineTracker != null) {
                config.engineTracker = engineTracker;
            }
        }
    }

    synchronized void init(Context context, EngineTracker engineTracker, boolean debug, String flavor) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.engineTracker = engineTracker;
        this.debug = debug;
        this.flavor = flavor;
    }

    public EngineTracker getEngineTracker() {
        return engineTracker;
    }

    /** The engine's background pool, created on first use. */
    public synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }

    public String getAppId() {
        return context == null ? "" : context.getPackageName();
    }

    public String appId() {
        return getAppId();
    }

    public String getFlavor() {
        return flavor;
    }

    public boolean isDebug() {
        return debug;
    }

    /** The engine's script host (a stand-in: stubs/app/driver/ScriptHost.java), for the page scripts' requests. */
    /**
     * The app's own script modules (HostComponent classes), which ModuleRegistry registers after
     * the built-in ones. Typed by the caller, as HostComponent is the engine's.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> java.util.HashSet<Class<? extends T>> getModuleClasses() {
        return (java.util.HashSet) moduleClasses;
    }

    public ScriptHost getScriptHost() {
        return scriptHost;
    }

    /** The engine's event sender; the app hands none in, so this is null. */
    public EventSender getEventSender() {
        return eventSender;
    }

    /** The development bridge (MessageBridge) is on in the debug engine, every build but production. */
    public boolean isBridgeEnabled() {
        return debug;
    }

    /** Tracking runs once a tracker has been handed in. */
    public boolean isTrackingEnabled() {
        return engineTracker != null;
    }
}
