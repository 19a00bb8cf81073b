package com.garterio.webkit.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The app's web view: JavaScript and DOM storage on, a thin progress bar along its top edge,
 * an optional title view that shows the page title, and a listener told of every script the
 * app runs in the page (for tracking). A chrome client set later takes over progress and title.
 */
@SuppressLint("SetJavaScriptEnabled")
class GlobalWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /** Told of each script run through [loadUrl] with a "javascript:" url or [evaluateJavascript]. */
    fun interface ExJsListener {
        fun onJsCalled(script: String)
    }

    val progressBar: ProgressBar =
        ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }

    private var titleView: TextView? = null

    private var exJsListener: ExJsListener? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        addView(progressBar, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PROGRESS_HEIGHT, 0, 0))
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                titleView?.text = title
            }
        }
    }

    val webSetting: WebSettings
        get() = settings

    fun setTextView(textView: TextView?) {
        titleView = textView
    }

    fun setExJsListener(listener: ExJsListener?) {
        exJsListener = listener
    }

    override fun loadUrl(url: String) {
        notifyScript(url)
        super.loadUrl(url)
    }

    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        notifyScript(url)
        super.loadUrl(url, additionalHttpHeaders)
    }

    override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
        exJsListener?.onJsCalled(script)
        super.evaluateJavascript(script, resultCallback)
    }

    private fun notifyScript(url: String) {
        if (url.startsWith(JAVASCRIPT_SCHEME)) {
            exJsListener?.onJsCalled(url)
        }
    }

    private companion object {
        const val JAVASCRIPT_SCHEME = "javascript:"
        const val PROGRESS_HEIGHT = 6
    }
}
