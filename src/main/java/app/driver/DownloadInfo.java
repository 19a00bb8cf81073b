/*
 * Holds the target file of a download together with a RandomAccessFile handle on it.
 */
package app.driver;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

class DownloadInfo {

    private RandomAccessFile file;//目标文件实例

    private File originFile;//下载的目标文件

    public static DownloadInfo open(File file, String mode) throws IOException {
        if (file == null || TextUtils.isEmpty(mode)) {
            throw new IllegalArgumentException();
        }

        // Opening in the given mode creates the file when the mode allows writing and throws
        // IOException if it cannot be opened; the handle is closed at once, so open only checks
        // and prepares the file.
        RandomAccessFile rFile = new RandomAccessFile(file, mode);
        rFile.close();

        return new DownloadInfo(rFile, file);
    }

    public DownloadInfo(RandomAccessFile file, File originFile) {
        this.file = file;
        this.originFile = originFile;
    }

    public File getOriginFile() {
        return originFile;
    }

    @Override
    public String toString() {
        return "DownloadInfo{" +
                ", originFile=" + originFile +
                ", file=" + file +
                '}';
    }
}
