/*
 * Shows a panel screen under a top app bar. newInstance stores a title and a serializable
 * PLDJSBundle in the arguments and keeps a back callback on the instance. onCreate reads the
 * arguments back, and onViewCreated sets the bar's title and back button, then places a
 * PanelFragment built from the bundle into the container. Every lifecycle override reports its own
 * name through dispatchFragmentLifecycle, and a back-button tap is reported to ClickTracker before
 * the back action runs.
 */
package app.driver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garterio.app_common.R
import com.garterio.common_android.view.TopAppBar
import com.lantatra.sdk.core.context.PLDJSBundle

@TrackFragmentLifecycle(true)
class PaladinBoxFragment : Fragment() {
    private var pageTitle: String? = null

    private var pageNav: PLDJSBundle? = null

    /**
     * This is held only in a field, not in the arguments, so a fragment recreated by the system
     * has it null, and back then finishes the activity.
     */
    private var onBackClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        dispatchFragmentLifecycle("onCreate")
        super.onCreate(savedInstanceState)
        arguments?.let {
            pageTitle = it.getString("PARAM_PAGE_TITLE")
            // A missing PARAM_PAGE_NAV yields null, and the cast to non-null PLDJSBundle then
            // throws; newInstance always puts it.
            pageNav = it.getSerializable("PARAM_PAGE_NAV") as PLDJSBundle
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dispatchFragmentLifecycle("onCreateView")
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.app_common_fragment_paladin_box_with_nav, container, false)

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dispatchFragmentLifecycle("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TopAppBar>(R.id.tlNavigation).let { ui ->
            // This config is built but never handed to the bar
            TitleConfig().apply {
                title = pageTitle ?: getString(R.string.app_name)
            }
            // With no title passed, the bar shows the app name.
            ui.setTitle(pageTitle ?: getString(R.string.app_name))
            ui.setLeftButtonOnClickListener {
                dispatchViewClick(it)
                onBackButtonClicked(it)
            }
        }
        pageNav?.let {
            // This throws IllegalStateException when the fragment has no host activity.
            requireActivity()
            // The child transaction is skipped when the fragment is detached or being removed.
            if (!isAdded || isRemoving) {
                return@let
            }
            // replace removes any fragment already in paladinContainer, so each run of
            // onViewCreated leaves exactly one panel there.
            childFragmentManager
                .beginTransaction()
                .replace(R.id.paladinContainer, PanelFragment.newInstance(it))
                .commit()
        }
    }

    @Suppress("unused_parameter")
    private fun onBackButtonClicked(view: View) {
        // The caller's callback takes precedence; otherwise the host activity is finished, and
        // nothing happens if it is already gone.
        if (onBackClick != null) {
            onBackClick?.invoke()
        } else {
            activity?.finish()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        dispatchFragmentLifecycle("onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        dispatchFragmentLifecycle("onStop")
    }

    override fun onStart() {
        super.onStart()
        dispatchFragmentLifecycle("onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        dispatchFragmentLifecycle("onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        dispatchFragmentLifecycle("onResume")
    }

    override fun onPause() {
        super.onPause()
        dispatchFragmentLifecycle("onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        dispatchFragmentLifecycle("onHiddenChanged")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dispatchFragmentLifecycle("onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        dispatchFragmentLifecycle("onDestroy")
    }

    companion object {
        /**
         * This is the only place onBackClick is set, so fragments built any other way always
         * finish the activity on back.
         */
        @JvmStatic
        fun newInstance(pageTitle: String?, pageNav: PLDJSBundle, onBackClick: (() -> Unit)?): PaladinBoxFragment {
            return PaladinBoxFragment().apply {
                arguments = Bundle().apply {
                    putString("PARAM_PAGE_TITLE", pageTitle)
                    putSerializable("PARAM_PAGE_NAV", pageNav)
                }
                this.onBackClick = onBackClick
            }
        }
    }
}

/** The tracking hooks this fragment calls, joined to the app's fragment-lifecycle and click hooks. */
private fun Fragment.dispatchFragmentLifecycle(method: String) = FragmentLifecycleHooks.dispatchFragmentLifecycle(this, method)

/**
 * This sends the tapped view to ClickTracker; it runs before the back handling in the bar's
 * left-button listener.
 */
private fun dispatchViewClick(view: View) = ClickTracker.trackClick(view)
