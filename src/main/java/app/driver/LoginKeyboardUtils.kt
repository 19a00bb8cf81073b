package app.driver

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

class LoginKeyboardUtils {
	companion object {
		/**
		 * 隐藏键盘
		 */
		fun hideKeyboard(activity: Activity) {
			// Uses the decor view's window token, so it hides the keyboard whichever view in the
			// activity has focus.
			val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
			imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
		}
	}
}
