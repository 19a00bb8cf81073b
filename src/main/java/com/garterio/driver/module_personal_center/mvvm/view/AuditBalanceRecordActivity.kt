/*
 * Shows a driver's under-review balance records in two swipeable tabs, each a
 * BalanceRecordFragment built for either the regular or the suspicious record type. onCreate
 * builds the AuditBalanceRecordComponent to inject the view-model factory, then initViews wires
 * the pager, tab titles and top bar, and asks the view model to filter under-review records. The
 * Page enum's ordinals are the shared key through which both the pager adapter and the tab labels
 * map positions.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.entity.BalanceRecordType
import com.garterio.driver.module_personal_center.mvvm.viewmodel.AuditBalanceRecordViewModel
import com.garterio.lib_common.base.BaseMvvmBindingActivity
import com.garterio.lib_common.utils.GlobalUtils
import com.google.android.material.tabs.TabLayoutMediator
import app.driver.AuditBalanceRecordBinding
import app.driver.AuditBalanceRecordComponent
import app.driver.ServiceUrls
import app.driver.TrackingConfig
import app.driver.WebNavigator
import javax.inject.Inject

@TrackingConfig(enabled = false)
class AuditBalanceRecordActivity : BaseMvvmBindingActivity<AuditBalanceRecordBinding>(
    AuditBalanceRecordBinding::inflate
) {
    /**
     * Must be set by the component injection in onCreate before viewModel is first read, because
     * the viewModels delegate resolves this factory lazily on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: AuditBalanceRecordViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before initViews, which reads viewModel; reading it earlier would
        // hit the uninitialized lateinit factory and throw.
        AuditBalanceRecordComponent.builder()
            .setAppComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .setActivityModule(ActivityModule(this)).build().inject(this)
        initViews()
    }

    private fun initViews() {
        binding.run {
            viewPager.adapter = PageAdapter(this@AuditBalanceRecordActivity)
            // Opens on the suspicious tab, position 1, rather than on the first tab.
            viewPager.setCurrentItem(Page.FRAUD_AUDIT_BALANCE.ordinal)
            // Titles each tab through the same ordinal mapping the adapter uses, so position 0
            // gets the regular label and position 1 the suspicious one.
            TabLayoutMediator(
                tabLayout,
                viewPager
            ) { tab, position ->
                tab.text = when (position) {
                    Page.AUDIT_BALANCE.ordinal -> {
                        getString(R.string.label_under_review_tab_regular)
                    }

                    Page.FRAUD_AUDIT_BALANCE.ordinal -> {
                        getString(R.string.label_under_review_tab_suspicious)
                    }

                    else -> {
                        // Reached only if a position goes past the Page values, for example after
                        // a new Page entry is added without a matching branch here.
                        throw java.lang.IllegalArgumentException("Unsupported position [$position]")
                    }
                }
            }.attach()
            topAppBar.setLeftButtonOnClickListener { onBackClicked() }
            topAppBar.setRightButtonOnClickListener { onStatementClicked() }
        }
        // This is the first read of viewModel in this class, so the view model is created here
        // through the injected factory.
        viewModel.filterUnderReview()
    }

    private fun onStatementClicked() {
        // The right top-bar button opens an in-app web view of the privacy URL, titled as the
        // balance audit statement.
        WebNavigator.openWebView(
            this, ServiceUrls.getPrivacyUrl(),
            getString(R.string.personal_statement_of_balance_audit)
        )
    }

    private fun onBackClicked() {
        finish()
    }

    /**
     * Declaration order defines the pager positions: AUDIT_BALANCE is 0 and FRAUD_AUDIT_BALANCE is
     * 1. Reordering the entries swaps the tab labels and the fragment types together.
     */
    internal enum class Page {
        AUDIT_BALANCE, FRAUD_AUDIT_BALANCE
    }

    class PageAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        /**
         * The item count follows the enum size, currently two. Any new Page value therefore needs
         * branches in createFragment and in the tab titles, or both throw for that position.
         */
        override fun getItemCount() = Page.values().size
        override fun createFragment(position: Int): Fragment = when (position) {
            Page.AUDIT_BALANCE.ordinal -> {
                BalanceRecordFragment.Builder().setType(BalanceRecordType.AUDIT_BALANCE).build()
            }

            Page.FRAUD_AUDIT_BALANCE.ordinal -> {
                BalanceRecordFragment.Builder().setType(BalanceRecordType.FRAUD_AUDIT_BALANCE)
                    .build()
            }

            else -> {
                throw java.lang.IllegalArgumentException("Unsupported position [$position]")
            }
        }
    }
}
