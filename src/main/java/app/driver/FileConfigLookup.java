/*
 * Answers local lookups for a file type from FileConfigRepository rows, checking the file on disk
 * with NetUtils' hasher. getFile2 returns a file only when it matches the current hash, and
 * getFileVersion2 picks the version that the file on disk holds. Both return null for an empty
 * type, a missing row or a row with no path.
 */
package app.driver;

import android.text.TextUtils;

import com.ellenia.wp.file_downloader.db.FileConfigBuffer;

import java.io.File;

class FileConfigLookup {
    private final FileConfig fileConfig;
    private final FileConfigDownloader downloader;

    public FileConfigLookup(FileConfig fileConfig, FileConfigDownloader downloader) {
        this.fileConfig = fileConfig;
        this.downloader = downloader;
    }

    /**
     * 获取本地已下载且校验通过的文件
     * @param fileType 文件Type
     * @return File
     */
    public File getFile2(String fileType) {
        if (TextUtils.isEmpty(fileType)) {
            FileConfigLogger.log("getFile() fileType is empty!");   
            return null;
        }
        FileConfigBuffer config = FileConfigRepository.getInstance().getByFileType(fileType);
        if (config == null) {
            FileConfigLogger.log("getFile() can't find fileType=" + fileType + " in local db");
            return null;
        }
        if (TextUtils.isEmpty(config.getFilePath())) {
            FileConfigLogger.log("getFile() fileType=" + fileType +" is not download finish,file path = null");
            return null;
        }
        // A file whose hash differs from fileMd5, such as the previous copy still on disk after
        // dispatchUpdateData2 rewrote the row, yields null.
        boolean hasDownload = NetUtils.getHasher().verify(new File(config.getFilePath()), config.getFileMd5());
        FileConfigLogger.log("getFile() fileType=" + fileType +",hasDownload="+hasDownload+",filePath="+config.getFilePath()+",isExist="+new File(config.getFilePath()).exists());
        //一致时返回文件，不一致时返回null，校验不通过时不返回文件
        if(hasDownload){
            return new File(config.getFilePath());
        }else{
            return null;
        }
    }

    public Integer getFileVersion2(String fileType) {
        if (TextUtils.isEmpty(fileType)) {
            FileConfigLogger.log("getFileVersion() fileType is empty!");
            return null;
        }
        FileConfigBuffer config = FileConfigRepository.getInstance().getByFileType(fileType);
        if (config == null) {
            FileConfigLogger.log("getFileVersion() can't find fileType=" + fileType + " in local db");
            return null;
        }
        if (TextUtils.isEmpty(config.getFilePath())) {
            FileConfigLogger.log("getFileVersion() fileType=" + fileType + " is not download finish,file path = null");
            return null;
        }
        int oldVersion = config.getOldFileVersion();
        int version = config.getFileVersion();
        // Without a last hash there is nothing to compare, so the current version is returned.
        if(config.getLastFileMd5() == null){
            return version;
        }
        // Example: the row says old 3, new 4; if the disk file still matches the version 3 hash, 3
        // is returned, and if it matches neither hash, 4 is returned.
        boolean hasDownload = NetUtils.getHasher().verify(new File(config.getFilePath()), config.getLastFileMd5());
        FileConfigLogger.log("getFileVersion() fileType=" + fileType +",hasDownload="+hasDownload+",filePath="+config.getFilePath()+",oldVersion="+oldVersion+",newVersion="+version);
        //本地文件仍是旧版本时返回旧版本号，否则返回新版本号
        if (hasDownload) {
            return oldVersion;
        }else{
            return version;
        }
    }
}
