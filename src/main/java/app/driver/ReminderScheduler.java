/*
 * Tracks reminder alarms per key in one shared instance. scheduleReminder builds a bundle with a
 * call-user flag and the key, asks AlarmScheduler for an alarm 300000 ms (five minutes) past the
 * current uptime, and records the returned PendingIntent under the key. cancelReminder cancels and
 * forgets every intent for one key, and cancelAll does the same for all keys. The map belongs to
 * the instance, so callers reach the same records only through getInstance. decode produces the
 * name under which the key is stored in the bundle.
 */
package app.driver;

import android.app.PendingIntent;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class ReminderScheduler {
    /**
     * Alternative table read by decode when encodedBytes is null. Each entry is XORed with the
     * same long constant before use.
     */
    private static short[] encodedShorts;
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static ReminderScheduler instance;
    /**
     * Source table read by methodName, where each byte read is subtracted from the running
     * character value.
     */
    private static final byte[] methodNameBytes = {};
    private static final int methodNameSeed;
    // Counters stepped by the methods below; the branches that depend on them are never taken.
    private static int decodeCounter;
    private static int decodeIndex;
    private static int flowCounter;
    private static int flowIndex;
    /**
     * These three keys are passed to the reflective helpers in decode: indexKey with startIndex,
     * lengthKey with lengthSeed, and charKey with charSeed.
     */
    private static int indexKey;
    private static int lengthKey;
    private static int charKey;
    /**
     * Primary table for decode. When it is non-null, the length and characters are read from it
     * instead of from encodedShorts.
     */
    private static byte[] encodedBytes;
    /**
     * Maps each reminder key to every PendingIntent scheduled for it and not yet cancelled. A list
     * is created on the first add and removed whole on cancel.
     */
    private HashMap<String, ArrayList<PendingIntent>> pendingIntentMap = new HashMap<>();

    static {
        methodNameSeed = 39;
        decodeCounter = 0;
        decodeIndex = 1;
        flowCounter = 0;
        flowIndex = 1;
        indexKey = 2103067730;
        lengthKey = -1488688609;
        charKey = 1748960251;
        encodedBytes = new byte[]{};
    }

    public static ReminderScheduler getInstance() {
        int seed = 2 % 2;
        int step = flowCounter + 81;
        flowIndex = step % 128;
        int stepParity = step % 2;
        // Only the first call constructs the instance, so every caller shares one map.
        if (instance == null) {
            instance = new ReminderScheduler();
        }
        ReminderScheduler reminderScheduler = instance;
        int tail = flowIndex + 121;
        flowCounter = tail % 128;
        int tailParity = tail % 2;
        return reminderScheduler;
    }

    /**
     * Appends an intent under the key and creates the list on first use. Duplicates are kept, so
     * scheduling the same key twice stores two intents, and cancelReminder cancels both.
     */
    private void addPendingIntent(String str, PendingIntent pendingIntent) {
        int seed = 2 % 2;
        int step = flowIndex + 63;
        flowCounter = step % 128;
        int stepParity = step % 2;
        ArrayList<PendingIntent> pendingIntents = getPendingIntents(str);
        if (pendingIntents == null) {
            ArrayList<PendingIntent> arrayList = new ArrayList<>();
            arrayList.add(pendingIntent);
            this.pendingIntentMap.put(str, arrayList);
            int tail = flowCounter + 41;
            flowIndex = tail % 128;
            int tailParity = tail % 2;
            return;
        }
        pendingIntents.add(pendingIntent);
    }

    /**
     * Returns the live list stored for the key, or null when none exists. addPendingIntent changes
     * the returned list in place.
     */
    private ArrayList<PendingIntent> getPendingIntents(String str) {
        int seed = 2 % 2;
        int step = flowIndex + 7;
        flowCounter = step % 128;
        int stepParity = step % 2;
        ArrayList<PendingIntent> arrayList = this.pendingIntentMap.get(str);
        int tail = flowCounter + 39;
        flowIndex = tail % 128;
        if (tail % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return arrayList;
    }

    /**
     * Drops the key's whole list. A key with no entry leaves the map unchanged.
     */
    private void removePendingIntents(String str) {
        int seed = 2 % 2;
        int step = flowIndex + 1;
        flowCounter = step % 128;
        int stepParity = step % 2;
        this.pendingIntentMap.remove(str);
        int tail = flowIndex + 13;
        flowCounter = tail % 128;
        if (tail % 2 != 0) {
            int trap = 63 / 0;
        }
    }

    /**
     * Schedules one alarm for key str that targets the given class. The key both travels in the
     * bundle and indexes the map.
     */
    public void scheduleReminder(String str, Class cls) {
        int seed = 2 % 2;
        Bundle bundle = new Bundle();
        bundle.putBoolean("remind_call_user", true);
        // These values come from platform calls and feed decode, which returns the bundle name
        // used for the key.
        int lengthSeed = TextUtils.getOffsetBefore("", 0) - 48;
        byte key = (byte) (TextUtils.indexOf("", '0', 0) + 18);
        int startIndex = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 635556254;
        float minVolume = AudioTrack.getMinVolume();
        int charSeed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 813995684;
        short delta = (short) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 73);
        Object[] decoded = new Object[1];
        decode(lengthSeed, key, startIndex, charSeed, delta, decoded);
        // decode runs outside the try below, so a failure there propagates out of scheduleReminder
        // before any alarm is requested.
        bundle.putString(((String) decoded[0]).intern(), str);
        // Any exception from the time source or from scheduling is swallowed. The map is then left
        // unchanged, and the caller gets no sign that no reminder was set.
        try {
            // The trigger time is the current uptime plus 300000 ms. For example, an uptime of
            // 1000000 ms gives 1300000 ms.
            PendingIntent pendingIntent = AlarmScheduler.getInstance().scheduleAlarm(TimeProviderAccess.getTimeProvider().getUptimeMillis() + 300000L, cls, true, bundle, -1);
            // A null result records nothing, so a later cancelReminder has nothing to cancel for
            // this call.
            if (pendingIntent != null) {
                int step = flowCounter + 77;
                flowIndex = step % 128;
                int stepParity = step % 2;
                addPendingIntent(str, pendingIntent);
            }
        } catch (Exception ignored) {
        }
        int tail = flowIndex + 35;
        flowCounter = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Cancels every alarm recorded for the key through AlarmScheduler, then removes the key. An
     * unknown key returns early with nothing changed.
     */
    public void cancelReminder(String str) {
        int seed = 2 % 2;
        int step = flowIndex + 43;
        flowCounter = step % 128;
        ArrayList<PendingIntent> pendingIntents;
        if (step % 2 != 0) {
            pendingIntents = getPendingIntents(str);
            int trap = 68 / 0;
            if (pendingIntents == null) {
                return;
            }
        } else {
            pendingIntents = getPendingIntents(str);
            if (pendingIntents == null) {
                return;
            }
        }
        // Cancelling runs before removal. If cancelAlarm throws, the key and all its intents stay
        // in the map.
        Iterator<PendingIntent> it = pendingIntents.iterator();
        while (it.hasNext()) {
            int loopStep = flowCounter + 27;
            flowIndex = loopStep % 128;
            int loopParity = loopStep % 2;
            PendingIntent pendingIntent = it.next();
            AlarmScheduler.getInstance().cancelAlarm(pendingIntent);
        }
        removePendingIntents(str);
        int tail = flowIndex + 53;
        flowCounter = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Cancels every recorded alarm across all keys, then empties the map. For example, two keys
     * holding one and two intents lead to three cancelAlarm calls and then one clear.
     */
    public void cancelAll() {
        int seed = 2 % 2;
        Collection<ArrayList<PendingIntent>> values = this.pendingIntentMap.values();
        // HashMap.values() is never null, so the size test decides whether anything runs. An empty
        // map skips both the cancelling and the clear.
        if (values != null && values.size() > 0) {
            Iterator<ArrayList<PendingIntent>> it = values.iterator();
            int step = flowIndex + 107;
            flowCounter = step % 128;
            int stepParity = step % 2;
            while (it.hasNext()) {
                int loopStep = flowCounter + 115;
                flowIndex = loopStep % 128;
                Iterator<PendingIntent> intentIterator;
                if (loopStep % 2 == 0) {
                    intentIterator = it.next().iterator();
                    int trap = 74 / 0;
                } else {
                    intentIterator = it.next().iterator();
                }
                while (intentIterator.hasNext()) {
                    int innerStep = flowIndex + 81;
                    flowCounter = innerStep % 128;
                    int innerParity = innerStep % 2;
                    PendingIntent pendingIntent = intentIterator.next();
                    AlarmScheduler.getInstance().cancelAlarm(pendingIntent);
                }
            }
            // Clearing only after the loops avoids changing the map while its values view is being
            // iterated, which would raise ConcurrentModificationException.
            this.pendingIntentMap.clear();
        }
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decode(int lengthSeed, byte key, int startIndex, int charSeed, short delta, Object[] result) {
        // Works in three stages. A reflectively loaded method combines lengthSeed with lengthKey
        // into a length. A start index is then set in the shared state. Finally a loop builds each
        // character from the previous one and a table value.
        try {
            int seed = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthMask = lengthKey;
            Throwable error;
            decoding: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthMask;
                    args[0] = lengthSeed;
                    // Method objects are cached in ReflectionCache.methodCache under fixed int
                    // keys, so the class load and getMethod run only on a cache miss. The
                    // start-index lookup below reuses the same key.
                    Object method = ReflectionCache.methodCache.get(-825910431);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) (39965 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                5 - View.MeasureSpec.getMode(0), Gravity.getAbsoluteGravity(0, 0) + 125);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = cls.getMethod(methodName(first, second, (byte) second), int.class, int.class);
                        ReflectionCache.methodCache.put(-825910431, method);
                    }
                    // The method is invoked statically with a null receiver, and its result is
                    // unboxed. A null return would throw inside the try and be handled by the
                    // catch below.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Every failure inside the labeled block breaks out to the rethrow code after
                    // it.
                    error = e;
                    break decoding;
                }
                int lengthFlag;
                // A length of -1 selects the table path, which sets lengthFlag to 1 and reads the
                // real length from encodedBytes or encodedShorts. Any other value is used as
                // returned.
                if (length == -1) {
                    lengthFlag = 1;
                } else {
                    lengthFlag = 0;
                }
                if (lengthFlag != 0) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int step = decodeIndex + 7;
                        decodeCounter = step % 128;
                        int count;
                        byte[] decodedBytes;
                        int index;
                        if (step % 2 != 0) {
                            count = bytes.length;
                            decodedBytes = new byte[count];
                            index = 1;
                        } else {
                            count = bytes.length;
                            decodedBytes = new byte[count];
                            index = 0;
                        }
                        // Each byte is passed through a reflectively loaded one-int method, and
                        // the returned byte is stored at the same position in decodedBytes.
                        for (; index < count; index++) {
                            byte value = bytes[index];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methodCache.get(534378399);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass((char) Color.green(0),
                                            5 - View.MeasureSpec.makeMeasureSpec(0, 0), 160 - Color.argb(0, 0, 0, 0));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    method = cls.getMethod(methodName(first, second, (byte) (second - 1)), int.class);
                                    ReflectionCache.methodCache.put(534378399, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            decodedBytes[index] = decodedValue;
                        }
                        bytes = decodedBytes;
                    }
                    if (bytes != null) {
                        byte[] table = encodedBytes;
                        int mask = indexKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = mask;
                            args[0] = startIndex;
                            Object method = ReflectionCache.methodCache.get(-825910431);
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class cls = (Class) ReflectionCache.loadClass((char) ((packedPosition < 0L ? -1
                                        : packedPosition == 0L ? 0 : 1) + 39965),
                                        5 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        TextUtils.indexOf("", '0', 0, 0) + 126);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = cls.getMethod(methodName(first, second, (byte) second), int.class, int.class);
                                ReflectionCache.methodCache.put(-825910431, method);
                            }
                            // The table position comes from the same two-int method as the length,
                            // here applied to startIndex and indexKey.
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        // The table entry and lengthKey are each XORed with the same long constant
                        // and narrowed, then added to give the length.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0xf83cb7e9a7446a30L)
                                + (int) (lengthKey ^ 0xf83cb7e9a7446a30L));
                    } else {
                        // Without a byte table, the length comes from encodedShorts at startIndex
                        // offset by the transformed indexKey.
                        length = (short) ((short) (int) (encodedShorts[startIndex + (int) (indexKey ^ 0xf83cb7e9a7446a30L)]
                                ^ 0xf83cb7e9a7446a30L) + (int) (lengthKey ^ 0xf83cb7e9a7446a30L));
                    }
                }
                // A length of zero or less skips character building, so result[0] receives
                // whatever the builder holds, which is empty.
                if (length > 0) {
                    // The read index starts at the far end of the run and is decremented for each
                    // character, so the table is walked backwards.
                    state.index = startIndex + length - 2 + (int) (indexKey ^ 0xf83cb7e9a7446a30L) + lengthFlag;
                    int mask = charKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = mask;
                        args[1] = charSeed;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-599722445);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (8380 - (android.os.Process.myTid() >> 22)),
                                    4 - MotionEvent.axisFromString(""),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 15))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-599722445, method);
                        }
                        // The first character is whatever state.current holds after this call. It
                        // is appended and becomes the previous character for the loop.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decoding;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decodedBytes = new byte[count];
                        int step = decodeCounter + 113;
                        decodeIndex = step % 128;
                        if (step % 2 == 0) {
                            int trap = 3 % 2;
                        }
                        for (int index = 0; index < count; index++) {
                            // This XOR pass writes into a copy, and the copy only decides
                            // useBytes. The loop below reads encodedBytes directly and XORs each
                            // entry again.
                            decodedBytes[index] = (byte) (int) (bytes[index] ^ 0xf83cb7e9a7446a30L);
                        }
                        bytes = decodedBytes;
                    }
                    int useBytes;
                    if (bytes != null) {
                        int step = decodeCounter + 83;
                        decodeIndex = step % 128;
                        int stepParity = step % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // Position 0 was the first character, so the loop adds length - 1 more. For
                    // example, a length of 3 runs positions 1 and 2, giving three characters in
                    // all.
                    state.position = 1;
                    while (state.position < length) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (encodedBytes[state.index--] ^ 0xf83cb7e9a7446a30L);
                            // Each character is the previous one plus (value + delta), narrowed
                            // and XORed with key. The characters therefore form a running sum in
                            // which one bad entry shifts every later character.
                            state.current = (char) (state.previous + ((byte) (value + delta) ^ key));
                        } else {
                            short value = (short) (int) (encodedShorts[state.index--] ^ 0xf83cb7e9a7446a30L);
                            state.current = (char) (state.previous + ((short) (value + delta) ^ key));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                result[0] = builder.toString();
                return;
            }
            // Reflection wraps the target method's exceptions, so the underlying cause is thrown
            // when present. Otherwise the caught throwable itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Checked throwables leave decode unchanged and undeclared, so callers see the
            // original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from methodNameBytes.
    private static String methodName(int indexSeed, byte valueSeed, int lengthSeed) {
        // The starting value, length and read index are affine in the three arguments. For
        // example, a lengthSeed of 2 gives a length of 5, so four table bytes are read from the
        // start index onward.
        int value = valueSeed * 3 + 118;
        int length = lengthSeed * 2 + 1;
        int index = indexSeed * 4 + 4;
        byte[] source = methodNameBytes;
        byte[] chars = new byte[length];
        int position;
        // With a null table, the start index moves up by one and the value is reflected around
        // length before the loop.
        if (source == null) {
            index++;
            value = -value + length;
            position = 0;
        } else {
            position = 0;
        }
        // The first character is the start value, and each later one subtracts the next table byte
        // from the previous value. The loop returns as soon as length characters are written.
        while (true) {
            int next = position + 1;
            chars[position] = (byte) value;
            if (next == length) {
                // String(byte[], int hibyte) maps each byte to a char whose high byte is the given
                // 0.
                return new String(chars, 0);
            }
            byte current = source[index];
            index++;
            value = -current + value;
            position = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), which keeps
        // the compiler's flow analysis satisfied.
        throw (T) thrown;
    }
}
