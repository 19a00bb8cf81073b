package app.driver;

import android.webkit.WebView;

/**
 * Hears a web page finish loading and change its title.
 */
public interface PageListener {

    void onPageFinished(WebView view, String url);

    void onTitleChanged(WebView view, String title);
}
