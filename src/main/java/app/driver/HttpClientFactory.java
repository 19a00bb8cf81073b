/*
 * Builds one shared OkHttpClient, created lazily, with 30-second timeouts and a network
 * interceptor. In snapshot builds it also adds an optional extension interceptor, an SSL socket
 * factory and a hostname verifier, and each of these checks defers to the platform defaults. The
 * socket factory's SecureRandom class is loaded by name, and that name comes from decryptString.
 * decryptString runs a 16-round Feistel-style pass over packed int blocks, using a key table
 * derived from tableData through methods it finds by reflection and caches in ReflectionCache. The
 * static block must run initTables before any call to decryptString, because decryptString reads
 * tableData.
 */
package app.driver;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ellenia.post.map.common.interfaces.IBaseDelegate;

import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClientFactory {
    /**
     * Set by initTables from the static block. decryptString reads it twice and passes each entry
     * through a method it finds by reflection before using it as key material.
     */
    private static int[] tableData;
    /**
     * Null until the first getClient call, which builds the client; every later call returns that
     * same instance.
     */
    private static OkHttpClient client;
    /**
     * Step table for decodeText: each byte read is added to the running character value.
     */
    private static final byte[] encodedBytes = {};
    private static final int seed;

    /**
     * 30 seconds converted to 30000 ms, used as the connect, write and read timeout.
     */
    private static final long timeoutMillis;

    static {
        // Order matters here: tableData must be filled before anything can reach decryptString.
        seed = 109;
        initTables();
        timeoutMillis = TimeUnit.SECONDS.toMillis(30L);
    }

    /**
     * Returns null when an Exception escapes setup (it is printed first). Any other Throwable is
     * rethrown unchecked through sneakyThrow.
     */
    public static SSLSocketFactory createSslSocketFactory() {
        try {
            SSLSocketFactory ssf = null;
            try {
                X509TrustManager tm = new TrustAllManager();
                SSLContext sc = SSLContext.getInstance("TLS");
                SecureRandom random;
                try {
                    // The SecureRandom implementation class name is stored encrypted
                    int nameLength = ExpandableListView.getPackedPositionGroup(0L) + 26;
                    // decryptString writes its result into decoded[0] and cuts the decrypted
                    // buffer to nameLength characters.
                    int[] encodedName = {};
                    Object[] decoded = new Object[1];
                    decryptString(nameLength, encodedName, decoded);
                    // Uses the public no-argument constructor of the named class. A failure
                    // wrapped by reflection is unwrapped below, so the catch at the end of the try
                    // block sees the real cause.
                    random = (SecureRandom) Class.forName((String) decoded[0]).getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable $ex) {
                    Throwable cause = $ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw $ex;
                }
                // No key managers are given, so no client certificate is offered; trust decisions
                // go to tm.
                sc.init(null, new TrustManager[]{tm}, random);
                ssf = sc.getSocketFactory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ssf;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Passes every check to the first X509TrustManager from the default TrustManagerFactory, so
     * its answers are the platform's own.
     */
    static class TrustAllManager implements X509TrustManager {
        private final X509TrustManager platformTrustManager;

        private TrustAllManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // With a null KeyStore the factory uses the platform default trust store.
                factory.init((KeyStore) null);
                X509TrustManager found = null;
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        found = (X509TrustManager) manager;
                        break;
                    }
                }
                // Construction either ends with a delegate or fails fast with
                // IllegalStateException; GeneralSecurityException is wrapped the same way.
                if (found == null) {
                    throw new IllegalStateException("No X509TrustManager available");
                }
                platformTrustManager = found;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return platformTrustManager.getAcceptedIssuers();
        }
    }

    /**
     * Returns whatever the default HttpsURLConnection verifier decides for the host and session.
     */
    static class AcceptAllHostnameVerifier implements HostnameVerifier {
        private AcceptAllHostnameVerifier() {
        }

        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            // Stays 1 when no delegate is registered, so the extension lookup below also runs in
            // that case.
            int appSource = 1;
            IBaseDelegate delegate = BaseDelegateManager.getInstance().getDelegate();
            if (delegate != null) {
                appSource = delegate.getAppSource();
            }
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .addNetworkInterceptor(new SecurityHeaderInterceptor());

            // Everything in this block applies only when AppVersionUtils reports a snapshot
            // version.
            if (AppVersionUtils.isSnapshotVersion()) {
                HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
                logger.setLevel(HttpLoggingInterceptor.Level.BODY);
                if (appSource == 1) {
                    // The extension result is used only when it is an Interceptor; any other value
                    // or null is ignored.
                    Object object = BaseDelegateManager.getInstance().onExtension(0);
                    if (object instanceof Interceptor) {
                        builder.addInterceptor((Interceptor) object);
                    }
                }
                // Gets a separate TrustManagerFactory-backed instance, which defers to the same
                // platform defaults as the one inside the socket factory.
                builder.sslSocketFactory(createSslSocketFactory(), new TrustAllManager());
                builder.hostnameVerifier(new AcceptAllHostnameVerifier());
            }
            // Settings are fixed at first build: later changes to the delegate or the version
            // check do not affect the cached client.
            client = builder.build();
        }
        return client;
    }

    // Decrypts a string from compressed integer blocks
    private static void decryptString(int totalLength, int[] rawData, Object[] output) {
        // Any reflective failure is stored in failure and then rethrown after the labelled blocks,
        // preferring its cause.
        try {
            BlockCipher cipher = new BlockCipher();

            // Temporary storage for decoding.
            char[] blockChars = new char[4];
            // Each int carries two 16-bit chars, so n ints give 2n chars; totalLength must not
            // exceed 2 * rawData.length, or the String constructor at the end throws.
            char[] result = new char[rawData.length * 2];

            // First pass: converts each tableData entry; only the length of the result is used
            // afterwards.
            int[] transformedTables = tableData;
            Integer tableMethodKey = 305196236;
            Throwable failure;
            decode: {
                // Transform table data via reflection
                if (transformedTables != null) {
                    int tableLen = transformedTables.length;
                    int[] finalTables = new int[tableLen];
                    for (int i = 0; i < tableLen; i++) {
                        int value = transformedTables[i];
                        int convertedValue;
                        try {
                            Object[] args = {value};
                            // Keyed cache: the first lookup resolves the class and method name and
                            // stores the Method, so later entries, and the second pass, reuse it.
                            Object convertToTableMethod = ReflectionCache.cache.get(tableMethodKey);
                            if (convertToTableMethod == null) {
                                Class initializerClass = (Class) ReflectionCache.findClass((char) Gravity.getAbsoluteGravity(0, 0),
                                        5 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        89 - TextUtils.indexOf("", '0'));
                                byte lengthArg = (byte) 0;
                                byte offsetArg = lengthArg;
                                convertToTableMethod = initializerClass
                                        .getMethod(decodeText(lengthArg, offsetArg, (byte) (offsetArg + 1)), int.class);
                                ReflectionCache.cache.put(tableMethodKey, convertToTableMethod);
                            }
                            convertedValue = (Integer) ((Method) convertToTableMethod).invoke(null, args);
                        } catch (Throwable $ex) {
                            failure = $ex;
                            // Leaves the whole decode block and goes straight to the rethrow at
                            // the end.
                            break decode;
                        }
                        finalTables[i] = convertedValue;
                    }
                    transformedTables = finalTables;
                }
                int tableLen = transformedTables.length;
                int[] keyTable = new int[tableLen];
                // Second pass over the same tableData; its converted values fill keyTable.
                int[] sourceTables = tableData;
                if (sourceTables != null) {
                    int sourceLen = sourceTables.length;
                    int[] finalTables = new int[sourceLen];
                    for (int i = 0; i < sourceLen; i++) {
                        int value = sourceTables[i];
                        int convertedValue;
                        try {
                            Object[] args = {value};
                            Object convertToTableMethod = ReflectionCache.cache.get(tableMethodKey);
                            if (convertToTableMethod == null) {
                                Class initializerClass = (Class) ReflectionCache.findClass((char) TextUtils.getOffsetBefore("", 0),
                                        android.os.Process.getGidForName("") + 6, View.MeasureSpec.getSize(0) + 90);
                                byte lengthArg = (byte) 0;
                                byte offsetArg = lengthArg;
                                convertToTableMethod = initializerClass
                                        .getMethod(decodeText(lengthArg, offsetArg, (byte) (offsetArg + 1)), int.class);
                                ReflectionCache.cache.put(tableMethodKey, convertToTableMethod);
                            }
                            convertedValue = (Integer) ((Method) convertToTableMethod).invoke(null, args);
                        } catch (Throwable $ex) {
                            failure = $ex;
                            break decode;
                        }
                        finalTables[i] = convertedValue;
                    }
                    sourceTables = finalTables;
                }
                // Both passes start from the same tableData, so their lengths match and the copy
                // fills keyTable.
                System.arraycopy(sourceTables, 0, keyTable, 0, tableLen);

                // Decrypt data block by block
                cipher.blockIndex = 0;
                blocks: while (true) {
                    // Each block reads rawData[blockIndex] and rawData[blockIndex + 1]. Splitting
                    // an int into high and low chars and rejoining them gives the same value, for
                    // example 0x00410042 becomes chars 0x0041 and 0x0042, and then left =
                    // 0x00410042 again.
                    if (cipher.blockIndex < rawData.length) {
                        blockChars[0] = ((char) (rawData[cipher.blockIndex] >> 16));
                        blockChars[1] = ((char) (rawData[cipher.blockIndex]));
                        blockChars[2] = ((char) (rawData[cipher.blockIndex + 1] >> 16));
                        blockChars[3] = ((char) (rawData[cipher.blockIndex + 1]));
                        // Initialize left and right halves
                        cipher.left = ((blockChars[0] << 16) + blockChars[1]);
                        cipher.right = ((blockChars[2] << 16) + blockChars[3]);
                        // Expand key table logic
                        BlockCipher.expandKey(keyTable);
                        // Sixteen rounds, each reading keyTable[k]; indexes 16 and 17 are read
                        // after the rounds, so keyTable needs at least 18 entries.
                        for (int k = 0; k < 16; k++) {
                            cipher.left ^= keyTable[k];
                            int tempVal = BlockCipher.transform(cipher.left);
                            int temp;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = tempVal;
                                args[0] = cipher;
                                // Round function found by reflection and cached under its own key;
                                // it receives the cipher state and the transformed left half.
                                Object cachedMethod = ReflectionCache.cache.get(317662098);
                                if (cachedMethod == null) {
                                    char classKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    cachedMethod = ((Class) ReflectionCache.findClass(classKey,
                                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 4,
                                            (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 10))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(317662098, cachedMethod);
                                }
                                temp = (Integer) ((Method) cachedMethod).invoke(null, args);
                            } catch (Throwable $ex) {
                                failure = $ex;
                                // Leaves the block loop, skips writing output and goes to the
                                // rethrow.
                                break blocks;
                            }
                            // Swap values for Feistel-like network
                            cipher.left = cipher.right;
                            cipher.right = temp;
                        }

                        // Final swap and XOR
                        int swap = cipher.left;
                        cipher.left = cipher.right;
                        cipher.right = swap;
                        cipher.right ^= keyTable[16];
                        cipher.left ^= keyTable[17];

                        // Split result into blocks
                        blockChars[0] = ((char) (cipher.left >>> 16));
                        blockChars[1] = ((char) (cipher.left));
                        blockChars[2] = ((char) (cipher.right >>> 16));
                        blockChars[3] = ((char) (cipher.right));
                        BlockCipher.expandKey(keyTable);
                        // Store decrypted block
                        result[cipher.blockIndex * 2] = blockChars[0];
                        result[cipher.blockIndex * 2 + 1] = blockChars[1];
                        result[(cipher.blockIndex * 2) + 2] = blockChars[2];
                        result[(cipher.blockIndex * 2) + 3] = blockChars[3];

                        // Advance to the next block
                        try {
                            // Moves blockIndex forward through a cached reflective call. The
                            // continue re-enters the loop, which ends once blockIndex reaches
                            // rawData.length.
                            Object[] args0 = {cipher, cipher};
                            Object advanceMethod = ReflectionCache.cache.get(990770463);
                            if (advanceMethod == null) {
                                Class clazz = (Class) ReflectionCache.findClass((char) View.combineMeasuredStates(0, 0),
                                        5 - Color.blue(0), Color.rgb(0, 0, 0) + 16777311);
                                byte lengthArg = (byte) 0;
                                byte offsetArg = lengthArg;
                                advanceMethod = clazz.getMethod(decodeText(lengthArg, offsetArg, (byte) offsetArg),
                                        Object.class, Object.class);
                                ReflectionCache.cache.put(990770463, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, args0);
                            continue;
                        } catch (Throwable $ex) {
                            failure = $ex;
                            // A plain break leaves the block loop too, so failure is rethrown
                            // instead of output being set.
                            break;
                        }
                    }
                    // Copy result to output string array
                    output[0] = new String(result, 0, totalLength);
                    return;
                }
            }
            // Errors from Method.invoke come wrapped, so the cause is thrown when one exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Must run before decryptString, which reads tableData.
     */
    static void initTables() {
        tableData = new int[] {};
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // Erasure makes this cast unchecked, so a checked throwable escapes without a throws
        // clause. The RuntimeException return type lets callers write "throw sneakyThrow(t)".
        throw (T) t;
    }

    // Decodes a short string from the encoded byte table
    private static String decodeText(byte lengthArg, short offsetArg, int valueArg) {
        // i is advanced before each read, so the first byte read is data[4 - 2 * offsetArg]; k is
        // the current character value.
        int i = 3 - offsetArg * 2;
        int j = lengthArg * 3;
        int k = 0x78 - valueArg * 4;
        byte[] data = encodedBytes;
        // The output has 1 - 3 * lengthArg bytes, and the loop returns after writing index limit,
        // the last slot.
        byte[] newData = new byte[1 - j];
        int limit = 0 - j;

        int index = -1;
        // With no table, the starting value is shifted by limit instead.
        if (data == null) { k += limit; }

        while(true) {
            ++i;
            ++index;
            newData[index] = (byte) k;
            // The hibyte-0 String constructor maps each byte b to the char b & 0xff.
            if (index == limit) return new String(newData, 0);
            k += data[i];
        }
    }

}
