/*
 * Registers two AndroidX result launchers on one fragment, one to start an activity for a result
 * and one to request several runtime permissions. Each launcher hands its result to the callback
 * field stored beside it, so a later call replaces the earlier callback and only the newest one
 * hears back. Construct it while the fragment is being created, since registration must happen
 * before the fragment starts.
 */
package app.driver

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class ActivityLauncher(fragment: Fragment) {
    /** Gets the result of one launch: the activity result, or the permission grants by name. */
    fun interface ResultCallback<T> {
        fun onResult(result: T)
    }

    private var mResultCallback: ResultCallback<ActivityResult>? = null
    private val mActivityLauncher: ActivityResultLauncher<Intent>
    private var mPermissionCallback: ResultCallback<Map<String, Boolean>>? = null
    private val mPermissionLauncher: ActivityResultLauncher<Array<String>>

    init {
        mActivityLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mResultCallback?.onResult(it)
        }

        mPermissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // An empty grant map, as from a cancelled request, is dropped without calling back.
            if (it.isNotEmpty()) {
                mPermissionCallback?.onResult(it)
            }
        }
    }

    fun requestPermissions(permissions: Array<String>, callback: ResultCallback<Map<String, Boolean>> ) {
        mPermissionLauncher.launch(permissions)
        mPermissionCallback = callback
    }
}
