package app.driver;

/**
 * Facade providing the runtime, bridge and tracker services to our JSRuntime.
 */
public class ServiceFacade {

    /**
     * Each accessor reads AppContext on every call rather than caching, so it always returns
     * whatever service the context currently holds.
     */
    public static ScriptHost getRuntime() {
        return AppContext.getInstance().getScriptHost();
    }

    public static EventSender getBridge() {
        return AppContext.getInstance().getEventSender();
    }

    public static EngineTracker getTracker() {
        return AppContext.getInstance().getEngineTracker();
    }
}
