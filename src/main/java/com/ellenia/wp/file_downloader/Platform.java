package com.ellenia.wp.file_downloader;

/**
 * The platform a file-config request names.
 */
public enum Platform {
    ANDROID("android");

    private final String platform;

    Platform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }
}
