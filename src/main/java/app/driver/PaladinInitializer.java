package app.driver;

import android.app.Application;

import com.garterio.app_common.paladin.DialogModule;
import com.garterio.app_common.paladin.EventTrackerModule;
import com.garterio.app_common.paladin.GCUIModule;
import com.garterio.app_common.paladin.PushSoundSettingModule;
import com.garterio.app_common.paladin.module.FacialRecognitionModule;
import com.garterio.app_common.paladin.module.OTPModule;
import com.garterio.app_common.paladin.module.PermissionModule;

import java.util.HashSet;

/**
 * Starts the Paladin engine's settings for the app: the application context, the tracker that
 * reports the engine's errors, timings and events, and the debug flag (every build but production).
 * The JS engine itself starts on the first Paladin page.
 */
public class PaladinInitializer {
    private final Application application;
    private final PaladinRouteHandler routeHandler;
    private final EngineTracker tracker;
    private final boolean isPrd;

    public PaladinInitializer(Application application, PaladinRouteHandler routeHandler, EngineTracker tracker, Boolean isPrd) {
        this.application = application;
        this.routeHandler = routeHandler;
        this.tracker = tracker;
        this.isPrd = Boolean.TRUE.equals(isPrd);
    }

    /** Also hands the app's own script modules to the engine, which registers them after its built-in ones. */
    public void start() {
        AppContext.getInstance().init(application, tracker, !isPrd, isPrd ? "prd" : "dev");
        HashSet<Class<? extends HostComponent>> modules = AppContext.getInstance().getModuleClasses();
        modules.add(DialogModule.class);
        modules.add(EventTrackerModule.class);
        modules.add(GCUIModule.class);
        modules.add(PushSoundSettingModule.class);
        modules.add(FacialRecognitionModule.class);
        modules.add(OTPModule.class);
        modules.add(PermissionModule.class);
    }
}
