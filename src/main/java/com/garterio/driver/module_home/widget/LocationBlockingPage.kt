/*
 * A full-screen page asking the user to share location. Its button and its page-view calls send
 * analytics events through EventSink, each tagged with a string derived from the stored location
 * status. setLocationState must be called before refresh, sendSettingsEvent or a button tap,
 * because each of them reads that status. bindContent fills the title, description and button
 * text.
 */
package com.garterio.driver.module_home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.driver.EventSink
import app.driver.LocationBlockingBinding
import app.driver.LocationStatusSource.LocationStatus
import app.driver.LocationStatusSource.LocationStatus.Granted.Denied
import app.driver.LocationStatusSource.LocationStatus.Granted.Imprecise
import app.driver.LocationStatusSource.LocationStatus.Granted.ServicesOff
import app.driver.ShareLocationEvent
import com.garterio.driver.module_home.R

class LocationBlockingPage @JvmOverloads constructor(
    context: Context,
    private val eventHandler: EventSink,
    listener: View.OnClickListener,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This holds the three texts that bindContent copies into the title, description and button
     * views.
     */
    data class PageContent(
        val title: String,
        val desc: String,
        val btnText: String
    )

    /**
     * Reading this before setLocationState throws UninitializedPropertyAccessException.
     */
    private lateinit var locationState: LocationStatus.Granted

    private val binding: LocationBlockingBinding =
        LocationBlockingBinding.inflate(LayoutInflater.from(context), this)

    init {
        background = ContextCompat.getDrawable(context, R.color.nobel_050)
        // Being clickable and focusable, the page consumes taps itself, so they do not fall
        // through to views behind it.
        isClickable = true
        isFocusable = true
        // The tap event is sent first, then the outer listener receives the click.
        binding.locationBlockingBtn.setOnClickListener {
            eventHandler.sendDescribedEvent(
                ShareLocationEvent.RequestToShareLocationPageBtnTapped(
                    locationStatus = statusOffFrom,
                )
            )
            listener.onClick(it)
        }
    }

    /** The page is on screen again: its view is reported as for a first show. */
    fun refresh() = sendSettingsEvent()

    /**
     * Sends the page-viewed event tagged with the current status string.
     */
    fun sendSettingsEvent() {
        eventHandler.sendDescribedEvent(
            ShareLocationEvent.RequestToShareLocationPageViewed(
                locationStatus = statusOffFrom,
            )
        )
    }

    /**
     * This maps the stored status to an event value. For example, Imprecise gives
     * "precise_location_off".
     */
    private val statusOffFrom
        get() = when (locationState) {
            Denied -> "app_permission_off"
            Imprecise -> "precise_location_off"
            ServicesOff -> "system_location_off"
        }

    /**
     * Only the texts change here. The event status comes from setLocationState.
     */
    fun bindContent(pageContent: PageContent) {
        binding.locationBlockingTitle.text = pageContent.title
        binding.locationBlockingDesc.text = pageContent.desc
        binding.locationBlockingBtn.text = pageContent.btnText
    }

    fun setLocationState(status: LocationStatus.Granted) {
        locationState = status
    }

    companion object
}
