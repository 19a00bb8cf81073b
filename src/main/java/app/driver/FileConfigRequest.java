/*
 * Carries one upgrade request: flags, env, listeners and either file types or space names.
 * FileConfigRequestBuilder builds it and hands it to FileConfig.dispatchFileConfig2 from
 * setCallback. Most fields are fixed at construction; spaceNames, the dispatched flag and the
 * upgrade entities can change later. User, device, city and channel values are not stored but read
 * from the foundation SDK on every getter call.
 */
package app.driver;

import com.ellenia.wp.file_downloader.bean.FileConfigUpgradeResponseEntity;

import java.util.List;

public class FileConfigRequest {
    private final boolean multiThread;
    private final boolean highPriority;
    private final boolean updateSingle;
    private final DownloadEventListener downloadListener;
    private final FileConfigEnv env;
    private final String serviceTag;
    private final UpgradeCallback listener;
    private final String[] fileTypes;
    private String[] spaceNames;

    /**
     * Set by callers through setDispatched; it starts false.
     */
    private boolean dispatched;
    /**
     * Server upgrade results attached after creation; dispatchSingleDownload2 reads the first
     * entry's file type when space names are present.
     */
    private List<FileConfigUpgradeResponseEntity> upgradeEntities;


    FileConfigRequest(FileConfigRequestBuilder builder) {
        this.multiThread = builder.multiThread;
        this.highPriority = builder.highPriority;
        this.updateSingle = builder.updateSingle;
        this.downloadListener = builder.downloadListener;
        this.env = builder.env;
        this.serviceTag = builder.serviceTag;
        this.listener = builder.listener;
        this.fileTypes = builder.fileTypes;
        this.spaceNames = builder.spaceNames;
    }

    public boolean isMultiThread() {
        return multiThread;
    }

    public boolean isHighPriority() {
        return highPriority;
    }

    public boolean isUpdateSingle() {
        return updateSingle;
    }

    public DownloadEventListener getDownloadListener() {
        return downloadListener;
    }

    public FileConfigEnv getEnv() {
        return env;
    }

    public UpgradeCallback getListener() {
        return listener;
    }

    /**
     * Read fresh on each call, so a device id change after build shows here but not in the service
     * tag captured at build time.
     */
    public String getDeviceId() {
        return FoundationSdk.getUserData().getDeviceId();
    }

    public String getUserId() {
        return FoundationSdk.getUserData().getUserId();
    }

    public String getBizCityId() {
        return FoundationSdk.getUserData().getBizCityId();
    }
    public String getChannel() {
        return FoundationSdk.getUserData().getChannel();
    }

    public String[] getFileTypes() {
        return fileTypes;
    }

    public String[] getSpaceNames() {
        return spaceNames;
    }

    /**
     * True only for a non-null, non-empty array; this choice steers dispatchSingleDownload2
     * between upgrade entities and file types.
     */
    public boolean hasSpaceNames() {
        return spaceNames != null && spaceNames.length > 0;
    }

    public void setDispatched(boolean dispatched) {
        this.dispatched = dispatched;
    }

    public boolean isDispatched() {
        return dispatched;
    }

    public void setUpgradeEntities(List<FileConfigUpgradeResponseEntity> listEntity) {
        this.upgradeEntities = listEntity;
    }

    public List<FileConfigUpgradeResponseEntity> getUpgradeEntities() {
        return upgradeEntities;
    }

    @Override
    public String toString() {
        // Calls the SDK-backed getters, so logging a request queries the SDK.
        return "FileConfigRequest{" +
                ", isMutiThread=" + multiThread +
                ", priority=" + highPriority +
                ", isUpdateSingle=" + updateSingle +
                ", env=" + env +
                ", userId=" + getUserId() +
                ", bizCityId=" + getBizCityId() +
                ", deviceId=" + getDeviceId() +
                ", fileTypeArray=" + fileTypes +
                ", spaceNames=" + spaceNames +
                ", listener=" + listener +
                '}';
    }

    /**
     * Builder ending in setCallback, which validates and dispatches; createRequestBuilder presets
     * the env, the service tag and the multi-thread flag.
     */
    public static final class FileConfigRequestBuilder {
        private final FileConfig fileConfig;


        /**
         * Defaults: multi-threaded, not high priority, and batch rather than single-file update.
         */
        private boolean multiThread = true;
        private boolean highPriority = false;
        private boolean updateSingle = false;
        private DownloadEventListener downloadListener;
        private FileConfigEnv env;
        private UpgradeCallback listener;
        private String[] fileTypes;
        private String[] spaceNames;
        private String serviceTag;

        /**
         * A null fileConfig, as newRequestBuilder passes before build(), makes dispatch return
         * null.
         */
        FileConfigRequestBuilder(FileConfig fileConfig) {
            this.fileConfig = fileConfig;
        }

        public FileConfigRequestBuilder setEnv(FileConfigEnv env) {
            if (env ==null) {
                FileConfigLogger.log("FileConfigEnv == null");
            }
            this.env = env;
            return this;
        }

        public FileConfigRequestBuilder setFileNames(String[] fileTypes) {
            this.fileTypes = fileTypes; 
            return this;
            
        }

        public FileConfigRequestBuilder setServiceTag(String serviceTag) {
            this.serviceTag = serviceTag;
            return this;
        }

        public FileConfigRequestBuilder setMultiThread(boolean enable) {
            this.multiThread = enable;
            return this;
        }

        /**
         * Terminal call: returns FAILED without dispatching when env is null, or when both file
         * types and space names are null or empty; otherwise stores the callback and returns the
         * dispatch result. Either list alone is enough.
         */
        public AckResult setCallback(UpgradeCallback listener) {
            if (env ==null) {
                FileConfigLogger.log("FileConfigEnv == null");
                return AckResult.FAILED;
            }
            if (fileTypes == null || fileTypes.length == 0) {
                if (spaceNames == null || spaceNames.length == 0) {
                    FileConfigLogger.log("fileTypeArray or spaceNames must have content");
                    return AckResult.FAILED;
                }

            }
            return this.setListener(listener)
                    .dispatch();
        }

        FileConfigRequestBuilder setListener(UpgradeCallback listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call creates a new request from the builder's current values.
         */
        AckResult dispatch() {
            if (fileConfig == null) {
                FileConfigLogger.log("execute() fileConfig == null");
                return null;
            }
            return fileConfig.dispatchFileConfig2(new FileConfigRequest(this));
        }
    }

}
