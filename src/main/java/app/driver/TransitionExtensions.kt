package app.driver

import android.app.Activity
import androidx.annotation.AnimRes

/** [TransitionHelper.overrideTransition] on this activity, in the form the screens call it. */
fun Activity.overrideTransition(isClose: Boolean, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) =
    TransitionHelper.overrideTransition(this, isClose, enterAnim, exitAnim)
