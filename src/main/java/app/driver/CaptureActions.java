/*
 * Contract for submitting capture configurations as one asynchronous batch, and for cancelling or
 * releasing that work.
 */
package app.driver;

import androidx.camera.core.impl.CaptureConfig;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public interface CaptureActions {
    ListenableFuture<Void> submitRequests(List<CaptureConfig> captureConfigs);

    void release();

    void cancel();
}
