/*
 * Runs one download request from probing the server to completion, reporting to the request's
 * callbacks through a CompositeDownloadCallback. start claims a key for the download and hands a
 * DownloadWorker to the DownloadTask scheduler. The worker fetches the content length, checks free
 * storage, and then either resumes from an existing file and its persisted DownloadBuffer record
 * or splits the file into at most three byte ranges. Each range is recorded as a buffer part and
 * handed to the scheduler. The scheduler reports back through the DownloadStatusListener methods,
 * which synchronize on this object while they update the shared status, buffer and counters, retry
 * once at task level and once per part, and reset everything on cancel, completion or final
 * failure.
 */
package app.driver;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ellenia.wp.library.db.DownloadBuffer;
import com.ellenia.wp.library.exception.ResponseContentLengthException;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

class DownloadTask2 implements DownloadStatusListener {

    private static final String TAG = "DownLoader";
    /**
     * Key of the download in flight: the file MD5 when one is given, otherwise the origin URL.
     * Null means idle; start claims it with compareAndSet and reset releases it.
     */
    private final AtomicReference<String> currentUrl = new AtomicReference<>(null);
    private final CompositeDownloadCallback notifier;
    private final FileLocator fileLocator;
    /**
     * Handle returned by start; NO_OP while idle, and after a successful start its onComplete
     * cancels this download.
     */
    private CompleteListener state = CompleteListener.NO_OP;
    private DownloadTask scheduler;
    /**
     * Guards init so the repository and scheduler are created once per object.
     */
    private boolean initialized;
    //当前正在执行的request
    public volatile DownloadRequest request;
    /**
     * Set by checkStorage for a fresh download or by tryResumeFromFile on resume; its origin file
     * is what onComplete reports.
     */
    private volatile DownloadInfo fileAccessor;

    //当前下载的状态
    private volatile int status;
    //已经完成的文件的长度
    private volatile AtomicLong downloadedLength;
    //总的文件长度
    private volatile long totalLength;

    private DownloadBufferRepository repository;
    /**
     * Persisted record of the parts; reloaded from the repository before part retries and failure
     * checks, and set to null by deleteRecord.
     */
    private volatile DownloadBuffer downloadBuffer;

    /**
     * Allows exactly one whole-task retry after status 4096.
     */
    private int retryCount = 0;

    public DownloadTask2(Context context, DownloadRequest request, Handler handler) {
        this.notifier = new CompositeDownloadCallback(handler);
        this.request = request;
        fileLocator = new FileLocator(context);
        // init creates the scheduler, so it must run before the setRequest call below.
        init(context);
        scheduler.setRequest(request);
    }

    public CompleteListener start() {
        if (request == null) {
            return CompleteListener.NO_OP;
        }
        // The key is the MD5 when non-empty, otherwise the origin URL, and the loop runs until
        // this call owns the key. If another download holds it, that download is cancelled through
        // its handle; the cancel resets and releases the key, and the next compareAndSet succeeds.
        while (!currentUrl.compareAndSet(null, TextUtils.isEmpty(request.getFileMd5()) ? request.getOriginUrl() : request.getFileMd5())) {
            // Same key already running: only the finish callback is attached, and the existing
            // handle is returned without a second download.
            if ((TextUtils.isEmpty(request.getFileMd5()) ? request.getOriginUrl() : request.getFileMd5()).equals(currentUrl.get())) {
                if (notifier != null)
                    notifier.addCallback(request.getFinishCallback());
                return state;
            } else {
                // A different key holds the slot: cancelling it goes through cancelTask,
                // onStatusChanged(4100) and reset, which sets currentUrl back to null.
                state.onComplete();
            }
        }
        notifier.start();
        notifier.addCallback(request.getCallback());
        notifier.addCallback(request.getFinishCallback());
        scheduleDownload();
        // The caller cancels this download by calling onComplete on the returned handle.
        return state = new CompleteListener() {
            @Override
            public void onComplete() {
                cancelTask();
            }
        };
    }

    private void init(Context context) {
        if (!initialized) {
            initialized = true;
            repository = DownloadBufferRepository.getInstance(context);
            scheduler = new DownloadTask(this);
        }
    }

    /**
     * Used both for the first run and for the single task-level retry in onError; each call hands
     * a new worker to the scheduler.
     */
    private void scheduleDownload() {
        // 4097: connecting
        status = 4097;
        updateStatus3(status);
        if (scheduler != null)
            scheduler.execute(new DownloadWorker());
    }

    /**
     * Routes 4100 through onStatusChanged so the callbacks get onCancel and reset releases the
     * key.
     */
    private void cancelTask() {
        DownloadLogger.log(TAG + "--" + request.getOriginUrl() + "-- cancelSchedule()");
        // 4100: canceled
        status = 4100;
        updateStatus3(status);
        onStatusChanged(status);
    }

    /**
     * Destroys the notifier, frees the key for the next start, restores the no-op handle and
     * unregisters the runnable for this origin URL.
     */
    private void reset() {
        notifier.destroy();
        currentUrl.set(null);
        state = CompleteListener.NO_OP;
        cleanUp();
    }

    private void cleanUp() {
        if (request != null && !TextUtils.isEmpty(request.getOriginUrl()))
            RunnableRegistry.unregister(request.getOriginUrl());
    }

    /**
     * The parameter shadows the field; the log prints both values.
     */
    private void updateStatus3(int status) {
        if (scheduler != null) {
            DownloadLogger.log(TAG + "--" + request.getOriginUrl() + "-- updateStatus()--status--" + status + "--this.status--" + this.status);
            scheduler.updateStatus2(status);
        }
    }

    /**
     * Stores the status first, then decides by code. Codes other than 4096 and 4101 are only
     * stored.
     */
    @Override
    public void onError(int status, Exception error) {
        synchronized (this) {
            this.status = status;
            switch (status) {
                case 4096:
                    // Example: the first 4096 raises retryCount from 0 to 1 and reschedules; a
                    // second 4096 reports failure and resets.
                    if (retryCount < 1) {
                        retryCount++;
                        cleanUp();
                        scheduleDownload();
                    } else {
                        if (notifier != null)
                            notifier.onFailure(error);
                        reset();
                    }
                    break;
                // 4101 fails at once, with no retry.
                case 4101:
                    if (notifier != null)
                        notifier.onFailure(error);
                    reset();
                    break;
            }
        }
    }

    /**
     * 4098 reports progress, 4100 cancel and 4102 completion; the last two are terminal and reset
     * the task.
     */
    @Override
    public void onStatusChanged(int status) {
        synchronized (this) {
            this.status = status;
            switch (status) {
                case 4098:
                    long currentLength = downloadedLength.get();
                    if (notifier != null) {
                        // Percent from a float ratio, e.g. 5,242,880 of 20,971,520 gives 0.25 *
                        // 100 = 25. With the unknown-length value Long.MAX_VALUE the ratio
                        // truncates to 0.
                        int progress = (int) (((float) currentLength / (float) totalLength) * 100);
                        notifier.onProgress(totalLength, currentLength, progress);
                    }
                    break;
                case 4100:
                    if (notifier != null)
                        notifier.onCancel();
                    reset();
                    break;
                case 4102:
                    // fileAccessor has to be set before completion is reported.
                    if (notifier != null)
                        notifier.onComplete(fileAccessor.getOriginFile());
                    reset();
                    break;
            }
        }
    }

    /**
     * 4103 checks whether every part is finished or has used its retry; 4104 retries the single
     * part whose inclusive end offset matches posEndPos.
     */
    @Override
    public void onPartChanged(int status, long currentPos, final long posEndPos, Exception error) {
        synchronized (this) {
            switch (status) {
                case 4103:
                    //用户全部下载失败的时候
                    finishIfComplete(error);
                    break;
                case 4104:
                    //单个part失败处理
                    DownloadLogger.log(TAG + "start optionPartChange ---" + posEndPos);
                    retryPart(posEndPos, error);
                    break;
            }
        }
    }

    public void setPaused(boolean paused) {
        if (notifier != null)
            notifier.setPaused(paused);
    }

    /**
     * 单个part失败时的重试
     *
     * @param endLength
     */
    private void retryPart(final long endLength, final Exception e) {
        // Reloads the record and looks up the failed part by its end offset. The part is retried
        // only if it is unfinished and flagged interrupted, and at most once: retryNumber 0
        // becomes 1 and the part is rescheduled from its saved length. If retryNumber is already
        // 1, the part escalates to the all-parts check.
        synchronized (this) {
            if (repository != null) {
                downloadBuffer = repository.queryBuffer(request.getUrl());
                if (downloadBuffer == null) {
                    return;
                }
                // A record whose buffered length exceeds the file length gets no part retry.
                if (downloadBuffer.getBufferLength() > downloadBuffer.getFileLength()) {

                } else {
                    if (downloadBuffer.getBufferParts() == null) {

                    } else {
                        for (DownloadBuffer.BufferPart tempPart : downloadBuffer.getBufferParts()) {
                            if (endLength == tempPart.getEndLength()) {
                                DownloadLogger.log(TAG + " ,hasFinish:" + tempPart.getHasFinish() + ",isInterrupt:" + tempPart.getIsInterrupt()
                                        + ",retryNumber:" + tempPart.getRetryNumber() + ",startLength:" + tempPart.getStartLength() + ",endLength:"
                                        + tempPart.getEndLength() + ",hasFinishLength:" + tempPart.getHasFinishLength());

                                if (tempPart.getHasFinish() == 0 &&
                                        tempPart.getIsInterrupt() == 1) {
                                    //可以进行重试
                                    if (tempPart.getRetryNumber() >= 1) {
                                        // Re-enters onPartChanged while holding this monitor; Java
                                        // monitors are reentrant, so this does not block.
                                        onPartChanged(4103, tempPart.getStartLength(), tempPart.getEndLength(), e);
                                    } else {
                                        // The raised count is saved before rescheduling so
                                        // finishIfComplete, which reloads from the repository,
                                        // sees it.
                                        tempPart.setRetryNumber(tempPart.getRetryNumber() + 1);
                                        if (repository != null)
                                            repository.saveBuffer(downloadBuffer);
                                        DownloadLogger.log(TAG + " ," + tempPart.getStartLength() + "start retry");
                                        scheduleParts(tempPart.getHasFinishLength(), tempPart.getStartLength(), tempPart.getEndLength());
                                    }
                                }
                                // Only the first part with a matching end offset is handled.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fails the download only when no part can still progress.
     */
    private void finishIfComplete(Exception e) {
        if (repository == null) {
            DownloadLogger.log(TAG + "---repository==null");
            return;
        }
        downloadBuffer = repository.queryBuffer(request.getUrl());
        if (downloadBuffer == null) {
            DownloadLogger.log(TAG + "---upgradeBuffer==null");
            return;
        }
        if (downloadBuffer.getBufferParts() == null) {
            DownloadLogger.log(TAG + "---upgradeBuffer.getBufferParts==null");
            return;
        }
        //遍历全部失败
        int total = 0;
        for (DownloadBuffer.BufferPart tempPart : downloadBuffer.getBufferParts()) {
            // A part counts once it is finished or has used its single retry. Example with three
            // parts: finished, finished, retryNumber 1 gives 3 == 3 and status 4101; with the
            // third at retryNumber 0 the total is 2 and nothing happens.
            if (tempPart.getHasFinish() == 1
                    || tempPart.getRetryNumber() >= 1) {
                total++;
            }
        }
        DownloadLogger.log(TAG + "---total:" + total + "---BufferPartSize:" + downloadBuffer.getBufferParts().size());
        if (total == downloadBuffer.getBufferParts().size()) {
            status = 4101;
            updateStatus3(status);
            onError(status, e);
        }
    }

    /**
     * Hands the current shared state to the scheduler before each part, because the record, file
     * info and counters can be replaced between calls. hasFinishLength is the amount already
     * written within [startPos, endPos].
     */
    private void scheduleParts(long hasFinishLength, long startPos, long endPos) {
        if (scheduler == null || request == null)
            return;
        scheduler.setup(fileAccessor, status, downloadBuffer, repository, totalLength, downloadedLength);
        scheduler.startPart(hasFinishLength, startPos, endPos);
    }

    /**
     * 初始化最新的状态
     */
    class DownloadWorker implements Runnable {

        private DownloadWorker() {
        }

        /**
         * Order matters: probe length, then check storage and resume, and only then reset the
         * counters and split. checkStorage returns false when the resume path already scheduled
         * the parts or reported completion.
         */
        @Override
        public void run() {
            try {
                repository.cancelTask();
                long fileLength = fetchContentLength(request);
                if (!checkStorage(fileLength)) {
                    return;
                }
                setPaused(false);

                // Fresh counters for a new download; the resume path sets its own values and
                // returns before this point.
                DownloadTask2.this.downloadedLength = new AtomicLong(0);
                DownloadTask2.this.totalLength = fileLength;

                // Without range support or a known length, one part covers the whole file and is
                // passed fileLength as its end.
                if (!request.supportsRange() || fileLength == Long.MAX_VALUE) {
                    createBufferPart(request, 0, fileLength);
                    //不支持多线程下载或者无下载长度
                    scheduleParts(0, 0, fileLength);
                    return;
                }

                // Parts of 10 MiB each, at most three. Example, 25 MiB: count 2, parts [0,
                // 10485759] and [10485760, 26214399], the last absorbing the remainder. Files
                // under 10 MiB get one part.
                int count;
                long chunkSize = 10 * 1024 * 1024;
                if (fileLength < chunkSize) {
                    count = 1;
                } else {
                    count = (int) (fileLength / chunkSize);
                }
                // Example, 100 MiB: count 10 is capped to 3 and chunkSize becomes 104857600 / 3 =
                // 34952533, giving parts ending at 34952532, 69905065 and 104857599.
                if (count > 3) {
                    count = 3;
                    chunkSize = fileLength / count;
                }
                for (int i = 1; i <= count; i++) {
                    long startPos = (i - 1) * chunkSize;
                    long endPos = startPos + chunkSize - 1;
                    if (i == count) {
                        endPos = fileLength - 1;
                    }

                    createBufferPart(request, startPos, endPos);
                    scheduleParts(0, startPos, endPos);
                }
            } catch (ResponseContentLengthException e) {
                e.printStackTrace();
                status = 4096;
                updateStatus3(status);
                onError(status, e);
            } catch (Exception e) {
                e.printStackTrace();
                status = 4101;
                updateStatus3(status);
                onError(status, e);
            }
        }

        /**
         * Creates the record with file metadata on the first call only, then appends a part with
         * zero progress and saves it. It needs fileAccessor and totalLength set, which run does
         * before calling it.
         */
        private void createBufferPart(DownloadRequest request, long startPos, long endPos) {
            if (downloadBuffer == null) {
                downloadBuffer = new DownloadBuffer();
                downloadBuffer.setDownloadUrl(request.getUrl());
                downloadBuffer.setOriginUrl(request.getOriginUrl());
                downloadBuffer.setFilePath(fileAccessor.getOriginFile().getPath());
                downloadBuffer.setFileMd5(request.getFileMd5());
                downloadBuffer.setFileLength(totalLength);
                downloadBuffer.setBufferParts(new CopyOnWriteArrayList<DownloadBuffer.BufferPart>());
                if (downloadedLength != null) {
                    downloadBuffer.setBufferLength(downloadedLength.get());
                }
                // Expiry defaults to TimeConstants.ONE_WEEK_MILLIS when the request gives none.
                downloadBuffer.setExpireDate(request.getExpireDate() == null ? TimeConstants.ONE_WEEK_MILLIS : request.getExpireDate());
            }
            downloadBuffer.setLastModified(System.currentTimeMillis());
            DownloadBuffer.BufferPart tempPart = new DownloadBuffer.BufferPart(startPos, endPos, 0, 0, 0, 0);
            downloadBuffer.getBufferParts().add(tempPart);
            if (repository != null)
                repository.saveBuffer(downloadBuffer);
        }

        /**
         * Throws unless free bytes exceed fileLength; an unknown length skips the check. True
         * means a fresh split download should follow; false means the resume path already handled
         * it.
         */
        private boolean checkStorage(long fileLength) throws Exception {
            boolean store = false;
            if (request.isInternal()) {
                store = DownloadStorageUtils.getInternalAvailableBytes() > fileLength || fileLength == Long.MAX_VALUE;
                if (!store) {
                    throw new Exception("internal memory size is not available");
                }
            } else {
                store = DownloadStorageUtils.getExternalAvailableBytes() > fileLength || fileLength == Long.MAX_VALUE;
                if (!store) {
                    throw new Exception("external memory size is not available");
                }
            }
            if (tryResumeFromFile(fileLength)) {
                return false;
            } else {
                // Fails when the origin file does not exist and mkdirs returns false.
                fileAccessor = fileLocator.locateInfo(request);
                if (!fileAccessor.getOriginFile().exists() && !fileAccessor.getOriginFile().mkdirs()) {
                    throw new Exception("can not create file");
                }
                return true;
            }
        }

        /**
         * True when an existing file was resumed or found complete. Each invalid case deletes the
         * file and returns false, so a fresh download follows. All cases except the missing record
         * also delete the stored record.
         */
        private boolean tryResumeFromFile(long fileLength) throws Exception {
            File existFile = fileLocator.locateFile(request);
            if (existFile == null || !existFile.exists()) {
                return false;
            }
            if (repository == null)
                return false;
            // The record must be loaded before the checks below, which compare its lengths and
            // parts.
            downloadBuffer = repository.queryBuffer(request.getUrl());
            if (downloadBuffer == null) {
                //无下载记录的时候，需要删除文件
                existFile.delete();
            } else if (downloadBuffer.getBufferLength() > downloadBuffer.getFileLength()) {
                //数据异常情况
                existFile.delete();
                deleteRecord(request.getUrl());
            } else if (fileLength != downloadBuffer.getFileLength()) {
                //下载文件总长度不一致
                existFile.delete();
                deleteRecord(request.getUrl());
            } else if (downloadBuffer.getBufferParts() == null || downloadBuffer.getBufferParts().size() == 0) {
                //无下载记录的时候，需要删除文件
                existFile.delete();
                deleteRecord(request.getUrl());
            } else {
                // Example: parts with written lengths 10485760, 4000000 and 0 give
                // downloadedLength 14485760; finishSize counts only parts flagged finished.
                int finishSize = 0;
                long hasFinishLength = 0;
                for (DownloadBuffer.BufferPart tempPart : downloadBuffer.getBufferParts()) {
                    hasFinishLength = hasFinishLength + tempPart.getHasFinishLength();
                    if (tempPart.getHasFinish() == 1) {
                        finishSize++;
                    }
                }
                downloadedLength = new AtomicLong(hasFinishLength);
                downloadBuffer.setBufferLength(hasFinishLength);
                totalLength = downloadBuffer.getFileLength();

                //如果下载过期也删除
                if (Math.abs(System.currentTimeMillis() - downloadBuffer.getLastModified()) > (request.getExpireDate() == null ? TimeConstants.ONE_WEEK_MILLIS : request.getExpireDate())) {
                    // Expired when the time since lastModified, taken as an absolute value,
                    // exceeds the request expiry or one week. File and record are then discarded.
                    existFile.delete();
                    deleteRecord(request.getUrl());
                    return false;
                }

                //下载未完成、下载完成、下载失败都会走到这里
                fileAccessor = DownloadInfo.open(existFile, "rws");

                // Stays null when no MD5 is given, so the verification then plays no part in the
                // decision.
                Boolean result = null;
                DownloadLogger.log(TAG + "---verifyCode  ---- " + request.getFileMd5());
                if (!TextUtils.isEmpty(request.getFileMd5())) {
                    result = request.getVerifier().verify(existFile, request.getFileMd5());
                    DownloadLogger.log(TAG + "---handler().verify  ---- " + result);
                }
                // && binds before ||, so this branch runs when verification explicitly failed or
                // any part is unfinished.
                if (result != null && !result.booleanValue() || finishSize != downloadBuffer.getBufferParts().size()) {
                    // Unfinished parts get cleared interrupt flags and retry counts, so each gets
                    // a fresh retry in this run.
                    resetInterruptedParts(downloadBuffer);
                    int correctCount = 0;
                    //遍历buffer分组下载
                    for (DownloadBuffer.BufferPart tempPart : downloadBuffer.getBufferParts()) {
                        // Each unfinished part is rescheduled from its saved length; finished
                        // parts are only counted.
                        if (tempPart.getHasFinish() == 0) {
                            scheduleParts(tempPart.getHasFinishLength(), tempPart.getStartLength(), tempPart.getEndLength());
                        } else {
                            correctCount++;
                        }
                    }
                    // When every part is already marked finished, the download is reported as
                    // complete, unless the checksum failed, in which case it starts fresh.
                    if (correctCount > 0 && downloadBuffer.getBufferParts().size() == correctCount) {
                        if (result != null && !result.booleanValue()) {
                            existFile.delete();
                            deleteRecord(request.getUrl());
                            return false;
                        }
                        setPaused(false);
                        markStarted();
                    } else {
                        // Some parts were rescheduled above, so the notifier is marked paused.
                        setPaused(true);
                    }
                    return true;
                }
                // All parts are finished and verification passed or was skipped, so completion is
                // reported without any network transfer.
                setPaused(false);
                markStarted();
                return true;
            }
            return false;
        }

        /**
         * Emits a final progress value and then completion. Completion resets the task, so
         * progress must come first.
         */
        private void markStarted() {

            // 4098: progress, 4102: completed
            status = 4098;
            updateStatus3(status);
            onStatusChanged(status);

            status = 4102;
            updateStatus3(status);
            onStatusChanged(status);
        }

        /**
         * Probes with a full GET forced to HTTP/1.1 with 60-second timeouts, derived from the
         * request's client. It records the final URL after redirects and derives the file name.
         * The two precondition exceptions are thrown outside the try, so they reach run's generic
         * catch (4101); failures inside the try become ResponseContentLengthException (4096).
         */
        private long fetchContentLength(DownloadRequest request) throws Exception {
            long contentLength = -1;
            if (request == null || TextUtils.isEmpty(request.getOriginUrl())) {
                throw new Exception("innerRequest configure is null");
            }
            if (request.getHttpClient() == null) {
                throw new Exception("innerRequest configure is null");
            }
            try {
                Request.Builder builder = new Request.Builder().url(request.getOriginUrl());
                OkHttpClient.Builder clientBuilder = request.getHttpClient().newBuilder();
                clientBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1)).
                        connectTimeout(60, TimeUnit.SECONDS).
                        readTimeout(60, TimeUnit.SECONDS);
                OkHttpClient client = clientBuilder.build();
                Call call = client.newCall(builder.build());
                Response response = FirebasePerfOkHttpClient.execute(call);
                if (response == null || response.body() == null || !response.isSuccessful()) {
                    throw new Exception("cannot find file in server");
                }
                contentLength = response.body().contentLength();
                // Long.MAX_VALUE is the unknown-length marker that skips the storage check and
                // forces a single part.
                contentLength = contentLength == -1 ? Long.MAX_VALUE : contentLength;

                //get file real url and file name
                String fileUrl = response.request().url().url().toString();
                request.setResolvedUrl(fileUrl);
                // The name comes from the mapped MIME extension, else the extension from the last
                // dot of the URL path, else FileNameUtils alone.
                Pair2<String, String> mimeResult = parseMimeType(response);
                if (!TextUtils.isEmpty(mimeResult.first)) {
                    request.setFileName(FileNameUtils.getFileName(fileUrl) + "." + mimeResult.first);
                } else {
                    String path = toUrl(fileUrl).getPath();
                    String fileName = "";
                    if (!TextUtils.isEmpty(path) && path.lastIndexOf('.') != -1) {
                        // Example: path /files/report.v2.zip gives the suffix .zip, taken from the
                        // last dot.
                        fileName = FileNameUtils.getFileName(fileUrl) + path.substring(path.lastIndexOf('.'));
                        request.setFileName(fileName);
                    } else {
                        request.setFileName(FileNameUtils.getFileName(fileUrl));
                    }
                }
                response.body().close();
            } catch (Exception e) {
                // Only the message is carried over into the new exception.
                throw new ResponseContentLengthException(e.getMessage());
            }

            return contentLength;
        }

        /**
         * 将决定文件名称的因素全部放到下载最前面
         *
         * @param response
         * @return
         */
        private Pair2<String, String> parseMimeType(Response response) {
            // Returns the extension and a note; the extension is null when the header is missing
            // or has no mapping. The lookup uses the raw header value, so a value with parameters
            // matches only if that exact string is a key.
            String mimeType = response.header("Content-Type");

            String fileSuffix = null;
            String tips = null;

            if (TextUtils.isEmpty(mimeType)) {
                response.body().close();
                return new Pair2<>(null, "response header Content-Type is null");
            }

            fileSuffix = MimeExtensionMap.mimeToExtension.get(mimeType);
            if (!TextUtils.isEmpty(fileSuffix)) {
                //has judge name and content-type is ok
            } else {
                response.body().close();
                tips = "cannot get file mime by response header Content-Type";
            }

            return new Pair2<>(fileSuffix, tips);
        }

        private URL toUrl(String url) {
            if (url == null || url.length() == 0) {
                return null;
            } else {
                if (url.contains("://")) {
                    try {
                        String fileUrl = url.substring(url.indexOf("://"));
                        return new URL("http" + fileUrl);
                    } catch (Exception e) {
                        return null;
                    }
                } else {
                    return null;
                }
            }
        }

        /**
         * Resets only unfinished parts, then saves the whole record.
         */
        private void resetInterruptedParts(DownloadBuffer downloadBuffer) {
            for (DownloadBuffer.BufferPart tempPart : downloadBuffer.getBufferParts()) {
                if (tempPart.getHasFinish() == 0) {
                    tempPart.setIsInterrupt(0);
                    tempPart.setRetryNumber(0);
                }
            }
            if (repository != null)
                repository.saveBuffer(downloadBuffer);
        }

        /**
         * Also clears the in-memory record, so the next createBufferPart starts a new one instead
         * of appending to stale parts.
         */
        private void deleteRecord(String url) {
            downloadBuffer = null;
            if (repository != null)
                repository.deleteBuffer(url);
        }
    }
}
