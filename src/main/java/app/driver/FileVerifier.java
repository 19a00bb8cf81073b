package app.driver;

import java.io.File;

public interface FileVerifier {

    /**
     * Always passes, for callers that skip content checks.
     */
    FileVerifier ACCEPT_ALL = new FileVerifier() {
        @Override
        public boolean verify(File file, String etag) {
            return true;
        }
    };

    /**
     * 校验文件
     * @param file 待校验文件
     * @param etag 期望的文件摘要
     *
     * @return 文件校验结果
     */
    boolean verify(File file, String etag);
}
