package com.ellenia.wp.file_downloader.bean;

import java.util.List;

/**
 * Body of the file-config upgrade request: the user and the file types asked for, each with the
 * version held locally (null when none). Gson writes it as JSON.
 */
public class FileConfigUpgradeRequestEntity {

    private final String userId;
    private final List<FileConfigItem> fileConfigs;

    private FileConfigUpgradeRequestEntity(String userId, List<FileConfigItem> fileConfigs) {
        this.userId = userId;
        this.fileConfigs = fileConfigs;
    }

    public static FileConfigUpgradeRequestEntity create(String userId, List<FileConfigItem> fileConfigs) {
        return new FileConfigUpgradeRequestEntity(userId, fileConfigs);
    }

    public static class FileConfigItem {
        private final String fileType;
        private final Integer fileVersion;

        private FileConfigItem(String fileType, Integer fileVersion) {
            this.fileType = fileType;
            this.fileVersion = fileVersion;
        }

        public static FileConfigItem create(String fileType, Integer fileVersion) {
            return new FileConfigItem(fileType, fileVersion);
        }
    }
}
