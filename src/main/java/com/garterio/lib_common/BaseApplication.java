/*
 * Serves as the app's Application: it sets up locale handling, scans the call stack, builds the
 * dependency graph and reacts to memory and terminate callbacks. attachBaseContext records the
 * launch start time, stores the device default locale, swaps the base context for one using the
 * preferred locale, scans the current thread's stack, then runs StartupInitializer. onCreate
 * repeats the stack scan; unless InitGate disables preloading, it initializes GlobalUtils, builds
 * the AppComponent, starts the SDK launcher, the logger and the Paladin initializer. Most methods
 * also advance the static rolling counters stateA to stateD, which are shared by every instance
 * and every decoding helper. The memory callbacks and getAppComponent dereference or return
 * mAppComponent, so they rely on initAppComponent having run first.
 */
package com.garterio.lib_common;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.bumptech.glide.Glide;
import com.garterio.common_android.monitor.impl.AppLaunchMonitor;
import com.garterio.lib_common.base.App;
import com.garterio.lib_common.base.IAppLifecycleCallback;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.DaggerAppComponent;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule;
import com.garterio.lib_common.di.module.ApplicationCacheModule;
import com.garterio.lib_common.lifecycle.IAppForegroundBackgroundProvider;
import com.garterio.lib_common.tracking.AppLoggerGlobalKt;
import com.garterio.lib_common.utils.DataHelper;
import com.garterio.lib_common.utils.GlobalUtils;
import com.garterio.lib_common.utils.LocaleUtil;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;

import app.driver.AppInjector;
import app.driver.CipherState;
import app.driver.CommonLog;
import app.driver.ContinuationBridge;
import app.driver.DaggerBridgingComponent;
import app.driver.DecodeState6;
import app.driver.DeviceInfoHelper;
import app.driver.DeviceMemoryEvent;
import app.driver.InitGate;
import app.driver.ReflectionCache;
import app.driver.ScreenCaptureDetector;
import app.driver.StartupInitializer;

/**
 * Implements App so other modules can reach the AppComponent and register IAppLifecycleCallback
 * listeners. The static members drive string decoding and are shared process-wide; the instance
 * fields hold component and lifecycle state that onCreate creates and onTerminate releases.
 */
public class BaseApplication extends Application implements App
{
    /**
     * Source of bytes for decodeMemberName. Every caller reads its element at index 4 as the seed,
     * and the seed also fixes the length of the decoded name.
     */
    private static final byte[] keyBytes;
    private static final int keyBase;
    /**
     * Delta table for decodeMethodName. With a half argument of 0 the decoder returns before it
     * ever reads this table.
     */
    private static final byte[] decodeTable = {};
    private static final int tableSize;
    /**
     * Mixed with a fixed constant and passed into DecodeState6.shuffleChars, and also passed to
     * the per-character method on every decodeString iteration. It is assigned only by initKey,
     * which the static initializer calls, so decodeString must not run before class initialization
     * finishes.
     */
    private static long xorKey;
    /**
     * stateA to stateD are rolling counters. Each update adds a constant to one counter and stores
     * the sum modulo 128 into another, so every value stays in 0..127; for example, stateA 0 plus
     * 47 gives stateB 47 in decodeString.
     */
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;
    /**
     * Alphabet that decryptChars maps character by character into the lookup grid before it
     * decodes any pairs.
     */
    private static char[] fallbackChars;
    /**
     * Mapped through the same int-to-char method as the alphabet; the result becomes gridSize, the
     * row width decryptChars uses to turn a row and a column into an alphabet index.
     */
    private static char fallbackChar;

    // Decodes an obfuscated string; the result is stored in out[0].
    private static void decodeString(int seed, char[] input, Object[] out) {
        // Works in place on a shuffled copy of the input. Positions 0 to 3 serve as a repeating
        // key and are dropped from the output, so an input of 10 chars yields a 6-char string.
        // Checked reflection exceptions leave through sneakyThrow without being declared.
        try {
            int zero = 2 % 2;
            DecodeState6 state = new DecodeState6();
            // shuffleChars receives xorKey xored with a constant, together with the input and the
            // seed, so the same input decodes differently for different seeds.
            char[] chars = DecodeState6.shuffleChars(xorKey ^ 0xada3a16bafd073beL, input, seed);
            // state.length is the cursor and starts at 4, skipping the key chars. Code later in
            // the loop reads the key chars again by index modulo 4.
            state.length = 4;
            int step = stateA + 47;
            stateB = step % 128;
            int parity = step % 2;
            // The loop body never changes state.length itself. It relies on the second reflective
            // call, which receives the DecodeState6, to advance the cursor; without that call the
            // loop would not end.
            while (state.length < chars.length) {
                int loopStep = stateB + 15;
                stateA = loopStep % 128;
                int loopParity = loopStep % 2;
                // offset is the position relative to the first payload char; at cursor 4 it is 0,
                // at cursor 9 it is 5.
                state.offset = state.length - 4;
                int index = state.length;
                // Each payload char is xored with one of the four key chars, chosen cyclically:
                // cursor 6 pairs with index 2 and cursor 9 with index 1. The key chars themselves
                // are never overwritten, so every later position sees the same key.
                long mixed = chars[state.length] ^ chars[state.length % 4];
                long offset = state.offset;
                long key = xorKey;
                Throwable error;
                invoke: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // The resolved Method is cached under a fixed integer key. The class load
                        // and getMethod therefore run only on the first call, and every later call
                        // in this process reuses the cached Method.
                        Object cached = ReflectionCache.cache.get(-719134495);
                        if (cached == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) Gravity.getAbsoluteGravity(0, 0),
                                    5 - View.MeasureSpec.makeMeasureSpec(0, 0), (android.os.Process.myPid() >> 22) + 65);
                            byte count = (byte) 0;
                            byte shift = (byte) (count - 1);
                            // With count 0, decodeMethodName builds a one-byte name, so its loop
                            // stores one byte and returns without touching decodeTable.
                            cached = type.getMethod(decodeMethodName(count, shift, (byte) (shift + 1)), long.class, long.class, long.class);
                            ReflectionCache.cache.put(-719134495, cached);
                        }
                        // Static call with the three long values (mixed char, offset, xorKey); the
                        // returned Character replaces the payload char at the current cursor.
                        charValue = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break invoke;
                    }
                    // index was captured before the reflective calls, so the write lands at the
                    // position that was mixed even if the state object changes.
                    chars[index] = charValue;
                    try {
                        // Passes the same DecodeState6 as both arguments; this is the step that
                        // moves state.length forward for the next iteration.
                        Object[] args = {state, state};
                        Object cached = ReflectionCache.cache.get(965720546);
                        if (cached == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (35622
                                    - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                    5 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    135 - (KeyEvent.getMaxKeyCode() >> 16));
                            byte count = (byte) 0;
                            byte shift = (byte) (count - 1);
                            cached = type.getMethod(decodeMethodName(count, shift, (byte) (shift & 0x39)), Object.class, Object.class);
                            ReflectionCache.cache.put(965720546, cached);
                        }
                        ((Method) cached).invoke(null, args);
                        // Skips the unwrap-and-throw tail, which is reached only after a
                        // reflective call has failed.
                        continue;
                    } catch (Throwable t) {
                        error = t;
                    }
                }
                // Reflection wraps callee exceptions, so the cause is rethrown when present;
                // callers then see the original exception rather than the wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Builds the result from index 4 onward, which leaves out the four key chars.
            String decoded = new String(chars, 4, chars.length - 4);
            int endStep = stateB + 61;
            stateA = endStep % 128;
            if (endStep % 2 != 0) {
                throw null;
            }
            // Result is handed back through the one-element array, matching the out-parameter
            // convention used by every decode helper here.
            out[0] = decoded;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static {
        // Static setup order matters: the counters and keyBytes are set first, initKey assigns
        // xorKey, and then the alphabet and fallback char are set. No decode can run before this
        // block completes.
        tableSize = 100;
        stateA = 0;
        stateB = 1;
        keyBytes = new byte[]{};
        keyBase = 248;
        stateC = 0;
        stateD = 1;
        initKey();
        fallbackChars = new char[]{};
        fallbackChar = '\u99db';
        // With stateC 0, step is 85, so stateD starts at 85 before any instance method runs.
        int step = stateC + 85;
        stateD = step % 128;
        int parity = step % 2;
    }

    // Decrypts an obfuscated character sequence of the given length; the result is stored in out[0].
    private static void decryptChars(char[] input, int length, byte shift, Object[] out) {
        // Decodes a pair-based grid cipher. It first builds the mapped alphabet and the grid
        // width, then decodes input two chars at a time using row and column positions, then xors
        // every result char. The output length always equals length; reflective failures are
        // unwrapped and rethrown like those in decodeString.
        try {
            int zero = 2 % 2;
            CipherState cipherState = new CipherState();
            // Works on a local alphabet reference; the mapped array replaces it locally, and the
            // static fallbackChars stays unchanged.
            char[] alphabet = fallbackChars;
            Throwable error;
            decode: {
                // The mapping pass runs only when an alphabet is present. Each char is passed as
                // an int to one cached reflective method, and the returned char is stored at the
                // same index.
                if (alphabet != null) {
                    int step = stateA + 25;
                    stateB = step % 128;
                    int size;
                    char[] mapped;
                    int index;
                    if (step % 2 == 0) {
                        size = alphabet.length;
                        mapped = new char[size];
                        index = 1;
                    } else {
                        size = alphabet.length;
                        mapped = new char[size];
                        index = 0;
                    }
                    // The starting index depends on the parity of the counter computed just above,
                    // so either every slot or every slot after the first is filled.
                    for (; index < size; index++) {
                        char current = alphabet[index];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            Object cached = ReflectionCache.cache.get(-38681277);
                            if (cached == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                char classKey = (char) (27912
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                                int classSize = Color.rgb(0, 0, 0) + 16777221;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class type = (Class) ReflectionCache.loadClass(classKey, classSize,
                                        51 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                byte count = (byte) 0;
                                byte offset = (byte) (count - 1);
                                cached = type.getMethod(decodeMethodName(count, offset, (byte) (offset & 0x28)), int.class);
                                ReflectionCache.cache.put(-38681277, cached);
                            }
                            // The result replaces the char at the same index in the new array, so
                            // the mapped alphabet keeps the original order.
                            charValue = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    alphabet = mapped;
                }
                // Uses the same cache key as the alphabet loop, so after that loop has run this
                // lookup reuses the already resolved Method.
                char fallback = fallbackChar;
                char gridSize;
                try {
                    Object[] args = {(int) fallback};
                    Object cached = ReflectionCache.cache.get(-38681277);
                    if (cached == null) {
                        long uptime = SystemClock.uptimeMillis();
                        char classKey = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 27910);
                        int classSize = 5 - KeyEvent.normalizeMetaState(0);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class type = (Class) ReflectionCache.loadClass(classKey, classSize,
                                51 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
                        byte count = (byte) 0;
                        byte offset = (byte) (count - 1);
                        cached = type.getMethod(decodeMethodName(count, offset, (byte) (offset & 0x28)), int.class);
                        ReflectionCache.cache.put(-38681277, cached);
                    }
                    // The mapped char is used as an int width; a row r and column c map to
                    // alphabet index r * gridSize + c.
                    gridSize = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break decode;
                }
                // For an odd length the last char has no partner, so it is only shifted; for
                // length 25, pairs cover indices 0..23 and index 24 is shifted alone.
                char[] result = new char[length];
                int pairedLength;
                // pairedLength is always even, so reading input at cursor + 1 inside the pair loop
                // stays within the paired range.
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    result[pairedLength] = (char) (input[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                // Pairs are handled only when at least one full pair exists; for length 1 only the
                // odd-tail shift and the final xor apply.
                if (pairedLength > 1) {
                    cipherState.length = 0;
                    while (cipherState.length < pairedLength) {
                        cipherState.char1 = input[cipherState.length];
                        cipherState.char2 = input[cipherState.length + 1];
                        // Identical chars skip the grid entirely: each is lowered by shift. For
                        // example, with shift 102 a pair of 200 and 200 becomes 98 and 98 before
                        // the final xor.
                        if (cipherState.char1 == cipherState.char2) {
                            result[cipherState.length] = (char) (cipherState.char1 - shift);
                            result[cipherState.length + 1] = (char) (cipherState.char2 - shift);
                        } else {
                            int position;
                            try {
                                Object[] args = new Object[13];
                                args[12] = cipherState;
                                args[11] = (int) gridSize;
                                args[10] = cipherState;
                                args[9] = cipherState;
                                args[8] = (int) gridSize;
                                args[7] = cipherState;
                                args[6] = cipherState;
                                args[5] = (int) gridSize;
                                args[4] = cipherState;
                                args[3] = cipherState;
                                args[2] = (int) gridSize;
                                args[1] = cipherState;
                                args[0] = cipherState;
                                Object cached = ReflectionCache.cache.get(1043470969);
                                if (cached == null) {
                                    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    char classKey = (char) (20283
                                            - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1));
                                    int classSize = 5 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    cached = ((Class) ReflectionCache.loadClass(classKey, classSize,
                                            225
                                            - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(1043470969, cached);
                                }
                                // The 13-argument call receives the shared CipherState six times
                                // and gridSize four times. It returns a position and leaves the
                                // row and column values in cipherState that the three branches
                                // below read.
                                position = (Integer) ((Method) cached).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            // The branch is chosen by comparing the returned position with
                            // cipherState.columns. In this case a second reflective call supplies
                            // the first index, while the second index is computed directly.
                            if (position == cipherState.columns) {
                                int sameStep = stateA + 91;
                                stateB = sameStep % 128;
                                int sameParity = sameStep % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = cipherState;
                                    args[9] = (int) gridSize;
                                    args[8] = cipherState;
                                    args[7] = (int) gridSize;
                                    args[6] = (int) gridSize;
                                    args[5] = cipherState;
                                    args[4] = cipherState;
                                    args[3] = (int) gridSize;
                                    args[2] = (int) gridSize;
                                    args[1] = cipherState;
                                    args[0] = cipherState;
                                    Object cached = ReflectionCache.cache.get(2097219812);
                                    if (cached == null) {
                                        char classKey = (char) (TextUtils.getOffsetBefore("", 0) + 21340);
                                        long cpuTime = android.os.Process.getElapsedCpuTime();
                                        cached = ((Class) ReflectionCache.loadClass(classKey,
                                                6 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                                ExpandableListView.getPackedPositionType(0L) + 25))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.cache.put(2097219812, cached);
                                    }
                                    firstIndex = (Integer) ((Method) cached).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                                // Row secondCommon, column columns: with gridSize 5, secondCommon
                                // 2 and columns 3, the index is 2 * 5 + 3 = 13.
                                int secondIndex = cipherState.secondCommon * gridSize + cipherState.columns;
                                result[cipherState.length] = alphabet[firstIndex];
                                result[cipherState.length + 1] = alphabet[secondIndex];
                            } else if (cipherState.commonPair == cipherState.secondCommon) {
                                int rowStep = stateB + 57;
                                stateA = rowStep % 128;
                                int rowParity = rowStep % 2;
                                // Adding gridSize - 1 before the modulo keeps the value
                                // non-negative: with gridSize 5, column 0 becomes (0 + 4) % 5 = 4,
                                // the last column, and column 3 becomes 2.
                                cipherState.decodeResult = (cipherState.decodeResult + gridSize - 1) % gridSize;
                                cipherState.columns = (cipherState.columns + gridSize - 1) % gridSize;
                                int firstIndex = cipherState.commonPair * gridSize + cipherState.decodeResult;
                                int secondIndex = cipherState.secondCommon * gridSize + cipherState.columns;
                                result[cipherState.length] = alphabet[firstIndex];
                                result[cipherState.length + 1] = alphabet[secondIndex];
                            } else {
                                // Different rows and columns: each char keeps its row and takes
                                // the other char's column. With gridSize 5, rows 1 and 3, columns
                                // 4 and 0, the indices are 1 * 5 + 4 = 9 and 3 * 5 + 0 = 15.
                                int firstIndex = cipherState.commonPair * gridSize + cipherState.columns;
                                int secondIndex = cipherState.secondCommon * gridSize + cipherState.decodeResult;
                                result[cipherState.length] = alphabet[firstIndex];
                                result[cipherState.length + 1] = alphabet[secondIndex];
                            }
                        }
                        cipherState.length += 2;
                    }
                }
                // The xor runs after pairing, so it also applies to shifted pairs and to the odd
                // tail char.
                for (int i = 0; i < length; i++) {
                    result[i] ^= 0x359a;
                }
                // Returned through the out array; the caller interns the string before using it as
                // a preference key.
                out[0] = new String(result);
                return;
            }
            // Reached only through a break out of the decode block after a reflective call has
            // failed; the cause is preferred so the callee's own exception surfaces.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sole writer of xorKey, called from the static initializer before any decoding can run.
     */
    static void initKey() {
        xorKey = -7936863907158311844L;
    }

    /**
     * Taken from the component in initAppComponent and registered there; onTerminate unregisters
     * it and sets it to null, so a second onTerminate skips it.
     */
    private Application.ActivityLifecycleCallbacks mActivityLifecycle;
    /**
     * Second activity callback with the same life cycle as mActivityLifecycle: registered after it
     * in initAppComponent, and unregistered and cleared after it in onTerminate.
     */
    private Application.ActivityLifecycleCallbacks mActivityLifecycleForRxLifecycle;
    /**
     * A copy-on-write set: adding an existing callback is ignored, and registering or
     * unregistering while initAppComponent iterates does not throw; that loop walks the snapshot
     * it started with.
     */
    private Set<IAppLifecycleCallback> appLifecycleCallbacks;
    /**
     * Null until initAppComponent builds it, and stays null when InitGate disables preloading.
     * getAppComponent returns it as is, and initPaladin and the memory callbacks dereference it.
     */
    private AppComponent mAppComponent;
    /**
     * elapsedRealtime taken at the start of attachBaseContext; initSdk and
     * appLaunchWatcher.recordStart both receive it, so launch timing includes the attach work.
     */
    private long mStartTime;

    /**
     * The set is created in the constructor, so registerAppLifecycle works even when it is called
     * before attachBaseContext or onCreate.
     */
    public BaseApplication() {
        this.appLifecycleCallbacks = new CopyOnWriteArraySet<>();
    }

    /**
     * Order matters: the start time and the default locale are captured from the incoming context,
     * the base context is replaced with a localized one, the stack is scanned, and only then does
     * StartupInitializer run. Any failure along the way propagates through sneakyThrow and skips
     * the steps after it.
     */
    @Override
    protected void attachBaseContext(Context context) {
        try {
            int zero = 2 % 2;
            int step = stateD + 65;
            stateC = step % 128;
            int parity = step % 2;
            // Taken first so the launch duration also covers locale setup, the stack scan and
            // StartupInitializer.
            mStartTime = SystemClock.elapsedRealtime();
            // Runs on the incoming context before it is replaced, so the value stored is read
            // before the preferred-locale configuration is applied.
            saveSystemDefaultLocale(context);
            // From here on, resources resolved through this Application use the configuration
            // built for the preferred locale.
            super.attachBaseContext(context.createConfigurationContext(LocaleUtil.setConfigurationWithLocale(context,
                    LocaleUtil.getPreferredLocale(context))));
            long threadTime = SystemClock.currentThreadTimeMillis();
            // currentThreadTimeMillis is not below -1, so the ternary yields 1 and the seed is 0
            // whenever the clock reports a normal value.
            int threadClassSeed = 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            char[] threadClassChars = {};
            Object[] threadClassName = new Object[1];
            decodeString(threadClassSeed, threadClassChars, threadClassName);
            // The class name comes from decodeString, and a static no-arg method on that class
            // returns the Thread whose stack is inspected.
            Class<?> threadClass = Class.forName((String) threadClassName[0]);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int threadMethodSeed = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
            char[] threadMethodChars = {};
            Object[] threadMethodName = new Object[1];
            decodeString(threadMethodSeed, threadMethodChars, threadMethodName);
            // Invoked with a null receiver, so the method must be static; the result is cast to
            // Thread.
            Thread thread = (Thread) threadClass.getMethod((String) threadMethodName[0]).invoke(null);
            int stackClassSeed = KeyEvent.normalizeMetaState(0);
            char[] stackClassChars = {};
            Object[] stackClassName = new Object[1];
            decodeString(stackClassSeed, stackClassChars, stackClassName);
            Class<?> stackClass = Class.forName((String) stackClassName[0]);
            int stackMethodSeed = TextUtils.lastIndexOf("", '0') + 1;
            char[] stackMethodChars = {};
            Object[] stackMethodName = new Object[1];
            decodeString(stackMethodSeed, stackMethodChars, stackMethodName);
            // A no-arg method invoked on the Thread returns the frame array that the scan walks
            // from index 0.
            StackTraceElement[] elements = (StackTraceElement[]) stackClass.getMethod((String) stackMethodName[0]).invoke(thread);
            String[] suspectClassNames;
            try {
                // The same cache key is used in onCreate, so whichever method runs first resolves
                // the list method and the other reuses it.
                Object cached = ReflectionCache.cache.get(2032541453);
                if (cached == null) {
                    char classKey = (char) (39964 - TextUtils.indexOf("", '0'));
                    int classSize = TextUtils.indexOf("", '0', 0) + 6;
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class listClass = (Class) ReflectionCache.loadClass(classKey, classSize, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 124);
                    byte listSeed = keyBytes[4];
                    byte listStart = (byte) listSeed;
                    Object[] listMethodName = new Object[1];
                    decodeMemberName(listStart, (byte) (listStart - 1), (byte) listSeed, listMethodName);
                    cached = listClass.getMethod((String) listMethodName[0], null);
                    ReflectionCache.cache.put(2032541453, cached);
                }
                // Static no-arg call returning the class names that every frame is compared
                // against exactly with equals.
                suspectClassNames = (String[]) ((Method) cached).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Loads the class that holds the static int flags written by the scan.
            Class loaderFlagHolder = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    5 - TextUtils.indexOf("", ""), Color.blue(0) + 55);
            byte[] table = keyBytes;
            byte loaderSeed = table[4];
            byte loaderStart = (byte) loaderSeed;
            Object[] loaderFlagName = new Object[1];
            decodeMemberName(loaderStart, (byte) (loaderStart + 2), (byte) loaderSeed, loaderFlagName);
            // Both flags are reset to 0 before the scan (this one and the one written further
            // down), so a 1 afterwards can only come from this scan. Member names differ only by
            // their start offset: +2 selects this flag, +5 selects the frame-name flag.
            loaderFlagHolder.getField((String) loaderFlagName[0]).setInt(null, 0);
            int infoOwnerSeed = ViewConfiguration.getDoubleTapTimeout() >> 16;
            char[] infoOwnerChars = {};
            Object[] infoOwnerName = new Object[1];
            decodeString(infoOwnerSeed, infoOwnerChars, infoOwnerName);
            Class<?> infoOwnerClass = Class.forName((String) infoOwnerName[0]);
            int infoMethodSeed = KeyEvent.normalizeMetaState(0);
            char[] infoMethodChars = {};
            Object[] infoMethodName = new Object[1];
            decodeString(infoMethodSeed, infoMethodChars, infoMethodName);
            // A no-arg method invoked on this Application returns its ApplicationInfo.
            ApplicationInfo info = (ApplicationInfo) infoOwnerClass.getMethod((String) infoMethodName[0]).invoke(this);
            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int infoClassSeed = 1 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
            char[] infoClassChars = {};
            Object[] infoClassName = new Object[1];
            decodeString(infoClassSeed, infoClassChars, infoClassName);
            Class<?> infoClass = Class.forName((String) infoClassName[0]);
            long actionTimeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
            int infoFieldSeed = (actionTimeoutAgain < 0L ? -1 : actionTimeoutAgain == 0L ? 0 : 1) - 1;
            char[] infoFieldChars = {};
            Object[] infoFieldName = new Object[1];
            decodeString(infoFieldSeed, infoFieldChars, infoFieldName);
            // Reads a String field of that ApplicationInfo; the scan tests whether a frame class's
            // loader description contains it.
            String strApplicationInfo = (String) infoClass.getDeclaredField((String) infoFieldName[0]).get(info);
            int elementClassSeed = ViewConfiguration.getScrollBarSize() >> 8;
            char[] elementClassChars = {};
            Object[] elementClassName = new Object[1];
            decodeString(elementClassSeed, elementClassChars, elementClassName);
            Class<?> elementClass = Class.forName((String) elementClassName[0]);
            int elementMethodSeed = -1 - TextUtils.lastIndexOf("", '0');
            char[] elementMethodChars = {};
            Object[] elementMethodName = new Object[1];
            decodeString(elementMethodSeed, elementMethodChars, elementMethodName);
            // Invoked on each frame, this method returns a string that the scan compares by name
            // and also passes to Class.forName, so it names the frame's class.
            Method method = elementClass.getMethod((String) elementMethodName[0]);
            char nameFlagKey = (char) TextUtils.indexOf("", "");
            int nameFlagSize = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5;
            long nanos = SystemClock.elapsedRealtimeNanos();
            Class nameFlagHolder = (Class) ReflectionCache.loadClass(nameFlagKey, nameFlagSize,
                    (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 54);
            byte nameSeed = table[4];
            byte nameStart = (byte) nameSeed;
            Object[] nameFlagName = new Object[1];
            decodeMemberName(nameStart, (byte) (nameStart + 5), (byte) nameSeed, nameFlagName);
            // Resets the flag that an exact name match sets to 1.
            nameFlagHolder.getField((String) nameFlagName[0]).setInt(null, 0);
            // Walks the current call stack and records suspicious frames in reflective flags.
            int length = elements.length;
            int loopStep = stateC + 21;
            stateD = loopStep % 128;
            int loopParity = loopStep % 2;
            int index = 0;
            int matched = 0;
            // For each frame: an exact name match with any suspect name sets the name flag to 1
            // and ends the scan. Otherwise the frame's class is loaded; if its loader description
            // contains the ApplicationInfo string, the first such frame is only marked and a later
            // one writes the loader flag and ends the scan. Frames whose class cannot be found are
            // skipped.
            frames: while (index < length) {
                StackTraceElement stackTraceElement = elements[index];
                int namesLength = suspectClassNames.length;
                int nameIndex = 0;
                // The inner loop tries every suspect name in order; only after all have failed
                // does it fall into the class-loader check for this frame.
                while (true) {
                    if (nameIndex >= namesLength) {
                        next: {
                            lookup: {
                                ClassNotFoundException e;
                                try {
                                    // A frame whose class loader description lacks the string is
                                    // passed over and does not count toward matched.
                                    if (!Class.forName((String) method.invoke(stackTraceElement)).getClassLoader().toString()
                                            .contains(strApplicationInfo)) {
                                        break next;
                                    }
                                    // The first frame loaded through the matching loader only sets
                                    // matched; the check below runs from the second such frame on.
                                    if (matched == 0) {
                                        matched = 1;
                                        break next;
                                    }
                                } catch (ClassNotFoundException notFound) {
                                    e = notFound;
                                    break lookup;
                                }
                                int checkStep = stateD + 9;
                                stateC = checkStep % 128;
                                int checkParity = checkStep % 2;
                                try {
                                    if (false) {
                                        throw (ClassNotFoundException) null;
                                    }
                                    // The value written to the loader flag depends on the counter
                                    // parity: one branch writes 0 and the other writes 1, and both
                                    // then stop the scan.
                                    if (checkParity != 0) {
                                        char holderKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                                        int holderSize = (KeyEvent.getMaxKeyCode() >> 16) + 5;
                                        float volume = AudioTrack.getMaxVolume();
                                        Class holder = (Class) ReflectionCache.loadClass(holderKey, holderSize,
                                                (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1) + 54);
                                        byte flagSeed = keyBytes[4];
                                        byte flagStart = (byte) flagSeed;
                                        Object[] flagName = new Object[1];
                                        decodeMemberName(flagStart, (byte) (flagStart + 2), (byte) flagSeed, flagName);
                                        holder.getField((String) flagName[0]).setInt(null, 0);
                                        break;
                                    }
                                    char holderKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class holder = (Class) ReflectionCache.loadClass(holderKey,
                                            5 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            54 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    byte flagSeed = keyBytes[4];
                                    byte flagStart = (byte) flagSeed;
                                    Object[] flagName = new Object[1];
                                    decodeMemberName(flagStart, (byte) (flagStart + 2), (byte) flagSeed, flagName);
                                    holder.getField((String) flagName[0]).setInt(null, 1);
                                    break;
                                } catch (ClassNotFoundException notFound) {
                                    e = notFound;
                                }
                            }
                        }
                        // Reached after a frame has been checked without stopping the scan,
                        // including when its class was not found; the scan moves on to the next
                        // frame.
                        index++;
                        continue frames;
                    }
                    // Compared with equals against the frame's class name, so the match is exact
                    // and case-sensitive.
                    if (suspectClassNames[nameIndex].equals((String) method.invoke(stackTraceElement))) {
                        char holderKey = (char) (android.os.Process.getGidForName("") + 1);
                        int holderSize = Color.alpha(0) + 5;
                        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class holder = (Class) ReflectionCache.loadClass(holderKey, holderSize,
                                54 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1));
                        byte flagSeed = keyBytes[4];
                        byte flagStart = (byte) flagSeed;
                        Object[] flagName = new Object[1];
                        decodeMemberName(flagStart, (byte) (flagStart + 5), (byte) flagSeed, flagName);
                        // Sets the name flag; the break leaves the name loop, and the break after
                        // it ends the frame loop.
                        holder.getField((String) flagName[0]).setInt(null, 1);
                        break;
                    }
                    nameIndex++;
                }
                // Only a break out of the name loop reaches this line, so a name match or a second
                // same-loader frame ends the whole scan.
                break;
            }
            // Runs only after the stack scan has completed without throwing.
            StartupInitializer.initialize(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Stores the device default locale code in preferences under a key that decryptChars produces,
     * so it can be read back after attachBaseContext has applied a different locale.
     */
    private void saveSystemDefaultLocale(Context context) {
        int zero = 2 % 2;
        int step = stateC + 39;
        stateD = step % 128;
        int parity = step % 2;
        // The locale is converted to a code string first, so the stored value is a plain code
        // rather than a Locale object.
        String localeCode = LocaleUtil.toLocaleCode(LocaleUtil.getDefaultLocale(context));
        char[] cArr = {};
        // myPid() >> 22 is 0 for any pid below 4194304, which gives a key length of 25; that
        // length is odd, so decryptChars shifts the last char on its own.
        int keyLength = (android.os.Process.myPid() >> 22) + 25;
        // getMaxKeyCode() >> 16 is 0 for any key code below 65536, which gives a shift of 102.
        byte shift = (byte) (102 - (KeyEvent.getMaxKeyCode() >> 16));
        Object[] objArr = new Object[1];
        decryptChars(cArr, keyLength, shift, objArr);
        // The key is interned, so equal keys share one instance.
        DataHelper.setStringSF(context, ((String) objArr[0]).intern(), localeCode);
        int endStep = stateC + 77;
        stateD = endStep % 128;
        if (endStep % 2 == 0) {
            int crash = 17 / 0;
        }
    }

    /**
     * Repeats the attach-time stack scan with seeds taken from resources, the package name and the
     * target SDK, then runs the startup sequence unless preloading is disabled. Exceptions from
     * reflection propagate through sneakyThrow.
     */
    @Override // android.app.Application
    public void onCreate() {
        try {
            int zero = 2 % 2;
            int step = stateC + 121;
            stateD = step % 128;
            int parity = step % 2;
            // Application.onCreate must run first; everything after it may use components the
            // framework has already set up.
            super.onCreate();
            // ActivityThread.currentApplication is reached through reflection to get the running
            // Application; the seed is a code point read from a resource string, so it depends on
            // the installed resources.
            int threadClassSeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.paired_order_cancel_notification_negative_button).substring(4, 5).codePointAt(0)
                    - 32;
            char[] threadClassChars = {};
            Object[] threadClassName = new Object[1];
            decodeString(threadClassSeed, threadClassChars, threadClassName);
            Class<?> threadClass = Class.forName((String) threadClassName[0]);
            // This seed is the package name length minus 24, so it changes if the package name
            // changes.
            int threadMethodSeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 24;
            char[] threadMethodChars = {};
            Object[] threadMethodName = new Object[1];
            decodeString(threadMethodSeed, threadMethodChars, threadMethodName);
            Thread thread = (Thread) threadClass.getMethod((String) threadMethodName[0]).invoke(null);
            int stackClassSeed = MotionEvent.axisFromString("") + 1;
            char[] stackClassChars = {};
            Object[] stackClassName = new Object[1];
            decodeString(stackClassSeed, stackClassChars, stackClassName);
            Class<?> stackClass = Class.forName((String) stackClassName[0]);
            int stackMethodSeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35;
            char[] stackMethodChars = {};
            Object[] stackMethodName = new Object[1];
            decodeString(stackMethodSeed, stackMethodChars, stackMethodName);
            // Frames are read once, at this point; frames added later are not part of the scan.
            StackTraceElement[] elements = (StackTraceElement[]) stackClass.getMethod((String) stackMethodName[0]).invoke(thread);
            String[] suspectClassNames;
            try {
                // Shares its cache key with attachBaseContext; by the time onCreate runs, the list
                // method is normally already cached from attach.
                Object cached = ReflectionCache.cache.get(2032541453);
                if (cached == null) {
                    Class listClass = (Class) ReflectionCache.loadClass((char) (39965 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 5,
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 125);
                    byte listSeed = keyBytes[4];
                    byte listStart = (byte) listSeed;
                    Object[] listMethodName = new Object[1];
                    decodeMemberName(listStart, (byte) (listStart - 1), (byte) listSeed, listMethodName);
                    cached = listClass.getMethod((String) listMethodName[0], null);
                    ReflectionCache.cache.put(2032541453, cached);
                }
                suspectClassNames = (String[]) ((Method) cached).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char loaderFlagKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Class loaderFlagHolder = (Class) ReflectionCache.loadClass(loaderFlagKey, 6 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    55 - (ViewConfiguration.getPressedStateDuration() >> 16));
            byte[] table = keyBytes;
            byte loaderSeed = table[4];
            byte loaderStart = (byte) loaderSeed;
            Object[] loaderFlagName = new Object[1];
            decodeMemberName(loaderStart, (byte) (loaderStart + 2), (byte) loaderSeed, loaderFlagName);
            // Resets the loader flag, so a value left by the attach-time scan does not survive
            // into this scan.
            loaderFlagHolder.getField((String) loaderFlagName[0]).setInt(null, 0);
            int infoOwnerSeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.webkit_permission_camera_not_granted_msg).substring(37, 38).codePointAt(0) - 32;
            char[] infoOwnerChars = {};
            Object[] infoOwnerName = new Object[1];
            decodeString(infoOwnerSeed, infoOwnerChars, infoOwnerName);
            Class<?> infoOwnerClass = Class.forName((String) infoOwnerName[0]);
            int infoMethodSeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.abc_menu_alt_shortcut_label).substring(0, 4).length() - 4;
            char[] infoMethodChars = {};
            Object[] infoMethodName = new Object[1];
            decodeString(infoMethodSeed, infoMethodChars, infoMethodName);
            // As in attach, the ApplicationInfo comes from a no-arg method invoked on this
            // Application.
            ApplicationInfo info = (ApplicationInfo) infoOwnerClass.getMethod((String) infoMethodName[0]).invoke(this);
            int infoClassSeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 24;
            char[] infoClassChars = {};
            Object[] infoClassName = new Object[1];
            decodeString(infoClassSeed, infoClassChars, infoClassName);
            Class<?> infoClass = Class.forName((String) infoClassName[0]);
            int infoFieldSeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.record_delete_additional_fee).substring(7, 8).length() - 1;
            char[] infoFieldChars = {};
            Object[] infoFieldName = new Object[1];
            decodeString(infoFieldSeed, infoFieldChars, infoFieldName);
            // The loader-description substring is read again here instead of being reused from
            // attach.
            String strApplicationInfo = (String) infoClass.getDeclaredField((String) infoFieldName[0]).get(info);
            int elementClassSeed = android.os.Process.getGidForName("") + 1;
            char[] elementClassChars = {};
            Object[] elementClassName = new Object[1];
            decodeString(elementClassSeed, elementClassChars, elementClassName);
            Class<?> elementClass = Class.forName((String) elementClassName[0]);
            int elementMethodSeed = TextUtils.getTrimmedLength("");
            char[] elementMethodChars = {};
            Object[] elementMethodName = new Object[1];
            decodeString(elementMethodSeed, elementMethodChars, elementMethodName);
            Method method = elementClass.getMethod((String) elementMethodName[0]);
            long nanos = SystemClock.elapsedRealtimeNanos();
            Class nameFlagHolder = (Class) ReflectionCache.loadClass((char) ((nanos < 0L ? -1 : nanos == 0L ? 0 : 1)
                    - 1), 5 - (ViewConfiguration.getJumpTapTimeout() >> 16), 55 - TextUtils.getTrimmedLength(""));
            byte nameSeed = table[4];
            byte nameStart = (byte) nameSeed;
            Object[] nameFlagName = new Object[1];
            decodeMemberName(nameStart, (byte) (nameStart + 5), (byte) nameSeed, nameFlagName);
            // Resets the name flag before the frames are walked.
            nameFlagHolder.getField((String) nameFlagName[0]).setInt(null, 0);
            // Walks the current call stack and records suspicious frames in reflective flags.
            int length = elements.length;
            int index = 0;
            int matched = 0;
            // Every exit of this scan, whether a name match, the loader branch or running past the
            // last frame, falls through to the InitGate check. Unlike in attach, a match does not
            // stop startup.
            frames: while (true) {
                if (index < length) {
                    int loopStep = stateD + 59;
                    stateC = loopStep % 128;
                    int loopParity = loopStep % 2;
                    StackTraceElement stackTraceElement = elements[index];
                    int namesLength = suspectClassNames.length;
                    int nameIndex = 0;
                    while (true) {
                        if (nameIndex >= namesLength) {
                            next: {
                                lookup: {
                                    ClassNotFoundException e;
                                    try {
                                        // As in attach, a frame passes on only when its class
                                        // loader description contains the ApplicationInfo string.
                                        if (!Class.forName((String) method.invoke(stackTraceElement)).getClassLoader().toString()
                                                .contains(strApplicationInfo)) {
                                            break next;
                                        }
                                    } catch (ClassNotFoundException notFound) {
                                        e = notFound;
                                        break lookup;
                                    }
                                    // The counter parity decides which block tests matched; in
                                    // both, the first loader-matching frame only sets matched and
                                    // moves on to the next frame.
                                    int checkState = stateD;
                                    int checkStep = checkState + 95;
                                    stateC = checkStep % 128;
                                    if (checkStep % 2 != 0) {
                                        try {
                                            try {
                                                if (false) {
                                                    throw (ClassNotFoundException) null;
                                                }
                                                int crash = 66 / 0;
                                            } catch (ClassNotFoundException notFound) {
                                                e = notFound;
                                                break lookup;
                                            }
                                        } catch (Throwable t) {
                                            throw t;
                                        }
                                        if ((matched ^ 1) != 0) {
                                            matched = 1;
                                            break lookup;
                                        }
                                    } else if (matched == 0) {
                                        // First same-loader frame: the break leaves lookup, which
                                        // moves the scan to the next frame without touching the
                                        // flags.
                                        matched = 1;
                                        break lookup;
                                    }
                                    // From the second same-loader frame on, a second parity test
                                    // picks whether the loader flag is written as 0 or 1.
                                    checkState += 79;
                                    stateC = checkState % 128;
                                    if (checkState % 2 != 0) {
                                        try {
                                            if (false) {
                                                throw (ClassNotFoundException) null;
                                            }
                                            char holderKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            Class holder = (Class) ReflectionCache.loadClass(holderKey,
                                                    5 - (fraction > 0.0F ? 1
                                                    : fraction == 0.0F ? 0 : -1),
                                                    Drawable.resolveOpacity(0, 0) + 55);
                                            byte flagSeed = keyBytes[4];
                                            byte flagStart = (byte) flagSeed;
                                            Object[] flagName = new Object[1];
                                            decodeMemberName(flagStart, (byte) (flagStart + 2), (byte) flagSeed, flagName);
                                            // Writes 0 and leaves the name loop, which ends the
                                            // scan and leads on to the startup sequence.
                                            holder.getField((String) flagName[0]).setInt(null, 0);
                                            break;
                                        } catch (ClassNotFoundException notFound) {
                                            e = notFound;
                                        }
                                    } else {
                                        try {
                                            if (false) {
                                                throw (ClassNotFoundException) null;
                                            }
                                            char holderKey = (char) ExpandableListView.getPackedPositionType(0L);
                                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            Class holder = (Class) ReflectionCache.loadClass(holderKey,
                                                    (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)
                                                    + 4, (ViewConfiguration.getTapTimeout() >> 16) + 55);
                                            byte flagSeed = keyBytes[4];
                                            byte flagStart = (byte) flagSeed;
                                            Object[] flagName = new Object[1];
                                            decodeMemberName(flagStart, (byte) (flagStart + 2), (byte) flagSeed, flagName);
                                            // Writes 1 and leaves the name loop, which ends the
                                            // scan and leads on to the startup sequence.
                                            holder.getField((String) flagName[0]).setInt(null, 1);
                                            break;
                                        } catch (ClassNotFoundException notFound) {
                                            e = notFound;
                                        }
                                    }
                                }
                            }
                            // Next frame; index only grows, so the scan ends once every frame has
                            // been seen.
                            index++;
                            continue frames;
                        }
                        // Exact equality between a suspect name and the frame's class name.
                        if (suspectClassNames[nameIndex].equals((String) method.invoke(stackTraceElement))) {
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            Class holder = (Class) ReflectionCache.loadClass((char) (1
                                    - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                                    TextUtils.indexOf("", "", 0, 0) + 5,
                                    55 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            byte flagSeed = keyBytes[4];
                            byte flagStart = (byte) flagSeed;
                            Object[] flagName = new Object[1];
                            decodeMemberName(flagStart, (byte) (flagStart + 5), (byte) flagSeed, flagName);
                            // Sets the name flag; the break ends the scan and control reaches the
                            // InitGate check.
                            holder.getField((String) flagName[0]).setInt(null, 1);
                            break;
                        }
                        nameIndex++;
                    }
                }
                // When preloading is disabled, onCreate returns here, so mAppComponent stays null,
                // getAppComponent returns null and no lifecycle callbacks are registered.
                if (new InitGate().isPreloadDisabled(this)) {
                    return;
                }
                // GlobalUtils gets the Application before the component is built.
                GlobalUtils.init(this);
                // Builds the component; the three lines after it read from mAppComponent and need
                // it to be set.
                initAppComponent();
                // Receives the start time captured in attachBaseContext, so the SDK sees the
                // launch start rather than the onCreate time.
                mAppComponent.dependencyLauncher().initSdk(mStartTime, this);
                // Hands the component's logger to CommonLog; the info line after it is written
                // only once this has run.
                CommonLog.initLogger(mAppComponent.appLogger());
                AppLoggerGlobalKt.getAppLogger().info("BaseApplication/onCreate after initAppComponent");
                // Runs last because it calls getAppComponent and needs the component to exist.
                initPaladin();
                int endStep = stateC + 77;
                stateD = endStep % 128;
                int endParity = endStep % 2;
                return;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Trims Glide's memory in the main process only, then logs and tracks the trim only at one
     * specific level. Errors are caught and sent to the component's logger.
     */
    @Override // android.app.Application
    public void onTrimMemory(int i) {
        int zero = 2 % 2;
        int step = stateC + 23;
        stateD = step % 128;
        int parity = step % 2;
        // The framework's trim handling runs before the app's own.
        super.onTrimMemory(i);
        // Secondary processes skip both the Glide trim and the tracking.
        if (DeviceInfoHelper.isMainProcess(this)) {
            int innerStep = stateD + 17;
            stateC = innerStep % 128;
            int innerParity = innerStep % 2;
            try {
                if (innerParity != 0) {
                    // Glide trims for every level the main process receives; the level check below
                    // controls only logging and tracking.
                    Glide.get(this).trimMemory(i);
                    if (i != 109) {
                        return;
                    }
                } else {
                    Glide.get(this).trimMemory(i);
                    // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE, so on this branch only that
                    // level is logged and tracked.
                    if (i != 80) {
                        return;
                    }
                }
                // Logging and tracking both go through mAppComponent, so they need the component
                // to be built.
                mAppComponent.appLogger().debug("Application -> onTrimMemoryComplete()");
                mAppComponent.sensorTrackerHandler().track(new DeviceMemoryEvent.DevTrimMemoryComplete());
            } catch (Throwable th) {
                // Throwables from Glide or tracking are logged here rather than propagated.
                mAppComponent.appLogger().error(th);
            }
        }
    }

    /**
     * In the main process only, clears Glide's memory and tracks a low-memory event; errors are
     * logged through the component.
     */
    @Override // android.app.Application, android.content.ComponentCallbacks
    public void onLowMemory() {
        int zero = 2 % 2;
        int step = stateC + 115;
        stateD = step % 128;
        int parity = step % 2;
        super.onLowMemory();
        // Other processes only get the framework behaviour from super.
        if (DeviceInfoHelper.isMainProcess(this)) {
            try {
                mAppComponent.appLogger().debug("Application->onLowMemory");
                // Clears Glide's memory cache entirely, unlike onTrimMemory, which passes a level.
                Glide.get(this).clearMemory();
                mAppComponent.sensorTrackerHandler().track(new DeviceMemoryEvent.DevLowMemoryRecord());
            } catch (Throwable th) {
                mAppComponent.appLogger().error(th);
            }
        }
        int endStep = stateD + 125;
        stateC = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * Unregisters both activity lifecycle callbacks and clears the fields, so a repeated call
     * finds null and does nothing.
     */
    @Override // android.app.Application
    public void onTerminate() {
        int zero = 2 % 2;
        int step = stateC + 117;
        stateD = step % 128;
        release: {
            Application.ActivityLifecycleCallbacks activityLifecycle;
            if (step % 2 == 0) {
                super.onTerminate();
                activityLifecycle = this.mActivityLifecycle;
                int crash = 52 / 0;
                if (activityLifecycle == null) {
                    break release;
                }
            } else {
                // super.onTerminate runs before the callbacks are released.
                super.onTerminate();
                activityLifecycle = this.mActivityLifecycle;
                if (activityLifecycle == null) {
                    break release;
                }
            }
            // The field is cleared after unregistering, so callbacks are never unregistered twice.
            unregisterActivityLifecycleCallbacks(activityLifecycle);
            // Clearing the field lets the release block see null on a later call and skip it.
            this.mActivityLifecycle = null;
            int releaseStep = stateD + 93;
            stateC = releaseStep % 128;
            if (releaseStep % 2 != 0) {
                int half = 5 / 2;
            }
        }
        // The second callback is released whether or not the first was present.
        Application.ActivityLifecycleCallbacks activityLifecycleForRxLifecycle = this.mActivityLifecycleForRxLifecycle;
        if (activityLifecycleForRxLifecycle != null) {
            unregisterActivityLifecycleCallbacks(activityLifecycleForRxLifecycle);
            this.mActivityLifecycleForRxLifecycle = null;
        }
        int endStep = stateC + 71;
        stateD = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * Builds the dependency graph once and wires everything that depends on it, all inside a
     * "AppDelegateOnCreate" performance trace. If the component already exists, only the trace is
     * started and stopped.
     */
    private void initAppComponent() {
        int zero = 2 % 2;
        int step = stateC + 107;
        stateD = step % 128;
        int parity = step % 2;
        // The trace covers the whole build and wiring, and stops even when the component was
        // already present.
        Trace traceStartTrace = FirebasePerformance.startTrace("AppDelegateOnCreate");
        // The null check makes repeated calls leave the existing graph and its registered
        // callbacks alone.
        if (this.mAppComponent == null) {
            (this.mAppComponent = DaggerAppComponent.builder().application(this)
                    .bridgingModule(AppCommonSingletonBridgingModule.INSTANCE)
                    .applicationCacheModule(new ApplicationCacheModule()).build()).inject(this);

            // AppInjector receives the component before the lifecycle callbacks are registered,
            // and is told about application creation only after wiring is done.
            AppInjector appInjector = new AppInjector();
            appInjector.injectComponent(this.mAppComponent);
            // Both callbacks come from the component, so their dependencies are already injected
            // when they are registered.
            this.mActivityLifecycle = this.mAppComponent.activityLifecycle();
            this.mActivityLifecycleForRxLifecycle = this.mAppComponent.activityLifecycleForRxLifecycle();
            // Screen-capture detection runs only on API 34 (UPSIDE_DOWN_CAKE) and above and uses
            // the component's sensor tracker.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                new ScreenCaptureDetector(this, this.mAppComponent.sensorTrackerHandler()).startDetection();
            }
            // Registered in this order, so for each activity event the first callback is invoked
            // before the second.
            registerActivityLifecycleCallbacks(this.mActivityLifecycle);
            registerActivityLifecycleCallbacks(this.mActivityLifecycleForRxLifecycle);
            // The provider is initialized before its foreground flow is collected below.
            IAppForegroundBackgroundProvider iAppForegroundBackgroundProviderAppForegroundBackgroundProvider = this.mAppComponent.appForegroundBackgroundProvider();
            iAppForegroundBackgroundProviderAppForegroundBackgroundProvider.init();
            // Launch recording receives the attach-time start timestamp captured in
            // attachBaseContext.
            this.mAppComponent.appLaunchWatcher().recordStart(this.mStartTime);
            // The monitor is built from three component providers and is used only by the
            // foreground collector below.
            AppLaunchMonitor monitor = new AppLaunchMonitor(this.mAppComponent.argus(), this.mAppComponent.appConfigProvider(),
                    this.mAppComponent.driverInfoProvider());
            // Collected from Java with an explicit continuation from ContinuationBridge; the
            // lambda gets each emitted foreground value and returns Unit.
            iAppForegroundBackgroundProviderAppForegroundBackgroundProvider.getForeground().collect((foreground, continuation) -> {
                int collectZero = 2 % 2;
                int collectStep = stateD + 9;
                stateC = collectStep % 128;
                int collectParity = collectStep % 2;
                // Only foreground emissions report APP_RESUME; background emissions produce
                // nothing.
                if (foreground) {
                    int resumeStep = stateC + 11;
                    stateD = resumeStep % 128;
                    int resumeParity = resumeStep % 2;
                    // Reported each time the flow emits true, so every return to the foreground
                    // counts, not only the first.
                    monitor.reportAppLifecycle(AppLaunchMonitor.Type.APP_RESUME);
                    int reportStep = stateC + 115;
                    stateD = reportStep % 128;
                    if (reportStep % 2 == 0) {
                        int one = 5 / 5;
                    }
                }
                // Unit.INSTANCE is the value Kotlin expects the collector lambda to return.
                Unit unit = Unit.INSTANCE;
                int returnStep = stateC + 83;
                stateD = returnStep % 128;
                if (returnStep % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return unit;
            }, ContinuationBridge.Companion.createDefaultContinuation((unit, th) -> {
                int doneZero = 2 % 2;
                int doneStep = stateC + 117;
                stateD = doneStep % 128;
                if (doneStep % 2 == 0) {
                    int crash = 11 / 0;
                }
            }));
            // Runs after all wiring, so code reacting to application creation sees registered
            // callbacks and an initialized foreground provider.
            appInjector.onApplicationCreate(this);
            // Only listeners registered before this point are notified; one added later receives
            // no onAppComponentCreate call.
            for (IAppLifecycleCallback callback : this.appLifecycleCallbacks) {
                callback.onAppComponentCreate(this.mAppComponent);
            }
        }
        // Stopped in both paths, so the trace also records calls that found the component already
        // built.
        traceStartTrace.stop();
        int endStep = stateD + 13;
        stateC = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * Returns the current component without building one, so it is null before onCreate reaches
     * initAppComponent and stays null when preloading is disabled.
     */
    @Override // com.garterio.lib_common.base.App
    public AppComponent getAppComponent() {
        int zero = 2 % 2;
        int step = stateC + 93;
        int next = step % 128;
        stateD = next;
        AppComponent appComponent;
        if (step % 2 == 0) {
            appComponent = this.mAppComponent;
            int crash = 98 / 0;
        } else {
            appComponent = this.mAppComponent;
        }
        next += 29;
        stateC = next % 128;
        int parity = next % 2;
        return appComponent;
    }

    /**
     * Adds a listener for onAppComponentCreate; adding the same listener twice keeps one entry.
     */
    @Override // com.garterio.lib_common.base.App
    public void registerAppLifecycle(IAppLifecycleCallback iAppLifecycleCallback) {
        int zero = 2 % 2;
        int step = stateC + 113;
        stateD = step % 128;
        int parity = step % 2;
        // Registering after initAppComponent has run stores the listener, but it is not notified,
        // since the notify loop does not run again.
        this.appLifecycleCallbacks.add(iAppLifecycleCallback);
        int endStep = stateC + 19;
        stateD = endStep % 128;
        if (endStep % 2 == 0) {
            int crash = 7 / 0;
        }
    }

    /**
     * Removes the listener; removing one that was never added leaves the set unchanged.
     */
    @Override // com.garterio.lib_common.base.App
    public void unregisterAppLifecycle(IAppLifecycleCallback iAppLifecycleCallback) {
        int zero = 2 % 2;
        int step = stateD + 75;
        stateC = step % 128;
        int parity = step % 2;
        // Removal during the notify loop does not affect the current iteration, which walks a
        // snapshot.
        this.appLifecycleCallbacks.remove(iAppLifecycleCallback);
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Builds a bridging component from the AppComponent and starts its Paladin initializer inside
     * an "initPaladin" trace; it must run after initAppComponent.
     */
    private void initPaladin() {
        int zero = 2 % 2;
        int step = stateC + 79;
        stateD = step % 128;
        int parity = step % 2;
        Trace traceStartTrace = FirebasePerformance.startTrace("initPaladin");
        // getAppComponent provides the source component, so a null component here would leave the
        // bridge without one.
        DaggerBridgingComponent.builder().setComponent(getAppComponent()).build().paladinInitializer().start();
        traceStartTrace.stop();
        int endStep = stateC + 23;
        stateD = endStep % 128;
        if (endStep % 2 == 0) {
            int crash = 23 / 0;
        }
    }

    // Builds a reflective method name from decodeTable.
    private static String decodeMethodName(byte half, short start, byte first) {
        // Produces a name of half * 2 + 1 bytes. The first byte is first + 65, and each later byte
        // subtracts the next table entry, reading from start + 5 onward. With half 1 and start -1,
        // three bytes are produced using entries 4 and 5.
        int value = first + 65;
        int size = half * 2 + 1;
        int position = start + 4;
        // Only the lookups after the first byte read the table, so a one-byte name never touches
        // it.
        byte[] table = decodeTable;
        byte[] bytes = new byte[size];
        int index = 0;
        if (table == null) {
            value += -size;
        }
        while (true) {
            bytes[index] = (byte) value;
            index++;
            // position moves before the next read, so the first delta comes from start + 5, not
            // start + 4.
            position++;
            if (index == size) {
                // String(bytes, 0) sets the high byte of each char to 0, so each byte maps to a
                // char in 0..255.
                return new String(bytes, 0);
            }
            value += -table[position];
        }
    }

    // Builds a reflective member name from keyBytes; the result is stored in out[0].
    private static void decodeMemberName(byte quarter, short start, int first, Object[] out) {
        // Produces a name of quarter * 4 + 4 bytes. The first byte is first * 3 + 79 and each
        // later byte adds the next table entry. Callers use different start offsets from the same
        // seed so that each name comes from its own stretch of keyBytes.
        int value = first * 3 + 79;
        int position = start + 4;
        int scaled = quarter * 4;
        byte[] table = keyBytes;
        // Length is a multiple of 4 plus 4: quarter 0 gives 4 bytes and quarter 1 gives 8.
        byte[] bytes = new byte[scaled + 4];
        int last = scaled + 3;
        int index;
        if (table == null) {
            index = 0;
            value = position + last;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            position++;
            int nextIndex = index + 1;
            // The index is compared before it moves on, so the loop stops right after writing the
            // byte at last, which is the final slot.
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            // Deltas are read from start + 5 onward, one per byte after the first.
            byte delta = table[position];
            index = nextIndex;
            value += delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked exceptions leave methods that do not declare them.
        // Callers write "throw sneakyThrow(t)" so the compiler treats the branch as ending, though
        // this method never returns normally.
        throw (T) thrown;
    }
}
