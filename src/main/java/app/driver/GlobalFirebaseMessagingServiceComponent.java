/*
 * Dagger component contract that injects the Firebase messaging service. Its builder takes the
 * app-wide component as its only input before build.
 */
package app.driver;

import com.garterio.driver.main.mvp.service.GlobalFirebaseMessagingService;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.WorkerScope;

@WorkerScope
public interface GlobalFirebaseMessagingServiceComponent {
    void inject(GlobalFirebaseMessagingService service);

    interface GlobalFirebaseMessagingServiceComponentBuilder {
        GlobalFirebaseMessagingServiceComponentBuilder setAppComponent(AppComponent appComponent);

        GlobalFirebaseMessagingServiceComponent build();
    }
}
