/*
 * Hosts the infraction appeal flow. The form fragment, built from the violation number extra, is
 * shown first. When the form posts a result under the request key, it is replaced by the success
 * fragment carrying the review-day count. Back always closes the whole activity: the success page
 * closes with a slide-out transition, and the form page logs an analytics event. A tap outside a
 * focused text field clears its focus and hides the keyboard.
 */
package com.garterio.driver.module_record.mvvm.infractionappeal

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.driver.AnalyticsEvent2
import app.driver.DaggerInfractionAppealComponent
import app.driver.EventSink
import app.driver.AppealConfirmationFragment as InfractionAppealSuccessFragment
import app.driver.TransitionHelper
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_record.R
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

class InfractionAppealActivity : BaseMvvmActivity() {

    @Inject
    lateinit var sensorTrackHandler: EventSink

    /**
     * The callback is always enabled, so the fragment back stack built by replaceFragment is never
     * popped by back; back closes the activity from either page.
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val currentFragment =
                    supportFragmentManager.findFragmentById(R.id.fragment_container_view)
                // finish runs before the check, so the branches below only add a transition or an
                // event, never keep the activity open.
                finish()
                when (currentFragment) {
                    is InfractionAppealSuccessFragment -> {
                        TransitionHelper.overrideTransition(
                            supportActivity = this@InfractionAppealActivity,
                            isClose = true,
                            R.anim.abc_slide_in_bottom,
                            R.anim.abc_slide_out_bottom
                        )
                    }

                    is InfractionAppealFragment -> {
                        sensorTrackHandler.sendDescribedEvent(
                            AnalyticsEvent2.AppealFormBackButtonTapped(
                                screenName = "appeal_form"
                            )
                        )
                    }
                    else -> {}
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // This injects sensorTrackHandler, which the back callback reads; that lateinit field
        // throws if it is read before injection.
        DaggerInfractionAppealComponent
            .builder()
            .appComponent(
                GlobalUtils
                    .obtainAppComponentFromContext(this)
            )
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)

        setContentView(R.layout.record_activity_infraction_appeal_container)


        // Tied to this activity's lifecycle, so results are delivered only while it is started;
        // the form must set its result under this same key.
        supportFragmentManager.setFragmentResultListener(
            REQUEST_KEY_APPEAL_PAGE,
            this@InfractionAppealActivity
        ) { requestKey, data ->
            showAppealSuccessPage(this, requestKey, data)
        }

        // Missing extras or a missing key both give an empty string.
        val violationNo = intent.extras?.getString(KEY_VIOLATION_NO).orEmpty()

        // After recreation, the fragment manager restores the current page itself, so the form is
        // added only on first creation.
        if (savedInstanceState == null) replaceFragment(InfractionAppealFragment.newInstance(violationNo), TAG_APPEAL_PAGE)

    }

    /**
     * Returns early when a fragment with this tag already exists, so a repeated result cannot
     * stack a second copy of the same page; the tag also names the back stack entry.
     */
    private fun replaceFragment(fragment: Fragment, tag: String) {
        if (supportFragmentManager.findFragmentByTag(tag) != null) {
            return
        }
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.abc_slide_in_bottom,
            R.anim.abc_slide_out_bottom,
            R.anim.abc_slide_in_bottom,
            R.anim.abc_slide_out_bottom
        ).addToBackStack(tag).setReorderingAllowed(true)
            .replace(R.id.fragment_container_view, fragment, tag).commit()
    }

    /**
     * Checks only ACTION_DOWN against the focused EditText's visible rect; the event is passed to
     * super in every case.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let { view ->
                if (view is EditText) {
                    val rect = Rect()
                    view.getGlobalVisibleRect(rect)
                    if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        view.clearFocus()
                        val imm =
                            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    public override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onStart() {
        super.onStart()
    }

    companion object {
        /**
         * The form fragment must use this key when it posts its result.
         */
        private const val REQUEST_KEY_APPEAL_PAGE = "KEY_APPEAL_PAGE"
        private const val KEY_VIOLATION_NO = "extra_violation_no"
        private const val TAG_APPEAL_PAGE = "TAG_APPEAL_PAGE"
        private const val TAG_APPEAL_SUCCESS_PAGE = "InfractionAppealSuccessFragment"
        /**
         * Result bundle key for the review-day count passed to the success page.
         */
        private const val EXTRA_REVIEW_DAY = "EXTRA_REVIEW_DAY"

        // Pops the back stack up to and including the given entry
        private const val POP_BACK_STACK_INCLUSIVE = 1

        private fun showAppealSuccessPage(
            activity: InfractionAppealActivity,
            requestKey: String,
            data: Bundle
        ) {
            // Removes the form's back stack entry and everything above it, then adds the success
            // page; a result holding review day 3 gives newInstance(3), and a missing value gives
            // 0.
            activity.supportFragmentManager.popBackStack(TAG_APPEAL_PAGE, POP_BACK_STACK_INCLUSIVE)
            activity.replaceFragment(
                InfractionAppealSuccessFragment.newInstance(data.getInt(EXTRA_REVIEW_DAY, 0)),
                TAG_APPEAL_SUCCESS_PAGE
            )
        }
    }
}
