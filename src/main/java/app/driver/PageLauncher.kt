package app.driver

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.garterio.app_common.utils.HtmlUriUtils

/**
 * The page openers the profile tab calls for its launch actions, on the app's own openers:
 * web pages through [WebNavigator], app links through [HtmlUriUtils], routes through ARouter.
 */
object PageLauncher {
    @JvmStatic
    fun openWebUrl(context: Context?, url: String, title: String?, shouldShare: Boolean) {
        context ?: return
        WebNavigator.openWebPage(context, url, title, shouldShare)
    }

    @JvmStatic
    fun openWebActivity(context: Context?, url: String, title: String) {
        context ?: return
        WebNavigator.openWebView(context, url, title)
    }

    @JvmStatic
    fun openWebPage(context: Context?, url: String, title: String) {
        context ?: return
        WebNavigator.openWebPage(context, url, title)
    }

    /** An app link (scheme or host of the app), handed to the deep-link dispatcher. */
    @JvmStatic
    fun openDeepLink(context: Context?, link: String) {
        context ?: return
        HtmlUriUtils.getInstance().handleUri(Uri.parse(link))
    }

    @JvmStatic
    fun openScheme(context: Context?, link: String) = openDeepLink(context, link)

    /** A link another app opens (browser, store, phone). */
    @JvmStatic
    fun openExternal(context: Context?, link: String) {
        context ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun openRoute(context: Context?, route: String) {
        ARouter.getInstance().build(route).navigation(context)
    }

    /** A web address or an app link: the dispatcher opens the first as a page, the second as its screen. */
    @JvmStatic
    fun openLink(context: Context?, link: String) {
        context ?: return
        HtmlUriUtils.getInstance().dispatchUri(Uri.parse(link))
    }
}
