/*
 * Forwards WebView chrome events to a ChromeClientListener: the file chooser, title and progress
 * changes, and showing or hiding full-screen custom views. When the listener is null, each event
 * is ignored.
 */
package app.driver;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class CustomWebChromeClient extends WebChromeClient {

    private ChromeClientListener delegate;

    public CustomWebChromeClient(ChromeClientListener listener) {
        this.delegate = listener;
    }

    /**
     * Returning true tells WebView that the chooser request is being handled, so filePathCallback
     * is expected to be invoked later by the listener.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (delegate != null) {
            delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        return true;
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        if (delegate != null) {
            delegate.onReceivedTitle(webView, s);
        }
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        if (delegate != null) {
            delegate.onProgressChanged(webView,i);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback){
        if (delegate != null) {
            delegate.onShowCustomView(view, callback);
        }
    }

    @Override
    public void onHideCustomView(){
        if (delegate != null) {
            delegate.onHideCustomView();
        }
    }
}
