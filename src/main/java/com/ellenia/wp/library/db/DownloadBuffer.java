package com.ellenia.wp.library.db;

import java.util.List;

/**
 * A download in progress as stored in hd_download_buffer: the file's urls, checksum, path and
 * length, how much is buffered, and the byte ranges (parts) it is fetched in.
 */
public class DownloadBuffer {

    private String downloadUrl;
    private String originUrl;
    private String fileMd5;
    private String filePath;
    private long fileLength;
    private long bufferLength;
    private List<BufferPart> bufferParts;
    private long lastModified;
    private long expireDate;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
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

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public long getBufferLength() {
        return bufferLength;
    }

    public void setBufferLength(long bufferLength) {
        this.bufferLength = bufferLength;
    }

    public List<BufferPart> getBufferParts() {
        return bufferParts;
    }

    public void setBufferParts(List<BufferPart> bufferParts) {
        this.bufferParts = bufferParts;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    @Override
    public String toString() {
        return "DownloadBuffer{downloadUrl=" + downloadUrl + ", filePath=" + filePath + ", fileLength=" + fileLength
                + ", bufferLength=" + bufferLength + ", bufferParts=" + bufferParts + "}";
    }

    /**
     * One byte range of the file: its start and end, how much of it is done, whether it finished or
     * was interrupted (1 or 0) and how often it was retried.
     */
    public static class BufferPart {
        private long startLength;
        private long endLength;
        private long hasFinishLength;
        private int hasFinish;
        private int isInterrupt;
        private int retryNumber;

        public BufferPart(long startLength, long endLength, long hasFinishLength, int hasFinish, int isInterrupt, int retryNumber) {
            this.startLength = startLength;
            this.endLength = endLength;
            this.hasFinishLength = hasFinishLength;
            this.hasFinish = hasFinish;
            this.isInterrupt = isInterrupt;
            this.retryNumber = retryNumber;
        }

        public long getStartLength() {
            return startLength;
        }

        public void setStartLength(long startLength) {
            this.startLength = startLength;
        }

        public long getEndLength() {
            return endLength;
        }

        public void setEndLength(long endLength) {
            this.endLength = endLength;
        }

        public long getHasFinishLength() {
            return hasFinishLength;
        }

        public void setHasFinishLength(long hasFinishLength) {
            this.hasFinishLength = hasFinishLength;
        }

        public int getHasFinish() {
            return hasFinish;
        }

        public void setHasFinish(int hasFinish) {
            this.hasFinish = hasFinish;
        }

        public int getIsInterrupt() {
            return isInterrupt;
        }

        public void setIsInterrupt(int isInterrupt) {
            this.isInterrupt = isInterrupt;
        }

        public int getRetryNumber() {
            return retryNumber;
        }

        public void setRetryNumber(int retryNumber) {
            this.retryNumber = retryNumber;
        }

        @Override
        public String toString() {
            return "BufferPart{" + startLength + "-" + endLength + ", done=" + hasFinishLength + ", finished=" + hasFinish
                    + ", interrupted=" + isInterrupt + ", retries=" + retryNumber + "}";
        }
    }
}
