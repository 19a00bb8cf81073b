package app.driver

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the screen registered under a route path (ForgetPassWordActivity, HtmlUriUtils). ARouter
 * adds FLAG_ACTIVITY_NEW_TASK itself when the context is not an Activity.
 */
object ActivityRouter {

    @JvmStatic
    fun navigate(context: Context, path: String) {
        ARouter.getInstance().build(path).navigation(context)
    }

    /** The form HtmlUriUtils calls. */
    @JvmStatic
    fun open(context: Context, path: String) = navigate(context, path)
}
