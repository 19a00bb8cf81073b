package app.driver;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import butterknife.ButterKnife;

import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule;
import com.garterio.lib_common.tracking.AppLoggerGlobalKt;

import java.util.Optional;

import java.util.Collections;

public class AppInjector {
    public void injectComponent(AppComponent appComponent) {
        AppCommonSingletonBridgingModule.INSTANCE.setAppCommonBridgingProvider(new BridgingProviderImpl(DaggerPushComponent.builder().appComponent(appComponent).build()));
    }

    public void onApplicationCreate(Application application) {
        AppLoggerGlobalKt.getAppLogger().debug("GlobalConfiguration/injectAppLifecycle/onCreate pid:" + android.os.Process.myPid());
        if (isMainProcess(application)) {
            AppLoggerGlobalKt.getAppLogger().debug("GlobalConfiguration/injectAppLifecycle/onCreate/shouldInit");
            if (!LogoutHelper.getInstance().isEnabled()) {
                ButterKnife.setDebug(true);
            }
            AppLifecycleTracker.register(application);
        }
    }

    private boolean isMainProcess(Application application) {
        ActivityManager activityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        int myPid = android.os.Process.myPid();
        String packageName = application.getPackageName();
        return Optional.ofNullable(activityManager.getRunningAppProcesses()).orElse(Collections.emptyList()).stream().filter(new RunningProcessFilter(myPid, packageName)).findFirst().isPresent();
    }

    static boolean matchesProcess(int pid, String processName, ActivityManager.RunningAppProcessInfo info) {
        return info.pid == pid && processName.equals(info.processName);
    }
}
