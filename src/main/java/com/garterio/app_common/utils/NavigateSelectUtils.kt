/*
 * Sends a driver to an order's destination in an external navigation app. selectNavigationApp asks
 * the PackageManager which apps handle a geo: link and checks for Google Maps and Waze. When
 * neither is present it opens a Google Maps directions web link. When only one is present it
 * launches that app. When both are present it uses the stored default app, or shows NavigateDialog
 * so the user can pick one once or always. Each choice is stored through DataHelper as a package
 * name, reported to analytics, and turned into an Intent by the shared URL builders.
 */
package com.garterio.app_common.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.garterio.app_common.R
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.tracking.appLogger
import com.garterio.lib_common.tracking.appSensorTrackHandler
import com.garterio.lib_common.utils.DataHelper
import app.driver.AnalyticsEvent2.ClickToMap
import app.driver.AnalyticsEvent2.NavigationMapSelect
import androidx.fragment.app.DialogFragment
import app.driver.EventSink
import app.driver.NavigationData
import app.driver.TrackFragment
import app.driver.fillOrderEventData
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Deprecated("")
class NavigateSelectUtils {

    companion object {

        /**
         * Package names serve three roles: substring checks on resolved activities, setPackage
         * targets for the intents, and the values stored as the default or temporary map-app
         * choice.
         */
        val GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps"
        val WAZE_PACKAGE = "com.waze"
        /**
         * The labels are analytics values only; reportChoice compares against GOOGLE_MAP_LABEL to
         * pick the ClickToMap label.
         */
        val GOOGLE_MAP_LABEL = "Google Map"
        val WAZE_LABEL = "Waze"
        val BROWSER_LABEL = "browser"
        val ORDER_DETAILS_LABEL = "order details"
        val MAP_CLICK_POSITION = "map click position"

        /**
         * Nullable, so every sendEvent call below is skipped when no handler is available.
         */
        val analyticsTracker: EventSink?
            get() = appSensorTrackHandler

        @Deprecated("")
        fun selectNavigationApp(
            activity: Activity,
            data: NavigationData,
            orderInfo: OrderInfo
        ) {
            val pm = activity.packageManager
            // The geo: URI is used only to discover which installed apps can show a location; the
            // app that is launched later gets an https link instead.
            val geoUri = Uri.parse("geo:${data.lat},${data.lng}")
            val appInfos = pm.queryIntentActivities(Intent(Intent.ACTION_VIEW, geoUri), 0)

            var hasGoogleMaps = false
            var hasWaze = false
            // Uses contains rather than equality, so any package name that has one of the two ids
            // as a substring also counts.
            for (info in appInfos) {
                if (info.activityInfo.packageName.contains(GOOGLE_MAPS_PACKAGE)) hasGoogleMaps = true
                if (info.activityInfo.packageName.contains(WAZE_PACKAGE)) hasWaze = true
            }

            // Neither app is installed, so both stored choices are cleared and the Google Maps web
            // link goes to whatever handles it, such as a browser.
            if (!hasGoogleMaps && !hasWaze) {
                DataHelper.setUserDefaultSelectedMapApp("")
                DataHelper.setUserTempSelectedMapApp("")
                analyticsTracker?.sendEvent(
                    fillOrderEventData(
                        NavigationMapSelect("taken_order_details", BROWSER_LABEL),
                        orderInfo
                    )
                )

                try {
                    activity.startActivity(buildGoogleMapsIntent(data.lat, data.lng, data.validPlaceId))
                } catch (e: ActivityNotFoundException) {
                    appLogger.logThrowable(e)
                }
                return
            }

            // Both apps are installed: an empty stored default triggers the chooser, but only from
            // an AppCompatActivity, because the dialog needs a support FragmentManager.
            if (hasGoogleMaps && hasWaze) {
                val packageName = DataHelper.getUserDefaultSelectedMapApp()
                if (TextUtils.isEmpty(packageName) && activity is AppCompatActivity) {
                    NavigateDialog.showDialog(
                        NavigateDialog.Data(orderInfo, data.placeId, data.lat, data.lng),
                        activity.getSupportFragmentManager()
                    )
                } else if (GOOGLE_MAPS_PACKAGE == packageName) {
                    // Pinning the package keeps the link from opening in a browser or another
                    // handler.
                    val mapIntent = buildGoogleMapsIntent(data.lat, data.lng, data.validPlaceId)
                    mapIntent.setPackage(GOOGLE_MAPS_PACKAGE)
                    try {
                        activity.startActivity(mapIntent)
                    } catch (e: ActivityNotFoundException) {
                        appLogger.logMessage(e.message)
                    }
                } else {
                    try {
                        activity.startActivity(buildWazeIntent(data.lat, data.lng))
                    } catch (e: ActivityNotFoundException) {
                        // If the Waze-bound intent cannot be resolved, the unbound Google Maps
                        // link is tried instead.
                        activity.startActivity(buildGoogleMapsIntent(data.lat, data.lng, data.validPlaceId))
                    }
                }
                return
            }

            // Only one app is installed, so no default is kept; the installed app is recorded as
            // the temporary choice below, which NavigateDialog reads to preselect its highlight.
            DataHelper.setUserDefaultSelectedMapApp("")
            analyticsTracker?.sendEvent(
                fillOrderEventData(
                    NavigationMapSelect("taken_order_details", if (hasGoogleMaps) GOOGLE_MAP_LABEL else WAZE_LABEL),
                    orderInfo
                )
            )
            // The same label expression decides both events, so they always name the same app.
            analyticsTracker?.sendEvent(ClickToMap(ORDER_DETAILS_LABEL, MAP_CLICK_POSITION, orderInfo.uuid, if (hasGoogleMaps) GOOGLE_MAP_LABEL else WAZE_LABEL))
            if (hasGoogleMaps) {
                DataHelper.setUserTempSelectedMapApp(GOOGLE_MAPS_PACKAGE)
                val mapIntent = buildGoogleMapsIntent(data.lat, data.lng, data.validPlaceId)
                mapIntent.setPackage(GOOGLE_MAPS_PACKAGE)
                try {
                    activity.startActivity(mapIntent)
                } catch (e: ActivityNotFoundException) {
                    appLogger.logMessage(e.message)
                }
            } else if (hasWaze) {
                DataHelper.setUserTempSelectedMapApp(WAZE_PACKAGE)
                try {
                    activity.startActivity(buildWazeIntent(data.lat, data.lng))
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(buildGoogleMapsIntent(data.lat, data.lng, data.validPlaceId))
                }
            }
        }

        /**
         * Builds a driving-directions link, for example lat 1.5, lng 2.5, place "abc" gives
         * .../maps/dir/?api=1&destination=1.5,2.5&destination_place_id=abc&travelmode=driving,
         * with Uri.Builder encoding the values. A null placeId leaves out the place parameter
         * entirely.
         */
        private fun buildGoogleMapsIntent(lat: Double, lng: Double, placeId: String?): Intent {
            val uri = Uri.parse("https://www.google.com/maps/dir/").buildUpon().apply {
                appendQueryParameter("api", "1")
                appendQueryParameter("destination", "$lat,$lng")
                placeId?.let { appendQueryParameter("destination_place_id", it) }
                appendQueryParameter("travelmode", "driving")
            }.build()
            return Intent(Intent.ACTION_VIEW, uri)
        }

        /**
         * The returned intent is bound to the Waze package, so it throws ActivityNotFoundException
         * when Waze is absent; the callers rely on this to fall back to Google Maps.
         */
        private fun buildWazeIntent(lat: Double, lng: Double): Intent {
            val uri = Uri.parse("https://waze.com/ul").buildUpon().apply {
                appendQueryParameter("navigate", "yes")
                appendQueryParameter("ll", "$lat,$lng")
            }.build()
            return Intent(Intent.ACTION_VIEW, uri).apply { setPackage(WAZE_PACKAGE) }
        }

        /**
         * Opens any URL in whatever app handles it; when nothing resolves, the error is logged
         * instead of crashing.
         */
        fun openUri(activity: Activity, url: String) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                appLogger.logThrowable(e)
            }
        }
    }

    /**
     * Bottom-sheet style chooser between Google Maps and Waze. It receives its destination through
     * the arguments Bundle and ends by launching the chosen app and dismissing itself.
     */
    @TrackFragment(enabled = true)
    class NavigateDialog : DialogFragment() {

        /**
         * Filled in onViewCreated; the click handlers that use it can only fire after the view
         * exists.
         */
        private lateinit var orderData: Data

        /**
         * Called when the Fragment is visible to the user. This is generally
         * tied to [.onStart] of the containing
         * Activity's lifecycle.
         */
        override fun onStart() {
            // A stored default means the choice is already made, so the dialog dismisses itself;
            // the window setup after super.onStart still runs.
            if (!TextUtils.isEmpty(DataHelper.getUserDefaultSelectedMapApp())) {
                dismiss()
            }
            super.onStart()

            val window = getDialog()?.getWindow()
            if (window != null) {
                // Full width with wrapped height, anchored to the bottom by the gravity below; the
                // attributes are written back so the gravity change is applied.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val drawable = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.app_common_navigate_shape_bg,
                    null
                )
                window.setBackgroundDrawable(drawable)
                val params = window.attributes
                if (params != null) {
                    params.gravity = Gravity.BOTTOM
                }
                window.attributes = params
            }
        }

        /**
         * Sends two events per choice. ClickToMap reports GOOGLE_MAP_LABEL only on an exact match
         * and Waze for any other choice.
         */
        fun reportChoice(choice: String) {
            val info = orderData.orderInfo
            analyticsTracker?.sendEvent(
                fillOrderEventData(
                    NavigationMapSelect("taken_order_details", choice),
                    info
                )
            )
            analyticsTracker?.sendEvent(
                ClickToMap(
                    ORDER_DETAILS_LABEL,
                    MAP_CLICK_POSITION,
                    info.uuid,
                    if (choice == GOOGLE_MAP_LABEL) GOOGLE_MAP_LABEL else WAZE_LABEL
                )
            )
        }

        /**
         * once true stores only a temporary choice, which preselects the highlight next time;
         * false stores the default that makes selectNavigationApp skip this dialog.
         */
        private fun chooseGoogleMaps(once: Boolean) {
            if (once) {
                DataHelper.setUserTempSelectedMapApp(GOOGLE_MAPS_PACKAGE)
            } else {
                DataHelper.setUserDefaultSelectedMapApp(GOOGLE_MAPS_PACKAGE)
            }
            reportChoice(GOOGLE_MAP_LABEL)

            // ensureGooglePlaceId drops blank ids and ids with the "here:" prefix, so only usable
            // ids reach the destination_place_id parameter.
            val intent = buildGoogleMapsIntent(
                orderData.lat,
                orderData.lng,
                orderData.ensureGooglePlaceId
            )
            intent.setPackage(GOOGLE_MAPS_PACKAGE)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                appLogger.logMessage(e.message)
            }
            dismiss()
        }

        /**
         * Mirrors chooseGoogleMaps; if the Waze-bound intent fails to resolve, the Google Maps
         * link is started without a package.
         */
        private fun chooseWaze(once: Boolean) {
            if (once) {
                DataHelper.setUserTempSelectedMapApp(WAZE_PACKAGE)
            } else {
                DataHelper.setUserDefaultSelectedMapApp(WAZE_PACKAGE)
            }
            reportChoice(WAZE_LABEL)

            try {
                startActivity(buildWazeIntent(orderData.lat, orderData.lng))
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    buildGoogleMapsIntent(
                        orderData.lat,
                        orderData.lng,
                        orderData.ensureGooglePlaceId
                    )
                )
            }
            dismiss()
        }

        /**
         * Called immediately after [.onCreateView]
         * has returned, but before any saved state has been restored in to the view.
         * This gives subclasses a chance to initialize themselves once
         * they know their view hierarchy has been completely created.  The fragment's
         * view hierarchy is not however attached to its parent at this point.
         * @param view The View returned by [.onCreateView].
         * @param savedInstanceState If non-null, this fragment is being re-constructed
         * from a previous saved state as given here.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Reads back the Serializable that newInstance put under the same "data" key.
            orderData = arguments?.getSerializable("data") as Data
        }

        /**
         * Called to have the fragment instantiate its user interface view.
         * This is optional, and non-graphical fragments can return null (which
         * is the default implementation).  This will be called between
         * [.onCreate] and [.onActivityCreated].
         *
         *
         * If you return a View from here, you will later be called in
         * [.onDestroyView] when the view is being released.
         *
         * @param inflater The LayoutInflater object that can be used to inflate
         * any views in the fragment,
         * @param container If non-null, this is the parent view that the fragment's
         * UI should be attached to.  The fragment should not add the view itself,
         * but this can be used to generate the LayoutParams of the view.
         * @param savedInstanceState If non-null, this fragment is being re-constructed
         * from a previous saved state as given here.
         *
         * @return Return the View for the fragment's UI, or null.
         */
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // The title feature is turned off before the layout is inflated; the dialog supplies
            // its own title view.
            getDialog()?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            getDialog()?.getWindow()?.setWindowAnimations(R.style.NavigateDialogFragmentAnimationStyle)
            val view =
                inflater.inflate(R.layout.app_common_navigate_select_dialog, container, false)
            val googleMapBgView: View = view.findViewById(R.id.ggm_bg_view)
            val wazeBgView: View = view.findViewById(R.id.weizhi_bg_view)
            val googleMapIv: ImageView = view.findViewById(R.id.ggle_map_iv)
            val wazeIv: ImageView = view.findViewById(R.id.weizhi_iv)
            val wazeTxt: TextView = view.findViewById(R.id.weizhi_txt)
            val googleMapTxt: TextView = view.findViewById(R.id.ggle_map_txt)
            val onlyOnceTxt: TextView = view.findViewById(R.id.only_onece_txt)
            val alwaysTxt: TextView = view.findViewById(R.id.always_txt)
            val titleTv: TextView = view.findViewById(R.id.title_open)
            view.background = ContextCompat.getDrawable(requireContext(), R.drawable.app_common_navigate_shape_bg)
            // These flags track which tile is highlighted; the click listeners below capture them
            // and update them.
            var isPressGoogleMap = false
            var isPressWeiZhi = false
            // The temporary choice decides the starting highlight: Waze only when it equals
            // WAZE_PACKAGE, and Google Maps for anything else, including an empty value.
            when (DataHelper.getUserTempSelectedMapApp()) {
                WAZE_PACKAGE -> {
                    isPressWeiZhi = true
                    wazeBgView.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.app_common_navigate_bg_press_state
                    )
                }

                else -> {
                    isPressGoogleMap = true
                    googleMapBgView.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.app_common_navigate_bg_press_state
                    )
                }
            }
            // Tapping the selected app opens it once; tapping the other one selects it instead
            googleMapBgView.setOnClickListener {
                if (isPressGoogleMap) {
                    isPressGoogleMap = false
                    chooseGoogleMaps(true)
                } else {
                    isPressGoogleMap = true
                    isPressWeiZhi = false
                    // The highlight is applied after 200 ms on the view lifecycle scope, so the
                    // coroutine is cancelled if the view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(200L)
                        googleMapBgView.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.app_common_navigate_bg_press_state
                        )
                    }
                    wazeBgView.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.app_common_navigate_bg_ripple
                    )
                }
            }
            wazeBgView.setOnClickListener {
                if (isPressWeiZhi) {
                    isPressWeiZhi = false
                    chooseWaze(true)
                } else {
                    isPressWeiZhi = true
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(200L)
                        wazeBgView.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.app_common_navigate_bg_press_state
                        )
                    }
                    // Clears the other flag so that only one tile counts as selected when "once"
                    // or "always" is tapped.
                    isPressGoogleMap = false
                    googleMapBgView.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.app_common_navigate_bg_ripple
                    )
                }
            }
            // "Once" and "always" launch the highlighted app; whenever the Google Maps flag is
            // false, Waze is used.
            onlyOnceTxt.setOnClickListener {
                if (isPressGoogleMap) {
                    chooseGoogleMaps(true)
                } else {
                    chooseWaze(true)
                }
            }
            alwaysTxt.setOnClickListener {
                if (isPressGoogleMap) {
                    chooseGoogleMaps(false)
                } else {
                    chooseWaze(false)
                }
            }

            // set icon
            try {
                // Shows the installed apps' real icons and labels. If either package is missing,
                // NameNotFoundException skips the rest of this block and the layout defaults stay.
                val googleMap = context?.packageManager?.getApplicationInfo(
                    GOOGLE_MAPS_PACKAGE, PackageManager.GET_META_DATA
                )
                if (googleMap != null) {
                    googleMapIv.setImageDrawable(googleMap.loadIcon(context?.packageManager))
                    googleMapTxt.text = context?.packageManager?.getApplicationLabel(googleMap)
                        .toString()
                }
                val weiZhi = context?.packageManager?.getApplicationInfo(
                    WAZE_PACKAGE, PackageManager.GET_META_DATA
                )
                if (weiZhi != null) {
                    wazeIv.setImageDrawable(weiZhi.loadIcon(context?.packageManager))
                    wazeTxt.text = context?.packageManager?.getApplicationLabel(weiZhi)
                        .toString()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            //set Text
            onlyOnceTxt.text = context?.getString(
                Resources.getSystem()
                    .getIdentifier("activity_resolver_use_once", "string", "android")
            )
            alwaysTxt.text = context?.getString(
                Resources.getSystem()
                    .getIdentifier("activity_resolver_use_always", "string", "android")
            )
            titleTv.text = context?.getString(
                Resources.getSystem()
                    .getIdentifier("whichViewApplication", "string", "android")
            )
            return view
        }

        data class Data(
            val orderInfo: OrderInfo,
            val placeId: String?,
            val lat: Double,
            val lng: Double
        ) : Serializable {

            /**
             * For example, "abc" stays "abc", while "here:abc", "  " and null all give null.
             */
            val ensureGooglePlaceId: String?
                get() = placeId?.takeIf { it.isNotBlank() && !it.startsWith("here:") }
        }

        companion object {
            @JvmStatic
            fun newInstance(data: Data): NavigateDialog {
                val fragment = NavigateDialog()
                val arguments = Bundle()
                arguments.putSerializable("data", data)
                fragment.arguments = arguments
                return fragment
            }

            @JvmStatic
            fun showDialog(data: Data, fragmentManager: FragmentManager) {
                val navigateDialog = newInstance(data)
                // The tag "navigate_toast" names this dialog in the FragmentManager.
                navigateDialog.show(fragmentManager, "navigate_toast")
            }
        }

    }
}
