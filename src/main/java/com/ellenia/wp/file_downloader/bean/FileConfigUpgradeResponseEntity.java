package com.ellenia.wp.file_downloader.bean;

/**
 * One file of the file-config upgrade answer, as Gson reads it: the file type and id, where to
 * download it, its version, size and checksum, and how it is encrypted (size, checksum and key of
 * the encrypted form); urgentStatus 1 downloads it ahead of the others.
 */
public class FileConfigUpgradeResponseEntity {
    public String fileType;
    public String fileId;
    public String url;
    public String md5;
    public int fileVersion;
    public long size;
    public int urgentStatus;
    public int encryptStatus;
    public long encryptSize;
    public String encryptMd5;
    public String publicKey;
}
