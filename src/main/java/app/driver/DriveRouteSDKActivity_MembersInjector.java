/*
 * Fills five fields of a DriveRouteSDKActivity, one per static method; each method is a bare
 * assignment with no null check, so the activity holds whatever is passed, and the methods share
 * no state and can run in any order.
 */
package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_home.mvp.ui.activity.DriveRouteSDKActivity;
import com.garterio.driver.module_home.mvvm.viewmodel.DriveRouteSDKViewModel;
import com.garterio.driver.module_home.mvvm.viewmodel.DriveRouteViewModel;

public final class DriveRouteSDKActivity_MembersInjector implements InstanceInjector<DriveRouteSDKActivity> {
    public static void injectViewModelFactory(DriveRouteSDKActivity driveRouteSDKActivity, DriveRouteViewModel.DriveRouteViewModelFactory driveRouteViewModelFactory) {
        // The activity lives in another package, so these direct writes need its fields to stay
        // public.
        driveRouteSDKActivity.viewModelFactory = driveRouteViewModelFactory;
    }

    public static void injectAppLogger(DriveRouteSDKActivity driveRouteSDKActivity, DriverLogger appLogger) {
        driveRouteSDKActivity.appLogger = appLogger;
    }

    public static void injectMapIconHelper(DriveRouteSDKActivity driveRouteSDKActivity, MapPinFactory mapPinFactory) {
        driveRouteSDKActivity.mapIconHelper = mapPinFactory;
    }

    /**
     * The CommonConfigStore argument lands in the field named commonConfigProvider.
     */
    public static void injectCommonConfigProvider(DriveRouteSDKActivity driveRouteSDKActivity, CommonConfigStore settingsStore) {
        driveRouteSDKActivity.commonConfigProvider = settingsStore;
    }

    public static void injectDriveRouteSDKViewModel(DriveRouteSDKActivity driveRouteSDKActivity, DriveRouteSDKViewModel driveRouteSDKViewModel) {
        driveRouteSDKActivity.driveRouteSDKViewModel = driveRouteSDKViewModel;
    }
}
