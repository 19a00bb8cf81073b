/*
 * Runs a three-step order-cancel flow (main reason, detail reason, evidence) in one fragment
 * container. onCreate reads the OrderInfo extra and builds the DI component from it. It then
 * registers fragment-result listeners that move to the next page, and adds the main page on first
 * creation. Each listener reads the same extra again and calls showFragment, which either pops
 * back to a tagged page or replaces the container with a new page. Fragments obtain their
 * dependencies through the three inject overrides, which forward to the component.
 */
package com.garterio.driver.module_record.mvvm.order_cacel

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.di.module.OrderInfoModule
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.domain.notification.PushNotificationType
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.di.AppComponent
import com.garterio.lib_common.utils.GlobalUtils
import app.driver.DetailReasonFragmentInjector
import app.driver.EvidenceFragmentInjector
import app.driver.MainReasonFragmentInjector
import app.driver.OrderCancelBinding
import app.driver.PushNotificationTypes
import app.driver.RecordCancelOrderComponentFactory
import app.driver.RecordOrderCancelComponent

class RecordOrderCancelActivity: BaseMvvmActivity(), MainReasonFragmentInjector,
    DetailReasonFragmentInjector, EvidenceFragmentInjector {
    private lateinit var component: RecordOrderCancelComponent
    private lateinit var binding :OrderCancelBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        // Android 13 (TIRAMISU) adds a typed getSerializableExtra. Older versions use the untyped
        // call with a safe cast, so a missing extra or one of the wrong type becomes null and
        // throws here.
        val info =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "order_info",
                OrderInfo::class.java
            )
        } else {
            intent.getSerializableExtra("order_info") as? OrderInfo
        } ?: throw IllegalStateException("order info missing")

        val appComponent: AppComponent = GlobalUtils.obtainAppComponentFromContext(this)
        // The component is assigned before super.onCreate. This way it already exists if fragments
        // restored during super.onCreate ask to be injected.
        component = RecordCancelOrderComponentFactory.builder()
            .bindAppComponent(appComponent)
            .bindActivityModule(ActivityModule(this))
            .bindOrderInfoModule(OrderInfoModule(info))
            .build()
        super.onCreate(savedInstanceState)
        component.injectActivity(this)
        binding = OrderCancelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Main page picked a reason: open the detail reason page
        supportFragmentManager.setFragmentResultListener(
            "KEY_MAIN_PAGE",
            this
        ) { _, bundle ->
            val reason = bundle.getParcelable<CancelReasonList.Reason>("ARGS_DETAIL_REASON")
            // A null reason leaves the current page on screen.
            reason?.let {
                val info =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(
                        "order_info",
                        OrderInfo::class.java
                    )
                } else {
                    intent.getSerializableExtra("order_info") as? OrderInfo
                } ?: throw IllegalStateException("Order info is missing")

                showFragment(
                    RecordCancelOrderDetailReasonFragment.newInstance(info, it),
                    "TAG_DETAIL_PAGE"
                )
            }
        }

        // Detail page picked a reason id: open the evidence page
        supportFragmentManager.setFragmentResultListener(
            "KEY_DETAIL_PAGE",
            this
        ) { _, bundle ->
            val id = bundle.getInt("ARGS_REASON_ID")
            // getInt returns 0 for a missing key, so 0 counts as no reason picked and the evidence
            // page is not opened.
            if (id != 0) {
                val info =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(
                        "order_info",
                        OrderInfo::class.java
                    )
                } else {
                    intent.getSerializableExtra("order_info") as? OrderInfo
                } ?: throw IllegalStateException("Order info is missing")

                showFragment(
                    RecordCancelOrderEvidenceFragment.newInstance(info, id),
                    "TAG_EVIDENCE_PAGE"
                )
            }
        }

        val orderInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "order_info",
                OrderInfo::class.java
            )
        } else {
            intent.getSerializableExtra("order_info") as? OrderInfo
        } ?: throw IllegalStateException(
            "Order info is missing"
        )

        // On recreation the fragment manager restores the pages already shown. The main page is
        // therefore only added on a fresh start, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment(
                RecordCancelOrderMainReasonFragment.newInstance(orderInfo),
                "TAG_MAIN_PAGE"
            )
        }
    }

    /**
     * toMutableSet copies the shared set, so removing the penalty-changed type here leaves
     * PushNotificationTypes.types unchanged.
     */
    override fun getNotificationSupportList(): Set<PushNotificationType> {
        return PushNotificationTypes.types.toMutableSet()
            .apply { removeAll(setOf(PushNotificationType.NOTIFICATION_PENALTY_CHANGED)) }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Shows the page under tag. If a fragment with that tag already exists, it navigates back
     * instead of adding a second copy.
     */
    private fun showFragment(fragment: Fragment, tag: String) {

        val existed = supportFragmentManager.findFragmentByTag(tag)
        if (existed != null) {
            // When the count is exactly 1, nothing happens. Example: the main page is the root and
            // is off the stack. Opening the detail page makes the count 1, so asking for the
            // detail page again does nothing. Opening the evidence page makes the count 2, so
            // asking for the detail page then pops one entry back to it.
            if (supportFragmentManager.backStackEntryCount != 1) {
                supportFragmentManager.popBackStack()
                // onResume is called directly on the found fragment after requesting the pop.
                existed.onResume()
            }
        } else {
            // The four animations are, in order, enter, exit, pop-enter and pop-exit, so going
            // back slides the other way.
            val transaction = supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_left_in,
                    R.anim.slide_left_out,
                    R.anim.slide_right_in,
                    R.anim.slide_right_out
                )
            // The main page is the root and is not put on the back stack
            if (tag != "TAG_MAIN_PAGE")
                transaction.addToBackStack(tag)
            // replace swaps out whatever page is in the container.
            transaction.setReorderingAllowed(true)
                .replace(R.id.cancel_order_fragment_container_view, fragment, tag)
                .commit()
        }
    }

    /**
     * Called by fragments that need their dependencies. Each overload forwards to the matching
     * method on the component built in onCreate.
     */
    override fun inject(fragment: RecordCancelOrderMainReasonFragment) {
        component.injectMainReason(fragment)
    }

    override fun inject(fragment: RecordCancelOrderDetailReasonFragment) {
        component.injectDetailReason(fragment)
    }

    override fun inject(fragment: RecordCancelOrderEvidenceFragment) {
        component.injectEvidence(fragment)
    }

    companion object
}
