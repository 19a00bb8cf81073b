// Stand-in for glog.android.Glog (a binary log store that the registry does not serve), in plain Java
// with no native library. Records (byte arrays) go into a cache file beside the archives; a flush moves
// the cache into an archive file: one file a day when incremental archiving is on, else a new file a
// flush. Readers give back the records one by one. Archives older than the expiry are deleted, and the
// oldest go first when the archives pass the size limit.
package glog.android;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Glog {
    private static final String TAG = "Glog";
    private static final int SINGLE_LOG_MAX_LENGTH = 64 * 1024;
    private static final Map<String, Glog> INSTANCES = new HashMap<>();
    private static volatile InternalLogLevel internalLogLevel = InternalLogLevel.InternalLogLevelInfo;

    public enum InternalLogLevel {
        InternalLogLevelDebug,
        InternalLogLevelInfo
    }

    public enum FileOrder {
        CreateTimeAscending
    }

    /** Loads a native library by name; this stand-in has none to load. */
    public interface LibraryLoader {
        void loadLibrary(String libraryName);
    }

    /**
     * Sets how much the store logs about itself. The loader is not called: this stand-in is plain
     * Java and needs no native library.
     */
    public static void initialize(InternalLogLevel level, LibraryLoader loader) {
        internalLogLevel = level;
    }

    /** The longest record that write accepts and a reader's buffer must hold. */
    public static int getSingleLogMaxLength() {
        return SINGLE_LOG_MAX_LENGTH;
    }

    private static void debug(String message) {
        if (internalLogLevel == InternalLogLevel.InternalLogLevelDebug) {
            Log.d(TAG, message);
        }
    }

    public static final class Builder {
        private final Context context;
        private String path;
        private String name = "glog";
        private boolean incrementalArchive;
        private int expireSeconds = 7 * 24 * 3600;
        private int maxSize = 16 * 1024 * 1024;

        public Builder(Context context) {
            this.context = context;
        }

        /** The folder of the files; the app's files folder + "/glog" when not set. */
        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        /** Names the store; one store a folder and name is built, later builds return it. */
        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /** When on, each day's flushes go into one archive for that day. */
        public Builder setIncrementalArchive(boolean incrementalArchive) {
            this.incrementalArchive = incrementalArchive;
            return this;
        }

        public Builder setExpireSeconds(int expireSeconds) {
            this.expireSeconds = expireSeconds;
            return this;
        }

        /** The most bytes that the cache and the archives may take together. */
        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Glog build() {
            File dir = new File(path != null ? path : context.getFilesDir().getAbsolutePath() + "/glog").getAbsoluteFile();
            String key = dir.getAbsolutePath() + "/" + name;
            synchronized (INSTANCES) {
                Glog glog = INSTANCES.get(key);
                if (glog == null) {
                    glog = new Glog(dir, name, incrementalArchive, expireSeconds, maxSize);
                    INSTANCES.put(key, glog);
                }
                return glog;
            }
        }
    }

    private final File dir;
    private final String name;
    private final boolean incrementalArchive;
    private final int maxSize;
    private final File cacheFile;
    private int expireSeconds;
    private long archiveBytes;
    private int cachedCount;
    private int archiveSequence;

    private Glog(File dir, String name, boolean incrementalArchive, int expireSeconds, int maxSize) {
        this.dir = dir;
        this.name = name;
        this.incrementalArchive = incrementalArchive;
        this.expireSeconds = expireSeconds;
        this.maxSize = maxSize;
        dir.mkdirs();
        cacheFile = new File(dir, name + ".cache");
        cachedCount = countRecords(cacheFile);
        removeExpired();
    }

    /** Appends one record to the cache; false when it is empty, too long, over the size limit or not written. */
    public synchronized boolean write(byte[] data) {
        if (data == null || data.length == 0 || data.length > SINGLE_LOG_MAX_LENGTH) {
            return false;
        }
        if (cacheFile.length() + archiveBytes + data.length + 4 > maxSize) {
            debug("write dropped, " + name + " is full");
            return false;
        }
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(cacheFile, true))) {
            out.writeInt(data.length);
            out.write(data);
            cachedCount++;
            return true;
        } catch (IOException e) {
            Log.w(TAG, "write " + cacheFile + " failed", e);
            return false;
        }
    }

    /** Moves the cached records into an archive. */
    public synchronized void flush() {
        if (cachedCount == 0 || !cacheFile.exists()) {
            return;
        }
        String day = dayOf(System.currentTimeMillis());
        File archive = incrementalArchive
                ? new File(dir, name + "-" + day + ".glog")
                : new File(dir, name + "-" + day + "-" + System.currentTimeMillis() + "-" + (archiveSequence++) + ".glog");
        try (InputStream in = new FileInputStream(cacheFile);
             OutputStream out = new FileOutputStream(archive, true)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.w(TAG, "flush " + cacheFile + " to " + archive + " failed", e);
            return;
        }
        cacheFile.delete();
        cachedCount = 0;
        debug("flushed " + name + " to " + archive.getName());
        trimToMaxSize();
    }

    /**
     * Adds the paths of the archives to files, in the order asked. With flush, the cache is archived
     * first once it holds at least minLogNum records or minCacheSize bytes. Returns a note on what it did.
     */
    public synchronized String getArchiveSnapshot(List<String> files, boolean flush, int minLogNum,
                                                  int minCacheSize, FileOrder order) {
        removeExpired();
        long cacheSize = cacheFile.length();
        boolean flushed = false;
        if (flush && cachedCount > 0 && (cachedCount >= minLogNum || cacheSize >= minCacheSize)) {
            flush();
            flushed = true;
        }
        File[] archives = archives();
        for (File archive : archives) {
            files.add(archive.getAbsolutePath());
        }
        return "cached:" + cachedCount + ", cache bytes:" + cacheFile.length() + ", flushed:" + flushed
                + ", archives:" + archives.length;
    }

    /** The archives written on the day of the given time, in seconds since the epoch. */
    public synchronized String[] getArchivesOfDate(long epochSeconds) {
        String prefix = name + "-" + dayOf(epochSeconds * 1000) + ".";
        String prefixOfFlush = name + "-" + dayOf(epochSeconds * 1000) + "-";
        List<String> result = new ArrayList<>();
        for (File archive : archives()) {
            if (archive.getName().startsWith(prefix) || archive.getName().startsWith(prefixOfFlush)) {
                result.add(archive.getAbsolutePath());
            }
        }
        return result.toArray(new String[0]);
    }

    public Reader openReader(String archivePath) throws IOException {
        return new Reader(new File(archivePath));
    }

    public synchronized void removeArchiveFile(String archivePath) {
        File archive = new File(archivePath);
        if (dir.equals(archive.getParentFile()) && isArchive(archive) && archive.delete()) {
            countArchiveBytes();
        }
    }

    public synchronized int getExpireSeconds() {
        return expireSeconds;
    }

    public synchronized void resetExpireSeconds(int expireSeconds) {
        this.expireSeconds = expireSeconds;
        removeExpired();
    }

    /** Reads the records of one archive in the order written. */
    public static final class Reader implements Closeable {
        private final DataInputStream in;

        Reader(File archive) throws IOException {
            in = new DataInputStream(new BufferedInputStream(new FileInputStream(archive)));
        }

        /**
         * Copies the next record into buffer and returns its length; 0 when the record is damaged or
         * longer than the buffer (it is skipped); -1 at the end.
         */
        public int read(byte[] buffer) throws IOException {
            int length;
            try {
                length = in.readInt();
            } catch (EOFException e) {
                return -1;
            }
            if (length <= 0) {
                return 0;
            }
            if (length > buffer.length) {
                long skipped = 0;
                while (skipped < length) {
                    long n = in.skip(length - skipped);
                    if (n <= 0) {
                        return -1;
                    }
                    skipped += n;
                }
                return 0;
            }
            try {
                in.readFully(buffer, 0, length);
            } catch (EOFException e) {
                return -1;
            }
            return length;
        }

        @Override
        public void close() throws IOException {
            in.close();
        }
    }

    private static String dayOf(long millis) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(millis));
    }

    private boolean isArchive(File file) {
        String fileName = file.getName();
        return fileName.startsWith(name + "-") && fileName.endsWith(".glog")
                && fileName.length() > name.length() + 9
                && fileName.substring(name.length() + 1, name.length() + 9).matches("\\d{8}");
    }

    /** Archives, oldest first. */
    private File[] archives() {
        File[] files = dir.listFiles(this::isArchive);
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).thenComparing(File::getName));
        return files;
    }

    private void countArchiveBytes() {
        archiveBytes = 0;
        for (File archive : archives()) {
            archiveBytes += archive.length();
        }
    }

    private void removeExpired() {
        if (expireSeconds <= 0) {
            return;
        }
        long oldest = System.currentTimeMillis() - expireSeconds * 1000L;
        for (File archive : archives()) {
            if (archive.lastModified() < oldest) {
                archive.delete();
            }
        }
        countArchiveBytes();
    }

    private void trimToMaxSize() {
        countArchiveBytes();
        File[] archives = archives();
        for (int i = 0; i < archives.length && cacheFile.length() + archiveBytes > maxSize; i++) {
            archiveBytes -= archives[i].length();
            archives[i].delete();
        }
    }

    private static int countRecords(File file) {
        if (!file.exists()) {
            return 0;
        }
        int count = 0;
        try (Reader reader = new Reader(file)) {
            byte[] buffer = new byte[SINGLE_LOG_MAX_LENGTH];
            while (reader.read(buffer) >= 0) {
                count++;
            }
        } catch (IOException e) {
            Log.w(TAG, "read " + file + " failed", e);
        }
        return count;
    }
}
