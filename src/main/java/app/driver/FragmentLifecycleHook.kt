package app.driver

import android.app.Fragment

/**
 * Records the lifecycle callbacks of platform (android.app) fragments under the page-lifecycle
 * tag, as FragmentLifecycleTracker does for androidx fragments; onViewCreated also marks the
 * fragment's root view with the fragment's name, the host that ViewClickTracker reports clicks
 * under.
 */
@Suppress("DEPRECATION")
class FragmentLifecycleHook : AbstractFragmentTracker<Fragment>() {

    override fun dispatchStart(item: Fragment) = record(item.javaClass, "onStart")

    override fun dispatchResume(item: Fragment) = record(item.javaClass, "onResume")

    override fun dispatchPause(item: Fragment) = record(item.javaClass, "onPause")

    override fun dispatchHiddenChanged(item: Fragment) = record(item.javaClass, "onHiddenChanged")

    override fun dispatchCreate(item: Fragment) = record(item.javaClass, "onCreate", false)

    override fun dispatchCreateView(item: Fragment) = record(item.javaClass, "onCreateView")

    override fun dispatchStop(item: Fragment) = record(item.javaClass, "onStop")

    override fun dispatchDestroyView(item: Fragment) = record(item.javaClass, "onDestroyView")

    override fun dispatchDestroy(item: Fragment) = record(item.javaClass, "onDestroy", false)

    override fun dispatchViewCreated(item: Fragment) {
        record(item.javaClass, "onViewCreated")
        item.view?.let {
            if (it.getTag(com.ellenia.wp.argus.android.R.id.tag_view_belongs_host) == null) {
                it.setTag(com.ellenia.wp.argus.android.R.id.tag_view_belongs_host, item.javaClass.simpleName)
            }
        }
    }

    override fun dispatchSaveInstanceState(item: Fragment) = record(item.javaClass, "onSaveInstanceState")

    override fun dispatchViewStateRestored(item: Fragment) = record(item.javaClass, "onViewStateRestored")
}
