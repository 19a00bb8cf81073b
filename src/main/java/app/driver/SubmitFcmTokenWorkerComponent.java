/*
 * Declares the worker-scoped component that injects SubmitFcmTokenWorker. Its builder takes only
 * the app-wide component.
 */
package app.driver;

import com.garterio.driver.main.mvp.worker.SubmitFcmTokenWorker;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.WorkerScope;

@WorkerScope
public interface SubmitFcmTokenWorkerComponent {
    void inject(SubmitFcmTokenWorker worker);

    interface SubmitFcmTokenWorkerComponentBuilder {
        SubmitFcmTokenWorkerComponentBuilder setAppComponent(AppComponent appComponent);

        SubmitFcmTokenWorkerComponent build();
    }
}
