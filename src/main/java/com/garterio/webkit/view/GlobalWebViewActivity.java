/*
 * Hosts a GlobalWebView screen that loads a URL from the launching Intent's extras and connects
 * page JavaScript to native features: camera and video capture, gallery and file-chooser picks, QR
 * scanning, phone calls, clipboard, image saving and toolbar styling. onCreate reads the extras,
 * builds the views, installs a WebChromeClient and the WebViewClient made in the constructor,
 * appends app and device details to the user agent, and only then loads the page. Pages call
 * JsBridge.webcall with a JSON object whose "action" picks a handler; most handlers first store a
 * "callback" name in jsCallback, and results return later as javascript: URLs that invoke that
 * name. Camera, gallery and chooser results come back through onActivityResult keyed by request
 * code, are compressed into the cache directory, and go either to the page as base64 text or to
 * the pending file-chooser callback. Subclasses must implement onHttpUrl and may override the
 * empty hooks and createCameraHandler.
 */
package com.garterio.webkit.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.ellenia.wp.ScannerActivity;
import com.ellenia.wp.videocompressor.VideoCompress;
import com.garterio.webkit.R;
import com.garterio.lib_common.widget.GlobalLibProgressDialog;
import com.garterio.webkit.widget.WebkitToast;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.driver.FragmentTracking;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.driver.FragmentLifecycleHooks;
import com.alibaba.android.arouter.launcher.ARouter;
import app.driver.WebCameraHandler;
import app.driver.CompressCallback;
import app.driver.CompressMarker;
import app.driver.ImageUriResolver;
import app.driver.Compressor;
import app.driver.ChannelReader;
import app.driver.DeviceInfoHelper;
import app.driver.MapRequestUtils;
import app.driver.Base64Utils;
import com.garterio.lib_common.utils.PermissionPageUtils;
import app.driver.PhoneCallHelper;
import app.driver.ImageSaver;
import app.driver.PageListener;
import app.driver.StatusBarUtil;
import app.driver.WebViewListener;
import app.driver.PermissionDialog;
import app.driver.ChromeClientListener;
import app.driver.CustomWebChromeClient;
import app.driver.ConfirmDialog;

import org.json.JSONObject;

/**
 * Abstract because subclasses must supply onHttpUrl. The bridge, the activity-result handlers and
 * the permission callbacks all share the fields below, so a pending jsCallback, capturedFilePath
 * or uriArrayCallback is replaced if the page starts a second operation before the first result
 * arrives.
 */
@FragmentTracking(enabled = false)
public abstract class GlobalWebViewActivity extends AppCompatActivity implements CompressMarker {
    /**
     * Host suffix that isTrustedUrl accepts besides the starting URL's own host.
     */
    private static final CharSequence DOMAIN = "fenqile.com";
    /**
     * Request codes matched in onActivityResult; the other codes used here are literals: 1 for the
     * file chooser, 10003 for video capture, 129 for the QR scanner, and 0, 10006 and 10007 for
     * the camera, chooser-camera and call permission requests.
     */
    private static int REQUEST_CAMERA = 10001;
    private static int REQUEST_GALLERY = 10002;
    /**
     * Set through setCloseButtonHidden; when true, updateCloseButton hides the close button
     * whatever the history state.
     */
    private boolean closeButtonHidden;
    /**
     * Records that the close button is already visible, so its tint is applied once each time the
     * history goes from empty to non-empty.
     */
    private boolean closeButtonShown;
    private boolean showAppBarDivider;
    /**
     * Absolute path of the last file made by createMediaFile; the camera and video branches of
     * onActivityResult read it back.
     */
    private String capturedFilePath;
    private String[] cameraPermissions;
    private ImageButton closeButton;
    protected TextView titleView;
    private File cacheDir;
    /**
     * JavaScript function name that results are delivered to; it is pasted unquoted into
     * javascript: URLs, and a null value turns the more-button tap into a no-op.
     */
    private String jsCallback;
    /**
     * Whatever the callPhone action last stored; dialPhone receives it both directly and again
     * after the call permission is granted.
     */
    private String phoneNumber;
    public View appBarDivider;
    public FrameLayout customViewContainer;
    public GlobalWebView webView;
    public TextView moreButton;
    public Toolbar toolbar;
    /**
     * Pending file-chooser callbacks. Every path sets each one to null right after calling
     * onReceiveValue, so a callback is completed at most once and a later chooser starts clean.
     */
    private ValueCallback<Uri> singleUriCallback;
    private ValueCallback<Uri[]> uriArrayCallback;
    /**
     * Extra request headers; loadInitialUrl sends them only with the first load, and only when
     * there is at least one entry.
     */
    public HashMap<String, String> headers;
    private Bundle extras;
    private String url;
    private String pageTitle;
    private ProgressBar progressBar;
    private String appChannel;
    private String appName;
    private String token;
    private String userMd5;
    private String deviceId;
    private String rightItemIconUrl;
    private String rightItemTitle;
    private Handler handler;
    /**
     * "file:"-prefixed path of the chooser's camera output below Android Q;
     * compressImageForCallback strips the scheme again.
     */
    private String photoPath;
    /**
     * MediaStore Uri the chooser's camera writes to on Android Q and later;
     * handleFileChooserResult turns it back into a file path.
     */
    private Uri photoUri;
    /**
     * Read from the "close_button" extra. When true, the navigation icon is the close icon, the
     * back tap always finishes, and the separate close button stays hidden.
     */
    public boolean showCloseButton;
    private GlobalLibProgressDialog progressDialog;
    public PageListener pageListener;
    /**
     * Read from the AUTHORITIES meta-data; FileProvider needs it to build capture Uris on Android
     * N and later.
     */
    private String fileProviderAuthority;
    private Uri cameraUri;
    private WebViewClient webViewClient;
    private JsBridge jsBridge;
    /**
     * Result of createCameraHandler; when non-null, the "camera" action is handed to it instead of
     * dispatchCapture.
     */
    private WebCameraHandler cameraHandler;
    public WebViewListener webViewListener;
    /**
     * Colour string in "#..." form set by configureNavigationBar; null or empty means black for
     * the navigation icon and close button.
     */
    public String tintColor;

    public void setWebViewListener(WebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    /**
     * The WebViewClient is built here so that it already exists when setupWebClients installs it
     * during onCreate.
     */
    public GlobalWebViewActivity() {
        this.closeButtonShown = false;
        this.closeButtonHidden = false;
        this.cameraPermissions = new String[]{"android.permission.CAMERA"};
        this.phoneNumber = "";
        this.headers = new HashMap<String, String>();
        this.handler = new Handler();
        this.webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String str) {
                // Navigation changes canGoBack, so the close button state is recomputed after
                // every finished page.
                updateCloseButton();
                CookieManager instance = CookieManager.getInstance();
                instance.setAcceptCookie(true);
                Log.i("WebViewActivity", "onPageFinished: endCookie");
                // flush writes the in-memory cookies to persistent storage, so a session set by
                // this page survives the process being killed.
                CookieManager.getInstance().flush();
                if (pageListener != null) {
                    pageListener.onPageFinished(webView, str);
                }
                if (webViewListener != null) {
                    webViewListener.onPageFinished(webView, str);
                }
                super.onPageFinished(webView, str);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                loadHttpUrl(str);
                // Non-web schemes never load in the WebView: the method returns true for them. For
                // example "tel:123" parses to an intent with no browser_fallback_url, so an
                // ACTION_VIEW for tel:123 is started. When a fallback URL is present, that URL is
                // loaded in the WebView instead.
                if (!URLUtil.isHttpsUrl(str) && !URLUtil.isHttpUrl(str)) {
                    try {
                        Intent parseUri = Intent.parseUri(str, Intent.URI_INTENT_SCHEME);
                        if (parseUri == null || parseUri.getStringExtra("browser_fallback_url") == null) {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            webView.loadUrl(parseUri.getStringExtra("browser_fallback_url"));
                        }
                    } catch (ActivityNotFoundException unused) {
                        // No activity handles the raw URI, so openExternalUrl retries with the
                        // parsed intent restricted to browsable targets; any other exception is
                        // dropped and the URL is still consumed.
                        openExternalUrl(str);
                    } catch (Exception ignored) {
                    }
                    return true;
                }
                // For http and https the default returns false, so the WebView loads the URL
                // itself.
                return super.shouldOverrideUrlLoading(webView, str);
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                super.onPageStarted(webView, str, bitmap);
                if (webViewListener != null) {
                    webViewListener.onPageStarted(webView, str, bitmap);
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                if (webViewListener != null) {
                    webViewListener.onReceivedError(webView, webResourceRequest, webResourceError);
                }
            }

            @Override
            public void onReceivedError(WebView webView, int i, String str, String str2) {
                super.onReceivedError(webView, i, str, str2);
                if (webViewListener != null) {
                    webViewListener.onReceivedError(webView, i, str, str2);
                }
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                if (webViewListener != null) {
                    webViewListener.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                if (webViewListener != null) {
                    webViewListener.onReceivedSslError(webView, sslErrorHandler, sslError);
                }
            }

            @Override
            public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
                if (webViewListener != null) {
                    webViewListener.onRenderProcessGone(webView, renderProcessGoneDetail);
                }
                return true;
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.extras = getIntent().getExtras();
        Bundle bundle = this.extras;
        if (bundle != null) {
            this.url = bundle.getString("url");
            this.pageTitle = this.extras.getString("title");
            this.token = this.extras.getString("token");
            this.userMd5 = this.extras.getString("phone");
            this.deviceId = this.extras.getString("deviceid");
        }
        // The camera handler is created before any view exists, so an override of
        // createCameraHandler must not touch the layout.
        this.cameraHandler = createCameraHandler();
        this.fileProviderAuthority = DeviceInfoHelper.getMetaData(this, "AUTHORITIES");
        this.appName = DeviceInfoHelper.getMetaData(this, "APP_NAME");
        // onHttpUrl may run here, before setContentView, so subclass implementations see null view
        // fields.
        loadHttpUrl(this.url);
        this.showCloseButton = getIntent().getBooleanExtra("close_button", false);
        this.showAppBarDivider = getIntent().getBooleanExtra("show_appbar_divider", false);
        setFullScreen(false);
        // Portrait (SCREEN_ORIENTATION_PORTRAIT); the setHorizontal and setVertical bridge actions
        // can change this later.
        setRequestedOrientation(1);
        setContentView(R.layout.webview_activity_main);
        // Captured media and compressed outputs go to the external cache when storage is mounted,
        // otherwise to internal files.
        this.cacheDir = isExternalStorageMounted() ? getExternalCacheDir() : getFilesDir();
        // This hook runs after the layout is inflated but before initViews, so webView, titleView
        // and the buttons are still null inside it.
        onContentViewReady();
        initViews();
        if (!TextUtils.isEmpty(this.pageTitle)) {
            this.titleView.setText(this.pageTitle);
        }
        initToolbar();
        setupWebClients();
        this.appChannel = ChannelReader.getChannel(this);
        // A null or empty channel falls back to "globalDriver", so the user agent and sendAppInfo
        // always carry a channel.
        if (this.appChannel == null || this.appChannel.equals("")) {
            this.appChannel = "globalDriver";
        }
        String str = this.token;
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        String userAgentString = this.webView.getWebSetting().getUserAgentString();
        if (TextUtils.isEmpty(this.deviceId)) {
            this.deviceId = DeviceInfoHelper.getDeviceId(this);
        }
        // Worked example: base agent "UA", version code 12, channel "globalDriver", version name
        // "1.2", model "M", device id "d" and no token give
        // "UA/globalDriver(12,android,globalDriver,1.2,M,d,)". The token slot ends up empty rather
        // than "null".
        this.webView.getWebSetting().setUserAgentString(userAgentString + "/globalDriver(" + DeviceInfoHelper.getVersionCode(getApplicationContext()) + "," + "android" + "," + this.appChannel + "," + DeviceInfoHelper.getVersionName(getApplicationContext()) + "," + Build.MODEL + "," + this.deviceId + "," + str + ")");
        onUserAgentSet();
        bindMoreButton();
        loadInitialUrl();
    }

    private void loadHttpUrl(String url) {
        if (URLUtil.isHttpUrl(url)) {
            onHttpUrl(url);
        }
    }

    private void bindMoreButton() {
        this.moreButton.setOnClickListener(this::onMoreClick);
    }

    /**
     * Reached from the more-button tap; it calls whatever name the latest action stored, with no
     * arguments. For example jsCallback "help" loads "javascript:help()".
     */
    private void invokeJsCallback(View view) {
        try {
            if (this.jsCallback != null) {
                this.webView.loadUrl("javascript:" + this.jsCallback + "()");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after initViews. At onCreate time tintColor is still null, so the icon is tinted
     * black; configureNavigationBar re-tints it later.
     */
    public void initToolbar() {
        this.toolbar = (Toolbar) findViewById(R.id.webviw_toolbar);
        if (this.showCloseButton) {
            this.toolbar.setNavigationIcon(R.mipmap.ic_navbar_close);
        } else {
            this.toolbar.setNavigationIcon(R.drawable.arrows_directionleft_outline_thick);
        }
        if (TextUtils.isEmpty(this.tintColor)) {
            this.toolbar.getNavigationIcon().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);
        } else {
            this.toolbar.getNavigationIcon().setColorFilter(Color.parseColor(this.tintColor), PorterDuff.Mode.SRC_ATOP);
        }
        this.toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    /**
     * In close-button mode, or with empty history, the screen finishes; otherwise one history step
     * is popped. tintColor is cleared before finishing.
     */
    private void goBackOrFinish(View view) {
        if (this.showCloseButton || !this.webView.canGoBack()) {
            this.tintColor = "";
            finish();
        } else {
            this.webView.goBack();
        }
    }

    /**
     * The bridge is exposed to pages as window.app, so a page calls app.webcall(jsonString). The
     * progress bar comes from the GlobalWebView, so webView must already be set.
     */
    private void setupWebClients() {
        this.jsBridge = new JsBridge();
        this.progressBar = webView.getProgressBar();
        this.webView.addJavascriptInterface(this.jsBridge, "app");
        this.webView.setWebChromeClient(new CustomWebChromeClient(new ChromeClientListener() {
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true means this activity owns the callback and must eventually call
                // onReceiveValue on it; launchFileChooser and the result and permission paths do
                // that.
                launchFileChooser((ValueCallback<Uri>) null, valueCallback);
                return true;
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                updateTitle(webView, title);
                if (pageListener != null) {
                    pageListener.onTitleChanged(webView, title);
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                // The bar stays visible while loading and is hidden once progress reaches 100.
                progressBar.setProgress(progress);
                if (progressBar != null && progress != 100) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onShowCustomView(
                    View view, WebChromeClient.CustomViewCallback customViewCallback) {
                // Fullscreen content such as video is shown by swapping the WebView out for
                // customViewContainer; onHideCustomView reverses the swap and empties the
                // container.
                webView.setVisibility(View.GONE);
                customViewContainer.setVisibility(View.VISIBLE);
                customViewContainer.addView(view);
            }

            @Override
            public void onHideCustomView() {
                webView.setVisibility(View.VISIBLE);
                customViewContainer.setVisibility(View.GONE);
                customViewContainer.removeAllViews();
            }
        }));
        this.webView.setWebViewClient(this.webViewClient);
    }

    /**
     * Adding CATEGORY_BROWSABLE and clearing the component and selector make the intent resolve
     * only by action, data and categories, not to a component named inside the URI. A Toast
     * reports when nothing matches.
     */
    private void openExternalUrl(String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.webkit_activity_not_found, Toast.LENGTH_SHORT).show();
        } catch (Exception unused) {
        }
    }

    /**
     * Titles that are part of the current URL, empty, or contain "http" are taken for an address
     * rather than a real title and leave the toolbar text unchanged.
     */
    private void updateTitle(WebView webView, String title) {
        updateCloseButton();
        if (webView.getUrl().contains(title)) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (!title.contains("http") && !title.contains("https")) {
            this.titleView.setText(title);
        }
    }

    /**
     * The close button is visible only when it is not force-hidden, close-button mode is off and
     * the WebView can go back; the tint is applied only on the transition from hidden to shown.
     */
    private void updateCloseButton() {
        if (this.closeButtonHidden) {
            this.closeButton.setVisibility(View.GONE);
            return;
        }
        if (this.showCloseButton) {
            this.closeButton.setVisibility(View.GONE);
        } else if (!this.webView.canGoBack()) {
            this.closeButton.setVisibility(View.GONE);
            this.closeButtonShown = false;
        } else if (!this.closeButtonShown) {
            this.closeButton.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(this.tintColor)) {
                closeButton.setColorFilter(Color.parseColor(tintColor));
            } else {
                closeButton.setColorFilter(Color.parseColor("#000000"));
            }
            this.closeButtonShown = true;
        }
    }

    public void setCloseButtonHidden(boolean closeButtonHidden) {
        this.closeButtonHidden = closeButtonHidden;
    }

    /**
     * The header map is used only when it has at least one entry, so an empty map gives a plain
     * load.
     */
    private void loadInitialUrl() {
        HashMap<String, String> hashMap = this.headers;
        if (hashMap != null && hashMap.size() >= 1) {
            this.webView.loadUrl(this.url, this.headers);
        } else {
            this.webView.loadUrl(this.url);
        }
    }

    /**
     * setTextView hands the title view to GlobalWebView. The divider follows the
     * "show_appbar_divider" extra read earlier in onCreate.
     */
    private void initViews() {
        this.titleView = (TextView) findViewById(R.id.webview_toolbar_title);
        this.moreButton = (TextView) findViewById(R.id.more_btn);
        this.customViewContainer = (FrameLayout) findViewById(R.id.custom_view_layout);
        this.webView = (GlobalWebView) findViewById(R.id.main_web);
        this.webView.setTextView(this.titleView);
        this.appBarDivider = findViewById(R.id.app_bar_divider);
        this.appBarDivider.setVisibility(this.showAppBarDivider ? View.VISIBLE : View.GONE);
        this.webView.getSettings().setDefaultTextEncodingName("utf-8");
        this.closeButton = (ImageButton) findViewById(R.id.close_btn);
        this.closeButton.setOnClickListener(this::onCloseClick);
    }

    private void closeActivity(View view) {
        finish();
    }

    /**
     * onCreate passes false, which clears both FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS so the
     * layout stays inside the system bars.
     */
    private void setFullScreen(boolean z) {
        if (z) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | attributes.flags;
            getWindow().setAttributes(attributes);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            return;
        }
        WindowManager.LayoutParams attributes2 = getWindow().getAttributes();
        attributes2.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attributes2);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * The JSON argument from the closeWebView action is ignored; the activity simply finishes.
     */
    public void closeWebView(String str) {
        finish();
    }

    protected abstract void onHttpUrl(String url);

    /**
     * Compresses the given file into a new "<cacheDir>/<millis>.jpg"; createImageCompressor's
     * callback then sends the result to jsCallback as base64. A failure only shows a warning
     * toast.
     */
    public void invokeCameraFile(File file) {
        String str = this.cacheDir + "/" + System.currentTimeMillis() + ".jpg";
        try {
            createImageCompressor(str).compressFile(file);
        } catch (Exception unused) {
            WebkitToast.show(this, WebkitToast.ToastType.WARN, getString(R.string.webkit_image_loading_fail));
        }
    }

    /**
     * Without the call permission, a request with code 10007 is made and
     * onRequestPermissionsResult dials once it is granted.
     */
    public void callPhone() {
        if (PhoneCallHelper.getInstance().hasCallPermission(this)) {
            if (!PhoneCallHelper.getInstance().dialPhone(this, this.phoneNumber)) {
                Toast.makeText(this, getString(R.string.webkit_phone_call_fail), Toast.LENGTH_LONG).show();
                return;
            }
            return;
        }
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.CALL_PHONE"}, 10007);
    }

    /**
     * The default null sends the "camera" action to JsBridge.dispatchCapture.
     */
    protected WebCameraHandler createCameraHandler() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        handleFileChooserResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            // Timestamped output path shared by the camera and gallery branches, for example
            // "<cacheDir>/1712.jpg" for millis 1712.
            String str = this.cacheDir + "/" + System.currentTimeMillis() + ".jpg";
            if (requestCode == REQUEST_CAMERA) {
                try {
                    // Reads the file that openCameraCapture reserved through createMediaFile, so
                    // capturedFilePath must still point at that capture.
                    createImageCompressor(str).compressFile(new File(this.capturedFilePath));
                } catch (Exception unused) {
                    WebkitToast.show(this, WebkitToast.ToastType.WARN, getString(R.string.webkit_image_loading_fail));
                }
            } else if (requestCode == REQUEST_GALLERY) {
                try {
                    createImageCompressor(str).compressUri(getApplicationContext(), intent.getData());
                } catch (Exception unused2) {
                    WebkitToast.show(this, WebkitToast.ToastType.WARN, getString(R.string.webkit_image_loading_fail));
                }
            } else if (requestCode == 10003) {
                // Video output goes to a new timestamped .mp4 in cacheDir at low quality.
                VideoCompress.compressVideoLow(this.capturedFilePath, this.cacheDir + "/" + System.currentTimeMillis() + ".mp4", new VideoCompress.CompressListener() {
                });
            } else if (requestCode == 129) {
                // A scanner that returns no intent still answers the page, with an empty string.
                if (intent == null) {
                    callJsWithString("");
                    return;
                }
                intent.getStringExtra("result_code_type");
                String stringExtra2 = intent.getStringExtra("result_content");
                callJsWithString(stringExtra2);
            }
        }
    }

    /**
     * With no pending chooser callback, the result goes to super and this method returns. With one
     * pending, super is not called; a non-OK result completes it with null; an OK result with a
     * code other than 1 leaves it pending.
     */
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (this.uriArrayCallback == null) {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
        }
        if (resultCode != RESULT_OK) {
            this.uriArrayCallback.onReceiveValue((Uri[]) null);
            this.uriArrayCallback = null;
        }
        if (resultCode == RESULT_OK && requestCode == 1) {
            String str = this.cacheDir + "/" + System.currentTimeMillis() + ".jpg";
            // A null intent, or one without a data string, is treated as the chooser's camera
            // entry. On Q and later the photo is read back through photoUri, below Q through
            // photoPath; a gallery pick's data string is passed through unchanged.
            if (intent == null) {
                if (isAndroidQ()) {
                    String pathFromUri = getPathFromUri(this, this.photoUri);
                    if (!TextUtils.isEmpty(pathFromUri)) {
                        compressImageFile(pathFromUri);
                        return;
                    }
                    return;
                }
                compressImageForCallback(str);
            } else if (intent.getDataString() != null) {
                this.uriArrayCallback.onReceiveValue(new Uri[]{Uri.parse(intent.getDataString())});
                this.uriArrayCallback = null;
            } else if (isAndroidQ()) {
                String pathFromUri2 = getPathFromUri(this, this.photoUri);
                if (!TextUtils.isEmpty(pathFromUri2)) {
                    compressImageFile(pathFromUri2);
                }
            } else {
                compressImageForCallback(str);
            }
        }
    }

    /**
     * Does nothing when photoPath is empty. Uri.parse(...).getPath() strips the "file:" prefix,
     * for example "file:/c/JPEG_1.jpg" becomes "/c/JPEG_1.jpg". The pending chooser callback
     * receives a file Uri of the compressed output, and the decoded bitmap is recycled because
     * only the file is needed.
     */
    public void compressImageForCallback(String str) {
        if (!TextUtils.isEmpty(this.photoPath)) {
            try {
                new Compressor.Builder().setListener(new CompressCallback() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                        Log.e("test", "onCompressPrepare");
                    }

                    @Override
                    public void onCompressed(Bitmap bitmap, String str) {
                        dismissProgressDialog();
                        if (bitmap != null) {
                            bitmap.recycle();
                            uriArrayCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(str))});
                            uriArrayCallback = null;
                        }
                    }
                }).setSavePath(str).build().compressFile(new File(Uri.parse(this.photoPath).getPath()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Q-and-later counterpart of compressImageForCallback: the path is turned into an image Uri
     * through ImageUriResolver and compressed, then the pending chooser callback receives the
     * output file and is cleared.
     */
    public void compressImageFile(String str) {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("file:");
        sb2.append(str);
        if (!TextUtils.isEmpty(sb2.toString())) {
            try {
                new Compressor.Builder().setListener(new CompressCallback() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                        Log.e("test", "onCompressPrepare");
                    }

                    @Override
                    public void onCompressed(Bitmap bitmap, String str) {
                        dismissProgressDialog();
                        if (bitmap != null) {
                            bitmap.recycle();
                            uriArrayCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(str))});
                            uriArrayCallback = null;
                        }
                    }
                }).setSavePath(str).build().compressUri(this, ImageUriResolver.getImageUriFromPath(this, str));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the "_data" column of the first row for the Uri; the finally block closes the cursor
     * even when reading it throws.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
            cursor.moveToFirst();
            return cursor.getString(columnIndexOrThrow);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Shared by the camera, gallery and invokeCameraFile paths. The progress dialog covers the
     * compression, and on completion the saved file at str is read back as base64 and sent to the
     * page.
     */
    public Compressor createImageCompressor(String str) {
        return new Compressor.Builder().setListener(new CompressCallback() {
            @Override
            public void onStart() {
                showProgressDialog();
                Log.e("test", "onCompressPrepare");
            }

            @Override
            public void onCompressed(Bitmap bitmap, String str) {
                dismissProgressDialog();
                if (bitmap != null) {
                    bitmap.recycle();
                    sendBase64ImageToJs(Base64Utils.fileToBase64(new File(str)));
                }
            }
        }).setSavePath(str).build();
    }

    public void sendBase64ImageToJs(String str) {
        // For example, callback "cb" and data "QUJD" load
        // "javascript:cb('data:image/png;base64,QUJD')".
        this.webView.loadUrl("javascript:" + this.jsCallback + "('data:image/png;base64," + str + "')");
    }

    /**
     * Bridge calls arrive off the main thread, and WebView methods must run on its UI thread,
     * hence runOnUiThread. A null value is sent as the text "null". Example: callback "cb" with
     * value a'b loads "javascript:cb('a\'b')".
     */
    public void callJsWithString(final String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Escape the value so it stays inside the single-quoted JS string literal
                String escaped = String.valueOf(str).replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
                String str2 = "javascript:" + jsCallback + "('" + escaped + "')";
                webView.loadUrl(str2);
            }
        });
    }

    /**
     * For example, 1 with callback "cb" loads "javascript:cb(1)"; saveBase64Image uses 1 and 0 as
     * its success flags.
     */
    public void callJsWithInt(final int i) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String str = "javascript:" + jsCallback + "(" + i + ")";
                webView.loadUrl(str);
            }
        });
    }

    /**
     * Both callbacks are stored before the permission check, so the code 10006 result can either
     * start the chooser or complete them with null.
     */
    private void launchFileChooser(ValueCallback<Uri> singleCallback, ValueCallback<Uri[]> multiCallback) {
        this.singleUriCallback = singleCallback;
        this.uriArrayCallback = multiCallback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasCameraPermission()) {
                ActivityCompat.requestPermissions(this, this.cameraPermissions, 10006);
                return;
            } else {
                startFileChooser();
                return;
            }
        }
        startFileChooser();
    }

    /**
     * Falls back to an empty string when the package cannot be looked up; used to fill the
     * permission-steps message.
     */
    private String getAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getApplicationInfo().packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private void startFileChooser() {
        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
        intent.putExtra("android.intent.extra.durationLimit", 3000);
        intent.putExtra("android.intent.extra.videoQuality", 1);
        intent.putExtra("android.intent.extra.finishOnCompletion", true);
        Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
        if (intent2.resolveActivity(getPackageManager()) != null) {
            Uri uri = null;
            File file = null;
            try {
                if (isAndroidQ()) {
                    uri = createImageUri();
                    this.photoUri = uri;
                } else {
                    file = createMediaFile("camera");
                    this.photoPath = "file:" + file.getAbsolutePath();
                    intent2.putExtra("PhotoPath", this.photoPath);
                }
            } catch (IOException e) {
                Log.e("tag", "Unable to create Image File", e);
            }
            // Below Q, if the temp file could not be created, the image intent becomes null; the
            // initial-intents array is then empty and the video entry is dropped too, leaving only
            // the gallery. On Q, a null MediaStore Uri keeps the camera entry but without an
            // output extra.
            if (isAndroidQ()) {
                if (uri != null) {
                    intent2.putExtra("output", uri);
                }
            } else if (file != null) {
                intent2.putExtra("output", Uri.fromFile(file));
            } else {
                intent2 = null;
            }
        }
        Intent intent3 = new Intent("android.intent.action.GET_CONTENT");
        intent3.addCategory("android.intent.category.OPENABLE");
        intent3.setType("image/*");
        // Initial chooser entries: image capture first, video capture in the last slot
        Intent[] intentArr = intent2 != null ? new Intent[]{intent2, null} : new Intent[0];
        if (intentArr.length > 0) {
            intentArr[intentArr.length - 1] = intent;
        }
        Intent intent4 = new Intent("android.intent.action.CHOOSER");
        intent4.putExtra("android.intent.extra.INTENT", intent3);
        intent4.putExtra("android.intent.extra.TITLE", "   ");
        intent4.putExtra("android.intent.extra.INITIAL_INTENTS", intentArr);
        startActivityForResult(intent4, 1);
    }

    /**
     * Inserts a MediaStore image row named with a yyyyMMdd_HHmmss stamp, in external storage when
     * mounted and internal otherwise, and returns its Uri for the camera to write into.
     */
    private Uri createImageUri() {
        String externalStorageState = Environment.getExternalStorageState();
        String stringBuffer = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
        ContentValues contentValues = new ContentValues(2);
        contentValues.put("_display_name", stringBuffer);
        contentValues.put("mime_type", "image/jpeg");
        return externalStorageState.equals("mounted") ? getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) : getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * "camera" gives JPEG_<stamp>_<random>.jpg and "shoot" gives VIDEO_<stamp>_<random>.mp4 in
     * cacheDir; createTempFile's random part keeps two captures in the same second apart. The path
     * is recorded in capturedFilePath for onActivityResult.
     */
    private File createMediaFile(String str) throws IOException {
        File file;
        String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (str.equals("camera")) {
            file = File.createTempFile("JPEG_" + format + "_", ".jpg", cacheDir);
        } else if (str.equals("shoot")) {
            file = File.createTempFile("VIDEO_" + format + "_", ".mp4", cacheDir);
        } else {
            file = null;
        }
        this.capturedFilePath = file.getAbsolutePath();
        return file;
    }

    public static boolean isExternalStorageMounted() {
        if ("mounted".equals(Environment.getExternalStorageState())) {
            return true;
        }
        Log.e("WebViewActivity", "ExternalStorage not mounted");
        return false;
    }

    /**
     * The dialog is created lazily and reused. It is not shown while the activity is finishing or
     * destroyed, or when it is already showing, so overlapping compressions do not stack dialogs.
     */
    public void showProgressDialog() {
        if (this.progressDialog == null) {
            this.progressDialog = new GlobalLibProgressDialog(this);
        }
        if (!isFinishing() && !isDestroyed() && !this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    /**
     * When the activity is finishing or destroyed, the reference is dropped instead of calling
     * dismiss, and the next show creates a fresh dialog.
     */
    public void dismissProgressDialog() {
        GlobalLibProgressDialog webkitLibProgressDialog = this.progressDialog;
        if (webkitLibProgressDialog == null || isFinishing() || isDestroyed()) {
            this.progressDialog = null;
        } else {
            webkitLibProgressDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.webView.canGoBack()) {
                this.webView.goBack();
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalWebView webView = this.webView;
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(this.webView);
            }
            this.webView.stopLoading();
            this.webView.getSettings().setJavaScriptEnabled(false);
            this.webView.clearHistory();
            this.webView.clearView();
            this.webView.removeAllViews();
            try {
                this.webView.destroy();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        this.webView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        this.webView.onPause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showCameraPermissionDialog();
            } else {
                Log.d("onRequest", "permissions: " + Arrays.toString(permissions));
            }
        } else if (requestCode == 10007) {
            if (PhoneCallHelper.getInstance().hasCallPermission(this)) {
                if (!PhoneCallHelper.getInstance().dialPhone(this, this.phoneNumber)) {
                    Toast.makeText(this, getString(R.string.webkit_phone_call_fail), Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 10006) {
            if (hasCameraPermission()) {
                startFileChooser();
            } else {
                // Both buttons complete any pending chooser callbacks with null so the page's file
                // input is released; the confirm button also opens the system settings screen.
                new PermissionDialog.Builder(this).setMessage(getString(R.string.webkit_permission_enable_camera_steps, getAppName(this))).setPositiveText(getString(R.string.webkit_permission_camera_not_granted_to_settings)).setNegativeText(getString(R.string.webkit_permission_camera_not_granted_cancel)).setButtonListener(new ConfirmDialog.ButtonListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        startActivity(new Intent().setAction("android.settings.SETTINGS"));
                        if (singleUriCallback != null) {
                            singleUriCallback.onReceiveValue((Uri) null);
                            singleUriCallback = null;
                        }
                        if (uriArrayCallback != null) {
                            uriArrayCallback.onReceiveValue((Uri[]) null);
                            uriArrayCallback = null;
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        if (singleUriCallback != null) {
                            singleUriCallback.onReceiveValue((Uri) null);
                            singleUriCallback = null;
                        }
                        if (uriArrayCallback != null) {
                            uriArrayCallback.onReceiveValue((Uri[]) null);
                            uriArrayCallback = null;
                        }
                        dialog.dismiss();
                    }
                }).create().show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showCameraPermissionDialog() {
        // Same null completion as the chooser-permission dialog, but the confirm button opens the
        // page built by PermissionPageUtils.
        new ConfirmDialog(this, getString(R.string.webkit_permission_camera_not_granted_msg), getString(R.string.webkit_permission_camera_not_granted_to_settings), getString(R.string.webkit_permission_camera_not_granted_got_it), new ConfirmDialog.ButtonListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                new PermissionPageUtils(GlobalWebViewActivity.this).jumpPermissionPage();
                if (uriArrayCallback != null) {
                    uriArrayCallback.onReceiveValue((Uri[]) null);
                    uriArrayCallback = null;
                }
                if (singleUriCallback != null) {
                    singleUriCallback.onReceiveValue((Uri) null);
                    singleUriCallback = null;
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel(Dialog dialog) {
                if (uriArrayCallback != null) {
                    uriArrayCallback.onReceiveValue((Uri[]) null);
                    uriArrayCallback = null;
                }
                if (singleUriCallback != null) {
                    singleUriCallback.onReceiveValue((Uri) null);
                    singleUriCallback = null;
                }
                dialog.dismiss();
            }
        }).show();
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJsCallback() {
        return this.jsCallback;
    }

    public void setJsCallback(String jsCallback) {
        this.jsCallback = jsCallback;
    }

    /** The toolbar's right-hand text item (moreButton), which the web screens use as their help link. */
    public TextView getHelpView() {
        return this.moreButton;
    }

    /** The same right-hand item under InvoiceDownloadWebActivity's name (its FAQ link). */
    public TextView getDownloadView() {
        return this.moreButton;
    }

    /** The same right-hand item under BankInfoWebActivity's name (its edit/save item). */
    public TextView getNoticeView() {
        return this.moreButton;
    }

    /**
     * The page-supplied string is used as an ARouter route and navigated from the UI thread.
     */
    public void openApp(String url) {
        runOnUiThread(() -> ARouter.getInstance().build(url).navigation(this));
    }

    private boolean hasCameraPermission() {
        return ActivityCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when the page host equals the starting URL's host, equals DOMAIN, or ends with "."
     * followed by DOMAIN. With DOMAIN written as D, "D" and "x.D" pass but "xD" does not; a URL
     * with no host always fails.
     */
    private boolean isTrustedUrl(String pageUrl) {
        String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
        if (host == null) {
            return false;
        }
        String startHost = this.url == null ? null : Uri.parse(this.url).getHost();
        return host.equals(startHost) || host.equals(DOMAIN.toString()) || host.endsWith("." + DOMAIN);
    }

    /**
     * Called for every action before the built-in handling, with the raw JSON, on the bridge
     * thread rather than the UI thread.
     */
    public void onAction(String action, String json) {
    }

    /**
     * Receives the raw JSON for any action the bridge does not handle, including saveImg without
     * content.
     */
    public void onUnhandledAction(String json) {
    }

    public void onPasteComplete() {
    }

    public boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Runs after the user agent is extended and before the first load, so a change to the agent
     * made here applies to the initial request.
     */
    public void onUserAgentSet() {
    }

    /**
     * Runs right after setContentView, before the view fields are assigned.
     */
    public void onContentViewReady() {
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The three click handlers call FragmentLifecycleHooks.untrackView with the tapped view before
     * doing their action.
     */
    private void onCloseClick(View v) {
        FragmentLifecycleHooks.untrackView(v);
        closeActivity(v);
    }

    private void onBackClick(View v) {
        FragmentLifecycleHooks.untrackView(v);
        goBackOrFinish(v);
    }

    private void onMoreClick(View v) {
        FragmentLifecycleHooks.untrackView(v);
        invokeJsCallback(v);
    }

    /**
     * Object exposed to pages as window.app. Its methods run on a WebView background thread, so
     * anything touching views is posted to the UI thread.
     */
    public class JsBridge {
        public JsBridge() {
        }

        @JavascriptInterface
        public void webcall(String json) {
            if (TextUtils.isEmpty(json)) {
                return;
            }
            JsonObject asJsonObject = new Gson().fromJson(json, JsonObject.class);
            if (asJsonObject.has("action")) {
                String asString = asJsonObject.get("action").getAsString();
                onAction(asString, json);
                if ("shareNew".equals(asString)) {
                    share(json);
                } else if ("camera".equals(asString)) {
                    if (asJsonObject.has("callback")) {
                        jsCallback = asJsonObject.get("callback").getAsString();
                    }
                    if (cameraHandler != null) {
                        cameraHandler.onCompleted(GlobalWebViewActivity.this);
                    } else {
                        dispatchCapture("camera");
                    }
                } else if ("picture".equals(asString)) {
                    if (asJsonObject.has("callback")) {
                        jsCallback = asJsonObject.get("callback").getAsString();
                    }
                    openGallery();
                } else if ("shoot".equals(asString)) {
                    if (asJsonObject.has("callback")) {
                        jsCallback = asJsonObject.get("callback").getAsString();
                    }
                    dispatchCapture("shoot");
                } else if ("callPhone".equals(asString)) {
                    phoneNumber = json;
                    callPhone();
                } else if ("setHorizontal".equals(asString)) {
                    setLandscape();
                } else if ("setVertical".equals(asString)) {
                    setPortrait();
                } else if ("paste".equals(asString)) {
                    copyToClipboard(asJsonObject.get("content").getAsString(), GlobalWebViewActivity.this);
                    onPasteComplete();
                } else if ("openApp".equals(asString)) {
                    if (asJsonObject.has("callback")) {
                        jsCallback = asJsonObject.get("callback").getAsString();
                    }
                    if (asJsonObject.has("uri")) {
                        openApp(asJsonObject.get("uri").getAsString());
                    }
                } else if ("closeWebView".equals(asString)) {
                    closeWebView(json);
                } else if ("setRightItem".equals(asString)) {
                    if (asJsonObject.has("callback")) {
                        jsCallback = asJsonObject.get("callback").getAsString();
                    }
                    if (asJsonObject.has("title")) {
                        rightItemTitle = asJsonObject.get("title").getAsString();
                    }
                    if (asJsonObject.has("icon_url")) {
                        rightItemIconUrl = asJsonObject.get("icon_url").getAsString();
                    }
                    showRightItem();
                } else if ("getAppInfo".equals(asString)) {
                    if (asJsonObject.has("callback")) {
                        jsCallback = asJsonObject.get("callback").getAsString();
                    }
                    // webView.getUrl must be called on the UI thread, so the host check runs
                    // there; a page that fails isTrustedUrl gets no reply at all.
                    runOnUiThread(() -> {
                        if (isTrustedUrl(webView.getUrl())) {
                            sendAppInfo();
                        }
                    });
                } else if ("setTitle".equals(asString)) {
                    if (asJsonObject.has("callback")) {
                        jsCallback = asJsonObject.get("callback").getAsString();
                    }
                    if (asJsonObject.has("title")) {
                        setTitleText(asJsonObject.get("title").getAsString());
                    }
                } else if ("saveImg".equals(asString) && asJsonObject.has("content")) {
                    String asString2 = asJsonObject.has("content") ? asJsonObject.get("content").getAsString() : "";
                    if (asJsonObject.has("callback")) {
                        jsCallback = asJsonObject.get("callback").getAsString();
                    }
                    saveImageWithPermission(asString2);
                } else if ("configNavigationBar".equals(asString)) {
                    String asString3 = asJsonObject.has("backgroundColor") ? asJsonObject.get("backgroundColor").getAsString() : "";
                    String asString4 = asJsonObject.has("tintColor") ? asJsonObject.get("tintColor").getAsString() : "";
                    configureNavigationBar(asString3, asString4);
                } else if ("QRCode".equals(asString)) {
                    if (asJsonObject.has("callback")) {
                        jsCallback = asJsonObject.get("callback").getAsString();
                    }
                    openScanner();
                } else {
                    onUnhandledAction(json);
                }
            }
        }

        public void setTitleText(final String str) {
            GlobalWebViewActivity.this.runOnUiThread(() -> titleView.setText(str));
        }

        /**
         * Without the camera permission it requests code 0 and returns; the capture does not start
         * after the grant, so the page has to ask again.
         */
        private void dispatchCapture(String str) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!hasCameraPermission()) {
                    requestCameraPermission();
                } else if (str.equals("camera")) {
                    openCameraCapture();
                } else if (str.equals("shoot")) {
                    openVideoCapture();
                }
            } else if (str.equals("camera")) {
                openCameraCapture();
            } else if (str.equals("shoot")) {
                openVideoCapture();
            }
        }

        /**
         * Refreshes cacheDir, then launches the image picker only if some app handles it; the
         * result returns as REQUEST_GALLERY and reaches the page as base64.
         */
        private void openGallery() {
            cacheDir = isExternalStorageMounted() ? getExternalCacheDir() : getFilesDir();
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, REQUEST_GALLERY);
            }
        }

        public void setLandscape() {
            GlobalWebViewActivity.this.setRequestedOrientation(0);
        }

        public void setPortrait() {
            GlobalWebViewActivity.this.setRequestedOrientation(1);
        }

        /**
         * On API 33 and later the clip is flagged sensitive through EXTRA_IS_SENSITIVE, so the
         * system's clipboard preview hides its content.
         */
        public void copyToClipboard(String str, Context context) {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData newPlainText = ClipData.newPlainText("simple text copy", str);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PersistableBundle persistableBundle = new PersistableBundle();
                persistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true);
                newPlainText.getDescription().setExtras(persistableBundle);
            }
            clipboardManager.setPrimaryClip(newPlainText);
        }

        /**
         * Posted to the main-thread handler. A title wins over an icon: a title gives a
         * wrap-content white text item, while an icon gives a 32dp square whose background Glide
         * fills. The button becomes visible even when both are empty.
         */
        public void showRightItem() {
            handler.post(() -> {
                if (!TextUtils.isEmpty(rightItemTitle)) {
                    ViewGroup.LayoutParams layoutParams = moreButton.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    moreButton.setLayoutParams(layoutParams);
                    moreButton.setText(rightItemTitle);
                    moreButton.setBackgroundColor(getResources().getColor(R.color.white));
                } else if (!TextUtils.isEmpty(rightItemIconUrl)) {
                    ViewGroup.LayoutParams layoutParams2 = moreButton.getLayoutParams();
                    layoutParams2.width = DeviceInfoHelper.dpToPx(GlobalWebViewActivity.this, 32.0F);
                    layoutParams2.height = DeviceInfoHelper.dpToPx(GlobalWebViewActivity.this, 32.0F);
                    moreButton.setLayoutParams(layoutParams2);
                    moreButton.setText("");
                    Glide.with(GlobalWebViewActivity.this).load(rightItemIconUrl).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            moreButton.setBackground(resource);
                        }
                    });
                }
                moreButton.setVisibility(View.VISIBLE);
            });
        }

        /**
         * The token and user_md5 fall back to empty strings. "_t" is whole seconds, for example
         * 12345678 ms gives "12345". device_id is read afresh from DeviceInfoHelper rather than
         * taken from the "deviceid" extra. A put failure is only logged, and whatever was built so
         * far is still sent.
         */
        public void sendAppInfo() {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("os", "android");
                jSONObject.put("version", DeviceInfoHelper.getVersionName(GlobalWebViewActivity.this));
                jSONObject.put("revision", DeviceInfoHelper.getVersionCode(GlobalWebViewActivity.this));
                String str = "";
                jSONObject.put("token", TextUtils.isEmpty(token) ? str : token);
                jSONObject.put("user_md5", TextUtils.isEmpty(userMd5) ? str : userMd5);
                jSONObject.put("_t", "" + (System.currentTimeMillis() / 1000));
                jSONObject.put("_su", MapRequestUtils.generateRequestId());
                jSONObject.put("device_id", DeviceInfoHelper.getDeviceId(GlobalWebViewActivity.this));
                jSONObject.put("device_type", Build.MODEL);
                jSONObject.put("app_type", appName);
                jSONObject.put("app_channel", appChannel);
            } catch (Exception e) {
                e.printStackTrace();
            }
            callJsWithString(jSONObject.toString());
        }

        /**
         * The scan result returns as code 129 and is forwarded to jsCallback as a string.
         */
        public void openScanner() {
            startActivityForResult(new Intent(GlobalWebViewActivity.this, ScannerActivity.class), 129);
        }

        private void requestCameraPermission() {
            ActivityCompat.requestPermissions(GlobalWebViewActivity.this, cameraPermissions, 0);
        }

        public void openCameraCapture() {
            Intent intent = new Intent();
            File file = null;
            cameraUri = null;
            try {
                file = createMediaFile("camera");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    cameraUri = Uri.fromFile(file);
                } else {
                    if (TextUtils.isEmpty(fileProviderAuthority)) {
                        WebkitToast.show(GlobalWebViewActivity.this, WebkitToast.ToastType.FAIL, getString(R.string.webkit_camera_fail));
                    }
                    cameraUri = FileProvider.getUriForFile(GlobalWebViewActivity.this, fileProviderAuthority, file);
                }
                intent.putExtra("PhotoPath", "file:" + file.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (file != null) {
                intent.putExtra("output", cameraUri);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, GlobalWebViewActivity.REQUEST_CAMERA);
        }

        /**
         * Same Uri handling as openCameraCapture, for a VIDEO_ file; the result returns as code
         * 10003 and is compressed to a new .mp4.
         */
        public void openVideoCapture() {
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            File file = null;
            cameraUri = null;
            try {
                file = createMediaFile("shoot");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    cameraUri = Uri.fromFile(file);
                } else {
                    if (TextUtils.isEmpty(fileProviderAuthority)) {
                        WebkitToast.show(GlobalWebViewActivity.this, WebkitToast.ToastType.FAIL, getString(R.string.webkit_camera_fail));
                    }
                    cameraUri = FileProvider.getUriForFile(GlobalWebViewActivity.this, fileProviderAuthority, file);
                }
                intent.putExtra("videoPath", "file:" + file.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (file != null) {
                intent.putExtra("output", cameraUri);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            startActivityForResult(intent, 10003);
        }

        /**
         * Gated on the camera permission; without it a code 0 request is made and nothing is saved
         * or reported to the page.
         */
        private void saveImageWithPermission(String str) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!hasCameraPermission()) {
                    requestCameraPermission();
                } else {
                    saveBase64Image(str);
                }
            } else {
                saveBase64Image(str);
            }
        }

        /**
         * Reports 1 to jsCallback after ImageSaver succeeds, and 0 for empty input or any
         * exception.
         */
        private void saveBase64Image(String str) {
            if (TextUtils.isEmpty(str)) {
                callJsWithInt(0);
                return;
            }
            Bitmap base64ToBitmap = Base64Utils.base64ToBitmap(str);
            try {
                ImageSaver.saveImage(base64ToBitmap, GlobalWebViewActivity.this);
                callJsWithInt(1);
            } catch (Exception e) {
                callJsWithInt(0);
            }
        }

        /**
         * Only values starting with "0x" are applied, turned into "#" form, for example
         * "0xFF2196F3" becomes "#FF2196F3" for Color.parseColor. The tint is also stored in
         * tintColor so later close-button updates use it; the title background is set only on the
         * tint path.
         */
        private void configureNavigationBar(final String backgroundColor, final String tintColor) {
            if (!TextUtils.isEmpty(backgroundColor) && backgroundColor.startsWith("0x")) {
                GlobalWebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String replace = backgroundColor.replace("0x", "#");
                        toolbar.setBackgroundColor(Color.parseColor(replace));
                        StatusBarUtil.setStatusBarColor(GlobalWebViewActivity.this, replace);
                    }
                });
            }
            if (!TextUtils.isEmpty(tintColor) && tintColor.startsWith("0x")) {
                GlobalWebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GlobalWebViewActivity.this.tintColor = tintColor.replace("0x", "#");
                        if (!TextUtils.isEmpty(backgroundColor)) {
                            String replace = backgroundColor.replace("0x", "#");
                            titleView.setBackgroundColor(Color.parseColor(replace));
                        }
                        titleView.setTextColor(Color.parseColor(GlobalWebViewActivity.this.tintColor));
                        if (toolbar.getNavigationIcon() != null) {
                            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(GlobalWebViewActivity.this.tintColor), PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                });
            }
        }

        private void share(String json) {
        }
    }
}
