package app.driver

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/** Hands a fragment's result to the listener registered for the request key on its fragment manager. */
object FragmentResultSender {
    fun sendResult(target: Fragment, requestKey: String, result: Bundle) =
        target.setFragmentResult(requestKey, result)

    fun send(fragment: Fragment, requestKey: String, bundle: Bundle) =
        fragment.setFragmentResult(requestKey, bundle)
}
