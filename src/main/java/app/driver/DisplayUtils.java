package app.driver;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/**
 * Static screen, density and asset helpers; the constructor always throws.
 */
public final class DisplayUtils {

    private static int cachedWidth;
    private static int cachedHeight;

    public DisplayUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Null name throws AssertionError; empty name returns an empty string. Read and close errors
     * are reported and whatever was read so far is returned.
     */
    public static String readAssetFile(String fileName) throws AssertionError {
        Preconditions.checkNotNull(fileName, "file Name must not be null");
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        StringBuilder contentBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            AssetManager assetMgr = AppContext.getContext().getAssets();
            InputStream is;
            // The asset is opened through a reflectively resolved helper whose Method is cached by key
            try {
                // The opening Method is resolved on first use and reused from the cache
                // afterwards.
                Object openMethod = ReflectionCache.cache.get(962166479);
                if (openMethod == null) {
                    int classIndex = 5 - TextUtils.getOffsetAfter("", 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    openMethod = ((Class<?>) ReflectionCache.loadClass(classIndex,
                            (char) ((scrollFriction > 0.0F ? 1
                            : scrollFriction == 0.0F ? 0 : -1) - 1),
                            48 - AndroidCharacter.getMirror('0')))
                            .getMethod("aXi_", AssetManager.class, String.class);
                    ReflectionCache.cache.put(962166479, openMethod);
                }
                is = (InputStream) ((Method) openMethod).invoke(null, assetMgr, fileName);
            } catch (Throwable t) {
                // Reflection wraps failures, so the underlying cause is rethrown when one exists.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(t);
            }
            bufferedReader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            String lineContent;
            // Each line gets a trailing newline, so output always ends with one if not empty,
            // whatever the file's own ending.
            while ((lineContent = bufferedReader.readLine()) != null) {
                contentBuilder.append(lineContent).append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.INSTANCE.reportThrowable(e);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return contentBuilder.toString();
    }

    public static int getScreenWidth() {
        return getScreenWidth(null);
    }

    public static int getScreenWidth(Context context) {
        if (context == null) {
            context = AppContext.getContext();
        }
        // Size is cached after the first positive result and not refreshed on rotation. Values are
        // swapped in landscape so width is the portrait width.
        if (cachedWidth > 0) {
            return cachedWidth;
        }

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        if (display != null) {
            display.getMetrics(dm);
            int orientation = context.getResources().getConfiguration().orientation;
            // Orientations other than portrait and landscape leave the cache unset, so the result
            // may be 0 and is looked up again next time.
            switch (orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    cachedWidth = dm.widthPixels;
                    cachedHeight = dm.heightPixels;
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    cachedWidth = dm.heightPixels;
                    cachedHeight = dm.widthPixels;
                    break;
            }
        }
        return cachedWidth;
    }

    public static int getScreenHeight() {
        return getScreenHeight(null);
    }

    public static int getScreenHeight(Context context) {
        if (context == null) {
            context = AppContext.getContext();
        }
        // Shares the cache with getScreenWidth; either call fills both values.
        if (cachedHeight > 0) {
            return cachedHeight;
        }
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        if (display != null) {
            display.getMetrics(dm);
            int orientation = context.getResources().getConfiguration().orientation;
            switch (orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    cachedWidth = dm.widthPixels;
                    cachedHeight = dm.heightPixels;
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    cachedWidth = dm.heightPixels;
                    cachedHeight = dm.widthPixels;
                    break;
            }
        }
        return cachedHeight;
    }

    public static float px2dp(float pxVal) {
        return px2dp(null, pxVal);
    }

    public static float px2dp(Context context, float pxVal) {
        if (context == null) {
            context = AppContext.getContext();
        }
        float scale = context.getResources().getDisplayMetrics().density;
        // Result is not rounded, e.g. 300 px at density 2 gives 150.0.
        return (pxVal / scale);
    }

    public static int dp2px(float dpValue) {
        return dp2px(null, dpValue);
    }

    public static int dp2px(Context context, float dpValue) {
        if (context == null) {
            context = AppContext.getContext();
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds half away from zero, e.g. 10.3 dp at density 2 gives 21 and -10.3 gives -21.
        return (int) (dpValue * scale + (dpValue > 0 ? 0.5f : -0.5f));
    }

    /**
     * Reads the system density, not the app context; falls back to 1 when metrics are missing.
     */
    public static float getDensity() {
        Resources system = Resources.getSystem();
        DisplayMetrics dm = system.getDisplayMetrics();
        if (dm != null) {
            return dm.density;
        }
        return 1.0f;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
