/*
 * Static helpers around the private SharedPreferences file "ud_encrypt". Two checks read stored
 * key strings and an expiry time, and saveString and saveLong write to that file. The rest compute
 * HMAC-SHA256, hex and Base64, and route log messages. The checks only see entries saved under
 * "encrypted_secretkey", "encrypted_tkey" and "expire_time".
 */
package app.driver;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.ellenia.wp.LogListener;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class UdEncryptHelper {

    // 日志入口
    public static LogListener logListener;

    /**
     * Adds logcat output to log; a set logListener receives every message regardless of this flag.
     */
    public static boolean debugEnabled = false;

    /**
     * 判断是否有可用的加密密钥
     */
    public static boolean hasStoredKeys(Context context) {
        // Missing entries read as "", so both must be saved and non-empty for a true result.
        boolean hasSecretKey = !TextUtils.isEmpty(context.getSharedPreferences("ud_encrypt", 0).getString("encrypted_secretkey", ""));
        boolean hasTKey = !TextUtils.isEmpty(context.getSharedPreferences("ud_encrypt", 0).getString("encrypted_tkey", ""));
        if (hasSecretKey && hasTKey) {
            return true;
        }
        return false;
    }

    public static boolean isKeyValid(Context context) {
        // An absent expire_time reads as 0, which any current time exceeds, so the key counts as
        // expired until a future timestamp is saved.
        Long expire = context.getSharedPreferences("ud_encrypt", 0).getLong("expire_time", 0);
        if (System.currentTimeMillis() > expire) {
            // 过期了
            return false;
        }
        return true;
    }

    /**
     * Returns the 32-byte MAC keyed on the default-charset bytes of key, or null after any failure
     * such as a null argument.
     */
    public static byte[] hmacSha256(String value, String key) {
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(key.getBytes(), "HmacSHA256");
            sha256_HMAC.init(secret_key);

            byte[] array = sha256_HMAC.doFinal(value.getBytes());
            return array;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void log(String message) {
        if (debugEnabled) {
            Log.i("UDEncrypt", message);
        }
        if (logListener != null) {
            logListener.log("UDEncrypt", message);
        }

    }


    public static void saveString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("ud_encrypt", 0);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        // apply writes to disk asynchronously, but the next read of this file already sees the
        // value.
        edit.apply();
    }

    public static void saveLong(Context context, String key, Long value) {
        SharedPreferences sp = context.getSharedPreferences("ud_encrypt", 0);
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    /**
     * 将二进制转换成 16 进制
     */
    public static String toHex(byte buf[], boolean upper) {
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            // Masking maps the signed byte to 0–255, so -1 becomes "ff", not "ffffffff".
            String hexString = (Integer.toHexString(buf[i] & 0xFF));
            if (hexString.length() == 1) {
                // Keeps two characters per byte, so 10 gives "0a".
                hexString = '0' + hexString;
            }
            if (upper) {
                hexString = hexString.toUpperCase();
            }
            strBuf.append(hexString);
        }
        return strBuf.toString();
    }


    public static String base64Encode(byte[] data) {
        String result = "";
        try {
            // NO_WRAP adds no line breaks; any exception leaves the result as "".
            result = Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


}
