/*
 * Keeps the app's server endpoints and web view settings in one process-wide object. Each value is
 * cached in a field and mirrored to shared storage through DataHelper, with GlobalUtils supplying
 * the context. Getters read storage only while the cached field is empty or null, so a value set
 * earlier in the process comes back without a storage read. Setters update the field, persist the
 * value and return the instance for chaining. The region entries use a storage key that
 * decryptValue derives from a key table and block data, so the getter and setter must pass the
 * same length to reach the same entry.
 */
package app.driver;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.garterio.lib_common.utils.DataHelper;
import com.garterio.lib_common.utils.GlobalUtils;

import java.util.Objects;

import java.lang.reflect.Method;
import java.util.List;

public class AppUrlConfig {

    /**
     * Created lazily by getInstance and shared by every caller in the process.
     */
    private static AppUrlConfig instance;
    /**
     * Per-character increments that decodeText adds after the first character of a name.
     */
    private static final byte[] decodeTable = {};
    private static final int seedValue = 167;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Only read in this class, in getDefaultRegionUrl; while it stays 0 the branch counter there
     * is 103.
     */
    private static int indexA = 0;
    private static int indexB = 1;
    /**
     * Source round-key table; decryptValue maps each entry through a reflectively found int method
     * before using it.
     */
    private static int[] keyData = new int[]{};
    /**
     * Cached strings start empty rather than null, so the getters' isEmpty checks cause a storage
     * read on first use.
     */
    private String regionUrl = "";
    private String metaUrl2 = "";
    private String metaRequestUrl = "";
    private String metaLocUrl3 = "";
    private String batchLocationUrl = "";
    private String webUrl = "";
    private String distanceUrl = "";
    private String dloc3RuleUrlPrefix = "";
    private String publicPhotoUrlPrefix = "";
    private String lunaUrlPrefix = "";
    private String mdapUrlPrefix = "";
    private String plusCourierUrl = "";
    private String deliveryPlusTelegramUrl = "";
    private String pkgUrl = "";
    private String storedValue = "";
    private String mqttServerHost = "";
    private String extraValue = "";
    /**
     * Null rather than false marks the flag as not yet loaded from storage.
     */
    private Boolean webviewDomainWhitelistEnabled = null;
    private List<String> webviewDomainWhitelist = null;

    private AppUrlConfig() {
    }

    public static AppUrlConfig getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from building two instances.
        if (instance == null) {
            synchronized (AppUrlConfig.class) {
                if (instance == null) {
                    instance = new AppUrlConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Appends relativeUrl with no separator handling, so base "B" and "/p" give "B/p". The base
     * comes from the "weburl" entry that setWebUrl writes, loaded only while the cached base is
     * empty.
     */
    public String buildWebUrl(String relativeUrl) {
        if (TextUtils.isEmpty(webUrl)) {
            webUrl = DataHelper.getStringSF(GlobalUtils.getContext(), "weburl");
        }
        return webUrl + relativeUrl;
    }


    public String getDefaultRegionUrl() {
        int counter = indexA + 103;
        // With indexA at 0, counter is 103, so indexB becomes 103 % 128 = 103.
        indexB = counter % 128;
        Context context = GlobalUtils.getContext();
        // One-slot array used as the out-parameter that decryptValue fills with the key string.
        Object[] key = new Object[1];
        // The decrypted key length depends on the branch counter
        if (counter % 2 == 0) {
            decryptValue(53 - AndroidCharacter.getMirror('"'), new int[]{}, key);
        } else {
            // With counter 103 this odd branch runs. getMirror leaves '0' unchanged (48), so the
            // length is 11; the even branch would give 53 - 34 = 19.
            decryptValue(AndroidCharacter.getMirror('0') - 37, new int[]{}, key);
        }
        // The stored value is read, but the built-in default is always returned
        DataHelper.getStringSF(context, ((String) key[0]).intern());
        return "https://region-configuration.example/?region=india";
    }


    public String getRegionUrl() {
        if (TextUtils.isEmpty(regionUrl)) {
            Context context = GlobalUtils.getContext();
            Object[] key = new Object[1];
            // Color.blue(0) is 0, so the key length is 8.
            decryptValue(Color.blue(0) + 8, new int[]{}, key);
            regionUrl = DataHelper.getStringSF(context, ((String) key[0]).intern());
        }
        return regionUrl;
    }

    public AppUrlConfig setRegionUrl(String regionUrl) {
        this.regionUrl = regionUrl;
        Context context = GlobalUtils.getContext();
        float minVolume = AudioTrack.getMinVolume();
        Object[] key = new Object[1];
        // AudioTrack.getMinVolume() is 0.0, so the sign expression is 0 and the length is 8. This
        // matches getRegionUrl, so the setter writes the entry that the getter reads.
        decryptValue((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8, new int[]{}, key);
        DataHelper.setStringSF(context, ((String) key[0]).intern(), this.regionUrl);
        return this;
    }


    public String getMetaUrl2() {
        if (TextUtils.isEmpty(metaUrl2)) {
            metaUrl2 = DataHelper.getStringSF(GlobalUtils.getContext(), "metaUrl2");
        }
        return metaUrl2;
    }

    public AppUrlConfig setMetaUrl2(String metaUrl2) {
        this.metaUrl2 = metaUrl2;
        DataHelper.setStringSF(GlobalUtils.getContext(), "metaUrl2", metaUrl2);
        return this;
    }


    public AppUrlConfig setMetaLocUrl3(String metaLocUrl3) {
        this.metaLocUrl3 = metaLocUrl3;
        DataHelper.setStringSF(GlobalUtils.getContext(), "metalocurl3", metaLocUrl3);
        return this;
    }

    public String getMetaLocUrl3() {
        if (TextUtils.isEmpty(metaLocUrl3)) {
            metaLocUrl3 = DataHelper.getStringSF(GlobalUtils.getContext(), "metalocurl3");
        }
        return metaLocUrl3;
    }


    public AppUrlConfig setBatchLocationUrl(String batchLocationUrl) {
        this.batchLocationUrl = batchLocationUrl;
        DataHelper.setStringSF(GlobalUtils.getContext(), "batchLocationUrl", batchLocationUrl);
        return this;
    }

    public String getBatchLocationUrl() {
        if (TextUtils.isEmpty(batchLocationUrl)) {
            batchLocationUrl = DataHelper.getStringSF(GlobalUtils.getContext(), "batchLocationUrl");
        }
        return batchLocationUrl;
    }


    public AppUrlConfig setMetaRequestUrl(String metaRequestUrl) {
        this.metaRequestUrl = metaRequestUrl;
        DataHelper.setStringSF(GlobalUtils.getContext(), "metarequesturl", metaRequestUrl);
        return this;
    }

    public String getMetaRequestUrl() {
        if (TextUtils.isEmpty(metaRequestUrl)) {
            metaRequestUrl = DataHelper.getStringSF(GlobalUtils.getContext(), "metarequesturl");
        }
        return metaRequestUrl;
    }


    public AppUrlConfig setWebUrl(String webUrl) {
        this.webUrl = webUrl;
        DataHelper.setStringSF(GlobalUtils.getContext(), "weburl", webUrl);
        return this;
    }


    public AppUrlConfig setDistanceUrl(String distanceUrl) {
        this.distanceUrl = distanceUrl;
        DataHelper.setStringSF(GlobalUtils.getContext(), "distanceUrl", distanceUrl);
        return this;
    }

    public String getDistanceUrl() {
        if (TextUtils.isEmpty(distanceUrl)) {
            distanceUrl = DataHelper.getStringSF(GlobalUtils.getContext(), "distanceUrl");
        }
        return distanceUrl;
    }


    public AppUrlConfig setDeliveryPlusTelegramUrl(String deliveryPlusTelegramUrl) {
        this.deliveryPlusTelegramUrl = deliveryPlusTelegramUrl;
        DataHelper.setStringSF(GlobalUtils.getContext(), "delivery_plus_telegram_url", deliveryPlusTelegramUrl);
        return this;
    }

    public String getDeliveryPlusTelegramUrl() {
        if (TextUtils.isEmpty(deliveryPlusTelegramUrl)) {
            deliveryPlusTelegramUrl = DataHelper.getStringSF(GlobalUtils.getContext(), "delivery_plus_telegram_url");
        }
        return deliveryPlusTelegramUrl;
    }


    public String getDloc3RuleUrlPrefix() {
        if (TextUtils.isEmpty(dloc3RuleUrlPrefix)) {
            dloc3RuleUrlPrefix = DataHelper.getStringSF(GlobalUtils.getContext(), "dloc3_rule_url_prefix");
        }
        return dloc3RuleUrlPrefix;
    }


    public AppUrlConfig setDloc3RuleUrlPrefix(String dloc3RuleUrlPrefix) {
        this.dloc3RuleUrlPrefix = dloc3RuleUrlPrefix;
        DataHelper.setStringSF(GlobalUtils.getContext(), "dloc3_rule_url_prefix", dloc3RuleUrlPrefix);
        return this;
    }


    public String getPublicPhotoUploadUrl() {
        if (TextUtils.isEmpty(publicPhotoUrlPrefix)) {
            // Passes the current cached prefix as the default value for the storage read.
            publicPhotoUrlPrefix = DataHelper.getStringSF(GlobalUtils.getContext(), "public_photo_url_prefix", publicPhotoUrlPrefix);
        }
        // The fixed upload path is appended whatever prefix was found.
        return publicPhotoUrlPrefix + "/index.php?_m=img&_a=upload";
    }


    public AppUrlConfig setPublicPhotoUrlPrefix(String publicPhotoUrlPrefix) {
        // Null or empty input is ignored, so this setter can't clear the cache or the stored
        // prefix; the luna and mdap setters follow the same rule.
        if (!TextUtils.isEmpty(publicPhotoUrlPrefix)) {
            this.publicPhotoUrlPrefix = publicPhotoUrlPrefix;
            DataHelper.setStringSF(GlobalUtils.getContext(), "public_photo_url_prefix", publicPhotoUrlPrefix);
        }
        return this;
    }

    public String getLunaUrlPrefix() {
        if (TextUtils.isEmpty(lunaUrlPrefix)) {
            lunaUrlPrefix = DataHelper.getStringSF(GlobalUtils.getContext(), "luna_url_prefix");
        }
        return lunaUrlPrefix;
    }

    public AppUrlConfig setLunaUrlPrefix(String lunaUrlPrefix) {
        if (!TextUtils.isEmpty(lunaUrlPrefix)) {
            this.lunaUrlPrefix = lunaUrlPrefix;
            DataHelper.setStringSF(GlobalUtils.getContext(), "luna_url_prefix", lunaUrlPrefix);
        }
        return this;
    }


    public AppUrlConfig setMdapUrlPrefix(String mdapUrlPrefix) {
        if (!TextUtils.isEmpty(mdapUrlPrefix)) {
            this.mdapUrlPrefix = mdapUrlPrefix;
            DataHelper.setStringSF(GlobalUtils.getContext(), "mdap_url_prefix", mdapUrlPrefix);
        }
        return this;
    }


    public String getPlusCourierUrl() {
        if (plusCourierUrl.isEmpty()) {
            plusCourierUrl = DataHelper.getStringSF(GlobalUtils.getContext(), "plusCourierUrl");
        }
        return plusCourierUrl;
    }


    public AppUrlConfig setPlusCourierUrl(String plusCourierUrl) {
        this.plusCourierUrl = plusCourierUrl;
        DataHelper.setStringSF(GlobalUtils.getContext(), "plusCourierUrl", plusCourierUrl);
        return this;
    }

    public AppUrlConfig setPkgUrl(String pkgUrl) {
        this.pkgUrl = pkgUrl;
        DataHelper.setStringSF(GlobalUtils.getContext(), "pkg_url", pkgUrl);
        return this;
    }

    public AppUrlConfig setMqttServerHost(String mqttServerHost) {
        // The field gets an empty string for null, but the raw argument is what is persisted.
        this.mqttServerHost = Objects.requireNonNullElse(mqttServerHost, "");
        DataHelper.setStringSF(GlobalUtils.getContext(), "mqtt_server_host", mqttServerHost);
        return this;
    }

    public String getMqttServerHost() {
        // getStringSF's result is stored as it comes, so a null or empty result is read again on
        // the next call.
        if (mqttServerHost == null || mqttServerHost.isEmpty()) {
            mqttServerHost = DataHelper.getStringSF(GlobalUtils.getContext(), "mqtt_server_host");
        }
        return mqttServerHost;
    }

    public AppUrlConfig setExtraValue(String extraValue) {
        // Null becomes an empty field while the raw argument is persisted, as in
        // setMqttServerHost.
        this.extraValue = Objects.requireNonNullElse(extraValue, "");
        DataHelper.setStringSF(GlobalUtils.getContext(), "", extraValue);
        return this;
    }

    public String getExtraValue() {
        if (extraValue == null || extraValue.isEmpty()) {
            extraValue = DataHelper.getStringSF(GlobalUtils.getContext(), "");
        }
        return extraValue;
    }

    /**
     * Looks up the contact name on every call with no caching, turning null into an empty string.
     */
    public String getDriverInfo() {
        return Objects.requireNonNullElse(GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()).
                driverInfoProvider().getContactName(), "");
    }


    /**
     * Has no storage backing: it is empty in each new process until setStoredValue runs.
     */
    public String getStoredValue() {
        return storedValue;
    }

    public void setStoredValue(String storedValue) {
        this.storedValue = storedValue;
    }

    /** The data center: the launch data's phone field, kept as storedValue (UserSessionProvider.setValue). */
    public String getDataCenter() {
        return getStoredValue();
    }


    public Boolean getWebviewDomainWhitelistEnabled() {
        // Only null triggers a load, so a loaded false stays cached; passing null to the setter
        // forces a reload on the next call.
        if (webviewDomainWhitelistEnabled == null) {
            webviewDomainWhitelistEnabled = DataHelper.getBooleanSF(GlobalUtils.getContext(), "webview_domain_whitelist_enabled");
        }
        return webviewDomainWhitelistEnabled;
    }


    public AppUrlConfig setWebviewDomainWhitelistEnabled(Boolean webviewDomainWhitelistEnable) {
        this.webviewDomainWhitelistEnabled = webviewDomainWhitelistEnable;
        DataHelper.setBooleanSF(GlobalUtils.getContext(), "webview_domain_whitelist_enabled", webviewDomainWhitelistEnable);
        return this;
    }

    public List<String> getWebviewDomainWhitelist() {
        // An empty cached list is treated like an unloaded one and is read again on every call.
        if (webviewDomainWhitelist == null || webviewDomainWhitelist.isEmpty()) {
            webviewDomainWhitelist = DataHelper.getStringListSF(GlobalUtils.getContext(), "webview_domain_whitelist");
        }
        return webviewDomainWhitelist;
    }

    public AppUrlConfig setWebviewDomainWhitelist(List<String> webviewDomainWhitelist) {
        // Null or empty lists are ignored, so the stored whitelist can only be replaced by a
        // non-empty one.
        if (webviewDomainWhitelist == null || webviewDomainWhitelist.isEmpty()) {
            return this;
        }
        this.webviewDomainWhitelist = webviewDomainWhitelist;
        DataHelper.setStringListSF(GlobalUtils.getContext(), "webview_domain_whitelist", this.webviewDomainWhitelist);
        return this;
    }


    // Builds a short method name from the decode table
    private static String decodeText(byte offset, int seed, short lengthParam) {
        // The buffer has 1 - 2*lengthParam slots and the loop ends at index -2*lengthParam, so
        // lengthParam must be zero or negative. At 0 the name is one character and the loop
        // returns before reading the table.
        int doubled = lengthParam * 2;
        int tableIndex = 3 - offset * 2;
        byte[] table = decodeTable;
        int current = seed * 4 + 116;
        byte[] buffer = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = 0;
        if (table == null) {
            current = last + current;
        }
        while (true) {
            // Writes the current value before the end check, so the last slot is filled. Each
            // later character is the previous value plus the next table entry, narrowed to a byte.
            buffer[position] = (byte) current;
            if (position == last) {
                // This String constructor puts each byte in a char's low byte with a high byte of
                // 0.
                return new String(buffer, 0);
            }
            tableIndex++;
            position++;
            current += table[tableIndex];
        }
    }

    /**
     * Generic erasure lets a checked Throwable escape without being declared. The RuntimeException
     * return type lets callers write "throw rethrow(e)" so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    // Decrypts the given blocks into a string of the given length
    private static void decryptValue(int length, int[] data, Object[] result) {
        try {
            // Holds the two 32-bit halves and the block index shared with the reflectively called
            // helpers.
            BlockCipher cipherInstance = new BlockCipher();

            char[] input = new char[4];
            // Two chars per data int: each block of two ints yields four chars.
            char[] output = new char[data.length * 2];
            int[] keys = keyData;

            // Each key is mapped through a static int-to-int method found by reflection. The
            // method is cached under a fixed id, so the lookup happens once per process.
            if (keys != null) {
                int counter = stateA + 17;
                stateB = counter % 128;

                int keyCount = keys.length;
                int[] decodedKeys = new int[keyCount];

                for (int k = 0; k < keyCount; k++) {
                    try {
                        Object[] args = {keys[k]};
                        Object method = ReflectionCache.methodCache.get(305196236);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // The loader arguments come from platform calls on fixed inputs.
                            // Color.green(0) is 0, and with a key repeat delay under 65536 ms and
                            // positive CPU time they work out to (0, 5, 90).
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) Color.green(0),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 5,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 89);
                            method = owner.getMethod(decodeText((byte) 0, 0, (short) 0), int.class);
                            ReflectionCache.methodCache.put(305196236, method);
                        }
                        decodedKeys[k] = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable nestedErr) {
                        // Reflection wraps the called method's exceptions in
                        // InvocationTargetException; throwing the cause passes the original
                        // failure up.
                        Throwable cb = nestedErr.getCause();
                        if (cb != null) throw cb;
                        throw nestedErr;
                    }
                }

                keys = decodedKeys;
            }

            // The length of the first mapped table sets how many round keys newKeys holds.
            int outLen = keys.length;
            int[] newKeys = new int[outLen];
            int[] sourceKeys = keyData;

            // keyData is read and mapped a second time, and it is this second result that is
            // copied into newKeys.
            if (sourceKeys != null) {
                int j = sourceKeys.length;
                int[] prunedKeys = new int[j];

                int k = 0;
                while (k < j) {
                    int counter = stateA + 51;
                    stateB = counter % 128;
                    try {
                        Object[] args = {sourceKeys[k]};
                        Object method = ReflectionCache.methodCache.get(305196236);
                        if (method == null) {
                            // These arguments also come to (0, 5, 90): the trimmed length of "" is
                            // 0, resolveSizeAndState(0, 0, 0) is 0, and packed position 0 has type
                            // 0. The cache id also matches the first loop, so a cached method
                            // skips this branch.
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) TextUtils.getTrimmedLength(""),
                                    5 - View.resolveSizeAndState(0, 0, 0),
                                    90 - ExpandableListView.getPackedPositionType(0L));
                            method = owner.getMethod(decodeText((byte) 0, 0, (short) 0), int.class);
                            ReflectionCache.methodCache.put(305196236, method);
                        }
                        prunedKeys[k] = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable nestedErr) {
                        Throwable cb = nestedErr.getCause();
                        if (cb != null) throw cb;
                        throw nestedErr;
                    }
                    k += 1;
                }
                sourceKeys = prunedKeys;
            }

            // Copies outLen entries, so the second table must be at least as long as the first;
            // both come from keyData.
            System.arraycopy(sourceKeys, 0, newKeys, 0, outLen);
            cipherInstance.index = 0;

            // Each pass reads data[index] and data[index + 1] as one 64-bit block; the helper
            // called at the end of the pass advances index.
            while (cipherInstance.index < data.length) {
                int counter = stateB + 123;
                stateA = counter % 128;

                // Each int splits into a high and a low 16-bit char, e.g. 0x00410042 gives 0x0041
                // and 0x0042.
                input[0] = (char) (data[cipherInstance.index] >> 16);
                input[1] = (char) data[cipherInstance.index];
                input[2] = (char) (data[cipherInstance.index + 1] >> 16);
                input[3] = (char) data[cipherInstance.index + 1];

                // chars are unsigned, so the OR rebuilds each int without sign extension.
                cipherInstance.left = input[0] << 16 | input[1];
                cipherInstance.right = input[2] << 16 | input[3];

                // Reversing the round keys makes the rounds use them last to first, as decryption
                // with such a cipher does. The second reversal after the block restores the order
                // for the next block.
                BlockCipher.reverseKeys(newKeys);

                // In each of the sixteen rounds, left is XORed with a round key and mixed by
                // roundFunction. A reflectively found static method then combines the mixed value
                // with the cipher state into the new right half, and the old right becomes left.
                for (int l = 0; l < 16; l++) {
                    cipherInstance.left ^= newKeys[l];
                    int mixed = BlockCipher.roundFunction(cipherInstance.left);

                    int tmpResult;
                    try {
                        Object[] args = {cipherInstance, mixed, cipherInstance, cipherInstance};
                        Object method = ReflectionCache.methodCache.get(317662098);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class<?>) ReflectionCache.loadClass(
                                    (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1),
                                    6 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    KeyEvent.getDeadChar(0, 0) + 10))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(317662098, method);
                        }
                        tmpResult = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cb = t.getCause();
                        if (cb != null) throw cb;
                        throw t;
                    }

                    cipherInstance.left = cipherInstance.right;
                    cipherInstance.right = tmpResult;
                }

                // Undoes the swap from the last round, then XORs keys 16 and 17 into the halves,
                // so newKeys needs at least 18 entries.
                int t = cipherInstance.left;
                cipherInstance.left = cipherInstance.right;
                cipherInstance.right = t;

                cipherInstance.right ^= newKeys[16];
                cipherInstance.left ^= newKeys[17];

                // Unsigned shifts split the halves back into four chars without sign bits.
                input[0] = (char) (cipherInstance.left >>> 16);
                input[1] = (char) cipherInstance.left;
                input[2] = (char) (cipherInstance.right >>> 16);
                input[3] = (char) cipherInstance.right;

                BlockCipher.reverseKeys(newKeys);

                // The block starting at index i fills output positions 2i to 2i + 3.
                output[cipherInstance.index * 2] = input[0];
                output[cipherInstance.index * 2 + 1] = input[1];
                output[cipherInstance.index * 2 + 2] = input[2];
                output[cipherInstance.index * 2 + 3] = input[3];

                // Advances the block index
                try {
                    Object[] args = {cipherInstance, cipherInstance};
                    Object method = ReflectionCache.methodCache.get(990770463);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) KeyEvent.getDeadChar(0, 0),
                                4 - TextUtils.lastIndexOf("", '0'),
                                95 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        method = owner.getMethod(decodeText((byte) 0, 1, (short) 0), Object.class, Object.class);
                        ReflectionCache.methodCache.put(990770463, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cb = e.getCause();
                    if (cb != null) throw cb;
                    throw e;
                }
            }

            // Only the first length chars become the result, which drops any padding in the last
            // block.
            result[0] = new String(output, 0, length);
        } catch (Throwable err) {
            // Every failure, including unwrapped reflective causes, leaves unchecked through
            // rethrow.
            throw rethrow(err);
        }
    }
}
