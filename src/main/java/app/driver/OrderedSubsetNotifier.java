/*
 * Runs a callback for one capture session and, when the PreMarshmallowChecker quirk is present,
 * fires state callbacks on other sessions around that call. Before the callback, each distinct
 * session ahead of the given one in the first list gets onConfigureFailed; after it, each one
 * ahead of it in the second list gets onClosed. Without the quirk only the callback runs.
 */
package app.driver;

import androidx.camera.camera2.internal.SynchronizedCaptureSession;
import androidx.camera.core.impl.Quirks;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class OrderedSubsetNotifier {
    private final PreMarshmallowChecker checker;

    public OrderedSubsetNotifier(Quirks annotationhost) {
        checker = annotationhost.get(PreMarshmallowChecker.class);
    }

    public boolean isFeatureEnabled() {
        return checker != null;
    }

    /**
     * Matching uses identity (==), and if the session is missing from a list, every entry in that
     * list counts. Example: list [A, B, C] with B gives onConfigureFailed(A), then onItem(B), and
     * list1 [D, B] then gives onClosed(D).
     */
    public void notifyItem(SynchronizedCaptureSession ordereditem, List<SynchronizedCaptureSession> list, List<SynchronizedCaptureSession> list1, ItemCallback itemcallback) {
        if (isFeatureEnabled()) {
            // Items of the first list that come before the given one
            Set<SynchronizedCaptureSession> set = new LinkedHashSet<>();
            // The LinkedHashSet keeps list order and drops repeats, so a session listed twice is
            // notified only once.
            for (SynchronizedCaptureSession ordereditem1 : list) {
                if (ordereditem1 == ordereditem) {
                    break;
                }
                set.add(ordereditem1);
            }
            notifyPrecedingItems(set);
        }
        itemcallback.onItem(ordereditem);
        if (isFeatureEnabled()) {
            // Items of the second list that come before the given one
            Set<SynchronizedCaptureSession> set = new LinkedHashSet<>();
            for (SynchronizedCaptureSession ordereditem1 : list1) {
                if (ordereditem1 == ordereditem) {
                    break;
                }
                set.add(ordereditem1);
            }
            notifyFollowingItems(set);
        }
    }

    private void notifyPrecedingItems(Set<SynchronizedCaptureSession> set) {
        for (SynchronizedCaptureSession ordereditem : set) {
            ordereditem.getStateCallback().onConfigureFailed(ordereditem);
        }
    }

    private void notifyFollowingItems(Set<SynchronizedCaptureSession> set) {
        for (SynchronizedCaptureSession ordereditem : set) {
            ordereditem.getStateCallback().onClosed(ordereditem);
        }
    }

    @FunctionalInterface
    public interface ItemCallback {
        void onItem(SynchronizedCaptureSession ordereditem);
    }
}
