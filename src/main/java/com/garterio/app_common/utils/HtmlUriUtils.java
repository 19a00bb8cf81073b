/*
 * Routes incoming deep links and web links for the driver app to screens. A URI arrives through
 * handleUri, handleIntent or dispatchUri. A URI with a "link" query parameter goes to openUrl,
 * which opens it as a web page; in dispatchUri, so does a URI whose text starts with http. Any
 * other URI goes through dispatch to resolveUri, which turns host and path into the static
 * pageCode. dispatch then calls navigateResolvedUri, which checks URL config and login before
 * navigateToPage launches the screen through ARouter or an explicit Intent. Screens that need
 * driver account info not yet loaded set a pending flag, and processPending replays it later.
 */
package com.garterio.app_common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.alibaba.android.arouter.facade.Postcard;
import com.garterio.app_common.entity.DriverAccountInfo;
import com.garterio.app_common.entity.ProgramDetailItem;
import com.garterio.app_common.entity.ProgramListEntity;
import com.garterio.lib_common.login.LoginState;
import com.garterio.lib_common.tracking.AppLoggerGlobalKt;
import com.garterio.lib_common.utils.DataHelper;
import com.garterio.lib_common.utils.GlobalUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.URLDecoder;

import app.driver.AbiInfo;
import app.driver.ActivityRouter;
import app.driver.AnalyticsEvent2;
import app.driver.AppUrlConfig;
import app.driver.DecodeState;
import app.driver.DriverAccountService;
import app.driver.EventSink;
import javax.inject.Inject;
import app.driver.LoginStateProvider;
import app.driver.ReflectionCache;
import app.driver.RetentionEvent;
import com.alibaba.android.arouter.launcher.ARouter;
import app.driver.ServiceUrls;
import app.driver.SmsVerificationPinComponentFactory;
import app.driver.UrlUtils;
import app.driver.WebNavigator;

/**
 * One lazily created instance holds the injected services, the last path and query, and a weak
 * activity reference; pageCode is static and shared with the static handlers.
 */
public class HtmlUriUtils
{

    /**
     * Mask XORed with table entries and with the key fields before they serve as indexes, lengths
     * or characters in decodeString.
     */
    private static final long XOR_KEY = 0xf83cb7e9a7446a30L;

    /**
     * Set once by createInstance and read without a lock on the fast path.
     */
    private static HtmlUriUtils instance;
    /**
     * Target screen code, written by resolveUri and read by navigateResolvedUri and
     * navigateToPage; navigateToPage and clearPending reset it to 0. Because it is static, a
     * resolve must be followed by its navigate before another URI is resolved.
     */
    public static int pageCode;
    /**
     * 16-bit table read by decodeString when encodedBytes is null.
     */
    private static short[] shortData;
    /**
     * Deltas that buildMethodName adds up to form reflective method names.
     */
    private static final byte[] methodNameBytes = {};
    /**
     * These three keys are passed with the matching argument to the reflective helpers in
     * decodeString; XORed with XOR_KEY, they also shift table indexes and adjust the stored
     * length.
     */
    private static int offsetKey = 852188861;
    private static int lengthKey = -1488688560;
    private static int seedKey = 1196374095;
    /**
     * Byte table for decodeString; when it is non-null it is used instead of shortData.
     */
    private static byte[] encodedBytes = {};

    /**
     * Path of the last resolved URI; for hpay links it holds the scheme-specific part minus its
     * first two characters, later sent as payResultPage.
     */
    private String path;
    /**
     * Weak, so the router never keeps an Activity alive; only case 21 of navigateToPage reads it.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Query value taken in resolveUri and used by openOrderDetail as the order parameter; cases 4
     * and 5 of navigateToPage clear it.
     */
    private String queryParam;

    /**
     * The injected fields stay null until injectDependencies runs inside createInstance.
     */
    @Inject
    public DriverAccountService driverAccountRepository;
    @Inject
    public LoginStateProvider loginSession;
    @Inject
    public EventSink sensorTrackHandler;
    /**
     * Each pending flag marks a screen that needed account info that was not yet available;
     * processPending clears it and retries.
     */
    private boolean pendingCustomerService = false;
    private boolean pendingDriverKit = false;
    private boolean pendingInbox = false;
    private boolean pendingPersonalDetail = false;
    private boolean pendingVip = false;
    private boolean pendingMe = false;


    // Routes to a static handler chosen by the sum of the two selector arguments.
    public static Object dispatch(Object[] args, int selector, int selectorOffset, int salt)
    {
        int inverted = ~selector;
        // The expression equals selector + selectorOffset for every input, because the bitwise
        // terms cancel bit by bit, so salt has no effect. Example: dispatchOpenInbox passes
        // -2006797523 and 2006797525, which sum to 2.
        int target = selector * 303 + selectorOffset * -301
                + (~(~salt | inverted | selectorOffset) | ~(selector | selectorOffset | salt)) * -302
                + ~(inverted | selectorOffset | salt) * -604
                + (~(selector | ~selectorOffset) | ~(selectorOffset | salt)) * 302;
        // A sum of 1 runs resolveUri, 2 runs openInbox, 3 runs navigateResolvedUri, and any other
        // value runs createInstance. resolveUri and navigateResolvedUri expect args[0] to be an
        // HtmlUriUtils and args[1] a Uri.
        return target != 1 ? target != 2 ? target != 3 ? createInstance(args) : navigateResolvedUri(args)
                : openInbox(args) : resolveUri(args);
    }

    // The off-duty banner's name for the same entry point.
    public static Object getDeepLinkHandler(Object[] args, int selector, int selectorOffset, int salt)
    {
        return dispatch(args, selector, selectorOffset, salt);
    }

    // InAppMessageActivity's name for the same entry point.
    public static Object getInstance(Object[] args, int selector, int selectorOffset, int salt)
    {
        return dispatch(args, selector, selectorOffset, salt);
    }

    /**
     * Private, so the only instance comes from createInstance.
     */
    private HtmlUriUtils()
    {
    }

    private void injectDependencies()
    {
        SmsVerificationPinComponentFactory.builder()
                .appComponent(GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()))
                .build()
                .inject(this);
    }

    /**
     * Double-checked lazy creation under the class lock, so concurrent first calls create and
     * inject a single instance. args is ignored.
     */
    private static Object createInstance(Object[] args)
    {
        if (instance == null)
        {
            synchronized (HtmlUriUtils.class)
            {
                if (instance == null)
                {
                    instance = new HtmlUriUtils();
                    instance.injectDependencies();
                }
            }
        }
        return instance;
    }

    // Builds a string from the encoded tables; reflective helpers are looked up once and cached.
    private static void decodeString(int lengthSeed, byte mask, int offset, int seed, short shift, Object[] out)
    {
        try
        {
            // DecodeState carries the running table index, the character count and the previous
            // and current characters between steps.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int length;
            try
            {
                // The first helper is found by loading a class through ReflectionCache and naming
                // the method with buildMethodName. It is cached under a fixed key so later calls
                // skip the lookup. Here it maps lengthSeed and lengthKey to the string length.
                Object method = ReflectionCache.methods.get(-825910431);
                if (method == null)
                {
                    char classKey = (char) (39965 - TextUtils.getTrimmedLength(""));
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey,
                            6 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            TextUtils.indexOf("", "", 0, 0) + 125);
                    byte first = (byte) 1;
                    byte second = (byte) (first - 1);
                    method = type.getMethod(buildMethodName(first, second, (byte) second), int.class, int.class);
                    ReflectionCache.methods.put(-825910431, method);
                }
                length = (Integer) ((Method) method).invoke(null, lengthSeed, lengthKey);
            } catch (Throwable e)
            {
                // Method.invoke wraps failures; unwrap restores the underlying exception, and
                // rethrow propagates it unchecked.
                throw rethrow(unwrap(e));
            }
            // A length of -1 means the real length is stored in a table rather than returned by
            // the helper.
            boolean fromBytes = length == -1;
            if (fromBytes)
            {
                byte[] bytes = encodedBytes;
                if (bytes != null)
                {
                    byte[] converted = new byte[bytes.length];
                    for (int k = 0; k < bytes.length; k++)
                    {
                        byte value;
                        try
                        {
                            // A second cached helper taking one int converts each table byte.
                            Object method = ReflectionCache.methods.get(534378399);
                            if (method == null)
                            {
                                char classKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                int classLength = Color.blue(0) + 5;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey, classLength,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 159);
                                byte first = (byte) 0;
                                byte second = first;
                                method = type.getMethod(buildMethodName(first, second, second), int.class);
                                ReflectionCache.methods.put(534378399, method);
                            }
                            value = (Byte) ((Method) method).invoke(null, (int) bytes[k]);
                        } catch (Throwable e)
                        {
                            throw rethrow(unwrap(e));
                        }
                        converted[k] = value;
                    }
                    bytes = converted;
                }
                if (bytes != null)
                {
                    byte[] source = encodedBytes;
                    int index;
                    try
                    {
                        // Same helper and cache key as the length lookup, now mapping offset and
                        // offsetKey to the table slot that holds the length.
                        Object method = ReflectionCache.methods.get(-825910431);
                        if (method == null)
                        {
                            char classKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 39965);
                            int classLength = TextUtils.indexOf("", '0', 0, 0) + 6;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey, classLength,
                                    125 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            method = type.getMethod(buildMethodName(first, second, (byte) second), int.class, int.class);
                            ReflectionCache.methods.put(-825910431, method);
                        }
                        index = (Integer) ((Method) method).invoke(null, offset, offsetKey);
                    } catch (Throwable e)
                    {
                        throw rethrow(unwrap(e));
                    }
                    // Length is the table byte XOR XOR_KEY plus lengthKey XOR XOR_KEY, truncated
                    // to a byte.
                    length = (byte) ((byte) (int) (source[index] ^ XOR_KEY) + (int) (lengthKey ^ XOR_KEY));
                } else
                {
                    // Without a byte table, the length comes from shortData at offset shifted by
                    // offsetKey XOR XOR_KEY, truncated to a short.
                    length = (short) ((short) (int) (shortData[offset + (int) (offsetKey ^ XOR_KEY)] ^ XOR_KEY)
                            + (int) (lengthKey ^ XOR_KEY));
                }
            }
            // A zero or negative length skips decoding, so out[0] gets an empty string.
            if (length > 0)
            {
                // Start slot for reading the table backwards; a length taken from the table moves
                // the start one slot higher.
                state.index = offset + length - 2 + (int) (offsetKey ^ XOR_KEY) + (fromBytes ? 1 : 0);
                Object result;
                try
                {
                    // A third cached helper writes the first character into state.current from
                    // seed and seedKey, and returns the builder it was given.
                    Object method = ReflectionCache.methods.get(-599722445);
                    if (method == null)
                    {
                        char classKey = (char) (Drawable.resolveOpacity(0, 0) + 8380);
                        float maxVolume = AudioTrack.getMaxVolume();
                        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class<?>) ReflectionCache.loadClass(classKey,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4,
                                (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 15))
                                .getMethod("", Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methods.put(-599722445, method);
                    }
                    result = ((Method) method).invoke(null, state, seed, seedKey, builder);
                } catch (Throwable e)
                {
                    throw rethrow(unwrap(e));
                }
                ((StringBuilder) result).append(state.current);
                state.previous = state.current;
                byte[] bytes = encodedBytes;
                if (bytes != null)
                {
                    byte[] converted = new byte[bytes.length];
                    for (int k = 0; k < bytes.length; k++)
                    {
                        converted[k] = (byte) (int) (bytes[k] ^ XOR_KEY);
                    }
                    bytes = converted;
                }
                boolean useBytes = bytes != null;
                state.count = 1;
                // Each remaining character is the previous one plus ((entry XOR XOR_KEY) + shift)
                // XOR mask, and the index moves down one slot per step. Example: previous 'a'
                // (97), decoded entry 3, shift 0 and mask 0 give 'd' (100).
                while (state.count < length)
                {
                    if (useBytes)
                    {
                        byte value = (byte) (int) (encodedBytes[state.index--] ^ XOR_KEY);
                        state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                    } else
                    {
                        short value = (short) (int) (shortData[state.index--] ^ XOR_KEY);
                        state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.count++;
                }
            }
            // On normal completion out[0] is always set, possibly to an empty string.
            out[0] = builder.toString();
        } catch (Throwable t)
        {
            // Any failure leaves out[0] unset and propagates unchanged.
            throw rethrow(t);
        }
    }

    /**
     * If this is never called, or the activity has been collected, case 21 falls back to the
     * application context with a new-task flag.
     */
    public void setActivity(Activity activity)
    {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Wraps the URI in an Intent with no extras. A null URI returns false; any other URI ends in
     * openUrl or dispatchDeepLink and returns true.
     */
    public boolean handleUri(Uri intentUri)
    {
        Intent intent = new Intent();
        intent.setData(intentUri);
        boolean rtn = handleIntent(intent);
        return rtn;
    }

    /**
     * Unlike handleIntent, this also sends any URI whose text starts with http to openUrl. A null
     * URI still goes through dispatch, where resolveUri returns without effect.
     */
    public void dispatchUri(Uri uri)
    {
        if (uri != null)
        {
            if (TextUtils.isEmpty(uri.getQueryParameter("link")) && !uri.toString().startsWith("http"))
            {
                dispatchDeepLink(uri);
            } else
            {
                openUrl(uri);
            }
        } else
        {
            dispatchDeepLink(uri);
        }
    }

    public boolean handleIntent(Intent intent)
    {
        Uri intentUri = intent.getData();
        Bundle bundle = intent.getExtras();
        // An intent with only extras passes this check but still returns false below, since
        // routing needs a URI.
        if (intentUri == null && bundle == null)
        {
            return false;
        }

        // A non-empty link parameter marks a URI that carries a web address.
        if (intentUri != null && !TextUtils.isEmpty(intentUri.getQueryParameter("link")))
        {
            openUrl(intentUri);
            return true;
        }
        if (intentUri != null)
        {
            dispatchDeepLink(intentUri);
            return true;
        }
        return false;
    }

    /**
     * Expects the URI text to contain http. Everything before its first occurrence is dropped, and
     * the rest is URL-decoded, so an encoded link value becomes a plain web address.
     */
    private void openUrl(Uri uri)
    {
        String url = uri.toString();

        String deepLink = url.substring(url.indexOf("http"));
        try
        {
            // On a decoding failure the error is logged and the undecoded text is used.
            deepLink = URLDecoder.decode(deepLink, "UTF-8");
        } catch (IOException e)
        {
            AppLoggerGlobalKt.getAppLogger().error(e);
        }
        // Only URLs accepted by UrlUtils.needsTokenInjection are opened; any other is dropped
        // without notice.
        if (!UrlUtils.needsTokenInjection(deepLink))
        {
            return;
        }
        // Sticker URLs open in the sticker page; every other accepted URL opens in the generic web
        // page.
        if (deepLink.contains("/driver-sticker"))
        {
            WebNavigator.openStickerPage(GlobalUtils.getContext(), deepLink, "");
        } else
        {
            WebNavigator.openWebPage(GlobalUtils.getContext(), deepLink, "");
        }
    }

    /**
     * Reached through dispatch with a selector sum of 1. It records a launch event, stores path
     * and query, and sets pageCode from the first rule that matches. It then passes the URI to
     * navigateResolvedUri through dispatchResolvedUri.
     */
    private static Object resolveUri(Object[] args)
    {
        HtmlUriUtils it = (HtmlUriUtils) args[0];
        Uri intentUri = (Uri) args[1];
        if (intentUri == null)
        {
            return null;
        }

        it.trackLaunch();
        it.path = intentUri.getPath();
        it.queryParam = intentUri.getQueryParameter("");
        // Checked first. A registration host maps to 20 only when nobody is logged in; a logged-in
        // driver falls through to the rules below.
        if ("registration".equals(intentUri.getAuthority()) && !it.isLoggedIn())
        {
            pageCode = 20;
        } else if (intentUri.toString().contains("hpay"))
        {
            pageCode = 21;
            it.path = intentUri.getSchemeSpecificPart().substring(2);
        } else if (!TextUtils.isEmpty(it.path) && it.path.trim().equals("/order"))
        {
            pageCode = 0;
        } else if (!TextUtils.isEmpty(it.path) && it.path.equals("/record"))
        {
            pageCode = 1;
        } else if (!TextUtils.isEmpty(it.path) && it.path.equals("/record/orderHistoryDetail"))
        {
            pageCode = 13;
        } else if (!TextUtils.isEmpty(it.path) && it.path.equals("/dmission"))
        {
            pageCode = 2;
        } else if (!TextUtils.isEmpty(it.path) && it.path.equals(""))
        {
            pageCode = 3;
        } else if (!TextUtils.isEmpty(it.path) && !!it.path.equals("/me/sticker"))
        {
            pageCode = 4;
        } else if (!TextUtils.isEmpty(it.path) && it.path.equals("/me/notice"))
        {
            pageCode = 5;
        } else if (!TextUtils.isEmpty(it.path) && it.path.equals("/me/vip"))
        {
            pageCode = 7;
        } else if (!TextUtils.isEmpty(it.path) && it.path.equals("/me/setting"))
        {
            pageCode = 9;
        } else if (!TextUtils.isEmpty(it.path) && it.path.equals("/me/myWallet"))
        {
            pageCode = 17;
        } else if (!TextUtils.isEmpty(it.path) && it.path.equals("/me/returnOrder"))
        {
            pageCode = 19;
        } else if (!TextUtils.isEmpty(it.path) && it.path.equals("/me/helpcenter"))
        {
            pageCode = 22;
        } else if (!TextUtils.isEmpty(it.path) && it.path.equals("/me/driverkit"))
        {
            pageCode = 23;
        } else if (!TextUtils.isEmpty(it.path) && it.path.equals("/inbox/notification"))
        {
            pageCode = 24;
        } else if (!TextUtils.isEmpty(it.path) && it.path.equals("/me/balanceDetail"))
        {
            pageCode = 25;
        } else
        {
            // Unmatched or empty paths fall back to code 0, the first main tab.
            pageCode = 0;
        }
        it.dispatchResolvedUri(intentUri);
        return null;
    }

    /**
     * Sends a StartApp event with the primary ABI each time a URI is resolved.
     */
    private void trackLaunch()
    {
        sensorTrackHandler.sendDescribedEvent(new AnalyticsEvent2.StartApp("Launch from external link", null, AbiInfo.Companion.getPrimaryAbi()));
    }

    /**
     * Reached through dispatch with a selector sum of 3; it acts on the pageCode that resolveUri
     * just set.
     */
    private static Object navigateResolvedUri(Object[] args)
    {
        HtmlUriUtils it = (HtmlUriUtils) args[0];
        Uri intentUri = (Uri) args[1];
        if (intentUri == null)
        {
            return null;
        }
        String driver2DriverWebUrl = AppUrlConfig.getInstance().getMetaUrl2();
        String driver2DriverMetaUrl = AppUrlConfig.getInstance().getMetaRequestUrl();

        // Both URLs from AppUrlConfig must be non-empty; otherwise the link target is ignored and
        // MainActivity starts as a fresh task.
        if (!TextUtils.isEmpty(driver2DriverWebUrl) && !TextUtils.isEmpty(driver2DriverMetaUrl))
        {
            if (it.isLoggedIn())
            {
                it.navigateToPage();
                return null;
            } else
            {
                // When not logged in, only the registration page (20) opens. Any other target
                // opens login, and pageCode keeps its value because navigateToPage, which resets
                // it, is not reached.
                if (pageCode == 20)
                {
                    it.navigateToPage();
                } else
                {
                    it.openLogin();
                }
            }
        } else
        {
            ARouter.getInstance().build("/main/MainActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation();
        }
        return null;
    }

    /**
     * Turns pageCode into a screen, then resets it to 0 so an old code is not replayed. Codes 0, 1
     * and 2 open the main tab with the same index, but code 3 opens tab 4 and code 17 opens tab 3.
     * Codes that need missing account info only set a pending flag.
     */
    private void navigateToPage()
    {
        switch (pageCode)
        {
            case 0:
                openMainTab(0);
                break;
            case 1:
                openMainTab(1);
                break;
            case 2:
                openMainTab(2);
                break;
            case 3:
                openMainTab(4);
                break;
            case 4:
                // The sticker page needs login; afterwards path, query and pageCode are all
                // cleared.
                if (isLoggedIn())
                {
                    sensorTrackHandler.sendDescribedEvent(new RetentionEvent.StickerEntry());
                    WebNavigator.openStickerPage(GlobalUtils.getContext(), ServiceUrls.INSTANCE.getStickerUrl(), "");
                } else
                {
                    openMainTabDefault();
                }
                clearPending();
                break;
            case 5:
                if (isLoggedIn())
                {
                    openNotice();
                } else
                {
                    openMainTabDefault();
                }
                // Clearing the query means a later openOrderDetail without a new query does
                // nothing.
                queryParam = "";
                break;
            case 7:
                if (isLoggedIn())
                {
                    openVipPage();
                } else
                {
                    openMainTabDefault();
                }
                break;
            case 9:
                // Opens personal details on fragment 9 with the current account info; unlike the
                // other screens, it has no login check.
                ARouter.getInstance().build("/person/PersonalDetailActivity")
                        .withInt("fragmentCode", 9)
                        .withSerializable("KEY_DRIVER_ACCOUNT_INFO", getDriverAccountInfo())
                        .navigation();
                break;
            case 13:
                openOrderDetail();
                break;
            case 17:
                openMainTab(3);
                break;
            case 19:
                // Only sets pendingMe; processPending later opens the first main tab.
                markPendingOrder();
                break;
            case 20:
                ActivityRouter.open(GlobalUtils.getContext(), "/login/RegistrationWebBrowserActivity");
                break;
            case 21:
            {
                Context ctx;
                boolean fromActivity;
                // A live activity starts the page with SINGLE_TOP. Otherwise the application
                // context is used, and Android requires FLAG_ACTIVITY_NEW_TASK when an activity is
                // started from outside an Activity.
                if (activityRef != null &&
                    activityRef.get() != null)
                {
                    ctx = activityRef.get();
                    fromActivity = true;
                } else
                {
                    ctx = GlobalUtils.getContext();
                    fromActivity = false;
                }
                // These platform calls produce decodeString's arguments; the decoded text is the
                // preference key whose stored value names the target activity class.
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int lengthSeed = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 98;
                byte mask = (byte) (TextUtils.lastIndexOf("", '0') + 1);
                int offset = Color.red(0) + 1785777021;
                int seed = 536129004 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                short shift = (short) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                Object[] decoded = new Object[1];
                decodeString(lengthSeed, mask, offset, seed, shift, decoded);
                String className = DataHelper.getStringSF(ctx, ((String) decoded[0]).intern());
                // An empty stored class name ends this case without opening anything; pageCode is
                // still reset below.
                if (TextUtils.isEmpty(className))
                {
                    break;
                }
                // The result page receives the path from resolveUri as the payResultPage parameter
                // of a local https URI.
                Uri uri = new Uri.Builder().scheme("https").authority("localhost").appendPath("driver").appendQueryParameter("payResultPage", path).build();
                // Explicit intent inside this app's own package, using the class name read from
                // preferences.
                Intent intent = new Intent().setClassName(ctx.getPackageName(), className).setAction("android.intent.action.VIEW").addFlags(fromActivity ? Intent.FLAG_ACTIVITY_SINGLE_TOP : Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(uri);
                ctx.startActivity(intent);
                break;
            }
            case 22:
                if (isLoggedIn())
                {
                    openCustomerService();
                } else
                {
                    openMainTabDefault();
                }
                break;

            case 23:
                if (isLoggedIn())
                {
                    openDriverKit();
                } else
                {
                    openMainTabDefault();
                }
                break;

            case 24:
                if (isLoggedIn())
                {
                    ARouter.getInstance()
                            .build("/home/InboxActivity")
                            .withString("inbox_new", "inbox_new").navigation();
                } else
                {
                    openMainTabDefault();
                }
                break;
            case 25:
                if (isLoggedIn())
                {
                    ARouter.getInstance().build("/person/BalanceRecordActivity").navigation();
                } else
                {
                    openMainTabDefault();
                }
                break;
            default:
                break;
        }
        pageCode = 0;
    }

    /**
     * True only when the current login state equals LOGGED_IN; any other value, null included,
     * counts as logged out.
     */
    private boolean isLoggedIn()
    {
        return !(loginSession.getLoginState().getValue() != LoginState.LOGGED_IN);
    }

    private void openMainTabDefault()
    {
        openMainTab(0);
    }

    /**
     * Resets every piece of resolved link state, so nothing from this link carries into the next.
     */
    private void clearPending()
    {
        path = "";
        queryParam = "";
        pageCode = 0;
    }

    /**
     * Clearing the task means Back cannot return to the screen that was showing when the link
     * arrived.
     */
    private void openLogin()
    {
        ARouter.getInstance()
                .build("/login/LoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    /**
     * main_index picks the tab; navigateToPage uses indexes 0 to 4.
     */
    private void openMainTab(int code)
    {
        ARouter.getInstance().build("/main/MainActivity")
                .withInt("main_index", code)
                .navigation();
    }

    /**
     * Opens personal details on fragment 17 once account info exists; otherwise it re-arms
     * pendingPersonalDetail for the next processPending call.
     */
    private void handlePendingDriverInfo()
    {
        if (getDriverAccountInfo() == null)
        {
            pendingPersonalDetail = true;
        } else
        {
            openPersonalDetail();
        }
    }

    /**
     * With account info present, it routes through dispatch to openInbox (sum 2); otherwise
     * processPending retries later.
     */
    private void openNotice()
    {
        if (getDriverAccountInfo() != null)
        {
            dispatchOpenInbox();
        } else
        {
            pendingInbox = true;
        }
    }

    /**
     * The VIP page opens only when account info exists and its city flag is 1. Otherwise
     * pendingVip is set, so a city without VIP sets it again on every retry.
     */
    private void openVipPage()
    {
        if (getDriverAccountInfo() != null &&
            getDriverAccountInfo().getCity_enable_vip() == 1)
        {
            WebNavigator.openVip(GlobalUtils.getContext(), 0);
        } else
        {
            pendingVip = true;
        }
    }

    private void markPendingOrder()
    {
        pendingMe = true;
    }

    /**
     * Searches each program's option list for the first CUSTOMER_SERVICE item and opens its h5Url
     * with app tracking enabled. With no match, nothing opens and no flag is set; missing account
     * info sets pendingCustomerService.
     */
    public void openCustomerService()
    {
        if (getDriverAccountInfo() != null)
        {
            for (ProgramListEntity entity : getDriverAccountInfo().program)
            {
                if (entity.list != null)
                {
                    for (ProgramDetailItem detailItem : entity.list)
                    {
                        if ("CUSTOMER_SERVICE".equals(detailItem.optionKey))
                        {
                            String url = UrlUtils.appendAppTrackEnabled(detailItem.h5Url, true);
                            WebNavigator.openWebPage(GlobalUtils.getContext(), url, "");
                            return;
                        }
                    }
                }
            }
        } else
        {
            pendingCustomerService = true;
        }
    }

    /**
     * Same search as openCustomerService, for the DRIVERKIT option, with pendingDriverKit as its
     * retry flag.
     */
    private void openDriverKit()
    {
        if (getDriverAccountInfo() != null)
        {
            for (ProgramListEntity entity : getDriverAccountInfo().program)
            {
                if (entity.list != null)
                {
                    for (ProgramDetailItem detailItem : entity.list)
                    {
                        if ("DRIVERKIT".equals(detailItem.optionKey))
                        {
                            String url = UrlUtils.appendAppTrackEnabled(detailItem.h5Url, true);
                            WebNavigator.openWebPage(GlobalUtils.getContext(), url, "");
                            return;
                        }
                    }
                }
            }
        } else
        {
            pendingDriverKit = true;
        }
    }

    /**
     * Handles at most one pending flag per call, in fixed order: customer service, inbox, VIP,
     * order fallback, personal detail, driver kit. Each flag is cleared before its handler runs,
     * so a handler that still lacks account info can set it again without looping.
     */
    public void processPending()
    {
        if (pendingCustomerService)
        {
            pendingCustomerService = false;
            AppLoggerGlobalKt.getAppLogger().info("driver accountinfo is ready, get outLink in appPage Jump to HelpCenter");
            openCustomerService();
        } else if (pendingInbox)
        {
            pendingInbox = false;
            openNotice();
        } else if (pendingVip)
        {
            pendingVip = false;
            openVipPage();
        } else if (!!pendingMe)
        {
            pendingMe = false;
            openFallback();
        } else if (pendingPersonalDetail)
        {
            pendingPersonalDetail = false;
            handlePendingDriverInfo();
        } else if (pendingDriverKit)
        {
            pendingDriverKit = false;
            openDriverKit();
        }
    }

    /**
     * The order target has no screen of its own here and lands on the first main tab.
     */
    private void openFallback()
    {
        openMainTabDefault();
    }

    /**
     * Fetched again on each call; several methods above call it more than once within one check.
     */
    private DriverAccountInfo getDriverAccountInfo()
    {
        return DriverAccountInfo.getInstance(driverAccountRepository.getAccountInfo());
    }

    /**
     * Reached through dispatch with a selector sum of 2; args is ignored.
     */
    private static Object openInbox(Object[] args)
    {
        ARouter.getInstance().build("/home/InboxActivity").navigation();
        return null;
    }

    /**
     * Fragment 17 here differs from the fragment 9 used by case 9 of navigateToPage.
     */
    private void openPersonalDetail()
    {
        ARouter.getInstance().build("/person/PersonalDetailActivity")
                .withInt("fragmentCode", 17)
                .navigation();
    }

    /**
     * Needs a non-empty query value from resolveUri. The extra name it is stored under comes from
     * decodeString, and the other extras tell the routing activity that this class launched it.
     */
    private void openOrderDetail()
    {
        if (!TextUtils.isEmpty(queryParam))
        {
            Postcard postcard = ARouter.getInstance().build("/record/RecordOrderDetailRoutingActivity");
            String orderParam = queryParam;
            int lengthSeed = -97 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            byte mask = (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int offset = 1785777011 + (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int seed = 536129008 - TextUtils.getOffsetBefore("", 0);
            short shift = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] decoded = new Object[1];
            decodeString(lengthSeed, mask, offset, seed, shift, decoded);
            postcard.withString(((String) decoded[0]).intern(), orderParam)
                    .withBoolean("order_detail_launch_from_dialog", true)
                    .withString("ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE", this.getClass().getSimpleName())
                    .navigation();
        }
    }

    /**
     * -2006797523 + 2006797525 = 2, so dispatch runs openInbox; the identity hash passed as salt
     * does not affect the route.
     */
    private void dispatchOpenInbox()
    {
        dispatch(
            new Object[] {
                this
            },
            -2006797523,
            2006797525,
            System.identityHashCode(this));
    }

    /**
     * 658858525 - 658858524 = 1, so dispatch runs resolveUri with this router and the URI.
     */
    private void dispatchDeepLink(Uri uri)
    {
        dispatch(
            new Object[] {
                this,
                uri
            },
            658858525,
            -658858524,
            System.identityHashCode(this));
    }

    /**
     * The selectors sum to 0, so dispatch creates or returns the single instance; the time-based
     * salt does not change the route.
     */
    public static HtmlUriUtils getInstance()
    {
        return (HtmlUriUtils) dispatch(
            new Object[] {

            },
            -2094339448,
            2094339448,
            (int) System.currentTimeMillis());
    }

    /**
     * -974170351 + 974170354 = 3, so dispatch runs navigateResolvedUri.
     */
    private void dispatchResolvedUri(Uri uri)
    {
        dispatch(
            new Object[] {
                this,
                uri
            },
            -974170351,
            974170354,
            System.identityHashCode(
            this));
    }

    /**
     * Builds a name one byte at a time. The first byte is 121 - start*3, each later byte adds the
     * next delta from methodNameBytes starting at index 4 - offset*4, and the result holds 1 -
     * size*4 bytes. The hibyte-0 String constructor turns each byte directly into a char.
     */
    private static String buildMethodName(short start, byte offset, int size)
    {
        int value = 121 - start * 3;
        int sourceIndex = 4 - offset * 4;
        int scaledSize = size * 4;
        byte[] source = methodNameBytes;
        byte[] result = new byte[1 - scaledSize];
        int lastIndex = 0 - scaledSize;
        int targetIndex = 0;
        if (source == null)
        {
            int previousIndex = sourceIndex;
            sourceIndex++;
            value = lastIndex + previousIndex;
        }
        while (true)
        {
            result[targetIndex] = (byte) value;
            int nextIndex = targetIndex + 1;
            // Stops after writing slot lastIndex, so the loop reads exactly lastIndex deltas.
            if (targetIndex == lastIndex)
            {
                return new String(result, 0);
            }
            byte delta = source[sourceIndex];
            sourceIndex++;
            value += delta;
            targetIndex = nextIndex;
        }
    }

    /**
     * Method.invoke reports failures as InvocationTargetException; taking the cause returns the
     * exception that the invoked method threw.
     */
    private static Throwable unwrap(Throwable thrown)
    {
        Throwable cause = thrown.getCause();
        return cause != null ? cause : thrown;
    }

    /**
     * The generic cast is erased, so any Throwable, checked or not, is thrown as it is. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
