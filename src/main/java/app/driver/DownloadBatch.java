package app.driver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * One batch of file downloads for DownloadManager: the items (url, expected md5 and the hasher
 * that checks it), the client to fetch them with, and the callback that hears of each url.
 */
final class DownloadBatch {
    final List<DownloadItem> items;
    final OkHttpClient httpClient;
    final boolean resumable;
    final boolean silent;
    final boolean multiThread;
    final DownloadCallback callback;

    private DownloadBatch(DownloadTaskBuilder builder) {
        this.items = Collections.unmodifiableList(new ArrayList<>(builder.items));
        this.httpClient = builder.httpClient != null ? builder.httpClient : new OkHttpClient();
        this.resumable = builder.resumable;
        this.silent = builder.silent;
        this.multiThread = builder.multiThread;
        this.callback = builder.callback;
    }

    static final class DownloadItem {
        final String url;
        final String md5;
        final FileDigestVerifier verifier;

        DownloadItem(String url, String md5, FileDigestVerifier verifier) {
            this.url = url;
            this.md5 = md5;
            this.verifier = verifier;
        }
    }

    static final class DownloadTaskBuilder {
        private final List<DownloadItem> items = new ArrayList<>();
        private OkHttpClient httpClient;
        private boolean resumable;
        private boolean silent;
        private boolean multiThread;
        private DownloadCallback callback;

        DownloadTaskBuilder setItems(List<DownloadItem> items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
            return this;
        }

        DownloadTaskBuilder setHttpClient(OkHttpClient httpClient) {
            this.httpClient = httpClient;
            return this;
        }

        DownloadTaskBuilder setResumable(boolean resumable) {
            this.resumable = resumable;
            return this;
        }

        DownloadTaskBuilder setSilent(boolean silent) {
            this.silent = silent;
            return this;
        }

        DownloadTaskBuilder setMultiThread(boolean multiThread) {
            this.multiThread = multiThread;
            return this;
        }

        DownloadTaskBuilder setCallback(DownloadCallback callback) {
            this.callback = callback;
            return this;
        }

        DownloadBatch build() {
            return new DownloadBatch(this);
        }
    }
}
