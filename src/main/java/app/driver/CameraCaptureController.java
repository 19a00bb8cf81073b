/*
 * Holds back the start of a camera capture session until its first repeating request reports a
 * capture, but only when the Camera2HardwareLevelCheck quirk is present. It also runs session
 * configuration only after other sessions have finished opening. With the quirk, the constructor
 * keeps the start future's completer in startCompleter, and setRepeatingRequest adds the internal
 * callback so the first capture start or an abort resolves it. cancelPendingStart cancels the
 * future only while no repeating request has been sent, and it shares the lock with
 * setRepeatingRequest. Without the quirk the start future is already done and the caller's
 * callback is passed through unchanged.
 */
package app.driver;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.Camera2CaptureCallbacks;
import androidx.camera.camera2.internal.SynchronizedCaptureSession;
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public class CameraCaptureController {
    /**
     * Set during construction when supported and reset to null after the first start or abort, so
     * the future resolves at most once; stays null when unsupported.
     */
    CallbackToFutureAdapter.Completer<Void> startCompleter;
    /**
     * Guards repeatingRequested so that setRepeatingRequest and cancelPendingStart cannot
     * interleave.
     */
    private final Object lock = new Object();
    /**
     * Fixed at construction; every branch below depends on it.
     */
    private final boolean supported;
    // Completes the start future when the repeating request begins, cancels it when the sequence is aborted
    private final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureStarted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, long j, long j2) {
            // Later capture starts find null here and do nothing, so only the first one completes
            // the future.
            if (CameraCaptureController.this.startCompleter != null) {
                CameraCaptureController.this.startCompleter.set(null);
                CameraCaptureController.this.startCompleter = null;
            }
        }

        @Override
        public void onCaptureSequenceAborted(CameraCaptureSession cameraCaptureSession, int i) {
            // Once the future has completed, later aborts are ignored.
            if (CameraCaptureController.this.startCompleter != null) {
                CameraCaptureController.this.startCompleter.setCancelled();
                CameraCaptureController.this.startCompleter = null;
            }
        }
    };
    private final ListenableFuture<Void> startFuture;
    /**
     * Set to true on the first request sent while supported and never reset, so cancelPendingStart
     * has no effect after that.
     */
    private boolean repeatingRequested;

    @FunctionalInterface
    public interface RequestSubmitter {
        int capture(CaptureRequest captureRequest, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException;
    }

    @FunctionalInterface
    public interface SessionConfigurer {
        ListenableFuture<Void> configure(CameraDevice cameraDevice, SessionConfigurationCompat captureRequestWrapper, List<DeferrableSurface> list);
    }

    public CameraCaptureController(Quirks quirks) {
        this.supported = quirks.contains(Camera2HardwareLevelCheck.class);
        if (isSupported()) {
            this.startFuture = CallbackToFutureAdapter.getFuture(completer -> {
                this.startCompleter = completer;
                // The returned string only labels the adapter's future for debugging.
                return "WaitForRepeatingRequestStart[" + String.valueOf(this) + "]";
            });
        } else {
            // Already completed, so anyone waiting on it goes on at once when the quirk is absent.
            this.startFuture = Futures.immediateFuture(null);
        }
    }

    public boolean isSupported() {
        return this.supported;
    }

    public ListenableFuture<Void> getStartFuture() {
        // The wrapper keeps a caller's cancel from reaching startFuture, so only
        // cancelPendingStart or an aborted sequence can cancel the shared future.
        return Futures.nonCancellationPropagating(this.startFuture);
    }

    public ListenableFuture<Void> configureSession(CameraDevice cameraDevice, SessionConfigurationCompat captureRequestWrapper, List<DeferrableSurface> list, List<SynchronizedCaptureSession> list2, SessionConfigurer sessionConfigurer) {
        // successfulAsList finishes even when a blocker fails or is cancelled, so configuration
        // still runs; with an empty list2 it runs at once, on the thread that completes the wait.
        ArrayList arrayList = new ArrayList();
        for (SynchronizedCaptureSession session : list2) {
            arrayList.add(session.getOpeningBlocker());
        }
        // Configure only after every other session has finished opening
        return FutureChain.from(Futures.successfulAsList(arrayList)).transformAsync(results -> sessionConfigurer.configure(cameraDevice, captureRequestWrapper, list), CameraXExecutors.directExecutor());
    }

    public int setRepeatingRequest(CaptureRequest captureRequest, CameraCaptureSession.CaptureCallback captureCallback, RequestSubmitter requestSubmitter) throws CameraAccessException {
        synchronized (this.lock) {
            if (isSupported()) {
                // Combines the callbacks so the internal one sees start and abort events alongside
                // the caller's callback.
                captureCallback = Camera2CaptureCallbacks.createComboCallback(this.captureCallback, captureCallback);
                this.repeatingRequested = true;
            }
            // Sent while holding the lock, so a concurrent cancelPendingStart either runs entirely
            // before the flag is set or sees it as true.
            return requestSubmitter.capture(captureRequest, captureCallback);
        }
    }

    public void cancelPendingStart() {
        synchronized (this.lock) {
            if (isSupported() && !this.repeatingRequested) {
                this.startFuture.cancel(true);
            }
        }
    }
}
