package app.driver

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for a set of runtime permissions on behalf of an activity or fragment. It is built before
 * its host starts, since the permission result is registered at that time. A request runs the
 * granted action at once when every permission is held; otherwise, when a rationale action is
 * given and the system wants one shown, it runs that; otherwise it asks the user and then runs the
 * granted action, or the denied action with the permissions still missing.
 */
class ContentHolder private constructor(
    private val permissions: Array<String>,
    caller: ActivityResultCaller,
    private val context: () -> Context,
    private val activity: () -> Activity?,
) {
    private var pendingGranted: (() -> Unit)? = null
    private var pendingDenied: ((List<String>) -> Unit)? = null

    private val launcher: ActivityResultLauncher<Array<String>> =
        caller.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val denied = permissions.filter { result[it] != true && !isGranted(it) }
            val granted = pendingGranted
            val onDenied = pendingDenied
            pendingGranted = null
            pendingDenied = null
            if (denied.isEmpty()) granted?.invoke() else onDenied?.invoke(denied)
        }

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED

    private fun run(
        onRationale: (() -> Unit)?,
        onDenied: ((List<String>) -> Unit)?,
        onGranted: () -> Unit,
    ) {
        val missing = permissions.filterNot { isGranted(it) }
        if (missing.isEmpty()) {
            onGranted()
            return
        }
        val host = activity()
        if (onRationale != null && host != null &&
            missing.any { ActivityCompat.shouldShowRequestPermissionRationale(host, it) }
        ) {
            onRationale()
            return
        }
        pendingGranted = onGranted
        pendingDenied = onDenied
        launcher.launch(missing.toTypedArray())
    }

    fun requestPermissions(failedAction: (List<String>) -> Unit, successAction: () -> Unit) =
        run(null, failedAction, successAction)

    fun requestPermissions(onPermissionDenied: () -> Unit, onGranted: () -> Unit) =
        run(null, { onPermissionDenied() }, onGranted)

    fun requestWithRationale(onRationale: () -> Unit, onGranted: () -> Unit) =
        run(onRationale, null, onGranted)

    fun request(onRequestRationale: () -> Unit, onRequestGranted: () -> Unit) =
        run(onRequestRationale, null, onRequestGranted)

    /** Always asks through the launcher, so either action runs once the host is started. */
    internal fun requestOrDeny(deniedCallback: () -> Unit, grantedCallback: () -> Unit) {
        pendingGranted = grantedCallback
        pendingDenied = { deniedCallback() }
        launcher.launch(permissions)
    }

    class Builder(private val permissions: Array<String>) {
        constructor(permission: String) : this(arrayOf(permission))

        fun from(activity: ComponentActivity): ContentHolder =
            ContentHolder(permissions, activity, { activity }, { activity })

        fun from(fragment: Fragment): ContentHolder =
            ContentHolder(permissions, fragment, { fragment.requireContext() }, { fragment.activity })

        fun attachTo(activity: ComponentActivity): ContentHolder = from(activity)

        fun attachTo(fragment: Fragment): ContentHolder = from(fragment)

        fun attach(activity: ComponentActivity): ContentHolder = from(activity)

        fun build(activity: ComponentActivity): ContentHolder = from(activity)
    }
}

/** The request form whose first action runs when the user denies a permission. */
internal fun ContentHolder.request(deniedCallback: () -> Unit, grantedCallback: () -> Unit) =
    requestOrDeny(deniedCallback, grantedCallback)
