package com.ellenia.maplib.uploader.persist;

/**
 * One row of a persisted upload table: its id, the stored JSON content and the time it was saved.
 */
public class PersistInfo {
    private final String id;
    private final String content;
    private final long time;

    public PersistInfo(String id, String content, long time) {
        this.id = id;
        this.content = content;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
