package com.ellenia.wp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.driver.CharCursor;
import app.driver.DecryptInputStream;
import app.driver.FoundationSdk;
import app.driver.IndexHolder;
import driver.KeyUtil;
import app.driver.ReflectionCache;
import app.driver.UdEncryptHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UDEncryptUtil {
    private static long longKey;
    private static char[] charKey;
    private static long longKey2;
    private static int intKey;
    private static final byte[] emptyTable = {};
    private static final int sizeC;
    private static final byte[] byteTable;
    private static final int sizeA;
    private static final byte[] byteTable2;
    private static final int sizeB;

    static {
        sizeC = 199;
        byteTable = new byte[]{};
        sizeA = 212;
        byteTable2 = new byte[]{};
        sizeB = 147;
        initKeys();
        initLongKey2();
        try {
            byte tableLength = (byte) byteTable.length;
            byte tableLow = (byte) (tableLength & 3);
            Object[] out = new Object[1];
            decodeBytes(tableLength, tableLow, (byte) tableLow, out);
            loadNativeLib((String) out[0]);
        } catch (Throwable e) {
            UdEncryptHelper.log("System.loadLibrary(JNIEncrypt) throws " + e.getMessage());
        }
    }

    public static String decryptAes(String target, String key) {
        String r = "";
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(2, secretKey);
            byte[] result = cipher.doFinal(Base64.decode(target, 0));
            r = new String(result);
            return r;
        } catch (Exception e) {
            return r;
        }
    }

    public static String decryptRsa(String target, String rsaPublicKey) {
        try {
            byte[] decrypted = null;
            byte[] decodeBase64;
            try {
                int base = View.MeasureSpec.getSize(0) + 215;
                int rotation = 3 - Color.argb(0, 0, 0, 0);
                char[] source = {};
                int count = TextUtils.indexOf("", "", 0, 0) + 5;
                Object[] out = new Object[1];
                decodeString(base, rotation, source, false, count, out);
                decodeBase64 = Base64.decode(target.getBytes((String) out[0]), 2);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                decodeBase64 = null;
            }
            PublicKey publicKey = KeyUtil.getPublicKey(rsaPublicKey);
            try {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(2, publicKey);
                decrypted = cipher.doFinal(decodeBase64);
            } catch (Exception e) {
            }
            return new String(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void reportEncrypt(String url, String redirectUrl, String encodedUrl) {
        if (!UdEncryptHelper.debugEnabled) {
            return;
        }
        JSONObject ext = new JSONObject();
        try {
            ext.put("key1", UdEncryptHelper.base64Encode(url.getBytes()));
            ext.put("key2", redirectUrl);
            ext.put("key3", encodedUrl);
            FoundationSdk.getSettings().log("encrypt_sdk", ext.toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    // Decodes count characters of charKey starting at offset into out[0].
    private static void decodeChars(int offset, char key, int count, Object[] out) {
        try {
            IndexHolder holder = new IndexHolder();
            long[] values = new long[count];
            holder.index = 0;
            Throwable error;
            while (true) {
                if (holder.index >= count) {
                    char[] chars = new char[count];
                    holder.index = 0;
                    while (true) {
                        if (holder.index >= count) {
                            out[0] = new String(chars);
                            return;
                        }
                        chars[holder.index] = (char) (int) values[holder.index];
                        try {
                            Object[] args = {holder, holder};
                            Object method = ReflectionCache.methodCache.get(-1258911107);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (View.MeasureSpec.getMode(0) + 27911),
                                        Color.green(0) + 5, TextUtils.indexOf("", "", 0, 0) + 50);
                                byte zero = (byte) 0;
                                byte flag = (byte) zero;
                                method = type.getMethod(decodeName(zero, flag, (byte) flag), Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1258911107, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    break;
                }
                int position = holder.index;
                char encoded = charKey[offset + holder.index];
                long longValue;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methodCache.get(-67548756);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) (6576 - KeyEvent.keyCodeFromString("")),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 5, TextUtils.indexOf("", '0', 0) + 31))
                                .getMethod("", int.class);
                        ReflectionCache.methodCache.put(-67548756, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                long step = holder.index;
                long seed = longKey;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = step;
                    args[0] = longValue;
                    Object method = ReflectionCache.methodCache.get(374547079);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) Color.green(0), TextUtils.indexOf("", "") + 5,
                                44 - TextUtils.indexOf("", '0')))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(374547079, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                values[position] = mixed;
                try {
                    Object[] args = {holder, holder};
                    Object method = ReflectionCache.methodCache.get(-1258911107);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (27911 - View.MeasureSpec.getSize(0)),
                                5 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                TextUtils.getTrimmedLength("") + 50);
                        byte zero = (byte) 0;
                        byte flag = (byte) zero;
                        method = type.getMethod(decodeName(zero, flag, (byte) flag), Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1258911107, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static InputStream wrapDecryptStream(InputStream stream, int mode, int seed, byte[] extra, int flags) throws IOException {
        return new DecryptInputStream(stream, new int[]{(((int) (longKey2 >>> 32)) ^ seed), (((int) longKey2) ^ seed)}, extra, mode, mode <= 6, flags);
    }

    static void initKeys() {
        intKey = -1797315711;
        charKey = new char[]{};
        longKey = 9051517249849941176L;
    }

    static void initLongKey2() {
        longKey2 = -7092604532980702934L;
    }

    // Locates the packaged native library, writes a decoded copy when needed and loads it through Runtime.
    private static void loadNativeLib(String libName) {
        try {
            int getterBase = (ViewConfiguration.getPressedStateDuration() >> 16) + 253;
            int getterShift = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2;
            char[] getterSource = {};
            float maxVolume = AudioTrack.getMaxVolume();
            int getterLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 9;
            Object[] getterOut = new Object[1];
            decodeString(getterBase, getterShift, getterSource, true, getterLength, getterOut);
            String runtimeGetter = (String) getterOut[0];
            int pathOffset = View.resolveSizeAndState(0, 0, 0);
            char pathKey = (char) TextUtils.getCapsMode("", 0, 0);
            int pathLength = 35 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] pathOut = new Object[1];
            decodeChars(pathOffset, pathKey, pathLength, pathOut);
            String primaryPath = (String) pathOut[0];
            Throwable error;
            load: {
                Object directory;
                locate: {
                    try {
                        Object[] args = {primaryPath};
                        directory = File.class.getDeclaredConstructor(String.class).newInstance(args);
                        int base = 250 - (android.os.Process.myPid() >> 22);
                        int rotation = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8;
                        char[] source = {};
                        int count = 8 - Color.blue(0);
                        Object[] out = new Object[1];
                        decodeString(base, rotation, source, false, count, out);
                        if ((Boolean) File.class.getMethod((String) out[0], null).invoke(directory, null)) {
                            break locate;
                        }
                    } catch (Throwable t) {
                        error = t;
                        break load;
                    }
                    int propertyOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 35;
                    char propertyKey = (char) (25118 - View.combineMeasuredStates(0, 0));
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int propertyLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 14;
                    Object[] propertyOut = new Object[1];
                    decodeChars(propertyOffset, propertyKey, propertyLength, propertyOut);
                    String propertyName = (String) propertyOut[0];
                    String property = System.getProperty(propertyName, propertyName);
                    try {
                        Object[] args = {property};
                        directory = File.class.getDeclaredConstructor(String.class).newInstance(args);
                        int base = 249 - ImageFormat.getBitsPerPixel(0);
                        int rotation = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8;
                        char[] source = {};
                        int count = 8 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        Object[] out = new Object[1];
                        decodeString(base, rotation, source, false, count, out);
                        if ((Boolean) File.class.getMethod((String) out[0], null).invoke(directory, null)) {
                            break locate;
                        }
                    } catch (Throwable t) {
                        error = t;
                        break load;
                    }
                    try {
                        ClassLoader classLoader = UDEncryptUtil.class.getClassLoader();
                        byte tableByte = byteTable[9];
                        byte tableLow = (byte) tableByte;
                        Object[] nameOut = new Object[1];
                        decodeBytes((byte) (tableByte + 1), tableLow, (byte) tableLow, nameOut);
                        String lookupName = (String) nameOut[0];
                        Object foundPath;
                        try {
                            Object[] args = {lookupName};
                            byte seed = (byte) (byteTable2[4] - 1);
                            byte seedLow = (byte) seed;
                            Object[] out = new Object[1];
                            decodeTableString(seed, seedLow, (byte) seedLow, out);
                            Method declaredMethod = ClassLoader.class.getDeclaredMethod((String) out[0], String.class);
                            declaredMethod.setAccessible(true);
                            foundPath = declaredMethod.invoke(classLoader, args);
                        } catch (Throwable t) {
                            Throwable thrown = t;
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        int markerOffset = 49 - TextUtils.indexOf("", "", 0, 0);
                        char markerKey = (char) (-16719707 - Color.rgb(0, 0, 0));
                        int markerLength = 4 - View.resolveSizeAndState(0, 0, 0);
                        Object[] markerOut = new Object[1];
                        decodeChars(markerOffset, markerKey, markerLength, markerOut);
                        String marker = (String) markerOut[0];
                        int markerIndex;
                        int beforeMarker;
                        try {
                            Object[] args = {marker};
                            int offset = 53 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            int length = Color.alpha(0) + 7;
                            Object[] out = new Object[1];
                            decodeChars(offset, key, length, out);
                            markerIndex = (Integer) String.class.getMethod((String) out[0], String.class).invoke(foundPath, args);
                            beforeMarker = markerIndex - 2;
                        } catch (Throwable t) {
                            Throwable thrown = t;
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        int endIndex;
                        try {
                            Object[] args = {beforeMarker};
                            int base = (ViewConfiguration.getPressedStateDuration() >> 16) + 246;
                            int rotation = 6 - View.MeasureSpec.getMode(0);
                            char[] source = {};
                            int count = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6;
                            Object[] out = new Object[1];
                            decodeString(base, rotation, source, true, count, out);
                            endIndex = ((Character) String.class.getMethod((String) out[0], int.class).invoke(foundPath, args))
                                    .charValue() == '-' ? beforeMarker : markerIndex;
                        } catch (Throwable t) {
                            Throwable thrown = t;
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        Object trimmed;
                        try {
                            Object[] args = new Object[2];
                            args[1] = endIndex;
                            args[0] = 0;
                            int base = 257 - (android.os.Process.myTid() >> 22);
                            int rotation = 4 - TextUtils.getCapsMode("", 0, 0);
                            char[] source = {};
                            int count = 9 - TextUtils.indexOf("", "", 0);
                            Object[] out = new Object[1];
                            decodeString(base, rotation, source, false, count, out);
                            trimmed = String.class.getMethod((String) out[0], int.class, int.class).invoke(foundPath, args);
                        } catch (Throwable t) {
                            Throwable thrown = t;
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        int targetOffset = 60 - (ViewConfiguration.getScrollBarSize() >> 8);
                        char targetKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int targetLength = 7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        Object[] targetOut = new Object[1];
                        decodeChars(targetOffset, targetKey, targetLength, targetOut);
                        String target = (String) targetOut[0];
                        int replacementOffset = 67 - (KeyEvent.getMaxKeyCode() >> 16);
                        char replacementKey = (char) (26020 - (android.os.Process.myPid() >> 22));
                        int replacementLength = 3 - TextUtils.lastIndexOf("", '0', 0);
                        Object[] replacementOut = new Object[1];
                        decodeChars(replacementOffset, replacementKey, replacementLength, replacementOut);
                        String replacement = (String) replacementOut[0];
                        Object replaced;
                        try {
                            Object[] args = {target, replacement};
                            int base = 250 - TextUtils.indexOf("", '0');
                            int rotation = 5 - (ViewConfiguration.getScrollBarSize() >> 8);
                            char[] source = {};
                            int count = -16777209 - Color.rgb(0, 0, 0);
                            Object[] out = new Object[1];
                            decodeString(base, rotation, source, true, count, out);
                            replaced = String.class.getMethod((String) out[0], CharSequence.class, CharSequence.class)
                                    .invoke(trimmed, args);
                        } catch (Throwable t) {
                            Throwable thrown = t;
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        try {
                            Object[] args = {replaced};
                            directory = File.class.getDeclaredConstructor(String.class).newInstance(args);
                        } catch (Throwable t) {
                            Throwable thrown = t;
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        boolean found;
                        try {
                            int base = TextUtils.indexOf("", '0', 0) + 251;
                            int rotation = TextUtils.lastIndexOf("", '0', 0, 0) + 9;
                            char[] source = {};
                            int count = 8 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            Object[] out = new Object[1];
                            decodeString(base, rotation, source, false, count, out);
                            found = (Boolean) File.class.getMethod((String) out[0], null).invoke(directory, null);
                        } catch (Throwable t) {
                            Throwable thrown = t;
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        if (found) {
                            break locate;
                        }
                    } catch (Exception ignored) {
                    }
                    directory = Environment.getExternalStorageDirectory();
                }
                byte[] table = byteTable;
                byte nameSeed = table[9];
                byte nameLow = (byte) nameSeed;
                String[] candidates = new String[2];
                Object[] firstOut = new Object[1];
                decodeBytes((byte) (nameSeed + 1), nameLow, (byte) nameLow, firstOut);
                candidates[0] = (String) firstOut[0];
                byte secondSeed = (byte) table[9];
                byte secondLow = (byte) secondSeed;
                Object[] secondOut = new Object[1];
                decodeBytes(secondSeed, secondLow, (byte) secondLow, secondOut);
                candidates[1] = (String) secondOut[0];
                int[] versions = {-1623884701, 2027284973};
                byte labelSeed = (byte) table.length;
                byte labelLow = (byte) (labelSeed & 3);
                Object[] labelOut = new Object[1];
                decodeBytes(labelSeed, labelLow, (byte) labelLow, labelOut);
                String label = (String) labelOut[0];
                byte librarySeed = table[9];
                byte libraryLow = (byte) librarySeed;
                Object[] libraryOut = new Object[1];
                decodeBytes((byte) (librarySeed + 1), libraryLow, (byte) libraryLow, libraryOut);
                String libraryFile = candidates[Arrays.binarySearch(versions,
                        readLibraryVersion(UDEncryptUtil.class, label, (String) libraryOut[0]))];
                Object outputFile;
                try {
                    if (libraryFile == null) {
                        Object runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                        Object[] args = {libName};
                        int base = 250 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        int rotation = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7;
                        char[] source = {};
                        int count = ImageFormat.getBitsPerPixel(0) + 12;
                        Object[] out = new Object[1];
                        decodeString(base, rotation, source, false, count, out);
                        Runtime.class.getMethod((String) out[0], String.class).invoke(runtime, args);
                        return;
                    }
                    Object[] slashArgs = {47};
                    int base = ExpandableListView.getPackedPositionChild(0L) + 249;
                    int rotation = (KeyEvent.getMaxKeyCode() >> 16) + 5;
                    char[] source = {};
                    int count = 10 - TextUtils.indexOf("", '0');
                    Object[] out = new Object[1];
                    decodeString(base, rotation, source, false, count, out);
                    Object[] startArgs = {((Integer) String.class.getMethod((String) out[0], int.class).invoke(libraryFile, slashArgs))
                            .intValue() + 1};
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int nameBase = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 256;
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int nameShift = 4 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    char[] nameSource = {};
                    int nameLength = 8 - ImageFormat.getBitsPerPixel(0);
                    Object[] nameOut = new Object[1];
                    decodeString(nameBase, nameShift, nameSource, false, nameLength, nameOut);
                    Object[] fileArgs = {directory, String.class.getMethod((String) nameOut[0], int.class).invoke(libraryFile, startArgs)};
                    outputFile = File.class.getDeclaredConstructor(File.class, String.class).newInstance(fileArgs);
                } catch (Throwable t) {
                    error = t;
                    break load;
                }
                String path = UDEncryptUtil.class.getClassLoader().getResource(libraryFile).getPath();
                String entrySuffix = "!/" + libraryFile;
                String archivePath;
                try {
                    Object[] args = {entrySuffix};
                    int base = 248 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int rotation = TextUtils.getTrimmedLength("") + 5;
                    char[] source = {};
                    int count = 11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    Object[] out = new Object[1];
                    decodeString(base, rotation, source, false, count, out);
                    int suffixIndex = (Integer) String.class.getMethod((String) out[0], String.class).invoke(path, args);
                    Object[] rangeArgs = new Object[2];
                    rangeArgs[1] = suffixIndex;
                    rangeArgs[0] = 5;
                    int nameBase = 257 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    float minVolume = AudioTrack.getMinVolume();
                    int nameShift = 4 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    char[] nameSource = {};
                    int nameLength = 9 - View.MeasureSpec.getMode(0);
                    Object[] nameOut = new Object[1];
                    decodeString(nameBase, nameShift, nameSource, false, nameLength, nameOut);
                    archivePath = (String) String.class.getMethod((String) nameOut[0], int.class, int.class).invoke(path, rangeArgs);
                } catch (Throwable t) {
                    error = t;
                    break load;
                }
                ZipFile zipFile = new ZipFile(archivePath);
                InputStream inputStream = zipFile.getInputStream(zipFile.getEntry(libraryFile));
                InputStream buffered = new BufferedInputStream(inputStream);
                buffered.skip(5L);
                int wrapMode = 8 - TextUtils.indexOf("", "", 0);
                int wrapSeed = (ViewConfiguration.getFadingEdgeLength() >> 16) - 300874818;
                float pointLength = PointF.length(0.0F, 0.0F);
                InputStream decrypted = wrapDecryptStream(buffered, wrapMode, wrapSeed, null,
                        1 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                if (buffered != decrypted) {
                    OutputStream fileOut;
                    try {
                        Object[] args = {outputFile};
                        fileOut = (OutputStream) FileOutputStream.class.getDeclaredConstructor(File.class)
                                .newInstance(args);
                    } catch (Throwable t) {
                        error = t;
                        break load;
                    }
                    OutputStream bufferedOut = new BufferedOutputStream(fileOut);
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = decrypted.read(buffer);
                        if (read < 0) {
                            break;
                        }
                        bufferedOut.write(buffer, 0, read);
                    }
                    bufferedOut.flush();
                    try {
                        int base = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 238;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int rotation = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
                        char[] source = {};
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int count = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 4;
                        Object[] out = new Object[1];
                        decodeString(base, rotation, source, false, count, out);
                        Object descriptor = FileOutputStream.class.getMethod((String) out[0], null).invoke(fileOut, null);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int descriptorOffset = 82 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        char descriptorKey = (char) Color.red(0);
                        int descriptorLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 4;
                        Object[] descriptorOut = new Object[1];
                        decodeChars(descriptorOffset, descriptorKey, descriptorLength, descriptorOut);
                        FileDescriptor.class.getMethod((String) descriptorOut[0], null).invoke(descriptor, null);
                    } catch (Throwable t) {
                        error = t;
                        break load;
                    }
                    bufferedOut.close();
                    decrypted.close();
                    loaded: {
                        primary: {
                            Object runtime;
                            Exception loadError;
                            try {
                                runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                            } catch (Throwable t) {
                                try {
                                    Throwable thrown = t;
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                } catch (Exception ex) {
                                    loadError = ex;
                                    break primary;
                                }
                            }
                            Object filePath;
                            try {
                                int base = 249 - MotionEvent.axisFromString("");
                                int rotation = 11 - View.getDefaultSize(0, 0);
                                char[] source = {};
                                int count = 15 - View.MeasureSpec.getSize(0);
                                Object[] out = new Object[1];
                                decodeString(base, rotation, source, true, count, out);
                                filePath = File.class.getMethod((String) out[0], null).invoke(outputFile, null);
                            } catch (Throwable t) {
                                try {
                                    Throwable thrown = t;
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                } catch (Exception ex) {
                                    loadError = ex;
                                    break primary;
                                }
                            }
                            try {
                                ClassLoader classLoader = UDEncryptUtil.class.getClassLoader();
                                try {
                                    Object[] args = {filePath, classLoader};
                                    int base = 251 - ExpandableListView.getPackedPositionType(0L);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int rotation = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 3;
                                    char[] source = {};
                                    int count = TextUtils.lastIndexOf("", '0') + 5;
                                    Object[] out = new Object[1];
                                    decodeString(base, rotation, source, false, count, out);
                                    Method declaredMethod = Runtime.class
                                            .getDeclaredMethod((String) out[0], String.class, ClassLoader.class);
                                    declaredMethod.setAccessible(true);
                                    declaredMethod.invoke(runtime, args);
                                    break loaded;
                                } catch (Throwable t) {
                                    Throwable thrown = t;
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                            } catch (Exception ex) {
                                loadError = ex;
                            }
                        }
                        try {
                            if (Build.VERSION.SDK_INT <= 27) {
                                Object runtime;
                                try {
                                    runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                                } catch (Throwable t) {
                                    Throwable thrown = t;
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                Object filePath;
                                try {
                                    float minVolume = AudioTrack.getMinVolume();
                                    int base = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 250;
                                    int rotation = View.getDefaultSize(0, 0) + 11;
                                    char[] source = {};
                                    int count = -16777201 - Color.rgb(0, 0, 0);
                                    Object[] out = new Object[1];
                                    decodeString(base, rotation, source, true, count, out);
                                    filePath = File.class.getMethod((String) out[0], null).invoke(outputFile, null);
                                } catch (Throwable t) {
                                    Throwable thrown = t;
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                ClassLoader classLoader = UDEncryptUtil.class.getClassLoader();
                                try {
                                    Object[] args = {filePath, classLoader};
                                    int base = ExpandableListView.getPackedPositionType(0L) + 246;
                                    int rotation = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    char[] source = {};
                                    int count = 6 - View.MeasureSpec.getSize(0);
                                    Object[] out = new Object[1];
                                    decodeString(base, rotation, source, true, count, out);
                                    Method declaredMethod = Runtime.class
                                            .getDeclaredMethod((String) out[0], String.class, ClassLoader.class);
                                    declaredMethod.setAccessible(true);
                                    declaredMethod.invoke(runtime, args);
                                    break loaded;
                                } catch (Throwable t) {
                                    Throwable thrown = t;
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                            }
                        } catch (NoSuchMethodException ex) {
                            try {
                            } catch (Throwable t) {
                                error = t;
                                break load;
                            }
                        }
                        Object runtime;
                        Object filePath;
                        try {
                            runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                            int base = (android.os.Process.myPid() >> 22) + 250;
                            int rotation = TextUtils.indexOf("", '0', 0) + 12;
                            char[] source = {};
                            int count = 15 - (android.os.Process.myPid() >> 22);
                            Object[] out = new Object[1];
                            decodeString(base, rotation, source, true, count, out);
                            filePath = File.class.getMethod((String) out[0], null).invoke(outputFile, null);
                        } catch (Throwable t) {
                            error = t;
                            break load;
                        }
                        ClassLoader classLoader = UDEncryptUtil.class.getClassLoader();
                        synchronized (runtime) {
                            String loadFailure;
                            try {
                                Object[] args = {filePath, classLoader};
                                int offset = (android.os.Process.myPid() >> 22) + 71;
                                char key = (char) TextUtils.indexOf("", "");
                                int length = 10 - KeyEvent.keyCodeFromString("");
                                Object[] out = new Object[1];
                                decodeChars(offset, key, length, out);
                                Method declaredMethod = Runtime.class
                                        .getDeclaredMethod((String) out[0], String.class, ClassLoader.class);
                                declaredMethod.setAccessible(true);
                                loadFailure = (String) declaredMethod.invoke(runtime, args);
                            } catch (Throwable t) {
                                Throwable thrown = t;
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            if (loadFailure != null) {
                                throw new UnsatisfiedLinkError(loadFailure);
                            }
                        }
                    }
                    try {
                        int offset = 85 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char key = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 45529);
                        int length = 6 - TextUtils.getOffsetBefore("", 0);
                        Object[] out = new Object[1];
                        decodeChars(offset, key, length, out);
                        ((Boolean) File.class.getMethod((String) out[0], null).invoke(outputFile, null)).booleanValue();
                        return;
                    } catch (Throwable t) {
                        Throwable thrown = t;
                        try {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        } catch (Exception ex) {
                            return;
                        }
                    }
                }
                decrypted.close();
                direct: {
                    Object runtime;
                    Exception loadError;
                    try {
                        runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                    } catch (Throwable t) {
                        try {
                            Throwable thrown = t;
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        } catch (Exception ex) {
                            loadError = ex;
                            break direct;
                        }
                    }
                    try {
                        ClassLoader classLoader = UDEncryptUtil.class.getClassLoader();
                        try {
                            Object[] args = {libraryFile, classLoader};
                            int base = 251 - KeyEvent.keyCodeFromString("");
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int rotation = 4 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            char[] source = {};
                            int count = 3 - TextUtils.indexOf("", '0', 0);
                            Object[] out = new Object[1];
                            decodeString(base, rotation, source, false, count, out);
                            Method declaredMethod = Runtime.class
                                    .getDeclaredMethod((String) out[0], String.class, ClassLoader.class);
                            declaredMethod.setAccessible(true);
                            declaredMethod.invoke(runtime, args);
                            return;
                        } catch (Throwable t) {
                            Throwable thrown = t;
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    } catch (Exception ex) {
                        loadError = ex;
                    }
                }
                try {
                    if (Build.VERSION.SDK_INT <= 27) {
                        Object runtime;
                        try {
                            runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                        } catch (Throwable t) {
                            Throwable thrown = t;
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        ClassLoader classLoader = UDEncryptUtil.class.getClassLoader();
                        try {
                            Object[] args = {libraryFile, classLoader};
                            int base = 246 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            int rotation = 1 - View.resolveSize(0, 0);
                            char[] source = {};
                            int count = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
                            Object[] out = new Object[1];
                            decodeString(base, rotation, source, true, count, out);
                            Method declaredMethod = Runtime.class
                                    .getDeclaredMethod((String) out[0], String.class, ClassLoader.class);
                            declaredMethod.setAccessible(true);
                            declaredMethod.invoke(runtime, args);
                            return;
                        } catch (Throwable t) {
                            Throwable thrown = t;
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                } catch (NoSuchMethodException ex) {
                    try {
                    } catch (Throwable t) {
                        error = t;
                        break load;
                    }
                }
                Object runtime;
                try {
                    runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                } catch (Throwable t) {
                    error = t;
                    break load;
                }
                ClassLoader classLoader = UDEncryptUtil.class.getClassLoader();
                synchronized (runtime) {
                    String loadFailure;
                    try {
                        Object[] args = {libraryFile, classLoader};
                        int offset = 71 - (ViewConfiguration.getEdgeSlop() >> 16);
                        char key = (char) (android.os.Process.getGidForName("") + 1);
                        float distance = PointF.length(0.0F, 0.0F);
                        int length = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 10;
                        Object[] out = new Object[1];
                        decodeChars(offset, key, length, out);
                        Method declaredMethod = Runtime.class
                                .getDeclaredMethod((String) out[0], String.class, ClassLoader.class);
                        declaredMethod.setAccessible(true);
                        loadFailure = (String) declaredMethod.invoke(runtime, args);
                    } catch (Throwable t) {
                        Throwable thrown = t;
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    if (loadFailure != null) {
                        throw new UnsatisfiedLinkError(loadFailure);
                    }
                }
                return;
            }
            Throwable failure = error;
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void setP(Object context, String key, String value) {
        synchronized (UDEncryptUtil.class) {
            if (context == null || key == null || value == null) {
                return;
            }
            b(context, key, value);
        }
    }

    public static String genSignature(Context context, String appKey, String appSecret, String serverUrl, boolean useHttp) {
        return a(context, appKey, appSecret, serverUrl, useHttp ? "1" : "0");
    }

    public static void checkEmulator() {
        String str = "fingerprint:" + Build.FINGERPRINT + "; manufacturer:" + Build.MANUFACTURER + "; brand:" + Build.BRAND + "; device:" + Build.DEVICE + "; model:" + Build.MODEL + "; product:" + Build.PRODUCT;
        try {
            FoundationSdk.getSettings().log("UDEncryptUtil", "IsEmulator -> %s", str);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static String replaceFirstMatch(String regex, String input, String replacement) {
        return input.replaceFirst(regex, replacement);
    }

    public static String hmacSha1(String data, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "HmacSHA1");
            Mac instance = Mac.getInstance("HmacSHA1");
            instance.init(secretKeySpec);
            return UdEncryptHelper.toHex(instance.doFinal(data.getBytes()), false);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        } catch (InvalidKeyException e2) {
            e2.printStackTrace();
            return "";
        }
    }

    public static String buildSortedQuery(HashMap<String, String> query, String target) {
        for (String pair : target.split("&")) {
            if (pair.indexOf("=") < 0) {
                continue;
            }
            String name = pair.substring(0, pair.indexOf("="));
            String value = pair.substring(pair.indexOf("=") + 1);
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                query.put(name, value);
            }
        }
        ArrayList<String> keys = new ArrayList<>(query.keySet());
        Collections.sort(keys);
        StringBuffer stringBuffer = new StringBuffer();
        for (String key : keys) {
            stringBuffer.append(key).append("=").append(query.get(key)).append("&");
        }
        return stringBuffer.length() == 0 ? "" : stringBuffer.substring(0, stringBuffer.length() - 1);
    }

    public static String hexDigest(String hex) {
        try {
            MessageDigest instance = MessageDigest.getInstance("");
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int base = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 214;
            int rotation = (android.os.Process.myPid() >> 22) + 3;
            char[] source = {};
            int count = (ViewConfiguration.getJumpTapTimeout() >> 16) + 5;
            Object[] out = new Object[1];
            decodeString(base, rotation, source, false, count, out);
            instance.update(hex.getBytes((String) out[0]));
            byte[] digest = instance.digest();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                if (Integer.toHexString(digest[i] & 255).length() == 1) {
                    stringBuffer.append("0").append(Integer.toHexString(digest[i] & 255));
                } else {
                    stringBuffer.append(Integer.toHexString(digest[i] & 255));
                }
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static native String c(String data, String key);

    public static String decryptOrEmpty(String data, String key) {
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(key)) {
            return "";
        }
        byte[] hmacSha256 = UdEncryptHelper.hmacSha256(data, key);
        if (hmacSha256 == null) {
            return "";
        }
        String base64Encode = UdEncryptHelper.base64Encode(hmacSha256);
        if (!TextUtils.isEmpty(base64Encode)) {
            return base64Encode;
        }
        return "";
    }

    public static native String a(Object context, String appKey, String appSecret, String serverUrl, String options);

    public static native void b(Object context, String key, String value);

    public static String encodeUrlValue(String data, String key) {
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(key)) {
            return "";
        }
        byte[] hmacSha256 = UdEncryptHelper.hmacSha256(data, key);
        if (hmacSha256 == null) {
            return "";
        }
        String base64Encode = UdEncryptHelper.base64Encode(hmacSha256);
        if (TextUtils.isEmpty(base64Encode)) {
            return "";
        }
        try {
            int base = 215 - TextUtils.indexOf("", "", 0);
            int rotation = (ViewConfiguration.getFadingEdgeLength() >> 16) + 3;
            char[] source = {};
            int count = MotionEvent.axisFromString("") + 6;
            Object[] out = new Object[1];
            decodeString(base, rotation, source, false, count, out);
            return URLEncoder.encode(base64Encode, (String) out[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Builds a name from emptyTable, used for reflective method lookups.
    private static String decodeName(short seed, byte start, byte size) {
        int value = start + 100;
        int length = 1 - size * 2;
        byte[] table = emptyTable;
        int index = 4 - seed * 3;
        byte[] result = new byte[length];
        int position;
        if (table == null) {
            int previous = index;
            index++;
            value = length + previous;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                return new String(result, 0);
            }
            byte delta = table[index];
            index++;
            value += delta;
            position = next;
        }
    }

    // Reads a 32-bit value from the header of the library file the owner's class loader resolves.
    private static int readLibraryVersion(Class owner, String label, String libraryName) {
        try {
            int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 91;
            float complexToFloat = TypedValue.complexToFloat(0);
            char key = (char) (28040 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
            float minVolume = AudioTrack.getMinVolume();
            int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11;
            Object[] out = new Object[1];
            decodeChars(offset, key, length, out);
            Method declaredMethod = ClassLoader.class.getDeclaredMethod((String) out[0], String.class);
            declaredMethod.setAccessible(true);
            String libraryPath = (String) declaredMethod.invoke(owner.getClassLoader(), libraryName);
            if (libraryPath != null) {
                InputStream stream = null;
                int high;
                int low;
                try {
                    if (libraryPath.contains("!")) {
                        int lastIndexOf = libraryPath.lastIndexOf(33);
                        String archive = libraryPath.substring(0, lastIndexOf);
                        String entry = libraryPath.substring(lastIndexOf + 1);
                        int prefixOffset = TextUtils.indexOf("", "", 0, 0) + 153;
                        char prefixKey = (char) (29026 - TextUtils.indexOf("", '0'));
                        float volume = AudioTrack.getMinVolume();
                        int prefixLength = 1 - (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1);
                        Object[] prefixOut = new Object[1];
                        decodeChars(prefixOffset, prefixKey, prefixLength, prefixOut);
                        String entryName = entry.startsWith((String) prefixOut[0]) ? entry.substring(1) : entry;
                        ZipFile file = new ZipFile(archive);
                        stream = file.getInputStream(file.getEntry(entryName));
                    } else {
                        stream = new FileInputStream(libraryPath);
                    }
                    stream.skip(4L);
                    int wordSize;
                    if (stream.read() == 1) {
                        wordSize = 4;
                    } else {
                        wordSize = 8;
                    }
                    stream.skip(wordSize + 19 + wordSize + wordSize + 16);
                    high = stream.read() << 24 | stream.read() << 16 | stream.read() << 8;
                    low = stream.read();
                } catch (Throwable e) {
                    if (stream != null) {
                        stream.close();
                    }
                    throw e;
                }
                int version = high | low;
                if (stream != null) {
                    stream.close();
                }
                return version;
            }
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int messageOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 101;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char messageKey = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 59463);
            long uptimeMillis = SystemClock.uptimeMillis();
            int messageLength = 52 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            Object[] messageOut = new Object[1];
            decodeChars(messageOffset, messageKey, messageLength, messageOut);
            String message = (String) messageOut[0] + label;
            throw new IllegalArgumentException(message);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Shifts the source characters by base, optionally rotates and reverses them, and stores the result in out[0].
    private static void decodeString(int base, int rotation, char[] source, boolean reverse, int count, Object[] out) {
        try {
            CharCursor cursor = new CharCursor();
            char[] chars = new char[count];
            cursor.index = 0;
            Throwable error;
            decode: while (true) {
                if (cursor.index >= count) {
                    if (rotation > 0) {
                        cursor.shift = rotation;
                        char[] copy = new char[count];
                        System.arraycopy(chars, 0, copy, 0, count);
                        System.arraycopy(copy, 0, chars, count - cursor.shift, cursor.shift);
                        System.arraycopy(copy, cursor.shift, chars, 0, count - cursor.shift);
                    }
                    if (reverse) {
                        char[] reversed = new char[count];
                        cursor.index = 0;
                        while (cursor.index < count) {
                            reversed[cursor.index] = chars[count - cursor.index - 1];
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methodCache.get(-1817233185);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (TextUtils.getOffsetAfter("", 0) + 35622),
                                            View.MeasureSpec.getMode(0) + 5,
                                            135 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                    byte zero = (byte) 0;
                                    method = type.getMethod(decodeName(zero, (byte) (zero | 0x13), zero), Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1817233185, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                        }
                        chars = reversed;
                    }
                    out[0] = new String(chars);
                    return;
                }
                cursor.current = source[cursor.index];
                chars[cursor.index] = (char) (base + cursor.current);
                int position = cursor.index;
                char value = chars[position];
                int key = intKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) value;
                    Object method = ReflectionCache.methodCache.get(1221436444);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (MotionEvent.axisFromString("") + 1),
                                TextUtils.indexOf("", "") + 5, Color.argb(0, 0, 0, 0) + 95);
                        byte zero = (byte) 0;
                        method = type.getMethod(decodeName(zero, (byte) (zero | 0x11), zero), int.class, int.class);
                        ReflectionCache.methodCache.put(1221436444, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                chars[position] = charValue;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methodCache.get(-1817233185);
                    if (method == null) {
                        char classKey = (char) (35621 - (byte) KeyEvent.getModifierMetaStateMask());
                        float minVolume = AudioTrack.getMinVolume();
                        Class type = (Class) ReflectionCache.loadClass(classKey, 5 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                135 - Gravity.getAbsoluteGravity(0, 0));
                        byte zero = (byte) 0;
                        method = type.getMethod(decodeName(zero, (byte) (zero | 0x13), zero), Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1817233185, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Builds a string from byteTable2 and stores it in out[0].
    private static void decodeTableString(byte seed, int offset, byte size, Object[] out) {
        byte[] table = byteTable2;
        int value = 102 - seed * 4;
        int length = size * 3;
        int index = 4 - offset * 3;
        byte[] result = new byte[length + 11];
        int last = length + 10;
        int position;
        if (table == null) {
            int previous = index;
            position = 0;
            index++;
            value = value + previous + 2;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            byte delta = table[index];
            index++;
            value = value + delta + 2;
        }
    }

    // Builds a string from byteTable and stores it in out[0].
    private static void decodeBytes(byte seed, byte start, int size, Object[] out) {
        int index = 12 - start * 9;
        int length = size * 9 + 1;
        int value = 100 - seed * 2;
        byte[] table = byteTable;
        byte[] result = new byte[length];
        int position;
        if (table == null) {
            value = index + -value + 15;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value = value + -table[index] + 15;
            position = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
