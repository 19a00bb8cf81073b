// Stand-in for the request-signing security SDK (com.ellenia.wp.EncryptUtil), which the registry does
// not serve and which is not rebuilt: init and reset only record their state, and no signature is
// ever produced (genSignature2 returns an empty map, which its caller reports as an empty signature).
package com.ellenia.wp;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public final class EncryptUtil {
    private static boolean initialized;

    private EncryptUtil() {
    }

    public static void initWithUrl(Context context, String secretId, String url, boolean debug,
            Object callback) {
        initialized = true;
    }

    public static void reset(Context context) {
        initialized = false;
    }

    public static Map<String, String> genSignature2(Context context, String method, String url,
            Map<String, String> params, String timestamp, boolean debug, String secretId) {
        return Collections.emptyMap();
    }
}
