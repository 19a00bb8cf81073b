package app.driver

import androidx.fragment.app.FragmentTransaction
import javax.inject.Inject

/**
 * Commits a [FragmentTransaction]. When the FIX_FRAGMENT_COMMIT_NOW_ANR flag is set,
 * [FragmentTransaction.commitNow] is always used; otherwise [FragmentTransaction.commit],
 * or [FragmentTransaction.commitAllowingStateLoss] when state loss is allowed.
 */
class FragmentCommitGuard @Inject constructor(
    keyValueStore: KeyValueStore
) {
    /**
     * The flag is read once at construction, so later changes to the store do not apply to this
     * instance.
     */
    private val useCommitNowFix: Boolean = keyValueStore.contains("FIX_FRAGMENT_COMMIT_NOW_ANR")

    fun commitFragment(
        transaction: FragmentTransaction,
        allowStateLoss: Boolean
    ) {
        if (useCommitNowFix) {
            // commitNow runs synchronously and ignores allowStateLoss. It throws if the
            // transaction was added to the back stack.
            transaction.commitNow()
        } else if (!allowStateLoss) {
            transaction.commit()
        } else {
            transaction.commitAllowingStateLoss()
        }
    }
}
