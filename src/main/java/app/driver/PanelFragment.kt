/*
 * Fragment that shows one script page. newInstance packs the page bundle and an optional
 * navigation-bar view id into the arguments; onCreate reads them back and starts the load count
 * and first-paint timer; onViewCreated finds the panel view and schedules its layout. A later view
 * re-creation binds the existing host to the new panel view instead of building another. Lifecycle
 * callbacks are traced and forwarded to the panel, the panel observes the hosting context's
 * lifecycle until the view is destroyed, and the fragment listens on MessageBridge when the bridge
 * is enabled.
 */
package app.driver

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lantatra.sdk.R
import com.lantatra.sdk.core.context.PLDJSBundle
import com.lantatra.sdk.core.context.UriType
import com.lantatra.sdk.ui.PLDPanel
import app.driver.BridgeContract as BridgeApi
import app.driver.FragmentLifecycleHooks as LifecycleTracer

@Tracked(enabled = true)
open class PanelFragment : Fragment(), BridgeApi.BridgeListener {
    /**
     * Kept across view destruction, so a re-created view can take over the old panel's host.
     */
    private var panel: PLDPanel? = null
    private lateinit var pageBundle: PLDJSBundle
    private var params: Map<String, Any>? = null
    /**
     * -1 means no navigation bar view is handed to the host.
     */
    private var pageNavId: Int = -1

    companion object {

        /**
         * The bundle must be Serializable, since it is stored with putSerializable and cast back
         * in onCreate.
         */
        fun newInstance(bundle: PLDJSBundle, pageNavId: Int = -1) = PanelFragment().apply {
            arguments = Bundle().apply {
                putSerializable("PARAM_PAGE_NAV", bundle)
                putInt("PARAM_PAGE_NAV_ID",pageNavId)
            }
        }
    }

    /**
     * Created in onCreate so its result launchers are registered while the fragment is being
     * created.
     */
    private lateinit var activityLauncher: ActivityLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        LifecycleTracer.trace(this, "onCreate")
        // AppContext is set up before anything reads its config, including the tracking check
        // inside Tracker.markStart just below.
        AppContext.setup(requireContext(), AppContext.config(), null)
        // start timing until the first meaningful paint
        Tracker.markStart("paladin_fmp_time")

        super.onCreate(savedInstanceState)

        // Throws unless the fragment came from newInstance, because requireArguments needs
        // arguments and the cast needs a non-null PLDJSBundle.
        pageBundle = requireArguments().getSerializable("PARAM_PAGE_NAV") as PLDJSBundle
        pageNavId = requireArguments().getInt("PARAM_PAGE_NAV_ID")
        params = pageBundle.params

        activityLauncher = ActivityLauncher(this)

        reportLoad()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        LifecycleTracer.trace(this, "onCreateView")
        return inflater.inflate(R.layout.paladin_fragment_panel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LifecycleTracer.trace(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        if (AppContext.config().isBridgeEnabled()) {
            MessageBridge.addListener(this)
        }

        // On the first view the panel is taken and laid out; after re-creation the field still
        // points at the old view, so a different view gets the old host bound to it or, if none
        // was ever created, a fresh layout.
        if (panel == null) {
            panel = view.findViewById(R.id.paladinPanel)
            scheduleLayout(resolveUrl(pageBundle.uri))
        } else {
            val p: PLDPanel = view.findViewById(R.id.paladinPanel)
            if (panel != p) {
                val host = panel?.pldHost
                panel = p
                if (host != null) {
                    panel!!.bindHost(host)
                } else {
                    scheduleLayout(resolveUrl(pageBundle.uri))
                }
            }
        }

        (context as? LifecycleOwner)?.lifecycle?.addObserver(panel as LifecycleObserver)
    }

    private fun scheduleLayout(url: String) {
        // An empty url, which WS pages always produce, schedules no layout here.
        if (url.isEmpty()) {
            return
        }

        // measure layout time from render start to painted
        Tracker.markStart("paladin_layout_time")

        // Posting runs the layout after the current main-thread work, by when the panel normally
        // has its measured size.
        panel?.let { p -> p.post { layoutPanel(p, this, url) } }
    }

    private fun layoutPanel(panel: PLDPanel, fragment: PanelFragment, url: String) {
        // Pixel sizes are converted to dp before the host is created.
        val width = DisplayUtils.px2dp(panel.width.toFloat())
        val height = DisplayUtils.px2dp(panel.height.toFloat())
        panel.createHost(width, height, fragment.pageBundle, url, fragment.params, fragment.activityLauncher)
        // The navigation bar is looked up by id in the activity's decor view, only when an id was
        // given and the fragment is attached and visible.
        if (fragment.pageNavId != -1 && fragment.isPanelReady()) {
            panel.pldHost?.setNavBar(fragment.requireActivity().window.decorView.findViewById(fragment.pageNavId))
        }
        val dispatchCallback = object : PLDPanel.DispatchCallback {
            override fun onSuccess() {
                // layout finished -> stop layout timer, report full FMP if previously started
                Tracker.markEnd("paladin_layout_time")
                Tracker.markEnd("paladin_fmp_time")
            }

            override fun onError(error: String) {
            }

        }
        panel.dispatchLayout(dispatchCallback)
    }

    private fun isPanelReady(): Boolean {
        return activity != null && isAdded && isVisible && context != null
    }

    private fun resolveUrl(url: String?): String {
        // The branch is chosen by the bundle's uri type; the url argument only supplies the path
        // or address.
        return when (pageBundle.getUriType()) {
            UriType.Assets -> {
                val name = url?.substringAfter("assets:///") ?: ""
                DisplayUtils.readAssetFile(name)
            }

            UriType.File -> {
                val p = url?.substringAfter("file:///") ?: ""
                PathUtils.resolveFile(p)
            }

            UriType.WS -> {
                val p = url?.split("/")
                MessageBridge.requestJs(p?.get(2) ?: "")
                ""
            }
        }
    }

    private fun reportLoad() {
        val params = ArrayMap<String, String>()
        params["jsName"] = pageBundle.jsName
        // jsVersion falls back to local when the bundle has none.
        params["jsVersion"] = pageBundle.jsVersion ?: "local"
        Tracker.trackEvent("paladin_load_count", params)
    }

    override fun onResume() {
        LifecycleTracer.trace(this, "onResume")
        super.onResume()
        panel?.onActivityResume()
    }

    override fun onPause() {
        LifecycleTracer.trace(this, "onPause")
        super.onPause()
        panel?.onActivityPause()
    }

    override fun onDestroy() {
        LifecycleTracer.trace(this, "onDestroy")
        super.onDestroy()
        panel?.onActivityDestroy()
        // Removal runs even when the listener was never added because the bridge was disabled.
        MessageBridge.removeListener(this)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        LifecycleTracer.trace(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        LifecycleTracer.trace(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        LifecycleTracer.trace(this, "onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LifecycleTracer.trace(this, "onSaveInstanceState")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LifecycleTracer.trace(this, "onHiddenChanged")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LifecycleTracer.trace(this, "onDestroyView")
        (panel as? LifecycleObserver)?.let { (context as? LifecycleOwner)?.lifecycle?.removeObserver(it) }
    }
}
