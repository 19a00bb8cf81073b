package com.ellenia.post.mb.global_report_upload.collect.model;

/**
 * One stored location report waiting for upload: its row id and its content.
 */
public class LocationCache {

    private final String id;
    private final String content;

    public LocationCache(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
