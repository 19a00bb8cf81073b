package com.ellenia.wp.sslpinning;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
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
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipFile;

import app.driver.CharDecodeState;
import app.driver.DecryptInputStream;
import app.driver.PairDecodeState;
import app.driver.ReflectionCache;

/**
 * SSL Pinning 的 JNI 桥接：加载 native 库，并把调用转发到 Native 层。
 */
public class SSL {

    /**
     * 回调接口，接收待加载的 native 库名
     */
    public interface StringCallback {
        void accept(String libraryName);
    }

    private static boolean useCharIndices;
    private static boolean useByteIndices;
    private static char pairKey;
    private static long streamSeed;
    private static char[] indexTable;
    private static char[] pairTable;
    private static int indexShift;
    private static SSL sInstance;
    private static final byte[] reflectNameBytes = {};
    private static final int reflectNameKey;
    private static final byte[] nameBytes;
    private static final int nameKey;
    private static final byte[] loaderNameBytes;
    private static final int loaderNameKey;
    private static final AtomicBoolean sLoaded;

    static {
        reflectNameKey = 207;
        nameBytes = new byte[]{};
        nameKey = 74;
        loaderNameBytes = new byte[]{};
        loaderNameKey = 237;
        initTables();
        initSeed();
        sLoaded = new AtomicBoolean();
    }

    /**
     * 私有构造函数，禁止外部实例化
     */
    private SSL() {}

    /**
     * 只执行一次：callback 为空时自行加载 native 库，否则把库名交给 callback；随后创建单例
     */
    public static void initialize(StringCallback callback) {
        AtomicBoolean loaded = sLoaded;
        if (loaded.get()) {
            return;
        }
        if (callback == null) {
            byte[] data = nameBytes;
            byte start = data[13];
            byte end = (byte) -data[7];
            Object[] out = new Object[1];
            decodeName(start, start, end, out);
            loadNativeLibrary((String) out[0]);
        } else {
            byte[] data = nameBytes;
            byte start = data[13];
            byte end = (byte) -data[7];
            Object[] out = new Object[1];
            decodeName(start, start, end, out);
            callback.accept((String) out[0]);
        }
        if (sInstance == null) {
            synchronized (SSL.class) {
                if (sInstance == null) {
                    sInstance = new SSL();
                }
            }
        }
        loaded.set(true);
    }

    /**
     * 通过 JNI 获取 SslSocketFactory
     */
    public static Object createSslSocketFactory(boolean isDebug, String gwKey, byte[] certData, byte[] pinSpki) {
        return sInstance.getSslSocketFactoryFromJNI(isDebug, gwKey, certData, pinSpki);
    }

    /**
     * 通过 JNI 获取 CertificatePinner
     */
    public static Object createCertificatePinner(boolean isDebug, Object[] certData, Object[] listenerWrapper) {
        return sInstance.getCertificatePinnerFromJNI(isDebug, certData, listenerWrapper);
    }

    private static InputStream wrapDecryptingStream(InputStream rawStream, int bufferSize, int layerIndex, byte[] role, int id) throws IOException {
        int[] key = new int[2];
        long initValue = streamSeed;
        key[0] = (int) (initValue >>> 32) ^ layerIndex;
        key[1] = layerIndex ^ (int) initValue;
        return new DecryptInputStream(rawStream, key, role, bufferSize, bufferSize <= 6, id);
    }

    private static void decodeIndexed(int offset, int[] intIndices, byte[] byteIndices, char[] charIndices, Object[] out) {
        try {
            CharDecodeState state = new CharDecodeState();
            char[] table = indexTable;
            Throwable failure;
            failed: {
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        char source = table[index];
                        char value;
                        try {
                            Object[] args = {(int) source};
                            Object method = ReflectionCache.methodCache.get(303706686);
                            if (method == null) {
                                Class holder = (Class) ReflectionCache.resolveClass((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                        (KeyEvent.getMaxKeyCode() >> 16) + 5, 90 - KeyEvent.normalizeMetaState(0));
                                byte seed = 0;
                                method = holder.getMethod(decodeReflectName(seed, seed, seed), int.class);
                                ReflectionCache.methodCache.put(303706686, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        mapped[index] = value;
                    }
                    table = mapped;
                }
                int shift = indexShift;
                int delta;
                try {
                    Object[] args = {shift};
                    Object method = ReflectionCache.methodCache.get(-297445903);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 8380),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5,
                                14 - TextUtils.lastIndexOf("", '0'))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(-297445903, method);
                    }
                    delta = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                if (useByteIndices) {
                    state.length = byteIndices.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        result[state.index] = (char) (table[byteIndices[state.length - 1 - state.index] + offset] - delta);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-637941636);
                            if (method == null) {
                                char first = (char) TextUtils.getCapsMode("", 0, 0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class holder = (Class) ReflectionCache.resolveClass(first,
                                        6 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        TextUtils.getCapsMode("", 0, 0) + 180);
                                byte seed = 0;
                                method = holder.getMethod(decodeReflectName(seed, seed, (byte) (seed + 5)), Object.class, Object.class);
                                ReflectionCache.methodCache.put(-637941636, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                if (useCharIndices) {
                    state.length = charIndices.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        result[state.index] = (char) (table[charIndices[state.length - 1 - state.index] - offset] - delta);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-637941636);
                            if (method == null) {
                                Class holder = (Class) ReflectionCache.resolveClass((char) View.getDefaultSize(0, 0),
                                        5 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                        180 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                byte seed = 0;
                                method = holder.getMethod(decodeReflectName(seed, seed, (byte) (seed + 5)), Object.class, Object.class);
                                ReflectionCache.methodCache.put(-637941636, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                state.length = intIndices.length;
                char[] result = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    result[state.index] = (char) (table[intIndices[state.length - 1 - state.index] - offset] - delta);
                    state.index++;
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void decodePairs(char[] input, int length, byte shift, Object[] out) {
        try {
            PairDecodeState state = new PairDecodeState();
            char[] table = pairTable;
            Integer mapKey = -38681277;
            Throwable failure;
            failed: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char source = table[index];
                        char value;
                        try {
                            Object[] args = {(int) source};
                            Object method = ReflectionCache.methodCache.get(mapKey);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class holder = (Class) ReflectionCache.resolveClass((char) ((zoomControlsTimeout < 0L ? -1
                                        : zoomControlsTimeout == 0L ? 0 : 1) + 27910),
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 5,
                                        50 - (KeyEvent.getMaxKeyCode() >> 16));
                                byte seed = 0;
                                method = holder.getMethod(decodeReflectName(seed, seed, (byte) (seed | 0x27)), int.class);
                                ReflectionCache.methodCache.put(mapKey, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        mapped[index] = value;
                    }
                    table = mapped;
                }
                char rawKey = pairKey;
                char key;
                try {
                    Object[] args = {(int) rawKey};
                    Object method = ReflectionCache.methodCache.get(mapKey);
                    if (method == null) {
                        Class holder = (Class) ReflectionCache.resolveClass((char) (27910 - ImageFormat.getBitsPerPixel(0)),
                                ExpandableListView.getPackedPositionType(0L) + 5, 50 - KeyEvent.getDeadChar(0, 0));
                        byte seed = 0;
                        method = holder.getMethod(decodeReflectName(seed, seed, (byte) (seed | 0x27)), int.class);
                        ReflectionCache.methodCache.put(mapKey, method);
                    }
                    key = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                char[] result = new char[length];
                int pairedLength;
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    result[pairedLength] = (char) (input[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    state.index = 0;
                    while (state.index < pairedLength) {
                        state.first = input[state.index];
                        state.second = input[state.index + 1];
                        if (state.first == state.second) {
                            result[state.index] = (char) (state.first - shift);
                            result[state.index + 1] = (char) (state.second - shift);
                        } else {
                            int probe;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) key;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) key;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) key;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) key;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(1043470969);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.resolveClass((char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 20284),
                                            Color.alpha(0) + 5, 224 - MotionEvent.axisFromString("")))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(1043470969, method);
                                }
                                probe = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            if (probe == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) key;
                                    args[8] = state;
                                    args[7] = (int) key;
                                    args[6] = (int) key;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) key;
                                    args[2] = (int) key;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(2097219812);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.resolveClass((char) (21340 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                                TextUtils.getOffsetBefore("", 0) + 5,
                                                25 - Drawable.resolveOpacity(0, 0)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(2097219812, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                int secondIndex = state.secondRow * key + state.secondColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + key - 1) % key;
                                state.secondColumn = (state.secondColumn + key - 1) % key;
                                int firstIndex = state.firstRow * key + state.firstColumn;
                                int secondIndex = state.secondRow * key + state.secondColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * key + state.secondColumn;
                                int secondIndex = state.secondRow * key + state.firstColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                for (int index = 0; index < length; index++) {
                    result[index] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void decodeLoaderName(short start, byte lengthKey, short seed, Object[] out) {
        int lengthOffset = lengthKey * 3;
        byte[] data = loaderNameBytes;
        int position = 4 - start * 3;
        int value = 102 - seed * 3;
        byte[] result = new byte[11 - lengthOffset];
        int last = 10 - lengthOffset;
        int index = 0;
        done: {
            int step;
            if (data == null) {
                step = position;
                value = last;
            } else {
                result[index] = (byte) value;
                if (index == last) {
                    break done;
                }
                step = data[position];
                index++;
            }
            while (true) {
                position++;
                value = value + -step + 2;
                result[index] = (byte) value;
                if (index == last) {
                    break;
                }
                step = data[position];
                index++;
            }
        }
        out[0] = new String(result, 0);
    }

    /**
     * 确定输出目录，从 APK 中取出库文件解密写出后通过 Runtime 加载
     */
    private static void loadNativeLibrary(String libraryName) {
        try {
            char[] runtimeChars = {};
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int runtimeLength = 9 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            byte runtimeShift = (byte) (126 - TextUtils.indexOf("", "", 0, 0));
            Object[] runtimeOut = new Object[1];
            decodePairs(runtimeChars, runtimeLength, runtimeShift, runtimeOut);
            String runtimeAccessor = (String) runtimeOut[0];
            int dirOffset = TextUtils.getOffsetBefore("", 0) + 127;
            byte[] dirIndices = {};
            Object[] dirOut = new Object[1];
            decodeIndexed(dirOffset, null, dirIndices, null, dirOut);
            String primaryDirPath = (String) dirOut[0];
            Throwable failure;
            failed: {
                Object libraryDir;
                dirFound: {
                    try {
                        Object[] args = {primaryDirPath};
                        libraryDir = File.class.getDeclaredConstructor(String.class).newInstance(args);
                        char[] checkChars = {};
                        int checkLength = AndroidCharacter.getMirror('0') - 40;
                        byte checkShift = (byte) (ImageFormat.getBitsPerPixel(0) + 114);
                        Object[] checkOut = new Object[1];
                        decodePairs(checkChars, checkLength, checkShift, checkOut);
                        if ((Boolean) File.class.getMethod((String) checkOut[0], null).invoke(libraryDir, null)) {
                            break dirFound;
                        }
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int propertyOffset = 127 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    byte[] propertyIndices = {};
                    Object[] propertyOut = new Object[1];
                    decodeIndexed(propertyOffset, null, propertyIndices, null, propertyOut);
                    String propertyKey = (String) propertyOut[0];
                    String property = System.getProperty(propertyKey, propertyKey);
                    try {
                        Object[] args = {property};
                        libraryDir = File.class.getDeclaredConstructor(String.class).newInstance(args);
                        char[] checkChars = {};
                        int checkLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 8;
                        byte checkShift = (byte) (113 - ExpandableListView.getPackedPositionGroup(0L));
                        Object[] checkOut = new Object[1];
                        decodePairs(checkChars, checkLength, checkShift, checkOut);
                        if ((Boolean) File.class.getMethod((String) checkOut[0], null).invoke(libraryDir, null)) {
                            break dirFound;
                        }
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    try {
                        ClassLoader classLoader = SSL.class.getClassLoader();
                        byte[] data = nameBytes;
                        byte start = data[6];
                        byte end = data[13];
                        Object[] nameOut = new Object[1];
                        decodeName(start, start, end, nameOut);
                        String resourceName = (String) nameOut[0];
                        Object resourcePath;
                        try {
                            Object[] args = {resourceName};
                            byte loaderSeed = (byte) (loaderNameBytes[4] + 1);
                            Object[] loaderOut = new Object[1];
                            decodeLoaderName(loaderSeed, loaderSeed, loaderSeed, loaderOut);
                            Method declaredMethod = ClassLoader.class.getDeclaredMethod((String) loaderOut[0], String.class);
                            declaredMethod.setAccessible(true);
                            resourcePath = declaredMethod.invoke(classLoader, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int lookupOffset = TextUtils.indexOf("", '0', 0) + 128;
                        byte[] lookupIndices = {};
                        Object[] lookupOut = new Object[1];
                        decodeIndexed(lookupOffset, null, lookupIndices, null, lookupOut);
                        String lookupText = (String) lookupOut[0];
                        int position;
                        int previous;
                        try {
                            Object[] args = {lookupText};
                            char[] methodChars = {};
                            int methodLength = 6 - ExpandableListView.getPackedPositionChild(0L);
                            byte methodShift = (byte) (21 - ExpandableListView.getPackedPositionGroup(0L));
                            Object[] methodOut = new Object[1];
                            decodePairs(methodChars, methodLength, methodShift, methodOut);
                            position = (Integer) String.class.getMethod((String) methodOut[0], String.class).invoke(resourcePath, args);
                            previous = position - 2;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int cutIndex;
                        try {
                            Object[] args = {previous};
                            int methodOffset = (byte) KeyEvent.getModifierMetaStateMask() + 128;
                            byte[] methodIndices = {};
                            Object[] methodOut = new Object[1];
                            decodeIndexed(methodOffset, null, methodIndices, null, methodOut);
                            cutIndex = ((Character) String.class.getMethod((String) methodOut[0], int.class).invoke(resourcePath, args))
                                    .charValue() == '-' ? previous : position;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Object trimmedPath;
                        try {
                            Object[] args = new Object[2];
                            args[1] = cutIndex;
                            args[0] = 0;
                            int methodOffset = 127 - TextUtils.getCapsMode("", 0, 0);
                            byte[] methodIndices = {};
                            Object[] methodOut = new Object[1];
                            decodeIndexed(methodOffset, null, methodIndices, null, methodOut);
                            trimmedPath = String.class.getMethod((String) methodOut[0], int.class, int.class).invoke(resourcePath, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        char[] firstChars = {};
                        int firstLength = 7 - TextUtils.getOffsetAfter("", 0);
                        byte firstShift = (byte) ((android.os.Process.myPid() >> 22) + 7);
                        Object[] firstOut = new Object[1];
                        decodePairs(firstChars, firstLength, firstShift, firstOut);
                        String firstText = (String) firstOut[0];
                        int secondOffset = (byte) KeyEvent.getModifierMetaStateMask() + 128;
                        byte[] secondIndices = {};
                        Object[] secondOut = new Object[1];
                        decodeIndexed(secondOffset, null, secondIndices, null, secondOut);
                        String secondText = (String) secondOut[0];
                        Object replacedPath;
                        try {
                            Object[] args = {firstText, secondText};
                            char[] methodChars = {};
                            int methodLength = Color.argb(0, 0, 0, 0) + 7;
                            byte methodShift = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 124);
                            Object[] methodOut = new Object[1];
                            decodePairs(methodChars, methodLength, methodShift, methodOut);
                            replacedPath = String.class.getMethod((String) methodOut[0], CharSequence.class, CharSequence.class)
                                    .invoke(trimmedPath, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            Object[] args = {replacedPath};
                            libraryDir = File.class.getDeclaredConstructor(String.class).newInstance(args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        boolean found;
                        try {
                            char[] methodChars = {};
                            int methodLength = (ViewConfiguration.getScrollBarSize() >> 8) + 8;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            byte methodShift = (byte) (114 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            Object[] methodOut = new Object[1];
                            decodePairs(methodChars, methodLength, methodShift, methodOut);
                            found = (Boolean) File.class.getMethod((String) methodOut[0], null).invoke(libraryDir, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (found) {
                            break dirFound;
                        }
                    } catch (Exception e) {}
                    libraryDir = new File(System.getProperty("java.io.tmpdir"));
                }
                byte[] data = nameBytes;
                byte firstStart = data[6];
                byte firstEnd = (byte) -data[5];
                String[] libraryNames = new String[2];
                Object[] firstNameOut = new Object[1];
                decodeName(firstStart, firstStart, firstEnd, firstNameOut);
                libraryNames[0] = (String) firstNameOut[0];
                byte secondStart = data[6];
                Object[] secondNameOut = new Object[1];
                decodeName(secondStart, secondStart, secondStart, secondNameOut);
                libraryNames[1] = (String) secondNameOut[0];
                int[] headerMarkers = {-1623884701, 2027284973};
                byte probeStart = data[13];
                byte probeEnd = (byte) -data[7];
                Object[] probeOut = new Object[1];
                decodeName(probeStart, probeStart, probeEnd, probeOut);
                String probeName = (String) probeOut[0];
                byte lookupStart = data[6];
                byte lookupEnd = data[13];
                Object[] lookupNameOut = new Object[1];
                decodeName(lookupStart, lookupStart, lookupEnd, lookupNameOut);
                String entryName = libraryNames[Arrays.binarySearch(headerMarkers, readLibraryHeader(SSL.class, probeName, (String) lookupNameOut[0]))];
                Object targetFile;
                try {
                    if (entryName == null) {
                        Object runtime = Runtime.class.getMethod(runtimeAccessor, null).invoke(null, null);
                        Object[] args = {libraryName};
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int methodOffset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127;
                        byte[] methodIndices = {};
                        Object[] methodOut = new Object[1];
                        decodeIndexed(methodOffset, null, methodIndices, null, methodOut);
                        Runtime.class.getMethod((String) methodOut[0], String.class).invoke(runtime, args);
                        return;
                    }
                    Object[] indexArgs = {47};
                    int indexOffset = 126 - ImageFormat.getBitsPerPixel(0);
                    byte[] indexIndices = {};
                    Object[] indexOut = new Object[1];
                    decodeIndexed(indexOffset, null, indexIndices, null, indexOut);
                    Object[] nameArgs = {((Integer) String.class.getMethod((String) indexOut[0], int.class).invoke(entryName, indexArgs))
                            .intValue() + 1};
                    int nameOffset = Gravity.getAbsoluteGravity(0, 0) + 127;
                    byte[] nameIndices = {};
                    Object[] nameOut = new Object[1];
                    decodeIndexed(nameOffset, null, nameIndices, null, nameOut);
                    Object[] fileArgs = {libraryDir, String.class.getMethod((String) nameOut[0], int.class).invoke(entryName, nameArgs)};
                    targetFile = File.class.getDeclaredConstructor(File.class, String.class).newInstance(fileArgs);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                String path = SSL.class.getClassLoader().getResource(entryName).getPath();
                String entrySuffix = "!/" + entryName;
                String archivePath;
                try {
                    Object[] args = {entrySuffix};
                    int methodOffset = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    byte[] methodIndices = {};
                    Object[] methodOut = new Object[1];
                    decodeIndexed(methodOffset, null, methodIndices, null, methodOut);
                    int suffixIndex = (Integer) String.class.getMethod((String) methodOut[0], String.class).invoke(path, args);
                    Object[] rangeArgs = new Object[2];
                    rangeArgs[1] = suffixIndex;
                    rangeArgs[0] = 5;
                    int rangeOffset = Color.rgb(0, 0, 0) + 16777343;
                    byte[] rangeIndices = {};
                    Object[] rangeOut = new Object[1];
                    decodeIndexed(rangeOffset, null, rangeIndices, null, rangeOut);
                    archivePath = (String) String.class.getMethod((String) rangeOut[0], int.class, int.class).invoke(path, rangeArgs);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                ZipFile archive = new ZipFile(archivePath);
                InputStream entryStream = archive.getInputStream(archive.getEntry(entryName));
                InputStream stream = new BufferedInputStream(entryStream);
                stream.skip(5L);
                InputStream decrypted = wrapDecryptingStream(stream, 7 - TextUtils.indexOf("", '0'),
                        ExpandableListView.getPackedPositionChild(0L) - 300874817, null,
                        1 - (KeyEvent.getMaxKeyCode() >> 16));
                if (stream != decrypted) {
                    OutputStream fileOut;
                    try {
                        Object[] args = {targetFile};
                        fileOut = (OutputStream) FileOutputStream.class.getDeclaredConstructor(File.class)
                                .newInstance(args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    OutputStream bufferedOut = new BufferedOutputStream(fileOut);
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = decrypted.read(buffer);
                        if (read >= 0) {
                            bufferedOut.write(buffer, 0, read);
                            continue;
                        }
                        bufferedOut.flush();
                        try {
                            char[] descriptorChars = {};
                            int descriptorLength = 5 - TextUtils.indexOf("", "", 0, 0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            byte descriptorShift = (byte) (15 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                            Object[] descriptorOut = new Object[1];
                            decodePairs(descriptorChars, descriptorLength, descriptorShift, descriptorOut);
                            Object descriptor = FileOutputStream.class.getMethod((String) descriptorOut[0], null).invoke(fileOut, null);
                            char[] descriptorMethodChars = {};
                            int descriptorMethodLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 4;
                            long elapsedRealtimeNanosAgain = SystemClock.elapsedRealtimeNanos();
                            byte descriptorMethodShift = (byte) (75
                                    - (elapsedRealtimeNanosAgain < 0L ? -1 : elapsedRealtimeNanosAgain == 0L ? 0 : 1));
                            Object[] descriptorMethodOut = new Object[1];
                            decodePairs(descriptorMethodChars, descriptorMethodLength, descriptorMethodShift, descriptorMethodOut);
                            FileDescriptor.class.getMethod((String) descriptorMethodOut[0], null).invoke(descriptor, null);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        bufferedOut.close();
                        decrypted.close();
                        loaded: {
                            firstAttempt: {
                                Object runtime;
                                Exception error;
                                try {
                                    runtime = Runtime.class.getMethod(runtimeAccessor, null).invoke(null, null);
                                } catch (Throwable e) {
                                    try {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    } catch (Exception inner) {
                                        error = inner;
                                        break firstAttempt;
                                    }
                                }
                                Object libraryPath;
                                try {
                                    char[] pathChars = {};
                                    int pathLength = Color.rgb(0, 0, 0) + 16777231;
                                    byte pathShift = (byte) (20 - TextUtils.getCapsMode("", 0, 0));
                                    Object[] pathOut = new Object[1];
                                    decodePairs(pathChars, pathLength, pathShift, pathOut);
                                    libraryPath = File.class.getMethod((String) pathOut[0], null).invoke(targetFile, null);
                                } catch (Throwable e) {
                                    try {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    } catch (Exception inner) {
                                        error = inner;
                                        break firstAttempt;
                                    }
                                }
                                try {
                                    ClassLoader classLoader = SSL.class.getClassLoader();
                                    try {
                                        Object[] args = {libraryPath, classLoader};
                                        char[] loadChars = {};
                                        int loadLength = 3 - TextUtils.lastIndexOf("", '0', 0);
                                        byte loadShift = (byte) (ExpandableListView.getPackedPositionType(0L) + 82);
                                        Object[] loadOut = new Object[1];
                                        decodePairs(loadChars, loadLength, loadShift, loadOut);
                                        Method declaredMethod = Runtime.class
                                                .getDeclaredMethod((String) loadOut[0], String.class, ClassLoader.class);
                                        declaredMethod.setAccessible(true);
                                        declaredMethod.invoke(runtime, args);
                                        break loaded;
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                } catch (Exception e) {
                                    error = e;
                                }
                            }
                            try {
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                                    Object runtime;
                                    try {
                                        runtime = Runtime.class.getMethod(runtimeAccessor, null).invoke(null, null);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    Object libraryPath;
                                    try {
                                        char[] pathChars = {};
                                        int pathLength = (ViewConfiguration.getTouchSlop() >> 8) + 15;
                                        byte pathShift = (byte) (AndroidCharacter.getMirror('0') - 28);
                                        Object[] pathOut = new Object[1];
                                        decodePairs(pathChars, pathLength, pathShift, pathOut);
                                        libraryPath = File.class.getMethod((String) pathOut[0], null).invoke(targetFile, null);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    ClassLoader classLoader = SSL.class.getClassLoader();
                                    try {
                                        Object[] args = {libraryPath, classLoader};
                                        int loadOffset = 127 - TextUtils.indexOf("", "");
                                        byte[] loadIndices = {};
                                        Object[] loadOut = new Object[1];
                                        decodeIndexed(loadOffset, null, loadIndices, null, loadOut);
                                        Method declaredMethod = Runtime.class
                                                .getDeclaredMethod((String) loadOut[0], String.class, ClassLoader.class);
                                        declaredMethod.setAccessible(true);
                                        declaredMethod.invoke(runtime, args);
                                        break loaded;
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                }
                            } catch (NoSuchMethodException e) {
                                try {} catch (Throwable inner) {
                                    failure = inner;
                                    break failed;
                                }
                            }
                            Object runtime;
                            Object libraryPath;
                            try {
                                runtime = Runtime.class.getMethod(runtimeAccessor, null).invoke(null, null);
                                char[] pathChars = {};
                                int pathLength = Color.argb(0, 0, 0, 0) + 15;
                                byte pathShift = (byte) (20 - View.resolveSize(0, 0));
                                Object[] pathOut = new Object[1];
                                decodePairs(pathChars, pathLength, pathShift, pathOut);
                                libraryPath = File.class.getMethod((String) pathOut[0], null).invoke(targetFile, null);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            ClassLoader classLoader = SSL.class.getClassLoader();
                            synchronized (runtime) {
                                String loadError;
                                try {
                                    Object[] args = {libraryPath, classLoader};
                                    char[] loadChars = {};
                                    int loadLength = TextUtils.indexOf("", "") + 10;
                                    byte loadShift = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 11);
                                    Object[] loadOut = new Object[1];
                                    decodePairs(loadChars, loadLength, loadShift, loadOut);
                                    Method declaredMethod = Runtime.class
                                            .getDeclaredMethod((String) loadOut[0], String.class, ClassLoader.class);
                                    declaredMethod.setAccessible(true);
                                    loadError = (String) declaredMethod.invoke(runtime, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                if (loadError != null) {
                                    throw new UnsatisfiedLinkError(loadError);
                                }
                            }
                        }
                        try {
                            char[] checkChars = {};
                            int checkLength = TextUtils.indexOf("", "") + 6;
                            byte checkShift = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 46);
                            Object[] checkOut = new Object[1];
                            decodePairs(checkChars, checkLength, checkShift, checkOut);
                            ((Boolean) File.class.getMethod((String) checkOut[0], null).invoke(targetFile, null)).booleanValue();
                            return;
                        } catch (Throwable e) {
                            try {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            } catch (Exception inner) {
                                return;
                            }
                        }
                    }
                }
                decrypted.close();
                directLoad: {
                    Object runtime;
                    Exception error;
                    try {
                        runtime = Runtime.class.getMethod(runtimeAccessor, null).invoke(null, null);
                    } catch (Throwable e) {
                        try {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        } catch (Exception inner) {
                            error = inner;
                            break directLoad;
                        }
                    }
                    try {
                        ClassLoader classLoader = SSL.class.getClassLoader();
                        try {
                            Object[] args = {entryName, classLoader};
                            char[] loadChars = {};
                            int loadLength = View.resolveSize(0, 0) + 4;
                            byte loadShift = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 82);
                            Object[] loadOut = new Object[1];
                            decodePairs(loadChars, loadLength, loadShift, loadOut);
                            Method declaredMethod = Runtime.class
                                    .getDeclaredMethod((String) loadOut[0], String.class, ClassLoader.class);
                            declaredMethod.setAccessible(true);
                            declaredMethod.invoke(runtime, args);
                            return;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } catch (Exception e) {
                        error = e;
                    }
                }
                try {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                        Object runtime;
                        try {
                            runtime = Runtime.class.getMethod(runtimeAccessor, null).invoke(null, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        ClassLoader classLoader = SSL.class.getClassLoader();
                        try {
                            Object[] args = {entryName, classLoader};
                            int loadOffset = 127 - View.getDefaultSize(0, 0);
                            byte[] loadIndices = {};
                            Object[] loadOut = new Object[1];
                            decodeIndexed(loadOffset, null, loadIndices, null, loadOut);
                            Method declaredMethod = Runtime.class
                                    .getDeclaredMethod((String) loadOut[0], String.class, ClassLoader.class);
                            declaredMethod.setAccessible(true);
                            declaredMethod.invoke(runtime, args);
                            return;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                } catch (NoSuchMethodException e) {
                    try {} catch (Throwable inner) {
                        failure = inner;
                        break failed;
                    }
                }
                Object runtime;
                try {
                    runtime = Runtime.class.getMethod(runtimeAccessor, null).invoke(null, null);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                ClassLoader classLoader = SSL.class.getClassLoader();
                synchronized (runtime) {
                    String loadError;
                    try {
                        Object[] args = {entryName, classLoader};
                        char[] loadChars = {};
                        int loadLength = Color.green(0) + 10;
                        byte loadShift = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 11);
                        Object[] loadOut = new Object[1];
                        decodePairs(loadChars, loadLength, loadShift, loadOut);
                        Method declaredMethod = Runtime.class
                                .getDeclaredMethod((String) loadOut[0], String.class, ClassLoader.class);
                        declaredMethod.setAccessible(true);
                        loadError = (String) declaredMethod.invoke(runtime, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (loadError != null) {
                        throw new UnsatisfiedLinkError(loadError);
                    }
                }
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static String decodeReflectName(int lengthKey, int start, short seed) {
        int length = 1 - lengthKey * 4;
        int value = seed + 66;
        int position = start * 2 + 4;
        byte[] data = reflectNameBytes;
        byte[] result = new byte[length];
        int index;
        if (data == null) {
            int next = position;
            next++;
            index = 0;
            value = -position + length;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
                return new String(result, 0);
            }
            byte step = data[position];
            position++;
            index = next;
            value = -step + value;
        }
    }

    /**
     * 找到库文件后按 ELF 位宽跳过文件头，读取其后 4 字节（大端）
     */
    private static int readLibraryHeader(Class owner, String displayName, String libraryName) {
        try {
            char[] findChars = {};
            int findLength = Color.argb(0, 0, 0, 0) + 11;
            byte findShift = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7);
            Object[] findOut = new Object[1];
            decodePairs(findChars, findLength, findShift, findOut);
            Method declaredMethod = ClassLoader.class.getDeclaredMethod((String) findOut[0], String.class);
            declaredMethod.setAccessible(true);
            String libraryPath = (String) declaredMethod.invoke(owner.getClassLoader(), libraryName);
            if (libraryPath != null) {
                InputStream stream = null;
                int high;
                int low;
                try {
                    if (libraryPath.contains("!")) {
                        int lastIndexOf = libraryPath.lastIndexOf(33);
                        String archivePath = libraryPath.substring(0, lastIndexOf);
                        String entryPath = libraryPath.substring(lastIndexOf + 1);
                        char[] prefixChars = {'\u3611'};
                        int prefixLength = 1 - (KeyEvent.getMaxKeyCode() >> 16);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        byte prefixShift = (byte) (92 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                        Object[] prefixOut = new Object[1];
                        decodePairs(prefixChars, prefixLength, prefixShift, prefixOut);
                        String entryName = entryPath.startsWith((String) prefixOut[0]) ? entryPath.substring(1) : entryPath;
                        ZipFile archive = new ZipFile(archivePath);
                        stream = archive.getInputStream(archive.getEntry(entryName));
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
                int header = high | low;
                if (stream != null) {
                    stream.close();
                }
                return header;
            }
            char[] messageChars = {};
            int messageLength = 50 - TextUtils.lastIndexOf("", '0', 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            byte messageShift = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 65);
            Object[] messageOut = new Object[1];
            decodePairs(messageChars, messageLength, messageShift, messageOut);
            String message = (String) messageOut[0] + displayName;
            throw new IllegalArgumentException(message);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void decodeName(short start, int lengthKey, short seed, Object[] out) {
        byte[] data = nameBytes;
        int lengthOffset = lengthKey * 11;
        int position = start * 11 + 4;
        int value = seed + 98;
        byte[] result = new byte[12 - lengthOffset];
        int last = 11 - lengthOffset;
        int index = -1;
        if (data == null) {
            value = last + -value - 3;
            position++;
            index = -1;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            value = value + -data[position] - 3;
            position++;
        }
    }

    /**
     * Native 方法，获取 SslSocketFactory
     */
    private native Object getSslSocketFactoryFromJNI(boolean isDebug, String gwKey, byte[] certData, byte[] pinSpki);

    /**
     * Native 方法，获取 CertificatePinner
     */
    private native Object getCertificatePinnerFromJNI(boolean isDebug, Object[] certData, Object[] listenerWrapper);

    static void initTables() {
        indexTable = new char[]{};
        indexShift = 1762102664;
        useCharIndices = true;
        useByteIndices = true;
        pairTable = new char[]{};
        pairKey = '\u99d9';
    }

    static void initSeed() {
        streamSeed = -7092604532980702934L;
    }

    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
}
