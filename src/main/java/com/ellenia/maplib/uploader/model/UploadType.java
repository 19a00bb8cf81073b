package com.ellenia.maplib.uploader.model;

/**
 * 上传类型
 */
public enum UploadType {
    /**
     * 单条上传类型
     */
    SINGLE,
    /**
     * 批量上传类型
     */
    BATCH,
    /**
     * 离线上传类型
     */
    OFFLINE;
}
