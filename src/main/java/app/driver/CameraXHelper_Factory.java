package app.driver;

import javax.inject.Provider;

import android.content.Context;

import com.garterio.common_android.helper.CameraXHelper;

/**
 * Builds a CameraXHelper from a ratio and flag supplied per call, plus a context and task executor
 * taken from providers.
 */
public final class CameraXHelper_Factory {
    private final Provider<Context> contextProvider;
    private final Provider<TaskExecutor> taskExecutorProvider;

    public CameraXHelper_Factory(Provider<Context> contextProvider, Provider<TaskExecutor> taskExecutorProvider) {
        this.contextProvider = contextProvider;
        this.taskExecutorProvider = taskExecutorProvider;
    }

    /**
     * Each call asks both providers again, so every helper gets whatever instances the providers
     * hand out at that moment.
     */
    public CameraXHelper createCameraXHelper(CameraXHelper.CameraRatio cameraRatio, boolean enabled) {
        return newCameraXHelper(cameraRatio, enabled, this.contextProvider.get(), this.taskExecutorProvider.get());
    }

    public static CameraXHelper_Factory create(Provider<Context> contextProvider, Provider<TaskExecutor> taskExecutorProvider) {
        return new CameraXHelper_Factory(contextProvider, taskExecutorProvider);
    }

    /**
     * Static path for callers that already hold the context and executor; no provider is touched.
     */
    public static CameraXHelper newCameraXHelper(CameraXHelper.CameraRatio cameraRatio, boolean enabled, Context context, TaskExecutor taskExecutor) {
        return new CameraXHelper(cameraRatio, enabled, context, taskExecutor);
    }
}
