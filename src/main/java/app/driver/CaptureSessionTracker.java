/*
 * Tracks one camera device's capture sessions in three insertion-ordered sets guarded by one lock.
 * Sessions enter as configured, move to active when activated, and may be marked closing.
 * Activating or finishing a session calls finishClose on every session listed ahead of it. The
 * StateCallback returned by getStateCallback() empties all sets when the device closes,
 * disconnects or fails; on disconnect or error it first queues each session's onClosed callback on
 * the executor.
 */
package app.driver;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import androidx.camera.camera2.internal.SynchronizedCaptureSession;

public class CaptureSessionTracker {

    public CaptureSessionTracker(Executor executor) {
        this.executor = executor;
    }

    private final CameraDevice.StateCallback stateCallback =
            new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                }

                @Override
                public void onClosed(CameraDevice camera) {
                    // A plain close finishes every tracked session but, unlike disconnect and
                    // error, dispatches no onClosed notification from here.
                    closeAllSessions();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // Notification comes first because it copies the sets under the lock before
                    // closeAllSessions clears them; the callbacks themselves run later on the
                    // executor.
                    notifyClosedSessions();
                    closeAllSessions();
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    notifyClosedSessions();
                    closeAllSessions();
                }

                private void notifyClosedSessions() {
                    // The LinkedHashSet keeps configured-then-active order and drops a session
                    // found in both sets, so each session gets one onClosed call.
                    Set<SynchronizedCaptureSession> captureSessions = new LinkedHashSet<>();
                    synchronized (lock) {
                        captureSessions.addAll(configuredSessions);
                        captureSessions.addAll(activeSessions);
                    }

                    executor.execute(() -> notifySessionsClosed(captureSessions));
                }

                private void closeAllSessions() {
                    List<SynchronizedCaptureSession> captureSessions;
                    synchronized (lock) {
                        // Take a snapshot, then forget every tracked session before closing them.
                        captureSessions = getAllSessions();

                        // closingSessions is cleared as well, although getAllSessions does not
                        // list it, so a session that was only closing leaves the tracker without a
                        // finishClose call.
                        configuredSessions.clear();
                        activeSessions.clear();
                        closingSessions.clear();
                    }
                    for (SynchronizedCaptureSession captureSession : captureSessions) {
                        captureSession.finishClose();
                    }
                }
            };

    /**
     * Gets the state callback with which the capture session tracker receives state callbacks from
     * the camera device.
     */
    public CameraDevice.StateCallback getStateCallback() {
        return stateCallback;
    }

    static void notifySessionsClosed(Set<SynchronizedCaptureSession> captureSessions) {
        for (SynchronizedCaptureSession captureSession : captureSessions) {
            captureSession.getStateCallback().onClosed(captureSession);
        }
    }

    /**
     * Closes every tracked session that comes before the given one.
     */
    private void closeSessionsBefore(final SynchronizedCaptureSession captureSession) {
        // The list is the active sessions, then the configured ones, each in insertion order.
        // Example: with active [A, B] and configured [C], closeSessionsBefore(C) finishes A and B
        // and stops at C. If the given session is in neither set, every listed session is
        // finished.
        for (SynchronizedCaptureSession s : getAllSessions()) {
            if (s == captureSession) {
                break;
            }
            s.finishClose();
        }
    }

    final Set<SynchronizedCaptureSession> activeSessions = new LinkedHashSet<>();
    final Set<SynchronizedCaptureSession> closingSessions = new LinkedHashSet<>();
    final Set<SynchronizedCaptureSession> configuredSessions = new LinkedHashSet<>();
    final Object lock = new Object();
    final Executor executor;

    List<SynchronizedCaptureSession> getActiveSessions() {
        synchronized (lock) {
            return new ArrayList<>(activeSessions);
        }
    }

    List<SynchronizedCaptureSession> getClosingSessions() {
        synchronized (lock) {
            return new ArrayList<>(closingSessions);
        }
    }

    List<SynchronizedCaptureSession> getConfiguredSessions() {
        synchronized (lock) {
            return new ArrayList<>(configuredSessions);
        }
    }

    /**
     * The nested getters lock the same monitor again, which Java allows because intrinsic locks
     * are reentrant; closingSessions is not part of the result.
     */
    List<SynchronizedCaptureSession> getAllSessions() {
        synchronized (lock) {
            List<SynchronizedCaptureSession> captureSessions = new ArrayList<>();
            captureSessions.addAll(getActiveSessions());
            captureSessions.addAll(getConfiguredSessions());
            return captureSessions;
        }
    }

    void addConfiguredSession(SynchronizedCaptureSession captureSession) {
        synchronized (lock) {
            configuredSessions.add(captureSession);
        }
    }

    /**
     * Sessions ahead of this one are finished while it is still in configuredSessions, so it still
     * marks the stopping point in the list; an active session is not removed here.
     */
    void finishSession(SynchronizedCaptureSession captureSession) {
        closeSessionsBefore(captureSession);
        synchronized (lock) {
            configuredSessions.remove(captureSession);
        }
    }

    /**
     * The session is moved to active before closeSessionsBefore runs. Example: with active [A] and
     * configured [B, C], activating C gives the list [A, C, B], so only A is finished and B
     * survives.
     */
    void activateSession(SynchronizedCaptureSession captureSession) {
        synchronized (lock) {
            activeSessions.add(captureSession);
            configuredSessions.remove(captureSession);
        }

        closeSessionsBefore(captureSession);
    }

    void forgetSession(SynchronizedCaptureSession captureSession) {
        synchronized (lock) {
            activeSessions.remove(captureSession);
            closingSessions.remove(captureSession);
        }
    }

    void markClosing(SynchronizedCaptureSession captureSession) {
        synchronized (lock) {
            closingSessions.add(captureSession);
        }
    }
}
