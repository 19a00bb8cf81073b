/*
 * A WebView whose one- and two-argument constructors chain to the three-argument one. That
 * constructor passes the context through createCompatContext before the superclass sees it, then
 * makes the view focusable, also in touch mode.
 */
package com.garterio.driver.login.login

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

import app.driver.createCompatContext

class LollipopFixWebView : WebView {
    constructor(
        context: Context
    ) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defaultStyle: Int
    ) : super(context.createCompatContext(), attrs, defaultStyle) {
        isFocusable = true
        isFocusableInTouchMode = true
    }
}
