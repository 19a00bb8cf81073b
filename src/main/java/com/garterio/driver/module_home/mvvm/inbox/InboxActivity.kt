package com.garterio.driver.module_home.mvvm.inbox

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.driver.InboxActivityBinding
import app.driver.InboxInjector
import app.driver.InboxStatusCache
import com.garterio.common_android.activity.AppCompatNotificationActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_home.R
import com.garterio.driver.module_home.mvvm.inbox.news.NewsFragment
import com.garterio.driver.module_home.mvvm.inbox.notifications.NotificationsFragment
import com.garterio.lib_common.utils.GlobalUtils
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject

/**
 * The inbox (route "/home/InboxActivity"): notifications and news, one tab each. No file held this
 * screen; it is written from what names it: InboxComponent injects it (InboxActivity_MembersInjector's
 * fields and the notification activity's), home_activity_inbox binds its top bar, tabs and pager
 * (InboxActivityBinding), and its tabs share InboxViewModel with it. Each tab shows its unread count
 * as a badge.
 */
class InboxActivity : AppCompatNotificationActivity() {

    @Inject
    lateinit var inboxUnreadStatus: InboxStatusCache

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: InboxViewModel by viewModels { viewModelFactory }

    private lateinit var binding: InboxActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, which reads the push fields the component sets.
        InboxInjector.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = InboxActivityBinding.inflate(layoutInflater)
        binding.setActivity(this)
        setContentView(binding.root)

        binding.topAppBar.middleSection.setTitle(getString(R.string.home_inbox_title))
        binding.topAppBar.startSection.setButtonOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = TAB_TITLES.size

            override fun createFragment(position: Int): Fragment =
                if (position == NOTIFICATIONS_TAB) NotificationsFragment() else NewsFragment()
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(TAB_TITLES[position])
        }.attach()
        // A new inbox item (its push, the /inbox/notification link, the referral page) opens on the notifications.
        if (intent.hasExtra("inbox_new")) binding.viewPager.setCurrentItem(NOTIFICATIONS_TAB, false)

        inboxUnreadStatus.notificationsCounter.observe(this) { showUnreadBadge(NOTIFICATIONS_TAB, it) }
        viewModel.newsUnreadCount.observe(this) { showUnreadBadge(NEWS_TAB, it) }
        viewModel.refreshNewsCount()
    }

    private fun showUnreadBadge(position: Int, count: Int?) {
        val tab = binding.tabLayout.getTabAt(position) ?: return
        if (count != null && count > 0) {
            tab.orCreateBadge.number = count
        } else {
            tab.removeBadge()
        }
    }

    companion object {
        const val NOTIFICATIONS_TAB = 0
        const val NEWS_TAB = 1
        private val TAB_TITLES = intArrayOf(R.string.home_inbox_tab_notifications, R.string.home_inbox_tab_news)
    }
}
