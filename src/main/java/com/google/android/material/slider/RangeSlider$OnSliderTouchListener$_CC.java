package com.google.android.material.slider;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.garterio.lib_common.tracking.AppLoggerGlobalKt;

import java.lang.reflect.Method;

import app.driver.DecodeState;
import app.driver.DriverLogger;
import app.driver.ReflectionCache;

public final class RangeSlider$OnSliderTouchListener$_CC {
    private static short[] shortTable;
    private static final byte[] methodNameData = {};
    private static final int methodNameSeed = 63;
    private static int innerCounter = 0;
    private static int innerStep = 1;
    private static final byte[] classNameData = new byte[]{};
    private static final int classNameSeed = 80;
    private static int outerCounter = 0;
    private static int outerStep = 1;
    private static int indexKey = -1803728930;
    private static int lengthKey = -1488688620;
    private static int charKey = 1118244311;
    private static byte[] byteTable = new byte[]{};

    public static void $default$onStartTrackingTouch(RangeSlider.OnSliderTouchListener onSliderTouchListener, Object obj) {
        int unused = 2 % 2;
        int step = outerCounter + 85;
        outerStep = step % 128;
        int parity = step % 2;
        onSliderTouchListener.onStartTrackingTouch((RangeSlider) obj);
        int nextStep = outerCounter + 49;
        outerStep = nextStep % 128;
        if (nextStep % 2 == 0) {
            int quotient = 77 / 0;
        }
    }

    public static void $default$onStopTrackingTouch(RangeSlider.OnSliderTouchListener onSliderTouchListener, Object obj) {
        int unused = 2 % 2;
        int step = outerStep + 31;
        outerCounter = step % 128;
        int parity = step % 2;
        onSliderTouchListener.onStopTrackingTouch((RangeSlider) obj);
        if (parity != 0) {
            throw null;
        }
    }

    // Decodes a string from the encoded tables into out[0].
    private static void decodeString(int lengthIndex, byte xorKey, int startIndex, int seed, short addend, Object[] out) {
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int lengthMask = lengthKey;
            Throwable error;
            fail: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthMask;
                    args[0] = lengthIndex;
                    Object method = ReflectionCache.cache.get(-825910431);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.findClass((char) (TextUtils.getTrimmedLength("") + 39965),
                                TextUtils.getCapsMode("", 0, 0) + 5,
                                ExpandableListView.getPackedPositionChild(0L) + 126);
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        method = cls.getMethod(decodeMethodName(first, second, (byte) second), int.class, int.class);
                        ReflectionCache.cache.put(-825910431, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break fail;
                }
                int fromTable;
                if (length == -1) {
                    int step = innerStep + 107;
                    innerCounter = step % 128;
                    int parity = step % 2;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if ((fromTable ^ 1) != 1) {
                    byte[] table = byteTable;
                    if (table != null) {
                        int step = innerStep + 17;
                        innerCounter = step % 128;
                        int parity = step % 2;
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        int position = 0;
                        while (position < tableLength) {
                            int loopStep = innerStep + 109;
                            innerCounter = loopStep % 128;
                            if (loopStep % 2 != 0) {
                                byte value = table[position];
                                byte decodedByte;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = ReflectionCache.cache.get(534378399);
                                    if (method == null) {
                                        char key = (char) (TextUtils.indexOf("", '0') + 1);
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class cls = (Class) ReflectionCache.findClass(key,
                                                6 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                                View.MeasureSpec.makeMeasureSpec(0, 0) + 160);
                                        byte first = (byte) -1;
                                        byte second = (byte) (first + 1);
                                        method = cls.getMethod(decodeMethodName(first, second, (byte) (second + 1)), int.class);
                                        ReflectionCache.cache.put(534378399, method);
                                    }
                                    decodedByte = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                decoded[position] = decodedByte;
                                position <<= 1;
                                continue;
                            }
                            byte value = table[position];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.cache.get(534378399);
                                if (method == null) {
                                    char key = (char) TextUtils.getCapsMode("", 0, 0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class cls = (Class) ReflectionCache.findClass(key,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 4,
                                            TextUtils.getOffsetBefore("", 0) + 160);
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 1);
                                    method = cls.getMethod(decodeMethodName(first, second, (byte) (second + 1)), int.class);
                                    ReflectionCache.cache.put(534378399, method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break fail;
                            }
                            decoded[position] = decodedByte;
                            position++;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] source = byteTable;
                        int indexMask = indexKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexMask;
                            args[0] = startIndex;
                            Object method = ReflectionCache.cache.get(-825910431);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class cls = (Class) ReflectionCache.findClass((char) (39966
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                        Color.red(0) + 5, 125 - Drawable.resolveOpacity(0, 0));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                method = cls.getMethod(decodeMethodName(first, second, (byte) second), int.class, int.class);
                                ReflectionCache.cache.put(-825910431, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break fail;
                        }
                        length = (byte) ((byte) (int) (source[tableIndex] ^ 0xf83cb7e9a7446a30L)
                                + (int) (lengthKey ^ 0xf83cb7e9a7446a30L));
                    } else {
                        length = (short) ((short) (int) (shortTable[startIndex + (int) (indexKey ^ 0xf83cb7e9a7446a30L)]
                                ^ 0xf83cb7e9a7446a30L) + (int) (lengthKey ^ 0xf83cb7e9a7446a30L));
                    }
                }
                if (length > 0) {
                    state.index = startIndex + length - 2 + (int) (indexKey ^ 0xf83cb7e9a7446a30L) + fromTable;
                    int charMask = charKey;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = charMask;
                        args[1] = seed;
                        args[0] = state;
                        Object method = ReflectionCache.cache.get(-599722445);
                        if (method == null) {
                            char key = (char) (8380 - View.combineMeasuredStates(0, 0));
                            int size = 5 - View.resolveSize(0, 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectionCache.findClass(key, size,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 15))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-599722445, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break fail;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int position = 0; position < tableLength; position++) {
                            decoded[position] = (byte) (int) (table[position] ^ 0xf83cb7e9a7446a30L);
                        }
                        table = decoded;
                    }
                    int hasBytes;
                    if (table != null) {
                        int step = innerCounter + 37;
                        innerStep = step % 128;
                        int parity = step % 2;
                        hasBytes = 1;
                    } else {
                        hasBytes = 0;
                    }
                    state.count = 1;
                    while (state.count < length) {
                        int step = innerCounter + 109;
                        int wrapped = step % 128;
                        innerStep = wrapped;
                        int parity = step % 2;
                        if ((hasBytes ^ 1) != 1) {
                            wrapped += 15;
                            innerCounter = wrapped % 128;
                            char next;
                            if (wrapped % 2 != 0) {
                                byte[] bytes = byteTable;
                                int currentIndex = state.index;
                                state.index = currentIndex >> 1;
                                byte value = (byte) (int) (bytes[currentIndex] * -559370039539242448L);
                                next = (char) (state.previous << ((byte) (value % addend) ^ xorKey));
                            } else {
                                byte value = (byte) (int) (byteTable[state.index--] ^ 0xf83cb7e9a7446a30L);
                                next = (char) (state.previous + ((byte) (value + addend) ^ xorKey));
                            }
                            state.current = next;
                        } else {
                            short value = (short) (int) (shortTable[state.index--] ^ 0xf83cb7e9a7446a30L);
                            state.current = (char) (state.previous + ((short) (value + addend) ^ xorKey));
                        }
                        sb.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = sb.toString();
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void logValue(long low, long high) {
        try {
            int unused = 2 % 2;
            int step = outerStep + 99;
            outerCounter = step % 128;
            int parity = step % 2;
            long combined = low ^ high << 32;
            byte key = (byte) (classNameData[6] - 1);
            byte shortKey = (byte) key;
            Object[] className = new Object[1];
            decodeClassName(key, shortKey, (byte) shortKey, className);
            Class<?> cls = Class.forName((String) className[0]);
            int lengthIndex = -27 - Color.green(0);
            byte xorKey = (byte) View.MeasureSpec.getSize(0);
            int startIndex = -859385327 - android.os.Process.getGidForName("");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] fieldName;
            decodeString(lengthIndex, xorKey, startIndex, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 438081627,
                    (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16), fieldName = new Object[1]);
            cls.getField((String) fieldName[0]).get(null);
            int nextStep = outerCounter + 43;
            outerStep = nextStep % 128;
            int nextParity = nextStep % 2;
            Throwable error;
            fail: {
                Object logger;
                try {
                    float length = PointF.length(0.0F, 0.0F);
                    int getterLength = -24 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    byte getterKey = (byte) Color.green(0);
                    int getterStart = -859385318 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int getterSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 438081664;
                    short getterAddend = (short) Gravity.getAbsoluteGravity(0, 0);
                    Object[] getterName = new Object[1];
                    decodeString(getterLength, getterKey, getterStart, getterSeed, getterAddend, getterName);
                    logger = AppLoggerGlobalKt.class.getMethod((String) getterName[0], null).invoke(null, null);
                } catch (Throwable e) {
                    error = e;
                    break fail;
                }
                int prefixLength = -20 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                byte prefixKey = (byte) (-1 - TextUtils.indexOf("", '0'));
                long uptimeMillis = SystemClock.uptimeMillis();
                int prefixStart = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 859385308;
                float maxVolume = AudioTrack.getMaxVolume();
                int prefixSeed = 438081630 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                short prefixAddend = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
                Object[] prefixOut = new Object[1];
                decodeString(prefixLength, prefixKey, prefixStart, prefixSeed, prefixAddend, prefixOut);
                String prefix = (String) prefixOut[0];
                int builderStep = outerStep + 79;
                outerCounter = builderStep % 128;
                int builderParity = builderStep % 2;
                Object builder;
                try {
                    Object[] constructorArgs = {prefix};
                    builder = StringBuilder.class.getDeclaredConstructor(String.class).newInstance(constructorArgs);
                } catch (Throwable e) {
                    error = e;
                    break fail;
                }
                int appendStep = outerStep + 109;
                outerCounter = appendStep % 128;
                int appendParity = appendStep % 2;
                try {
                    Object[] appendArgs = {combined};
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int appendLength = -29 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    byte appendKey = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int appendStart = (ViewConfiguration.getScrollBarSize() >> 8) - 859385292;
                    int appendSeed = View.MeasureSpec.makeMeasureSpec(0, 0) + 438081658;
                    short appendAddend = (short) TextUtils.getTrimmedLength("");
                    Object[] appendName = new Object[1];
                    decodeString(appendLength, appendKey, appendStart, appendSeed, appendAddend, appendName);
                    StringBuilder.class.getMethod((String) appendName[0], long.class).invoke(builder, appendArgs);
                } catch (Throwable e) {
                    error = e;
                    break fail;
                }
                int tagLength = (byte) KeyEvent.getModifierMetaStateMask() - 18;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                byte tagKey = (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                int tagStart = ExpandableListView.getPackedPositionType(0L) - 859385287;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int tagSeed = 438081630 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                short tagAddend = (short) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                Object[] tagOut = new Object[1];
                decodeString(tagLength, tagKey, tagStart, tagSeed, tagAddend, tagOut);
                String tag = (String) tagOut[0];
                try {
                    float minVolume = AudioTrack.getMinVolume();
                    int toStringLength = -28 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    byte toStringKey = (byte) View.resolveSizeAndState(0, 0, 0);
                    int toStringStart = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 859385271;
                    int toStringSeed = TextUtils.indexOf("", '0') + 438081678;
                    short toStringAddend = (short) Drawable.resolveOpacity(0, 0);
                    Object[] toStringName = new Object[1];
                    decodeString(toStringLength, toStringKey, toStringStart, toStringSeed, toStringAddend, toStringName);
                    Object[] logArgs = {tag, StringBuilder.class.getMethod((String) toStringName[0], null).invoke(builder, null)};
                    DriverLogger.class.getMethod("", String.class, String.class).invoke(logger, logArgs);
                    return;
                } catch (Throwable e) {
                    error = e;
                }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static String decodeMethodName(int offset, int count, byte base) {
        int position = offset + 4;
        int value = base * 3 + 118;
        int scaled = count * 4;
        byte[] data = methodNameData;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (data == null) {
            index = 0;
            value = last + value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                return new String(bytes, 0);
            }
            index++;
            value += data[position];
        }
    }

    private static void decodeClassName(int base, short count, int offset, Object[] out) {
        byte[] data = classNameData;
        int length = count * 3 + 5;
        int position = 3 - offset * 2;
        int value = base * 4 + 111;
        byte[] bytes = new byte[length];
        int index;
        if (data == null) {
            value = value + length - 2;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            value = value + data[position] - 2;
            index = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
