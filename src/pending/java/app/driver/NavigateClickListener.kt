/*
 * Routes a click to NavigateDialog.dispatchGoogleMapClick. The two Ref.BooleanRef flags, the
 * dialog and two views are captured at construction, and the clicked view is appended as the last
 * argument. The refs are shared mutable boxes, so flag changes are seen by every holder of the
 * same refs.
 */
package app.driver

import android.view.View
import com.garterio.app_common.utils.NavigateSelectUtils
import kotlin.jvm.internal.Ref

internal class NavigateClickListener(
    private val firstFlag: Ref.BooleanRef,
    private val dialog: NavigateSelectUtils.NavigateDialog,
    private val secondFlag: Ref.BooleanRef,
    private val firstView: View,
    private val secondView: View,
) : View.OnClickListener {
    override fun onClick(view: View) {
        NavigateSelectUtils.NavigateDialog.dispatchGoogleMapClick(
            firstFlag,
            dialog,
            secondFlag,
            firstView,
            secondView,
            view,
        )
    }
}
