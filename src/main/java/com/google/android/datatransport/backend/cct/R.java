package com.google.android.datatransport.backend.cct;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.garterio.lib_common.tracking.AppLoggerGlobalKt;

import java.lang.reflect.Method;

import app.driver.DecodeState;
import app.driver.DriverLogger;
import app.driver.ReflectionCache;

public final class R {
    private static final byte[] encodedChars = {};
    private static final int keySeed = 33;
    private static int stateA = 0;
    private static int stateB = 1;
    private static final byte[] byteTable = new byte[]{};
    private static final int tableLength = 236;
    private static int stateC = 0;
    private static int stateD = 1;
    private static char[] charTable = new char[]{};

    private R() {
    }

    // Builds a method name from a running sum over encodedChars.
    private static String decodeName(byte key, short length, byte index) {
        int value = key + 98;
        byte[] data = encodedChars;
        int position = length * 4 + 4;
        int size = 1 - index * 3;
        byte[] output = new byte[size];
        int written;
        if (data == null) {
            int start = position;
            position++;
            value = size + start;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            output[written] = (byte) value;
            if (next == size) {
                return new String(output, 0);
            }
            byte delta = data[position];
            position++;
            value += delta;
            written = next;
        }
    }

    // Builds a class name from a running sum over byteTable.
    private static void decodeLookupName(short h, short length, int index, Object[] result) {
        byte[] data = byteTable;
        int position = h * 4 + 4;
        int key = index * 4 + 111;
        int size = length * 2 + 5;
        byte[] output = new byte[size];
        decode: {
            int delta;
            int written;
            if (data == null) {
                delta = key;
                written = 0;
                key = size;
            } else {
                int first = 0;
                written = first + 1;
                output[first] = (byte) key;
                if (written == size) {
                    break decode;
                }
                delta = data[position];
            }
            while (true) {
                position++;
                key = key + delta - 2;
                int slot = written;
                written = slot + 1;
                output[slot] = (byte) key;
                if (written == size) {
                    break;
                }
                delta = data[position];
            }
        }
        result[0] = new String(output, 0);
    }

    // Decodes a slice of charTable: maps each char, chains it with the previous one,
    // rotates, optionally reverses and finally subtracts an offset.
    private static void decodeString(int[] constraints, byte[] characters, boolean swap, Object[] result) {
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            int start = constraints[0];
            int length = constraints[1];
            int lastChar = constraints[2];
            int rotation = constraints[3];
            char[] table = charTable;
            Throwable error;
            decode: {
                if (table != null) {
                    int tableSize = table.length;
                    char[] mapped = new char[tableSize];
                    for (int k = 0; k < tableSize; k++) {
                        char c = table[k];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methods.get(476464695);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class cls = (Class) ReflectionCache.resolveClass((char) (39965
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                        (KeyEvent.getMaxKeyCode() >> 16) + 5,
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 125);
                                byte nameKey = (byte) (keySeed & 7);
                                byte nameIndex = (byte) (nameKey - 1);
                                method = cls.getMethod(decodeName(nameKey, nameIndex, (byte) nameIndex), int.class);
                                ReflectionCache.methods.put(476464695, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        mapped[k] = charValue;
                    }
                    int counter = stateB + 107;
                    stateA = counter % 128;
                    int parity = counter % 2;
                    table = mapped;
                }
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (characters != null) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    char lastDecoded = '\0';
                    while (state.index < length) {
                        int counter = stateA + 43;
                        stateB = counter % 128;
                        if (counter % 2 == 0 ? characters[state.index] == 1 : characters[state.index] == 1) {
                            int position = state.index;
                            char current = chars[state.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) lastDecoded;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(178618949);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.resolveClass((char) (ExpandableListView.getPackedPositionChild(0L)
                                            + 37444), 5 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                            ExpandableListView.getPackedPositionType(0L) + 110);
                                    byte nameKey = (byte) 0;
                                    byte nameIndex = (byte) nameKey;
                                    method = cls.getMethod(decodeName(nameKey, nameIndex, (byte) nameIndex), int.class, int.class);
                                    ReflectionCache.methods.put(178618949, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[position] = charValue;
                        } else {
                            int position = state.index;
                            char current = chars[state.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) lastDecoded;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-133339430);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class cls = (Class) ReflectionCache.resolveClass((char) ((complexToFraction > 0.0F ? 1
                                            : complexToFraction == 0.0F ? 0 : -1) + 7862),
                                            6 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                            166 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                    byte nameKey = (byte) 0;
                                    method = cls.getMethod(decodeName((byte) 6, nameKey, (byte) nameKey), int.class, int.class);
                                    ReflectionCache.methods.put(-133339430, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[position] = charValue;
                        }
                        lastDecoded = decoded[state.index];
                        // Advances state.index.
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(-1808832943);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class cls = (Class) ReflectionCache.resolveClass((char) ((packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1) + 1), 5 - Color.argb(0, 0, 0, 0),
                                        TextUtils.getOffsetBefore("", 0) + 130);
                                byte nameKey = (byte) 5;
                                byte nameIndex = (byte) (nameKey - 5);
                                method = cls.getMethod(decodeName(nameKey, nameIndex, (byte) nameIndex), Object.class, Object.class);
                                ReflectionCache.methods.put(-1808832943, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    int counter = stateA + 65;
                    stateB = counter % 128;
                    if (counter % 2 == 0) {
                        char[] shifted = new char[length];
                        System.arraycopy(chars, 1, shifted, 0, length);
                        System.arraycopy(shifted, 1, chars, length << rotation, rotation);
                        System.arraycopy(shifted, rotation, chars, 0, length >>> rotation);
                    } else {
                        char[] shifted = new char[length];
                        System.arraycopy(chars, 0, shifted, 0, length);
                        int left = length - rotation;
                        System.arraycopy(shifted, 0, chars, left, rotation);
                        System.arraycopy(shifted, rotation, chars, 0, left);
                    }
                }
                if (swap) {
                    int counter = stateB + 23;
                    stateA = counter % 128;
                    char[] reversed;
                    if (counter % 2 != 0) {
                        reversed = new char[length];
                        state.index = 1;
                    } else {
                        reversed = new char[length];
                        state.index = 0;
                    }
                    while (state.index < length) {
                        int loopCounter = stateB + 57;
                        stateA = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        reversed[state.index] = chars[(length - state.index) - 1];
                        state.index++;
                    }
                    chars = reversed;
                }
                if (lastChar > 0) {
                    state.index = 0;
                    while (state.index < length) {
                        int counter = stateB + 125;
                        stateA = counter % 128;
                        int parity = counter % 2;
                        chars[state.index] = (char) (chars[state.index] - constraints[2]);
                        state.index++;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void logLongValue(long longValue, long eventId) {
        try {
            int unused = 2 % 2;
            long combinedValue = longValue ^ (eventId << 32);
            byte b = (byte) (byteTable[6] - 1);
            byte b2 = (byte) b;
            Object[] className = new Object[1];
            decodeLookupName(b, b2, (byte) b2, className);
            Class<?> cls = Class.forName((String) className[0]);
            Object[] fieldName = new Object[1];
            decodeString(new int[0], new byte[0], true, fieldName);
            cls.getField((String) fieldName[0]).get(null);
            Throwable error;
            report: {
                Object logger;
                try {
                    Object[] loggerName = new Object[1];
                    decodeString(new int[0], new byte[0], false, loggerName);
                    logger = AppLoggerGlobalKt.class.getMethod((String) loggerName[0], null).invoke(null, null);
                } catch (Throwable e) {
                    error = e;
                    break report;
                }
                Object[] prefixName = new Object[1];
                decodeString(new int[0], new byte[0], false, prefixName);
                String prefix = (String) prefixName[0];
                int counter = stateC + 31;
                stateD = counter % 128;
                int parity = counter % 2;
                Object builder;
                try {
                    if (parity == 0) {
                        Object[] constructorArgs = new Object[0];
                        constructorArgs[0] = prefix;
                        builder = StringBuilder.class.getDeclaredConstructor(String.class).newInstance(constructorArgs);
                    } else {
                        Object[] constructorArgs = {prefix};
                        builder = StringBuilder.class.getDeclaredConstructor(String.class).newInstance(constructorArgs);
                    }
                    Object[] appendArgs = {combinedValue};
                    Object[] appendName = new Object[1];
                    decodeString(new int[0], new byte[0], false, appendName);
                    StringBuilder.class.getMethod((String) appendName[0], long.class).invoke(builder, appendArgs);
                } catch (Throwable e) {
                    error = e;
                    break report;
                }
                Object[] tagName = new Object[1];
                decodeString(new int[0], new byte[0], true, tagName);
                String tag = (String) tagName[0];
                Object message;
                try {
                    Object[] toStringName = new Object[1];
                    decodeString(new int[0], new byte[0], true, toStringName);
                    message = StringBuilder.class.getMethod((String) toStringName[0], null).invoke(builder, null);
                } catch (Throwable e) {
                    error = e;
                    break report;
                }
                int current = stateC;
                int first = current + 87;
                stateD = first % 128;
                int firstParity = first % 2;
                int second = current + 93;
                stateD = second % 128;
                int secondParity = second % 2;
                try {
                    Object[] logArgs = {tag, message};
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
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
