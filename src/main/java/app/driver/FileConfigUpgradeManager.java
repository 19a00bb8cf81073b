package app.driver;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

class FileConfigUpgradeManager {
    private final FileConfig config;
    private final OkHttpClient client;
    private final Gson gson;
    private final String baseUrl;

    private final List<FileConfigRequest> pendingRequests = Collections.synchronizedList(new ArrayList<FileConfigRequest>());

    public FileConfigUpgradeManager(FileConfig config, OkHttpClient client, Gson gson, String baseUrl) {
        this.config = config;
        this.client = client;
        this.gson = gson;
        this.baseUrl = baseUrl;
    }

    /**
     * Put a new request config into queue, and start upgrading
     *
     * @param request request info
     * @return AckResult
     */
    public AckResult enqueue(FileConfigRequest request) {
        if (request != null && client != null) {
            // Requests carrying space names go through FileConfigUpgradeClient2; all others use
            // FileConfigUpgradeClient.
            FileConfigRequestFactory factory = request.hasSpaceNames() ?
                    new FileConfigUpgradeClient2(config, gson, baseUrl) : new FileConfigUpgradeClient(config, gson, baseUrl);
            Call call = null;
            try {
                // Single updates and already dispatched requests are sent without replacing queued
                // ones or being queued themselves.
                if (!request.isUpdateSingle() && !request.isDispatched()) {
                    // Find pending requests that have the same tags as the new request,
                    // then remove them
                    cancelMatching(request.getFileTypes(), request.getSpaceNames());
                    pendingRequests.add(request);
                }
                Request okHttpReq = factory.buildRequest(request);
                call = client.newCall(okHttpReq);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When building the request threw, nothing is sent and AckResult.EMPTY is returned,
            // though the request may already sit in the pending list.
            if (call != null) {
                FileConfigLogger.log("=====> start FileConfigUpgrade, request: " + call.request().toString());
                FirebasePerfOkHttpClient.enqueue(call, factory.buildCallback(request));
                final Call finalCall = call;
                return new AckResult() {};
            }
        }
        // Also returned for a null request or a null client.
        return AckResult.EMPTY;
    }

    /**
     * Remove pending requests whose file types or space names match the given ones
     *
     * @param fTags  file type tags
     * @param spaces space name tags
     */
    void cancelMatching(String[] fTags, String[] spaces) {
        if (pendingRequests == null || pendingRequests.isEmpty()) {
            return;
        }
        List<FileConfigRequest> requestsToRemove = new ArrayList<>();
        List<FileConfigRequest> cp = new ArrayList<>();
        // Iterates a snapshot so removal below does not disturb the loop over the synchronized
        // list.
        cp.addAll(pendingRequests);
        for (FileConfigRequest req : cp) {
            if (req == null) {
                continue;
            }
            // A pending request is dropped when either its file types or its space names equal the
            // new ones as a set, not only when both do.
            if (matchesTags(fTags, req.getFileTypes())) {
                if (!requestsToRemove.contains(req)) {
                    requestsToRemove.add(req);
                }
            }
            if (matchesTags(spaces, req.getSpaceNames())) {
                if (!requestsToRemove.contains(req)) {
                    requestsToRemove.add(req);
                }
            }
        }
        if (!requestsToRemove.isEmpty()) {
            pendingRequests.removeAll(requestsToRemove);
        }
    }

    /**
     * Check whether all items of two arrays are the same one
     *
     * @param a array 1
     * @param b array 2
     * @return true: two arrays have the same items
     */
    private boolean matchesTags(String[] a, String[] b) {
        if (b == null || a == null) {
            return false;
        }
        // Arrays of different length never match, even when one holds only duplicates of the
        // other's items, e.g. {"a"} versus {"a","a"}.
        if (b.length != a.length) {
            return false;
        }
        // Both arrays are copied before sorting so the callers' tag arrays keep their order;
        // comparison is then order-insensitive, e.g. {"b","a"} matches {"a","b"}.
        String[] variA = Arrays.copyOf(b, b.length);
        String[] variB = Arrays.copyOf(a, a.length);
        Arrays.sort(variA);
        Arrays.sort(variB);
        for (int i = 0; i < variA.length; i++) {
            if (!variA[i].equals(variB[i])) {
                return false;
            }
        }

        return true;
    }
}
