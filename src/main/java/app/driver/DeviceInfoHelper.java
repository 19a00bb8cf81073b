/*
 * Collects app, device and settings facts for the rest of the app and keeps several of them in
 * static caches. Many public methods pack their arguments into an Object[] and call dispatch,
 * which picks a private worker from an integer selector. The identifier, app version, token and
 * prefix are stored in shared preferences under keys that decodeString computes at run time, and
 * each value is cached once it is non-empty. getDeviceId tries a chain of sources, ending with a
 * random UUID that is saved encrypted. The cipher keys that decodeString reads are set by the
 * static initializer, which runs before any of these methods can be called.
 */
package app.driver;

import com.alibaba.android.arouter.launcher.ARouter;
import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.garterio.lib_common.tracking.AppKeystoreGlobalKt;
import com.garterio.lib_common.tracking.AppLoggerGlobalKt;
import com.garterio.lib_common.utils.DataHelper;
import com.garterio.lib_common.utils.GlobalUtils;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import javax.security.auth.x500.X500Principal;
import app.driver.ReflectionCache;

public class DeviceInfoHelper {

    /**
     * Name of the static AppOpsManager field that isNotificationOpAllowed reads by reflection to
     * get the notification op code.
     */
    private static final String NOTIFICATION_OP_STRING = "OP_POST_NOTIFICATION";

    /**
     * A value of -1 means not yet computed. getVersionCode leaves it at -1 when parsing fails, so
     * the next call tries again.
     */
    private static int cachedVersionCode = -1;
    /**
     * For each of these caches, an empty string means not loaded. The getters read storage again
     * while a cache is empty, so an empty stored value is never cached.
     */
    private static String cachedVersionName = "";
    private static String cachedAppVersion = "";
    private static String cachedPrefix = "";
    private static String cachedToken = "";
    /**
     * resetCache does not clear this field, so the device id outlives a cache reset.
     */
    private static String cachedAndroidId = "";
    /**
     * Held only in memory; it is set and read through its accessors and set back to false by
     * resetCache.
     */
    private static boolean overrideFlag;
    private static String cachedIdentifier = "";
    private static String cachedAppVersionName = "";

    private static final byte[] cipherBytes = new byte[]{};
    private static final int cipherSeed = 166;

    /**
     * Assigned by initCipherKeys from the static initializer; decodeString reads them when it
     * mixes each round.
     */
    private static char cipherKeyA;
    private static char cipherKeyB;
    private static char cipherKeyC;
    private static char cipherKeyD;

    private static final X500Principal debugSignerPrincipal;

    static void initCipherKeys() {
        cipherKeyD = '\uca78';
        cipherKeyA = '\u5e33';
        cipherKeyB = '\ue168';
        cipherKeyC = '\u0aea';
    }

    // Builds a short method name from cipherBytes for the reflective lookups in decodeString
    private static String decodeCipherString(byte base, short count, short start) {
        // i is 115 - 2 * start, so start 0 gives 115 and start 1 gives 113. This is why
        // decodeString's two lookups ask for different method names.
        int i = 115 - start * 2;
        int j = count * 4;
        int k = 3 - base * 4;
        byte[] result = new byte[j + 1];
        int m;
        // cipherBytes is a non-null array here, so m starts at i.
        if (cipherBytes != null)
        {
            m = i;
        }
        else
        {
            m = -j + k;
        }
        // With count 0, j is 0: the loop stores m in result[0] and breaks before it reads
        // cipherBytes, so the name has one character.
        for (int n = 0;; n++)
        {
            k++;
            result[n] = ((byte)m);
            if (n == j) {
                break;
            }
            m += (-cipherBytes[k]);
        }
        // The String(byte[], int) constructor uses the int as the high byte of every char. With 0,
        // each byte becomes a char with the same code below 256.
        return new String(result, 0);
    }

    private static int sequenceIndex;
    private static int sequenceNext;
    private static int stateCounter;
    private static int stateCounterNext;

    static {
        sequenceIndex = 0;
        sequenceNext = 1;
        stateCounter = 0;
        stateCounterNext = 1;
        // This runs in the first static block, which the class initializer finishes before any
        // static method runs, so decodeString never sees unset keys.
        initCipherKeys();
    }

    // The selector always evaluates to first + second; third does not change the case
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // The three bracketed terms below are bitwise functions of first, second and third, and
        // their weighted sum cancels third bit by bit. For example, for the bits (1,0,1) the
        // majority term is 1, the middle term is 0 and the last term is 1, giving 569 - 1136 + 568
        // = 1.
        int notFirst = ~first;
        int notSecond = ~second;
        int notEither = notFirst | notSecond;
        int notThird = ~third;
        int firstOrNotThird = first | notThird;
        // The sum wraps like any int addition. getVersionCode passes 2031789494 and -2031789488,
        // which sum to 6 and reach getAppVersionName. getFreeStorageGb passes -1229191154 and
        // 1229191159, which sum to 5.
        switch (first * 569 + second * 569 + (~notEither | ~(notFirst | notThird) | ~(notSecond | notThird)) * -1136
                + (~(notFirst | third) | ~(notSecond | third) | ~(firstOrNotThird | second)) * -568
                + (~firstOrNotThird | ~(second | notThird) | ~(notEither | third)) * 568) {

            // Callers by selector: 7 getMetaData; 6 getVersionCode and queryAppVersionName; 5
            // getFreeStorageGb; 4 getAuthoritiesValue; 3 isSystemApp and isNotificationEnabled; 2
            // getDeviceId and queryEncryptedDeviceId; 1 isFeatureEnabled.
            case 7:
                return readMetaDataString(args);
            case 6:
                return getAppVersionName(args);
            case 5:
                return getFreeStorageGbDispatch(args);
            case 4:
                return getAuthorities(args);
            case 3:
                return isNotificationOpAllowed(args);
            case 2:
                return loadEncryptedDeviceId(args);
            case 1:
                return isExternalStorageMounted(args);

            // hideKeyboard(Activity, View) passes a value and its negation, which sum to 0 and
            // land here. Any sum outside 1 to 7 also lands here and casts args[0] to Activity and
            // args[1] to View.
            default:
                return hideKeyboardForView(args);
        }
    }

    // Decodes char pairs in 16 rounds; the round and index functions are looked up reflectively and cached
    private static void decodeString(int length, char[] encoded, Object[] out) {
        try {
            char[] chars_encrypted = encoded;
            // Each step reads the chars at index and index + 1, so the input is taken two chars at
            // a time and needs an even length.
            char[] chars_decrypted = new char[chars_encrypted.length];
            IndexHolder2 indexHolder = new IndexHolder2();
            indexHolder.index = 0;
            char[] temp = new char[2];

            while (indexHolder.index < chars_encrypted.length) {
                // i restarts at 58224 for every pair and drops by 40503 each round. After one
                // round it is 17721; after two it is -22782.
                int i = 58224;
                temp[0] = chars_encrypted[indexHolder.index];
                temp[1] = chars_encrypted[indexHolder.index + 1];
                try {
                    for (int y = 0; y < 16; y++) {
                        char y_cnt = temp[1];
                        char k = temp[0];
                        // + binds tighter than ^, so this is (k + i) ^ ((k << 4) + key term). The
                        // char cast keeps only the low 16 bits of the key XORed with the long
                        // constant.
                        int mixed = k + i ^ (k << 4) + (char) (int) (cipherKeyD ^ 0x317c300682d1ceffL);
                        int shifted = k >>> 5;
                        // The method is looked up in ReflectionCache.methodCache under a fixed int
                        // key. On the first miss a class is loaded, a static four-int method is
                        // found and stored, so later rounds skip the lookup. Both half-rounds use
                        // key 832784640 and so share one method.
                        Object roundMethod = ReflectionCache.methodCache.get(832784640);
                        if (roundMethod == null) {
                            Class roundClass = (Class) ReflectionCache.loadClass((char) (Drawable.resolveOpacity(0, 0) + 49970),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5,
                                    144 - TextUtils.lastIndexOf("", '0'));
                            byte zero = (byte) 0;
                            roundMethod = roundClass.getMethod(decodeCipherString(zero, zero, (byte) (zero + 1)),
                                    int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(832784640, roundMethod);
                        }
                        // The returned Character is unboxed into temp[1] before the second
                        // half-round reads it, so the two halves must stay in this order.
                        y_cnt = (Character) ((Method) roundMethod).invoke(null,
                                new Object[]{(int) y_cnt, mixed, shifted, (int) cipherKeyC});
                        temp[1] = y_cnt;
                        k = temp[0];
                        mixed = y_cnt + i ^ (y_cnt << 4) + (char) (int) (cipherKeyB ^ 0x317c300682d1ceffL);
                        shifted = y_cnt >>> 5;
                        roundMethod = ReflectionCache.methodCache.get(832784640);
                        if (roundMethod == null) {
                            Class roundClass = (Class) ReflectionCache.loadClass((char) (AndroidCharacter.getMirror('0') + 49922),
                                    5 - View.MeasureSpec.getSize(0), 145 - View.MeasureSpec.getSize(0));
                            byte zero = (byte) 0;
                            roundMethod = roundClass.getMethod(decodeCipherString(zero, zero, (byte) (zero + 1)),
                                    int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(832784640, roundMethod);
                        }
                        k = (Character) ((Method) roundMethod).invoke(null,
                                new Object[]{(int) k, mixed, shifted, (int) cipherKeyA});
                        temp[0] = k;
                        i -= 40503;
                    }
                    // The decoded pair goes back to the same positions it was read from.
                    chars_decrypted[indexHolder.index] = temp[0];
                    chars_decrypted[indexHolder.index + 1] = temp[1];
                    // The second cached method, under key 92351656, takes indexHolder twice. The
                    // loop ends only when indexHolder.index reaches the input length, and nothing
                    // else in this method changes that index.
                    Object advanceMethod = ReflectionCache.methodCache.get(92351656);
                    if (advanceMethod == null) {
                        char classKey = (char) (Color.rgb(0, 0, 0) + 16777216);
                        long elapsedCpuTime = Process.getElapsedCpuTime();
                        Class advanceClass = (Class) ReflectionCache.loadClass(classKey,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 4,
                                180 - Color.alpha(0));
                        byte zero = (byte) 0;
                        advanceMethod = advanceClass.getMethod(decodeCipherString(zero, zero, zero),
                                Object.class, Object.class);
                        ReflectionCache.methodCache.put(92351656, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, new Object[]{indexHolder, indexHolder});
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown inside the called method in
                    // InvocationTargetException. Rethrowing the cause passes on the original
                    // exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars form the result. A length longer than the decoded array
            // makes the String constructor throw StringIndexOutOfBoundsException.
            out[0] = new String(chars_decrypted, 0, length);
        } catch (Throwable undeclared) {
            // sneakyThrow passes on checked throwables without a throws clause, so decodeString's
            // callers declare nothing.
            throw sneakyThrow(undeclared);
        }
    }

    static {
        debugSignerPrincipal = new X500Principal("CN=Android Debug,O=Android,C=US");
    }

    public static int getVersionCode(Context context) {
        if (cachedVersionCode == -1) {
            try {
                // Selector 6 reaches getAppVersionName, which returns the version name after
                // StringUtilsKtKt.parseAppVersion has been applied.
                String versionName = (String) DeviceInfoHelper.dispatch(new Object[]{
                                context},
                        2031789494,
                        -2031789488,
                        (int) System.currentTimeMillis());
                if (versionName != null && !versionName.isEmpty()) {
                    // For example, "2.3.15" gives 2*1000 + 3*100 + 15 = 2315. Parts after the
                    // third are ignored. Fewer than three parts throws
                    // ArrayIndexOutOfBoundsException and a non-numeric part throws
                    // NumberFormatException; both are caught and leave the cache at -1.
                    String[] parts = versionName.split("\\.");
                    cachedVersionCode = Integer.parseInt(parts[0]) * 1000 +
                            Integer.parseInt(parts[1]) * 100 +
                            Integer.parseInt(parts[2]);
                }
            } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return cachedVersionCode;
    }

    public static String getIdentifier() {
        if (TextUtils.isEmpty(cachedIdentifier)) {
            Context ctx = GlobalUtils.getContext();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // On a running device elapsedRealtimeNanos is positive, so the sign term is 1 and the
            // length is 12. setIdentifier computes it the same way, so both use one key.
            int length = 13 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            char[] encoded = {};
            Object[] out = new Object[1];
            decodeString(length, encoded, out);
            String key = ((String) out[0]).intern();
            // Only a non-empty value is cached. An empty one leaves the cache empty, so the next
            // call decodes the key and reads storage again.
            String value = DataHelper.getStringSF(ctx, key);
            if (!TextUtils.isEmpty(value)) {
                cachedIdentifier = value;
            }
        }
        return cachedIdentifier;
    }

    public static String getLowercaseIdentifier() {
        // toLowerCase() without an argument uses the default locale.
        return getIdentifier().toLowerCase();
    }

    public static String getAppVersion() {
        if (TextUtils.isEmpty(cachedAppVersion)) {
            Context ctx = GlobalUtils.getContext();
            // MeasureSpec.getMode(0) is 0, so the length is 13. setAppVersion uses the same
            // expression.
            int length = View.MeasureSpec.getMode(0) + 13;
            char[] encoded = {};
            Object[] out = new Object[1];
            decodeString(length, encoded, out);
            String key = ((String) out[0]).intern();
            String value = DataHelper.getStringSF(ctx, key);
            if (!TextUtils.isEmpty(value)) {
                cachedAppVersion = value;
            }
        }
        return cachedAppVersion;
    }

    public static String getToken() {
        if (TextUtils.isEmpty(cachedToken)) {
            Context ctx = GlobalUtils.getContext();
            // The pressed-state duration is in milliseconds; any value below 65536 shifts to 0,
            // which gives a length of 14.
            int length = 14 - (ViewConfiguration.getPressedStateDuration() >> 16);
            char[] encoded = {};
            Object[] out = new Object[1];
            decodeString(length, encoded, out);
            String key = ((String) out[0]).intern();
            String value = DataHelper.getStringSF(ctx, key);
            if (!TextUtils.isEmpty(value)) {
                cachedToken = value;
            }
        }
        return cachedToken;
    }

    public static void setToken(String token) {
        // The cache is updated before the write, so getToken returns the new token even before
        // storage is touched.
        cachedToken = token;
        Context ctx = GlobalUtils.getContext();
        int length = KeyEvent.keyCodeFromString("") + 14;
        char[] encoded = {};
        Object[] out = new Object[1];
        decodeString(length, encoded, out);
        String encKey = ((String) out[0]).intern();
        // This key must decode to the same string getToken reads, or the token written here would
        // not be found there.
        DataHelper.setStringSF(ctx, encKey, token);
    }

    // Writes under the key getIdentifier reads (same hidden lookup); for AccountPrefUtil
    public static void setIdentifier(String identifier) {
        cachedIdentifier = identifier;
        Context ctx = GlobalUtils.getContext();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int length = 13 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        char[] encoded = {};
        Object[] out = new Object[1];
        decodeString(length, encoded, out);
        DataHelper.setStringSF(ctx, ((String) out[0]).intern(), identifier);
    }

    // Writes under the key getAppVersion reads (same hidden lookup); for AccountPrefUtil
    public static void setAppVersion(String appVersion) {
        cachedAppVersion = appVersion;
        Context ctx = GlobalUtils.getContext();
        int length = View.MeasureSpec.getMode(0) + 13;
        char[] encoded = {};
        Object[] out = new Object[1];
        decodeString(length, encoded, out);
        DataHelper.setStringSF(ctx, ((String) out[0]).intern(), appVersion);
    }

    public static String ensurePrefix(String inputNumber) {
        // Null or empty input gives "" without loading the prefix.
        if (TextUtils.isEmpty(inputNumber)) {
            return "";
        }
        String prefix = getPrefix();
        // The test is contains, not startsWith. With prefix "+44", "+447700" is returned unchanged
        // and "7700" becomes "+447700". Any input containing "+" is returned unchanged, and an
        // empty prefix leaves the input as it is.
        if (!TextUtils.isEmpty(prefix) && inputNumber.contains(prefix)) {
            return inputNumber;
        }
        if (inputNumber.contains("+")) {
            return inputNumber;
        }
        return prefix + inputNumber;
    }

    public static String getPrefix() {

        if (TextUtils.isEmpty(cachedPrefix)) {
            Context context = GlobalUtils.getContext();
            // Color.rgb(0,0,0) is 0xFF000000, which is -16777216 as an int, so the length is 13.
            int length = Color.rgb(0, 0, 0) + 16777229;
            char[] encoded = {};
            Object[] out = new Object[1];
            decodeString(length, encoded, out);
            String key = ((String) out[0]).intern();
            String value = DataHelper.getStringSF(context, key);
            if (!TextUtils.isEmpty(value)) {
                cachedPrefix = value;
            }
        }
        return cachedPrefix;
    }
    public static boolean getOverrideFlag() {
        return overrideFlag;
    }

    public static void setOverrideFlag(boolean flag) {
        overrideFlag = flag;
    }

    /**
     * Clears every cache except cachedAndroidId. The version code goes back to -1 so that
     * getVersionCode parses again.
     */
    public static void resetCache() {
        cachedAppVersion = "";
        cachedToken = "";
        cachedPrefix = "";
        cachedIdentifier = "";
        cachedVersionName = "";
        cachedAppVersionName = "";
        cachedVersionCode = -1;
        overrideFlag = false;
    }

    public static String getVersionName(Context context) {
        // Kept apart from getAppVersionName's cache; this returns the raw versionName without
        // parseAppVersion.
        if (TextUtils.isEmpty(cachedVersionName)) {
            try {
                cachedVersionName = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return cachedVersionName;
    }

    private static Object getAppVersionName(Object[] args) {
        Context ctx = (Context) args[0];
        if (TextUtils.isEmpty(cachedAppVersionName)) {
            try {
                cachedAppVersionName = ctx.getPackageManager()
                        .getPackageInfo(ctx.getPackageName(), 0).versionName;
                // isSupported returns true, so parseAppVersion is applied on every load.
                if (isSupported()) {
                    cachedAppVersionName = StringUtilsKtKt.parseAppVersion(cachedAppVersionName);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return cachedAppVersionName;
    }

    public static String getPackageName2(Context context) {
        String packageName = context.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            packageName = "";
        }
        return packageName;
    }

    public static String getAppIdRevision(Context context) {
        // For example, "com.example.app_2315". When the version code cannot be parsed, the suffix
        // is -1.
        return getPackageName2(context) + "_" + getVersionCode(context);
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();
        String pkg = context.getPackageName();
        int pid = Process.myPid();
        // A null process list gives false. A match needs this pid and a process name equal to the
        // package name, so a process named like "pkg:worker" returns false.
        if (procs != null) {
            for (ActivityManager.RunningAppProcessInfo info : procs) {
                if (info.pid == pid) {
                    if (pkg.equals(info.processName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    private static PackageInfo getPackageInfo(Context context) {
        // Returns null when the package is not found, because the exception is swallowed.
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return pi;
    }

    public static String getAppName(Context context) {
        ApplicationInfo ai = getPackageInfo(context).applicationInfo;
        // Concatenating with "" turns the CharSequence label into a String.
        return "" + ai.loadLabel(context.getPackageManager());
    }

    public static String encryptDeviceId(String plain) {
        // A success result gives the encrypted string and an error result is logged. Any other
        // outcome returns null.
        EncryptedLocalStore.EncryptResult encryptResult = AppKeystoreGlobalKt.getEncryptionHelper().getCachedEntry(plain);
        if (encryptResult instanceof EncryptedLocalStore.EncryptResult.EncryptSuccess) {
            return ((EncryptedLocalStore.EncryptResult.EncryptSuccess) encryptResult).getEncryptedString();
        }
        if (encryptResult instanceof EncryptedLocalStore.EncryptResult.EncryptError) {
            AppLoggerGlobalKt.getAppLogger().error("getDeviceId: " + ((EncryptedLocalStore.EncryptResult.EncryptError) encryptResult).getError());
        }
        return null;
    }

    // Moves a plain id saved under "devicesId" to encrypted storage and still returns the plain id
    private static String migrateLegacyDeviceId(Context context) {
        // Reads through the GlobalUtils context but writes through the context passed in.
        String legacy = DataHelper.getStringSF(GlobalUtils.getContext(), "devicesId");
        if (!TextUtils.isEmpty(legacy)) {
            String encrypted = encryptDeviceId(legacy);
            // The legacy entry is cleared only after encryption succeeds; otherwise it stays and a
            // later call retries. The plain id is returned either way.
            if (!TextUtils.isEmpty(encrypted)) {
                DataHelper.setStringSF(context, "devicesId", "");
                DataHelper.setStringSF(context, "encrypt_device_id", encrypted);
            }
            return legacy;
        }
        return null;
    }

    private static Object loadEncryptedDeviceId(Object[] args) {
        Context ctx = (Context) args[0];
        String stored = DataHelper.getStringSF(ctx, "encrypt_device_id");
        if (!TextUtils.isEmpty(stored)) {
            // Returns null when nothing is stored or decryption does not succeed; an error result
            // is also logged.
            EncryptedLocalStore.DecryptResult decryptResult = AppKeystoreGlobalKt.getEncryptionHelper().getCachedCursor(stored);
            if (decryptResult instanceof EncryptedLocalStore.DecryptResult.DecryptSuccess) {
                return ((EncryptedLocalStore.DecryptResult.DecryptSuccess) decryptResult).getDecryptString();
            }
            if (decryptResult instanceof EncryptedLocalStore.DecryptResult.DecryptError) {
                AppLoggerGlobalKt.getAppLogger().error("getDeviceId: " + ((EncryptedLocalStore.DecryptResult.DecryptError) decryptResult).getError());
            }
        }
        return null;
    }

    public static String getDeviceId(Context context) {
        // Sources are tried in this order: cache, ANDROID_ID, migrated legacy id, encrypted stored
        // id, and finally a new UUID. Only a UUID made here is written to storage.
        if (!TextUtils.isEmpty(cachedAndroidId)) {
            return cachedAndroidId;
        }
        try {
            // Settings.Secure.getString can return null, and TextUtils.isEmpty treats null as
            // empty, so null falls through to the fallbacks.
            cachedAndroidId = Settings.Secure.getString(
                    GlobalUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(cachedAndroidId)) {
                return cachedAndroidId;
            }
        } catch (Exception e) {
            AppLoggerGlobalKt.getAppLogger().warn(e, "generateDeviceId: " + cachedAndroidId);
        }
        if (TextUtils.isEmpty(cachedAndroidId)) {
            String fallback = migrateLegacyDeviceId(context);
            if (!TextUtils.isEmpty(fallback)) {
                cachedAndroidId = fallback;
                return cachedAndroidId;
            }
            // Selector 2 reaches loadEncryptedDeviceId.
            fallback = (String) DeviceInfoHelper.dispatch(
                    new Object[]{context},
                    1196452423,
                    -1196452421,
                    (int) System.currentTimeMillis());
            if (!TextUtils.isEmpty(fallback)) {
                cachedAndroidId = fallback;
                return cachedAndroidId;
            }
        }
        // Saving the UUID encrypted lets loadEncryptedDeviceId return it to a later process that
        // gets this far. If encryption fails, that process makes a different UUID.
        cachedAndroidId = UUID.randomUUID().toString();
        String encrypted = encryptDeviceId(cachedAndroidId);
        if (!TextUtils.isEmpty(encrypted)) {
            DataHelper.setStringSF(context, "encrypt_device_id", encrypted);
        }
        return cachedAndroidId;
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so no focused view is needed.
        if (imm != null)
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    private static Object hideKeyboardForView(Object[] args) {
        // hideKeyboard(Activity, View) packs the arguments in this order: Activity, then View.
        Activity activity = (Activity) args[0];
        View focusedView = (View)args[1];
        if (activity == null || focusedView == null)
            return null;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        return null;
    }

    /** Whether an app with this package name is installed (BasePaymentActivity asks before opening a payment app). */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || packageName == null || packageName.isEmpty())
            return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int dpToPx(Context context, float dp) {
        if (context == null)
            return 0;
        // Adding 0.5 before truncation rounds non-negative results to the nearest integer: 10dp at
        // density 2.75 is 27.5, plus 0.5 is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    private static Object isExternalStorageMounted(Object[] args) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static void hideKeyboard(Activity activity, View target) {
        // The two selector values cancel to 0, which falls to the default case,
        // hideKeyboardForView.
        dispatch(new Object[]{activity, target}, 674673983, -674673983, (int) System.currentTimeMillis());
    }
    public static void hideKeyboardFromView(Context context, View view) {
        // A null view falls back to the decor view only for an Activity context; any other context
        // with a null view does nothing.
        if (view == null) {
            if (context instanceof Activity) {
                view = ((Activity) context).getWindow().getDecorView();
            }
        }
        if (view == null) {
            return;
        }
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void toggleKeyboard(Context context, View focusedView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED toggles the keyboard, so it hides a keyboard that is already showing.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        if (focusedView != null) {
            focusedView.requestFocus();
        }
    }
    public static boolean isAdbEnabled(Context context) {
        // A missing setting reads as the default 0, which gives false.
        return Settings.Secure.getInt(
                context.getContentResolver(),
                Settings.Secure.ADB_ENABLED,
                0) > 0;
    }
    public static boolean isAlwaysFinishActivities(Context context) {
        return Settings.Global.getInt(
                context.getContentResolver(),
                Settings.Global.ALWAYS_FINISH_ACTIVITIES,
                0) != 0;
    }

    public static void restartApp() {
        // The navigation request is issued before the process is killed. NEW_TASK together with
        // CLEAR_TASK discards the current task's activities.
        ARouter.getInstance().build("/main/MainActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("disable_branch_callback", true)
                .navigation();

        Process.killProcess(Process.myPid());
    }

    // Below API 26 the app-ops check is used, otherwise the notification service is asked directly
    public static boolean isSystemApp(Context context) {
        ApplicationInfo app = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = app.uid;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Selector 3 reaches isNotificationOpAllowed; uid is passed as third, which does not
            // change the case.
            return (Boolean) dispatch(new Object[]{context, pkg, Integer.valueOf(uid)}, -199494090, 199494093, uid);
        }
        return isNotificationAllowed(context, pkg, uid);
    }

    public static boolean isNotificationAllowed(Context context, String pkg, int uid) {
        try {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Reaches the hidden service through getService and asks
            // areNotificationsEnabledForPackage. Any reflection or invocation failure returns
            // true.
            Method getService = nm.getClass().getDeclaredMethod("getService");
            getService.setAccessible(true);
            Object iface = getService.invoke(nm);
            Method isEnabled = iface.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, Integer.TYPE);
            isEnabled.setAccessible(true);
            return ((Boolean) isEnabled.invoke(iface, pkg, Integer.valueOf(uid))).booleanValue();
        } catch (Exception e) {
            return true;
        }
    }

    public static boolean isNotificationEnabled(Context context, String pkg, int uid) {
        // Takes the app-ops path at every API level, unlike isSystemApp.
        return (Boolean) dispatch(new Object[]{context, pkg, Integer.valueOf(uid)}, -199494090, 199494093, uid);
    }

    private static Object isNotificationOpAllowed(Object[] args) {
        boolean allowed = true;
        Context context = (Context) args[0];
        String pkg = (String) args[1];
        int uid = ((Number) args[2]).intValue();
        try {
            AppOpsManager mgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // Class.forName on the class's own name returns the same Class object as
            // AppOpsManager.class.
            Class<?> cls = Class.forName(AppOpsManager.class.getName());
            Method checkOp = cls.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            // Field.get ignores its argument for a static field, so the Integer.class passed in
            // has no effect.
            int opVal = ((Integer) cls.getDeclaredField(NOTIFICATION_OP_STRING).get(Integer.class)).intValue();
            // Only MODE_ALLOWED gives true; ignored, errored or default modes give false.
            boolean allowed_online = ((Integer) checkOp.invoke(mgr, Integer.valueOf(opVal), Integer.valueOf(uid), pkg)).intValue() == AppOpsManager.MODE_ALLOWED;
            return allowed_online;
        } catch (Exception e) {
            return allowed;
        }
    }

    private static Object readMetaDataString(Object[] args) {
        String value;
        Context context = (Context)args[0];
        String key = (String)args[1];
        try
        {
            // 128 is PackageManager.GET_META_DATA; without it metaData is not filled in.
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            // With no bundle the result is "". When the bundle lacks the key, getString returns
            // null.
            if (bundle != null)
                value = bundle.getString(key);
            else
                value = "";
        }
        catch (Exception e)
        {
            GlobalUtils.obtainAppComponentFromContext(context).appLogger().warn(e);
            value = "";
        }
        return value;
    }

    public static String getMetaData(Context ctx, String p_metaData) {
        // Selector 7 reaches readMetaDataString, with args[1] as the meta-data key.
        return (String) DeviceInfoHelper.dispatch(new Object[]{
                        ctx, p_metaData},
                1135391136,
                -1135391129,
                (int) System.currentTimeMillis());
    }

    private static Object getAuthorities(Object[] args)
    {
        try
        {
            // Ignores args and uses the GlobalUtils context.
            Bundle metaData = GlobalUtils.getContext().getPackageManager().getApplicationInfo(GlobalUtils.getContext().getPackageName(), 128).metaData;
            if (metaData == null)
                return "";
            // A missing key returns null rather than "".
            return metaData.getString("AUTHORITIES");
        }
        catch (Exception e)
        {
            // Any failure, including a missing package, becomes an IllegalArgumentException and
            // the original cause is not attached.
            throw new IllegalArgumentException("can't get FileProvider");
        }
    }
    public static String getAuthoritiesValue() {
        // Selector 4 reaches getAuthorities with an empty argument array.
        return (String) dispatch(new Object[0], 274798972, -274798968, (int) System.currentTimeMillis());
    }

    public static boolean isLocationEnabled()
    {
        LocationManager locationManager;
        boolean isGPSOk;
        try
        {
            locationManager = (LocationManager)GlobalUtils.getContext().getSystemService(Context.LOCATION_SERVICE);
            // GPS is checked first and the network provider only when GPS is off. Any exception,
            // such as a null manager, gives false.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            {
                isGPSOk = true;
            }
            else
            {
                boolean isEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                isGPSOk = isEnabled;
            }
        }
        catch (Exception e)
        {
            isGPSOk = false;
        }
        return isGPSOk;
    }

    public static boolean hasLocationPermission()
    {
        boolean permissionLoc = false;
        // Both the coarse and the fine permission must be granted.
        if ((ContextCompat.checkSelfPermission(GlobalUtils.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(GlobalUtils.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED))
            permissionLoc = true;

        return permissionLoc;
    }

    public static boolean hasLocationAccess()
    {
        // Short-circuits, so permissions are checked only when a provider is enabled.
        return (isLocationEnabled()) && (hasLocationPermission());
    }
    private static Object getFreeStorageGbDispatch(Object[] args) {
        Context ctx = (Context) args[0];
        StatFs stat = new StatFs(ctx.getFilesDir().getPath());
        // 1073741824 is 2^30, so 5368709120 free bytes give 5.0.
        return stat.getAvailableBytes() / 1073741824.0d;
    }

    public static double getFreeStorageGb(Context context) {
        // Selector 5 reaches getFreeStorageGbDispatch, whose boxed Double is unboxed here.
        return ((Double) dispatch(
                new Object[]{context},
                -1229191154,
                1229191159,
                (int) System.currentTimeMillis()
        )).doubleValue();
    }

    public static boolean isFeatureEnabled() {
        // Selector 1 reaches isExternalStorageMounted. It returns true only for MEDIA_MOUNTED, so
        // read-only media gives false.
        return (Boolean) dispatch(new Object[0], -2101008905, 2101008906, (int) System.currentTimeMillis());
    }

    private static String queryAppVersionName(Context context) {
        // Selector 6, the same path getVersionCode uses.
        return (String) dispatch(new Object[]{context}, 2031789494, -2031789488, (int) System.currentTimeMillis());
    }

    private static String queryEncryptedDeviceId(Context context) {
        // Selector 2, the same encrypted-id lookup getDeviceId uses.
        return (String) dispatch(new Object[]{context}, 1196452423, -1196452421, (int) System.currentTimeMillis());
    }

    public static boolean isSupported() {
        // getAppVersionName checks this before applying parseAppVersion.
        return true;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
