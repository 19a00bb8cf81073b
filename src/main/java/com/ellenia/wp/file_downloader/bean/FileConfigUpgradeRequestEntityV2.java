package com.ellenia.wp.file_downloader.bean;

import java.util.List;

/**
 * Body of the second form of the file-config upgrade request: the user and the file types asked
 * for. Gson writes it as JSON.
 */
public class FileConfigUpgradeRequestEntityV2 {

    private final String userId;
    private final List<String> fileTypes;

    private FileConfigUpgradeRequestEntityV2(String userId, List<String> fileTypes) {
        this.userId = userId;
        this.fileTypes = fileTypes;
    }

    public static FileConfigUpgradeRequestEntityV2 create(String userId, List<String> fileTypes) {
        return new FileConfigUpgradeRequestEntityV2(userId, fileTypes);
    }
}
