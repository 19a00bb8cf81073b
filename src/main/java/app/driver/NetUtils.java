/*
 * Android helpers for a download layer: they wrap a listener so its calls run on the main thread,
 * create files under the app's internal files directory, copy files through Okio, build shared
 * request headers, and hand out one md5 verifier. The headers and the verifier live in static
 * fields that later calls reuse, so each buildHeaders call starts from the headers left by the
 * call before it.
 */
package app.driver;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ellenia.wp.file_downloader.Platform;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import okhttp3.Headers;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

class NetUtils {

    /**
     * Calls made on the main thread reach t at once and return its result. Calls from other
     * threads are posted to the main looper, and the caller gets null straight away, even for
     * methods that return a value.
     */
    public static <T> T mainThreadProxy(final Class<T> clz, final T t) {
        return (T) Proxy.newProxyInstance(clz.getClassLoader(), new Class[]{clz}, new InvocationHandler() {
            final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    return method.invoke(t, args);
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                method.invoke(t, args);
                            } catch (InvocationTargetException e) {
                                // Only runtime exceptions thrown by t are rethrown on the main
                                // thread; other exceptions from t and reflection failures are
                                // dropped silently.
                                if (e.getTargetException() instanceof RuntimeException)
                                    throw (RuntimeException) e.getTargetException();
                            } catch (Exception e) {
                            }
                        }
                    });

                    return null;
                }
            }
        });
    }


    /**
     * The result is a file such as files/apk/a.bin for folder "apk" and name "a.bin", created if
     * missing; null comes back only when building the directory path throws.
     */
    public static File getCacheFile(Context context, String cacheFolder, String filename) {
        File resultFile = null;
        try {
            File cacheBaseDir = context.getFilesDir();
            File cacheFileDir = new File(cacheBaseDir, cacheFolder);
            if (!cacheFileDir.exists()) {
                cacheFileDir.mkdirs();
            }
            resultFile = createFileIn(cacheFileDir, filename);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultFile;
    }

    /**
     * An existing file is returned untouched, neither emptied nor made readable. If createNewFile
     * throws, the File object is still returned even though nothing was created.
     */
    private static File createFileIn(File parentFile, String appendFile) {
        if (parentFile == null || appendFile == null) {
            return null;
        }
        File file = null;
        try {
            file = new File(parentFile, appendFile);
            if (!file.exists()) {
                file.createNewFile();
                file.setReadable(true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }


    public static void copyFile(File f1, File f2) {
        try {
            Source source = Okio.source(f1);
            BufferedSource bufferedSource = Okio.buffer(source);
            Sink sink = Okio.sink(f2);
            BufferedSink bufferedSink = Okio.buffer(sink);
            // Each pass moves at most 8 * 1024 = 8192 bytes into the sink's buffer, and emit then
            // writes them out, so the buffer never holds more than one chunk.
            while (!bufferedSource.exhausted()) {
                bufferedSource.read(bufferedSink.buffer(), 8 * 1024);
                bufferedSink.emit();
            }
            // Because emit ran after every read, no bytes are left in the buffer, so closing the
            // raw sink loses nothing.
            source.close();
            sink.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The log line is written whether or not the copy succeeded.
        FileConfigLogger.log("FileConfigUtils copyFile from" + f1.getAbsolutePath() + " to " + f2.getAbsolutePath());
    }

    /**
     * Built once from app and device info, then replaced on each call that sets an optional value.
     */
    private static Headers commonHeaders = null;

    public static Headers buildHeaders(String deviceId, String bizCityId, String token, String appKey) {
        if (commonHeaders == null) {
            commonHeaders = new Headers.Builder()
                    .add("appId", FoundationSdk.getAppInfo().getPackageName())
                    .add("appVersion", FoundationSdk.getAppInfo().getVersionName())
                    .add("brand", FoundationSdk.getFoundationConfig().getBrand())
                    .add("model", FoundationSdk.getFoundationConfig().getModel())
                    .add("networkType", FoundationSdk.isBlank(FoundationSdk.getAppStatus().getNetworkType()) ? "Unknown" : FoundationSdk.getAppStatus().getNetworkType())
                    .add("osVersion", FoundationSdk.getFoundationConfig().getOsVersion())
                    .add("platform", Platform.ANDROID.getPlatform())
                    .build();
        }

        // A null or empty argument keeps any earlier value. For example, a call with token "a"
        // followed by a call with an empty token still sends "a". set replaces the header rather
        // than adding a second copy.
        if (!TextUtils.isEmpty(deviceId)) {
            commonHeaders = commonHeaders.newBuilder().set("deviceId", deviceId).build();
        }

        if (!TextUtils.isEmpty(bizCityId)) {
            commonHeaders = commonHeaders.newBuilder().set("bizCityId", bizCityId).build();
        }

        if (!TextUtils.isEmpty(token)) {
            commonHeaders = commonHeaders.newBuilder().set("token", token).build();
        }

        if (!TextUtils.isEmpty(appKey)) {
            commonHeaders = commonHeaders.newBuilder().set("appKey", appKey).build();
        }

        // The token is left out of the log output
        FileConfigLogger.log("request headers: " + commonHeaders.newBuilder().removeAll("token").build().toString());

        return commonHeaders;
    }

    private static FileDigestVerifier md5Hasher;

    /**
     * Created on the first call and then shared by every later caller.
     */
    public static FileDigestVerifier getHasher() {
        if (md5Hasher == null) {
            md5Hasher = new FileDigestVerifier("md5");
        }
        return md5Hasher;
    }
}
