/*
 * Keeps one process-wide instance that checks a server for newer versions of typed files,
 * downloads them and hands back local copies. FileConfigBuilder.build() must run first; until then
 * newRequestBuilder, getFile and getFileVersion return nothing useful. Requests made by
 * createRequestBuilder go to FileConfigUpgradeManager. Server results passed to
 * internalUpdateData2 are merged into FileConfigRepository rows. startDownload picks rows whose
 * local file is missing or fails its hash check and gives them to FileConfigDownloader. verifyFile
 * takes a downloaded file, copies it, optionally decrypts it, hash-checks it, records its path and
 * sends acks through AckReporter.
 */
package app.driver;

import android.content.Context;
import android.text.TextUtils;

import com.ellenia.wp.file_downloader.bean.FileConfigAckRequestEntity;
import com.ellenia.wp.file_downloader.bean.FileConfigUpgradeResponseEntity;
import com.ellenia.wp.file_downloader.db.FileConfigBuffer;
import com.ellenia.wp.foundation.exception.FoundationException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public final class FileConfig {

    /**
     * Starts configuration; nothing is created until build() is called on the returned builder.
     */
    public static FileConfigBuilder newBuilder() {
        return new FileConfigBuilder();
    }

    /**
     * Volatile so the double-checked creation in initInstance publishes a fully built object to
     * other threads.
     */
    private static volatile FileConfig instance;
    private static final FileConfigLock lock = new FileConfigLock();
    /**
     * Holds the builder most recently made by createRequestBuilder; each call replaces it.
     */
    private FileConfigRequest.FileConfigRequestBuilder requestBuilder;

    public static final class FileConfigBuilder {
        private Context context;
        private OkHttpClient httpClient;
        private String deviceId;
        private String userId;
        private FileConfigEnv env;
        private boolean enabled = true;  //请求默认是否多线程下载

        /**
         * A null context is replaced by the foundation SDK's app context, so the constructor's
         * getApplicationContext call has a receiver when this method was used.
         */
        public FileConfigBuilder setContext(Context context) {
            if (context == null) {
                FileConfigLogger.log("context == null");
                this.context = FoundationSdk.getAppInfo().getContext();
            } else {
                this.context = context;
            }
            return this;
        }


        /**
         * A null env is only logged here; setCallback later refuses to dispatch any request built
         * with it and returns FAILED.
         */
        public FileConfigBuilder setEnv(FileConfigEnv env) {
            if (env ==null) {
                FileConfigLogger.log("FileConfigEnv == null");
            }
            this.env = env;
            return this;
        }

        /**
         * Sets the value that createRequestBuilder passes to each request's setMultiThread.
         */
        public FileConfigBuilder setAutoUpdate(boolean enable) {
            this.enabled = enable;
            return this  ;

        }

        /**
         * Reads the account and device ids once, at build time; the device id later becomes each
         * request's service tag. If an instance already exists, initInstance ignores this builder.
         */
        public void build() {
            this.userId=FoundationSdk.getUserData().getAccountId();
            this.deviceId=FoundationSdk.getUserData().getDeviceId();
            FileConfig.initInstance(this);
        }

    }

    /**
     * Double-checked locking: only the first builder ever creates the instance, and every later
     * call, even with different settings, leaves it unchanged.
     */
    private static void initInstance(FileConfigBuilder builder) {
        if (instance == null) {
            synchronized (FileConfig.class) {
                if (instance == null) {
                    instance = new FileConfig(builder);
                }
            }
        }

    }

    /**
     * Before build() this returns a builder holding no FileConfig, whose dispatch logs and returns
     * null instead of an AckResult.
     */
    public static FileConfigRequest.FileConfigRequestBuilder newRequestBuilder() {
        if (instance == null) {
            FileConfigLogger.log("instance==null; please ensure you had invoke init()");
            return new FileConfigRequest.FileConfigRequestBuilder(null);
        }
        return instance.createRequestBuilder();
    }

    /**
     * Returns null before build(); otherwise it returns the file only if its stored hash still
     * matches, per FileConfigLookup.getFile2.
     */
    public static File getFile(String fileType) {
        if (instance == null) {
            FileConfigLogger.log("instance==null; please ensure you had invoke init()");
            return null;
        }
        return instance.getFileInternal(fileType);
    }

    /**
     * Returns null before build(); otherwise it returns the version that
     * FileConfigLookup.getFileVersion2 chooses for the file on disk.
     */
    public static Integer getFileVersion(String fileType) {
        if (instance == null) {
            FileConfigLogger.log("instance==null; please ensure you had invoke init()");
            return null;
        }
        return instance.getFileVersionInternal(fileType);

    }

    // ---------- Instance fields & core logic ----------
    private final FileConfigDownloader fileDownloader;

    private final FileConfigLookup fileConfigManager;


    private final FileConfigBuilder builder;

    private final FileConfigUpgradeManager fileConfigUpgrade;

    private final AckReporter fileConfigAck;

    private final AesFileCrypter fileCrypter;

    private Context context;


    /**
     * Wires the shared helpers: every component gets the same client, and the upgrade manager, ack
     * reporter and downloader get this instance's user id or context. Uses the application context
     * and falls back to the SDK's app context if that is null.
     */
    private FileConfig(FileConfigBuilder builder) {
        this.builder = builder;
        context = builder.context.getApplicationContext();
        if (context == null) {
            context = FoundationSdk.getAppInfo().getContext();
        }
        OkHttpClient client;
        // Without a caller client, the SDK's client registered under "FileConfig" is configured
        // with the common-parameter and retry interceptors; a configure failure is only printed
        // and the client is still fetched. A caller client is copied via newBuilder with the same
        // two interceptors added.
        if (builder.httpClient == null) {
            try {
                FoundationSdk.getNetworkStatus().configure("FileConfig", null, null, null, null, null, new CommonParamInterceptor(), new RetryInterceptor());
            } catch (FoundationException e) {
                e.printStackTrace();
            }
            client = FoundationSdk.getNetworkStatus().getClient("FileConfig").getClient();
        } else {
            OkHttpClient.Builder interceptor = builder.httpClient.newBuilder()
                    .addInterceptor(new CommonParamInterceptor())
                    .addInterceptor(new RetryInterceptor());
            client = interceptor.build();
        }
        // One Gson, allowing NaN and infinite values, is shared by the upgrade and ack components.
        Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
        // The repository gets its context here, before any component that reads or writes rows is
        // created.
        FileConfigRepository.getInstance().setContext(this.context);
        fileConfigUpgrade = new FileConfigUpgradeManager(this, client, gson, builder.userId);
        fileConfigAck = new AckReporter(client, gson, builder.userId);
        fileDownloader = new FileConfigDownloader(this, client, this.context);
        fileConfigManager = new FileConfigLookup(this, fileDownloader);
        fileCrypter = new AesFileCrypter();
    }

    /**
     * 请求工厂
     *
     * @return requestBuilder
     */
    FileConfigRequest.FileConfigRequestBuilder createRequestBuilder() {
        // Each call makes a fresh builder pre-filled with the configured env, the device id as
        // service tag and the multi-thread flag; the caller still sets file names and finishes
        // with setCallback.
        requestBuilder = new FileConfigRequest.FileConfigRequestBuilder(this);
        requestBuilder.setEnv(builder.env);
        requestBuilder.setServiceTag(builder.deviceId);
        requestBuilder.setMultiThread(builder.enabled);
        return requestBuilder;
    }

    /**
     * 开始请求调取
     *
     * @param request 请求参数
     * @return AckResult
     */
    AckResult dispatchFileConfig2(FileConfigRequest request) {
        // Hands the request to the upgrade manager and returns its AckResult; returns FAILED only
        // if the manager is absent.
        if (fileConfigUpgrade!= null) {
            return fileConfigUpgrade.enqueue(request);
        }
        else {
            FileConfigLogger.log("dispatchFileConfig() fileConfigUpgrade == null");
            return AckResult.FAILED;
        }
    }

    /**
     * 获取本地文件
     *
     * @param fileType 文件Type
     */
    File getFileInternal(String fileType) {
        return dispatchGetFile2(fileType);
    }

    File dispatchGetFile2(String fileType) {
        if (fileConfigManager!= null) {
            return fileConfigManager.getFile2(fileType);
        }
        else {
            FileConfigLogger.log("dispatchGetFile() fileConfigManager == null");    
        }
        return null;
    }

    Integer getFileVersionInternal(String fileType) {
        return dispatchGetFileVersion2(fileType);
    }

    Integer dispatchGetFileVersion2(String fileType) {
        if (fileConfigManager!= null) {
            return fileConfigManager.getFileVersion2(fileType);
        }
        else {
            FileConfigLogger.log("dispatchGetFileVersion() fileConfigManager == null");
        }
        return null;
    }

    /**
     * Entry point for server upgrade results; a null list is logged and ignored, while an empty
     * list writes nothing.
     */
    void internalUpdateData2(List<FileConfigUpgradeResponseEntity> result) {
        if (result == null) {
            FileConfigLogger.log("internalUpdateData() FileConfigUpgradeResponseEntity == null"); 
            return;
        }
        dispatchUpdateData2(result);
    }

    void dispatchUpdateData2(List<FileConfigUpgradeResponseEntity> result) {
        if (result == null) {
            return;
        }
        try {
            // Each entity with a file type is merged into its repository row; entities or types
            // that are null are skipped silently.
            for (FileConfigUpgradeResponseEntity entity : result) {
                if (entity != null && entity.fileType != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("dispatchUpdateData() fileType="+entity.fileType);
                    FileConfigBuffer fileConfigBuffer = FileConfigRepository.getInstance().getByFileType(entity.fileType);
                    sb.append(",db exist=" + (fileConfigBuffer != null));
                    if (fileConfigBuffer == null) {
                        fileConfigBuffer = new FileConfigBuffer();
                    }
                    else {
                        // Before overwriting, the current version and hash move into the
                        // old-version and last-hash fields. So getFileVersion2 can still report
                        // version 3 while the disk holds the version 3 copy after the server
                        // announces version 4.
                        fileConfigBuffer.setOldFileVersion(fileConfigBuffer.getFileVersion());
                        fileConfigBuffer.setLastFileMd5(fileConfigBuffer.getFileMd5());
                    }
                    sb.append(",db fileConfigBuffer="+fileConfigBuffer.toString());
                    // The stored file path is not touched, so the row keeps pointing at the
                    // previous download until verifyFile records a new one; dispatchDownload then
                    // sees a hash mismatch and queues the row.
                    fileConfigBuffer.setFileType(entity.fileType);
                    fileConfigBuffer.setDownloadUrl(entity.url);
                    fileConfigBuffer.setFileMd5(entity.md5);
                    fileConfigBuffer.setFileVersion(entity.fileVersion);
                    fileConfigBuffer.setFileId(entity.fileId);
                    fileConfigBuffer.setSize(entity.size);
                    fileConfigBuffer.setUrgentStatus(entity.urgentStatus);
                    fileConfigBuffer.setEncryptStatus(entity.encryptStatus);
                    fileConfigBuffer.setEncryptSize(entity.encryptSize);
                    fileConfigBuffer.setEncryptFileMd5(entity.encryptMd5);
                    // The server's publicKey is stored as the decrypt key that verifyFile passes
                    // to the crypter.
                    fileConfigBuffer.setDecryptKey(entity.publicKey);
                    fileConfigBuffer.setLastModified(System.currentTimeMillis());
                    sb.append(",update fileConfigBuffer="+ fileConfigBuffer.toString());
                    FileConfigRepository.getInstance().insertOrReplace(fileConfigBuffer);
                    FileConfigLogger.log(sb.toString());
                }
            }
        } catch (Exception e) {
            // The catch wraps the whole loop, so an exception on one entity leaves the later ones
            // unwritten.
            FileConfigLogger.log(e.getMessage());
        }
    }

    void dispatchVerify(DownloadStatusTracker downloadEventListenerWrapper, String fileType, FileConfigBuffer fileConfigBuffer, String finalUri, File targetFile, FileConfigEnv env) {
        verifyFile(downloadEventListenerWrapper, fileType, fileConfigBuffer, finalUri, targetFile, env);
    }

    void verifyFile(DownloadStatusTracker downloadEventListenerWrapper, String fileType, FileConfigBuffer fileConfigBuffer, String finalUri, File targetFile, FileConfigEnv env) {
        // Returns without doing anything when any input it needs is missing; the listener gets no
        // callback in that case.
        if (fileConfigBuffer == null || finalUri == null || targetFile == null || TextUtils.isEmpty(fileType)) {
            return;
        }
        try {
            // Keeps only the name after the last slash, e.g. /tmp/dl/a.bin gives a.bin, and copies
            // the download to that name in the fileConfig cache directory; later steps work on the
            // copy.
            String fileName = targetFile.getAbsolutePath().substring(targetFile.getAbsolutePath().lastIndexOf("/") + 1);
            File finalFile = NetUtils.getCacheFile(context, "fileConfig", fileName);
            if (finalFile != null) {
                NetUtils.copyFile(targetFile, finalFile);
                // Decryption runs in place on the copy only when encryptStatus is 1 and a key is
                // stored. The listener and an ack report the outcome, and a failure also raises a
                // decrypt-fail event.
                if (fileCrypter != null &&fileConfigBuffer.getEncryptStatus() == 1 && !TextUtils.isEmpty(fileConfigBuffer.getDecryptKey())) {
                    boolean decryptResult = fileCrypter.cryptFileAtPath(false, fileConfigBuffer.getDecryptKey(), finalFile.getAbsolutePath());
                    FileConfigLogger.log("decrypt file=" + finalFile.getPath() + ",decryptResult=" + decryptResult);
                    if (downloadEventListenerWrapper != null) {
                        downloadEventListenerWrapper.onFileReady(fileType, decryptResult);
                    }
                    if (!decryptResult) {
                        FoundationSdk.getService().reportEvent(
                                "fileconfig_decrypt_fail","File decryption failed");
                    }
                    dispatchAck(fileConfigBuffer, env, decryptResult ? FileConfigAckRequestEntity.AckStatus.DECRYPT_SUCCESS : FileConfigAckRequestEntity.AckStatus.DECRYPT_FAIL);
                }
                // The hash is checked after any decryption, against the row's fileMd5 rather than
                // the encrypted-file hash, so for an encrypted file it must match the decrypted
                // bytes.
                boolean verifyResult = NetUtils.getHasher().verify(finalFile, fileConfigBuffer.getFileMd5());
                if (downloadEventListenerWrapper != null) {
                    downloadEventListenerWrapper.onCheckResult(fileType, verifyResult);
                }
                if (!verifyResult) {
                    FoundationSdk.getService().reportEvent(
                            "fileconfig_verify_fail","File integrity check failed");
                }
                // The new path is saved even when verification failed; getFile2 then returns null
                // for it, and the next dispatchDownload queues it again because its hash does not
                // match.
                String oldFilePath = fileConfigBuffer.getFilePath();
                fileConfigBuffer.setFilePath(finalFile.getAbsolutePath());
                fileConfigBuffer.setLastModified(System.currentTimeMillis());
                FileConfigRepository.getInstance().insertOrReplace(fileConfigBuffer);
                FileConfigLogger.log("verifyResult = " + verifyResult + " updateFileConfigBuffer to db fileType=" + fileType + ",buffer="+ fileConfigBuffer.toString());
                // A replaced file is deleted 3000 ms later on the SDK's work handler, not at once;
                // the delete result is not checked.
                if (oldFilePath != null && !oldFilePath.equals(finalFile.getAbsolutePath())) {
                    FoundationSdk.getThreadManager().getWorkHandler().postDelayed(() -> {
                        File oldFile = new File(oldFilePath);
                        oldFile.delete();
                        FileConfigLogger.log("success delete old file = " + oldFilePath);
                    }, 3000L);
                }
            }
        } catch (Exception e) {
            FileConfigLogger.log(e.getMessage());
        }
    }

    void dispatchAck(FileConfigBuffer fileConfigBuffer, FileConfigEnv env, FileConfigAckRequestEntity.AckStatus status) {
        sendAck(fileConfigBuffer, env, status);
    }

    void sendAck(FileConfigBuffer fileConfigBuffer, FileConfigEnv env, FileConfigAckRequestEntity.AckStatus status) {
        // Acks are dropped when the row or env is null; otherwise the row's file id and the status
        // go to AckReporter.
        if (fileConfigBuffer == null || env == null) {
            return;
        }
        fileConfigAck.sendAck(env, fileConfigBuffer.getFileId(),  status);
    }


    void startDownload(FileConfigRequest request) {
        dispatchDownload(request);
    }

    /**
     * Batch path: scans every stored row and queues those with no local path or whose file fails
     * its hash check. Rows with an empty hash are never queued, and rows whose file matches are
     * left alone.
     */
    void dispatchDownload(FileConfigRequest request) {
        try {
            if (request.isUpdateSingle()) {
                //走单文件下载流程
                dispatchSingleDownload2(request);
                return;
            }
            List<FileConfigBuffer> needDownload = new ArrayList<>();
            for (FileConfigBuffer config : FileConfigRepository.getInstance().getAllData2()) {
                if (config != null) {
                    if (TextUtils.isEmpty(config.getFilePath())) {
                        needDownload.add(config);
                        FileConfigLogger.log("dispatchDownload: fileType=" +config.getFileType() + " need to download,filePath is null");
                        continue;
                    }
                    if (TextUtils.isEmpty(config.getFileMd5())) {
                        FileConfigLogger.log("dispatchDownload: fileType=" +config.getFileType() + " md5=null,so skip it!!");
                        continue;
                    }
                    boolean hasDownload = NetUtils.getHasher().verify(new File(config.getFilePath()), config.getFileMd5());
                    FileConfigLogger.log("dispatchDownload: fileType=" +config.getFileType() + " hasDownload=" + hasDownload +",need to download="+!hasDownload);
                    if (!hasDownload) {
                        needDownload.add(config);
                    }

                }
            }
            FileConfigLogger.log("dispatchDownload: it has " + needDownload.size()+" files need to download");
            // The list goes to the downloader even when it is empty.
            fileDownloader.handleDownload2(request, needDownload);
        } catch (Exception e) {
            FileConfigLogger.log(e.getMessage());
        }
    }

    /**
     * Single-file path: problems are reported to the request's listener, wrapped by
     * NetUtils.mainThreadProxy, instead of only being logged.
     */
    private void dispatchSingleDownload2(FileConfigRequest request) {
        List<FileConfigBuffer> needDownload = new ArrayList<>();
        String fileType = null;
        DownloadEventListener wrapperListener = null;
        if (request.getDownloadListener() != null) {
            wrapperListener = NetUtils.mainThreadProxy(DownloadEventListener.class, request.getDownloadListener());
        }
        // The file type comes from the first upgrade entity when space names were given, otherwise
        // from the first requested file type; later entries are ignored.
        if (request.hasSpaceNames()) {
            if (request.getUpgradeEntities() != null && !request.getUpgradeEntities().isEmpty() && request.getUpgradeEntities().get(0) != null) {
                fileType = request.getUpgradeEntities().get(0).fileType;
            }
        } else {
            fileType = request.getFileTypes()[0];
        }
        if (TextUtils.isEmpty(fileType)){
            if (wrapperListener != null) {
                wrapperListener.onError("",new Exception("dispatchSingleDownload fail because fileType==null"));
            }
            return;
        }
        FileConfigBuffer fileConfigBuffer = FileConfigRepository.getInstance().getByFileType(fileType);
        if (fileConfigBuffer == null) {
            if (wrapperListener != null) {
                wrapperListener.onError(fileType, new Exception("dispatchSingleDownload fail because db can't find FileConfigBuffer by fileType"));
            }
            return;
        }
        if (TextUtils.isEmpty(fileConfigBuffer.getFileMd5()) && wrapperListener != null) {
            wrapperListener.onError(fileType, new Exception("dispatchSingleDownload fail because md5==null"));
            return;
        }
        // Three outcomes: no local path or a hash mismatch queues just this row for download,
        // while a matching file is reported at once with its stored version and no download.
        if (TextUtils.isEmpty(fileConfigBuffer.getFilePath())) {
            //表示本地根本还没下载
            FileConfigLogger.log("dispatchSingleDownload() local hasn't download,fileType=" + fileType);
            needDownload.add(fileConfigBuffer);
            fileDownloader.handleDownload2(request, needDownload);
        } else if (!NetUtils.getHasher().verify(new File(fileConfigBuffer.getFilePath()), fileConfigBuffer.getFileMd5())) {
            //表示本地针对这个filetype本地有但是服务器更新了
            FileConfigLogger.log("dispatchSingleDownload() local has download fileType=" + fileType + "，but is different with server");
            needDownload.add(fileConfigBuffer);
            fileDownloader.handleDownload2(request, needDownload);
        } else {
            //表示本地有 并且服务器没有更新
            FileConfigLogger.log("dispatchSingleDownload() local has download fileType=" + fileType + "，and same to server");
            if (wrapperListener != null) {
                wrapperListener.onResult(fileType, true);
                wrapperListener.onFileProgress(fileType, new File(fileConfigBuffer.getFilePath()), fileConfigBuffer.getFileVersion());
            }
        }
    }



}
