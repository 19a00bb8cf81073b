package com.ellenia.wp.file_downloader.bean;

/**
 * Body of the acknowledgement the file-config downloader sends for one download session: the
 * session and what became of the file (an AckStatus value). Gson writes it as JSON.
 */
public class FileConfigAckRequestEntity {

    private final String sessionNo;
    private final int type;

    private FileConfigAckRequestEntity(String sessionNo, int type) {
        this.sessionNo = sessionNo;
        this.type = type;
    }

    public static FileConfigAckRequestEntity create(String sessionNo, int type) {
        return new FileConfigAckRequestEntity(sessionNo, type);
    }

    public enum AckStatus {
        SUCCESS(1),//下载成功
        FAIL(2),//下载失败
        DECRYPT_SUCCESS(3),//解密成功
        DECRYPT_FAIL(4);//解密失败

        private final int value;

        AckStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
