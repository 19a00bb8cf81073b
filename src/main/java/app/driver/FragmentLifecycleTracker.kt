/*
 * Records Fragment lifecycle callbacks as named events. Each dispatch override forwards to the
 * matching track method, which calls the inherited record with the fragment's runtime class and
 * the callback name, so the filter and tag from AbstractFragmentTracker apply. The onViewCreated
 * path also stamps the fragment's root view with the fragment's simple class name, which marks
 * which host a view belongs to.
 */
package app.driver

import android.view.View
import androidx.fragment.app.Fragment
import com.ellenia.wp.argus.android.R

class FragmentLifecycleTracker : AbstractFragmentTracker<Fragment>() {

    override fun dispatchStart(item: Fragment) {
        trackStart(item)
    }

    override fun dispatchResume(item: Fragment) {
        trackResume(item)
    }

    override fun dispatchPause(item: Fragment) {
        trackPause(item)
    }

    override fun dispatchHiddenChanged(item: Fragment) {
        trackHiddenChanged(item)
    }

    override fun dispatchCreate(item: Fragment) {
        trackCreate(item)
    }

    override fun dispatchCreateView(item: Fragment) {
        trackCreateView(item)
    }

    override fun dispatchStop(item: Fragment) {
        trackStop(item)
    }

    override fun dispatchDestroyView(item: Fragment) {
        trackDestroyView(item)
    }

    override fun dispatchDestroy(item: Fragment) {
        trackDestroy(item)
    }

    override fun dispatchViewCreated(item: Fragment) {
        trackViewCreated(item)
    }

    override fun dispatchSaveInstanceState(item: Fragment) {
        trackSaveInstanceState(item)
    }

    override fun dispatchViewStateRestored(item: Fragment) {
        trackViewStateRestored(item)
    }

    fun trackCreate(fragment: Fragment) {
        // Only onCreate and onDestroy pass false as the third argument to record; the other
        // callbacks rely on its default.
        record(fragment.javaClass, "onCreate", false)
    }

    fun trackCreateView(fragment: Fragment) {
        record(fragment.javaClass, "onCreateView")
    }

    fun trackViewCreated(fragment: Fragment) {
        record(fragment.javaClass, "onViewCreated")
        //自动埋点，让view标记一下归属
        fragment.view?.let {
            // An existing tag is never overwritten, so the first class name written to this view
            // stays in place for any later fragment.
            if (it.getTag(R.id.tag_view_belongs_host) == null) {
                it.setTag(R.id.tag_view_belongs_host, fragment.javaClass.simpleName)
            }
        }
    }

    fun trackViewStateRestored(fragment: Fragment) {
        record(fragment.javaClass, "onViewStateRestored")
    }

    fun trackStart(fragment: Fragment) {
        record(fragment.javaClass, "onStart")
    }

    fun trackResume(fragment: Fragment) {
        record(fragment.javaClass, "onResume")
    }

    fun trackPause(fragment: Fragment) {
        record(fragment.javaClass, "onPause")
    }

    fun trackHiddenChanged(fragment: Fragment){
        record(fragment.javaClass, "onHiddenChanged")
    }

    fun trackStop(fragment: Fragment) {
        record(fragment.javaClass, "onStop")
    }

    fun trackSaveInstanceState(fragment: Fragment) {
        record(fragment.javaClass, "onSaveInstanceState")
    }

    fun trackDestroyView(fragment: Fragment) {
        record(fragment.javaClass, "onDestroyView")
    }

    fun trackDestroy(fragment: Fragment) {
        record(fragment.javaClass, "onDestroy", false)
    }
}
