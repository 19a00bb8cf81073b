package app.driver;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Appends LogcatFileLogger's lines to its log file, one line each; a failed write is only printed, as
 * LogcatFileLogger's own file creation does.
 */
public final class FileLogWriter {

    private FileLogWriter() {
    }

    public static synchronized void write(String path, String line) {
        try (Writer writer = new FileWriter(path, true)) {
            writer.write(line);
            writer.write('\n');
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
