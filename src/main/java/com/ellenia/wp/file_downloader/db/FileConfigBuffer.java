package com.ellenia.wp.file_downloader.db;

/**
 * One row of the file-config download table (hd_file_download_buffer): which file of a type is
 * wanted, where it comes from and lands, its version and checksums, and how it is encrypted.
 */
public class FileConfigBuffer {

    private String downloadUrl;
    private String lastFileMd5;
    private String fileMd5;
    private String filePath;
    private String fileType;
    private int fileVersion;
    private int oldFileVersion;
    private long lastModified;
    private String fileId;
    private long size;
    private int urgentStatus;
    private int encryptStatus;
    private long encryptSize;
    private String encryptFileMd5;
    private String decryptKey;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getLastFileMd5() {
        return lastFileMd5;
    }

    public void setLastFileMd5(String lastFileMd5) {
        this.lastFileMd5 = lastFileMd5;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getFileVersion() {
        return fileVersion;
    }

    public void setFileVersion(int fileVersion) {
        this.fileVersion = fileVersion;
    }

    public int getOldFileVersion() {
        return oldFileVersion;
    }

    public void setOldFileVersion(int oldFileVersion) {
        this.oldFileVersion = oldFileVersion;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getUrgentStatus() {
        return urgentStatus;
    }

    public void setUrgentStatus(int urgentStatus) {
        this.urgentStatus = urgentStatus;
    }

    public int getEncryptStatus() {
        return encryptStatus;
    }

    public void setEncryptStatus(int encryptStatus) {
        this.encryptStatus = encryptStatus;
    }

    public long getEncryptSize() {
        return encryptSize;
    }

    public void setEncryptSize(long encryptSize) {
        this.encryptSize = encryptSize;
    }

    public String getEncryptFileMd5() {
        return encryptFileMd5;
    }

    public void setEncryptFileMd5(String encryptFileMd5) {
        this.encryptFileMd5 = encryptFileMd5;
    }

    public String getDecryptKey() {
        return decryptKey;
    }

    public void setDecryptKey(String decryptKey) {
        this.decryptKey = decryptKey;
    }

    @Override
    public String toString() {
        return "FileConfigBuffer{fileType=" + fileType + ", fileVersion=" + fileVersion + ", oldFileVersion=" + oldFileVersion
                + ", downloadUrl=" + downloadUrl + ", filePath=" + filePath + ", fileMd5=" + fileMd5
                + ", size=" + size + ", urgentStatus=" + urgentStatus + ", encryptStatus=" + encryptStatus + "}";
    }
}
