/*
 * Downloads byte ranges of a URL into one shared file and checkpoints each range so it can be
 * resumed. The owner calls setRequest, then setup with the file, status, buffer record, total
 * length and a shared byte counter, then startPart per range. Each PartDownloader runs on the
 * pooled executor, seeks to its offset, writes the body, updates the shared counter and
 * percentage, and saves checkpoints into the buffer. Status changes, errors and failed ranges go
 * to the DownloadStatusListener, a failed range one second later through a Timer.
 */
package app.driver;

import android.text.TextUtils;

import com.ellenia.wp.library.db.DownloadBuffer;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载
 */
class DownloadTask {

    private static final String TAG = "DownloadFactory";

    /**
     * Fetched once from the shared DownloadExecutors instance on the first setRequest; until then
     * execute and startPart do nothing.
     */
    private ThreadPoolExecutor executor;

    private final DownloadStatusListener listener;

    private volatile DownloadRequest request;

    private volatile DownloadInfo downloadInfo;

    private volatile DownloadBuffer buffer;

    private volatile DownloadBufferRepository bufferCallback;

    /**
     * One counter shared by all parts of a file; known-size parts add their bytes, and completion
     * and percentage are judged from it.
     */
    private volatile AtomicLong totalDownloaded;

    /**
     * Long.MAX_VALUE marks an unknown size: any part reaching end of stream then reports
     * completion.
     */
    private volatile long maxLength;

    /**
     * Checked by the read loop on every chunk; 4099 or 4100 set elsewhere stops running parts once
     * their current read returns, and 4100 also suppresses the retry.
     */
    private volatile int status;

    /**
     * Highest whole percentage reported so far, so each percent is announced once across all
     * parts.
     */
    private volatile int percent;

    private Timer retryTimer;

    public DownloadTask(DownloadStatusListener listener) {
        this.listener = listener;
        this.retryTimer = new Timer();
    }

    public void setRequest(DownloadRequest request) {
        this.request = request;

        if (executor == null) {
            executor = DownloadExecutors.getInstance().getExecutor();
        }
    }

    public void updateStatus(int status) {
        this.status = status;
        // Dereferences request, so setRequest must come first.
        DownloadLogger.log(TAG + "--" + request.getUrl() + "-- updateStatus()" + status);
    }

    public void execute(Runnable runnable) {

        if (request != null
                && !TextUtils.isEmpty(request.getUrl())
                && executor != null) {
            // Keyed by URL: a second runnable for a URL still registered is not run, and the key
            // stays taken until RunnableRegistry.unregister is called for it.
            if (!RunnableRegistry.register(request.getUrl(),runnable)) {
                return;
            }
            executor.execute(runnable);
        }
    }

    public void setup(DownloadInfo downloadInfo,
                      int status,
                      DownloadBuffer buffer,
                      DownloadBufferRepository bufferCallback,
                      long maxLength,
                      AtomicLong totalDownloaded) {
        // Must run before startPart, since PartDownloader reads these fields when it runs.
        this.downloadInfo = downloadInfo;
        this.status = status;
        this.buffer = buffer;
        this.bufferCallback = bufferCallback;
        this.maxLength = maxLength;
        this.totalDownloaded = totalDownloaded;
    }

    public void startPart(long hasFinish, long start, long endLength) {
        // hasFinish counts bytes of this range already on disk, so the request resumes at start +
        // hasFinish.
        Runnable partDownloader = new PartDownloader(hasFinish, start, endLength);
        if (executor != null) {
            executor.execute(partDownloader);
        }
    }

    class PartDownloader implements Runnable {

        private final long startPosition;

        private final long endPosition;

        /**
         * Bytes of this range written so far, including resumed ones; it offsets both the Range
         * header and the file seek.
         */
        private long downloaded;

        private PartDownloader(long hasFinish, long startPosition, long endPosition) {
            this.downloaded = hasFinish;
            this.startPosition = startPosition;
            this.endPosition = endPosition;
            Thread.currentThread().setName("DownloadThread-" + startPosition);
            Thread.currentThread().setPriority(Thread.NORM_PRIORITY);

            DownloadLogger.log(TAG + ": " + Thread.currentThread().getName() + " DownloadThread initialized " + startPosition + "-" + endPosition);
        }

        @Override
        public void run() {
            InputStream inputStream = null;
            RandomAccessFile destinationFile = null;

            try {

                if (request == null
                        || TextUtils.isEmpty(request.getUrl())
                        || request.getClient() == null) {
                    // Missing request data is reported once with status 4101 and is not retried,
                    // unlike failures in the catch block.
                    status = 4101;
                    notifyError(new Exception("innerRequest configure is null"));
                    return;
                }

                if (downloadInfo == null || downloadInfo.getOriginFile() == null){
                    status = 4101;
                    notifyError(new Exception("downloadInfo configure is null"));
                    return;
                }

                Request.Builder rb = new Request.Builder()
                        .url(request.getUrl());

                // HTTP ranges include the end byte: start 0, 1000 bytes done and end 4999 give
                // "bytes=1000-4999".
                rb.addHeader("RANGE", "bytes=" + (startPosition + downloaded) + "-" + endPosition);

                // Derives a client from the request's client, keeping its settings but forcing
                // HTTP/1.1 and 60-second connect and read timeouts.
                OkHttpClient.Builder clientBuilder = request.getClient().newBuilder();
                OkHttpClient client = clientBuilder
                        .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)    //设置读取超时时间
                                .build();

                Call downloadCall = client.newCall(rb.build());
                Response response = FirebasePerfOkHttpClient.execute(downloadCall);

                if (response == null || response.body() == null || response.body().byteStream() == null) {
                    status = 4101;
                    notifyError(new Exception("response message is null"));
                    return;
                }

                // Only a partial response, or a full body that starts at offset 0, matches this part.
                if (response.code() != 206 && !(response.code() == 200 && startPosition + downloaded == 0)) {
                    // A 200 carries the whole file from byte 0, so writing it at a non-zero seek
                    // position would misplace it.
                    status = 4101;
                    response.close();
                    notifyError(new Exception("unexpected response code " + response.code()));
                    return;
                }

                inputStream = new BufferedInputStream(response.body().byteStream());

                File file = downloadInfo.getOriginFile();

                // Each part opens its own handle; "rwd" writes file content to storage
                // synchronously on every write.
                destinationFile = new RandomAccessFile(file, "rwd");

                destinationFile.seek(startPosition + downloaded);

                final byte[] buffer = new byte[4096]; // 缓冲区
                long nextNotifyDelta = 0; // 下一次缓冲通知点

                //第一次开始下载
                if (status == 4097) {
                    // A part that still sees 4097 moves the task to 4098 and announces the start;
                    // parts starting afterwards skip this.
                    status = 4098;
                    notifyStatus();
                }

                while (status != 4100 && status != 4099) {

                    int nRead = inputStream.read(buffer);
                    if (nRead == -1) {
                        // -1表示读取结束
                        saveBufferPart(1);

                        // Completion needs the shared total to reach maxLength, or an unknown
                        // size; the 4102 check stops a repeat announcement.
                        if ((totalDownloaded.get() >= maxLength || maxLength == Long.MAX_VALUE) && status != 4102) {// 下载完成
                            status = 4102;
                            notifyStatus();
                        }
                        return;
                    }

                    destinationFile.write(buffer, 0, nRead);

                    downloaded += (long) nRead;

                    if (endPosition == Long.MAX_VALUE) {
                        //未知文件大小，每0.5M保存一次缓存
                        if (downloaded > nextNotifyDelta) {
                            // Unknown size: a checkpoint is saved on the first chunk, then each
                            // time another 512 KiB arrives. For a fresh part whose first read
                            // returns 4096 bytes, it saves and sets the next mark to 4096 +
                            // 524,288 = 528,384. This branch never adds to totalDownloaded.
                            nextNotifyDelta = downloaded + 512 * 1024;
                            saveBufferPart(0);
                        }
                    } else {

                        // Truncated whole percent of the shared total: 2,500,000 of 10,000,000
                        // bytes gives 25. A checkpoint is saved only when this percentage rises.
                        int jd = (int) (((float) totalDownloaded.addAndGet((long) nRead) / (float) maxLength) * 100.0f);
                        if (jd > percent) {
                            percent = jd;
                            notifyStatus();// 下载进度发生变化时通知监听器
                            DownloadLogger.log(TAG + String.format(Locale.getDefault(), "Thread：%1$s Position：%2$d-%3$d Download：%4$d%% %5$dB/%6$dB", Thread.currentThread().getName(), startPosition, endPosition, percent, totalDownloaded.get(), maxLength));

                            saveBufferPart(0);
                        }
                    }

                    // More bytes than expected counts as a failure and sends the part to the retry
                    // path.
                    if (totalDownloaded.get() > maxLength) {
                        throw new Exception("progress > maxProgress, break task");
                    }

                }

                // Reached only when the loop stops on 4099 or 4100, so the listener sees that
                // status.
                notifyStatus();

            } catch (Exception e) {

                // Under 4100 the part ends silently; otherwise it is checkpointed as failed and
                // its range is reported one second later with the cause.
                if (status != 4100) {
                    saveBufferPart(-1);
                    final Exception failure = e;
                    TimerTask retry = new TimerTask() {
                        @Override
                        public void run() {
                            notifyPartChange(startPosition, endPosition, failure);
                        }
                    };
                    if (retryTimer == null) {
                        retryTimer = new Timer();
                    }
                    retryTimer.schedule(retry, 1000);//一秒后重试
                }

                e.printStackTrace();
                DownloadLogger.log(TAG, e.getMessage());

            } finally {

                // Runs on every exit, including early returns, closing the file handle and the
                // response stream.
                if (destinationFile != null) {
                    try {
                        destinationFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * finish is 1 when the range reached end of stream, -1 after a failure and 0 for a
         * progress checkpoint; it sets the finished and failed flags of the stored part.
         */
        private void saveBufferPart(int finish) {
            synchronized (this){
                if (buffer != null) {

                    if (totalDownloaded != null){
                        buffer.setBufferLength(totalDownloaded.get());
                    }

                    buffer.setLastModified(System.currentTimeMillis());

                    int retry = 0;
                    int index = -1;
                    // Parts are matched by end position, so each range in a buffer needs a
                    // distinct end; a match keeps its retry count, otherwise the part is appended
                    // with retry 0.
                    for (int i = 0; i < buffer.getBufferParts().size(); i++) {
                        DownloadBuffer.BufferPart part = buffer.getBufferParts().get(i);
                        if (part.getEndLength() == endPosition) {
                            retry = buffer.getBufferParts().get(i).getRetryNumber();
                            index = i;
                            break;
                        }
                    }

                    DownloadLogger.log(TAG + "---status:" + finish + "---startLength:" + startPosition + "----- hasFinish:" + downloaded + "----- endLength:" + endPosition);

                    boolean hasFinish = finish == 1;

                    if (hasFinish) {
                        DownloadLogger.log(TAG + "---" + Thread.currentThread().getName() + "----- hasFinish");
                    }

                    DownloadBuffer.BufferPart newPart = new DownloadBuffer.BufferPart(startPosition, endPosition, downloaded, hasFinish ? 1 : 0, finish == -1 ? 1 : 0, retry);
                    if (index == -1) {
                        buffer.getBufferParts().add(newPart);
                    } else {
                        buffer.getBufferParts().set(index, newPart);
                    }

                    if (bufferCallback != null) {
                        // Persists the whole buffer, with the shared total as its length, after
                        // each checkpoint.
                        bufferCallback.saveBuffer(buffer);
                    }

                    DownloadLogger.log(TAG + buffer.toString());
                }
            }
        }

        private void notifyError(Exception e) {
            synchronized (this) {
                if (listener != null) {
                    listener.onError(status, e);
                }
            }
        }

        private void notifyStatus() {
            synchronized (this) {
                if (listener != null) {
                    listener.onStatusChanged(status);
                }
            }
        }

        private void notifyPartChange(long startPosition, long endPosition, Exception failure) {
            synchronized (this) {
                if (listener != null) {
                    DownloadLogger.log(TAG + "start sendPartChange ---" + endPosition);
                    // Reports the failed range with code 4104, its bounds and the cause; this is
                    // the notice scheduled from the catch block in run.
                    listener.onPartChanged(4104, startPosition, endPosition, failure);
                }
            }
        }
    }
}
