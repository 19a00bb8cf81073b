/*
 * Opens the fee screen by its ARouter path, passing the link as the "link" string extra and
 * navigating from the injected context.
 */
package app.driver

import com.alibaba.android.arouter.launcher.ARouter
import javax.inject.Inject

import android.content.Context

class FeeNavigator @Inject constructor(private val context: Context) {
    fun openFeePage(link: String) {
        ARouter.getInstance().build("/person/FeeActivity")
            .withString("link", link)
            .navigation(context)
    }
}
