/*
 * Supplies the four TextFormat strings. Three getters return fixed literals, while getFallback
 * builds its string at run time by passing a key and a character array to decodeString.
 * decodeString sends each character through two static helpers found by reflection, caches those
 * Method objects in ReflectionCache.methodCache under integer keys, and writes the finished String
 * into a one-element result array. decryptString builds the helper method names from encodedBytes.
 * The methods also update the shared static counters indexA, indexC and counterA.
 */
package app.driver;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import javax.inject.Inject;

public final class OrderKeyProvider implements TextFormat {
    private static final byte[] encodedBytes = {};
    private static final int cipherMask = 162;
    private static int counterA = 1;
    /**
     * decodeString XORs this with a fixed constant and applies the result as a mask to every
     * helper result.
     */
    private static long seedKey = 3491616017978273466L;
    /**
     * indexA and indexC are only ever assigned a sum modulo 128, so they stay in the range 0 to
     * 127.
     */
    private static int indexA = 0;
    /**
     * indexB is read but never assigned, so decodeString's sums always start from its initial 0.
     */
    private static int indexB = 0;
    private static int indexC = 1;

    @Inject
    public OrderKeyProvider() {
    }

    @Override
    public String getPrefix() {
        indexC = (indexA + 101) % 128;
        indexC = (indexA + 59) % 128;
        return "order_pickup";
    }

    @Override
    public String getSeparator() {
        // Worked example: with indexA at 0, indexC becomes 117, and indexA becomes (117 + 11) %
        // 128, which wraps back to 0.
        indexC = (indexA + 117) % 128;
        indexA = (indexC + 11) % 128;
        return "order_detail_launch_from_dialog";
    }

    @Override
    public String getSuffix() {
        // The branch tests the parity of the unreduced sum, not of the stored indexA; with indexC
        // at 1, next is 60, so indexA becomes 60 and the literal is returned.
        int next = indexC + 59;
        indexA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return "order_detail_force_update";
    }

    @Override
    public String getFallback() {
        indexA = (indexC + 59) % 128;
        // getMirror returns the char's mirror, or the char itself when it has none, and the sum
        // becomes decodeString's key.
        int key = AndroidCharacter.getMirror('0') + 52405;
        char[] encoded = {};
        Object[] result = new Object[1];
        // decodeString cannot return a value, so it writes the decoded String into result[0];
        // intern then returns the canonical shared instance of that String.
        decodeString(key, encoded, result);
        String str = ((String) result[0]).intern();
        // As in getSuffix, indexA is stored reduced modulo 128, but the parity check uses the
        // unreduced sum.
        int next = indexC + 17;
        indexA = next % 128;
        if (next % 2 != 0) {
            int fault = 7 / 0;
        }
        return str;
    }

    // Decodes the characters through helper methods that are resolved by reflection and cached.
    private static void decodeString(int key, char[] encoded, Object[] result) {
        try {
            // The loop bodies never change decodeState.index themselves, so advancing it is left
            // to the invoked helpers, which receive decodeState as arguments.
            DecodeState3 decodeState = new DecodeState3();
            decodeState.key = key;
            int length = encoded.length;
            long[] values = new long[length];
            decodeState.index = 0;
            counterA = (indexB + 115) % 128;
            while (decodeState.index < encoded.length) {
                // The index is captured before any helper runs, because the helpers get
                // decodeState and can move index before values is written.
                int position = decodeState.index;
                char c = encoded[decodeState.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = decodeState;
                    args[1] = decodeState;
                    args[0] = (int) c;
                    // On a cache miss, the class is loaded and the method is looked up and stored,
                    // so later characters skip the reflective lookup.
                    Object method = ReflectionCache.methodCache.get(-1257539990);
                    if (method == null) {
                        char classKey = (char) View.getDefaultSize(0, 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        // The timeout's sign is mapped to -1, 0 or 1, so the second argument is 7,
                        // 6 or 5; a positive timeout gives 5.
                        Class target = (Class) ReflectionCache.loadClass(classKey,
                                6 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                View.MeasureSpec.getSize(0) + 160);
                        byte nameStart = (byte) 0;
                        byte nameLength = nameStart;
                        // getMethod finds only public methods, so the helper must be public and
                        // take (int, Object, Object).
                        method = target.getMethod(decryptString(nameStart, nameLength, nameLength), int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1257539990, method);
                    }
                    // A null receiver means the helper must be static, and the cast means it must
                    // return a Long.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Since XOR is its own inverse, applying the same combined mask again would
                // restore the raw helper result.
                values[position] = value ^ (seedKey ^ 0xe481c42d411d33a0L);
                try {
                    Object[] args = {decodeState, decodeState};
                    // This key is shared with both lookups in the second loop, so whichever lookup
                    // runs first fills the cache for the others.
                    Object method = ReflectionCache.methodCache.get(359500501);
                    if (method == null) {
                        // For any scroll delay below 65536 the shift gives 0,
                        // normalizeMetaState(0) is 0, and indexOf on an empty string is -1, so the
                        // arguments are 35622, 5 and 135.
                        Class target = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 35622),
                                5 - KeyEvent.normalizeMetaState(0), 134 - TextUtils.indexOf("", '0'));
                        byte nameStart = (byte) 1;
                        byte nameLength = (byte) (nameStart - 1);
                        // The start differs from the first lookup's 0 while lengthFactor stays 0,
                        // so the name is another single character.
                        method = target.getMethod(decryptString(nameStart, nameLength, nameLength), Object.class, Object.class);
                        ReflectionCache.methodCache.put(359500501, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] decoded = new char[length];
            decodeState.index = 0;
            while (decodeState.index < encoded.length) {
                // With indexB at 0, next is 125, which is odd, so counterA becomes 125 and the
                // loop continues at the second assignment below.
                int next = indexB + 125;
                counterA = next % 128;
                if (next % 2 == 0) {
                    decoded[decodeState.index] = (char) values[decodeState.index];
                    try {
                        Object[] args = {decodeState, decodeState};
                        Object method = ReflectionCache.methodCache.get(359500501);
                        if (method == null) {
                            // lastIndexOf on an empty string is -1, and both shifts give 0 for
                            // values below 65536, so the arguments again resolve to 35622, 5 and
                            // 135.
                            Class target = (Class) ReflectionCache.loadClass((char) (35621 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5,
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 135);
                            byte nameStart = (byte) 1;
                            byte nameLength = (byte) (nameStart - 1);
                            method = target.getMethod(decryptString(nameStart, nameLength, nameLength), Object.class, Object.class);
                            ReflectionCache.methodCache.put(359500501, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    throw null;
                }
                // The cast keeps only the low 16 bits of each long.
                decoded[decodeState.index] = (char) values[decodeState.index];
                try {
                    Object[] args = {decodeState, decodeState};
                    Object method = ReflectionCache.methodCache.get(359500501);
                    if (method == null) {
                        // getAbsoluteGravity(0, 0) is 0, and a thread priority of -20 to 19 plus
                        // 20 is below 64, so the shift gives 0; the arguments are 35622, 5 and
                        // 135.
                        Class target = (Class) ReflectionCache.loadClass((char) (35622 - Gravity.getAbsoluteGravity(0, 0)),
                                5 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 135);
                        byte nameStart = (byte) 1;
                        byte nameLength = (byte) (nameStart - 1);
                        method = target.getMethod(decryptString(nameStart, nameLength, nameLength), Object.class, Object.class);
                        ReflectionCache.methodCache.put(359500501, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            String str = new String(decoded);
            counterA = (indexB + 25) % 128;
            // result is written only after both passes finish, so a failure leaves result[0]
            // unset.
            result[0] = str;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T is erased, so the original Throwable is thrown as is. The
     * RuntimeException return type lets callers write throw rethrow(...) without declaring checked
     * exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Builds a method name from encodedBytes.
    private static String decryptString(short start, byte lengthFactor, short offsetFactor) {
        byte[] source = encodedBytes;
        // Each offsetFactor step moves the start of the source bytes back by 4.
        int sourceIndex = 4 - offsetFactor * 4;
        int scaledLength = lengthFactor * 4;
        int value = 110 - start;
        // The output has 1 - 4 * lengthFactor bytes, so lengthFactor 0 gives exactly one byte.
        // lastIndex is its final slot.
        byte[] output = new byte[1 - scaledLength];
        int lastIndex = 0 - scaledLength;
        int index;
        if (source == null) {
            value += -sourceIndex;
            sourceIndex++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // Each byte written is the running value, which starts at 110 - start.
            output[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == lastIndex) {
                // String(byte[], int) builds each char from the high byte 0 and the stored byte.
                // With one output byte, the loop returns before reading source.
                return new String(output, 0);
            }
            // Each following byte is the previous value minus the next source byte.
            value += -source[sourceIndex];
            sourceIndex++;
            index = nextIndex;
        }
    }
}
