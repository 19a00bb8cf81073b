package com.garterio.driver.main.viewmodel

import android.content.Intent
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.PooledBundleOrderCancelPCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import com.garterio.global.driver.domain.notification.PushNotificationType
import com.garterio.lib_common.login.LoginState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal fun MainActivityViewModel.handleIntent(intent: Intent) {
    val pushClickData =
        when {
            // The typed getSerializableExtra overload exists only from Android 13 (TIRAMISU);
            // older versions need the untyped call plus a safe cast.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                intent.getSerializableExtra(
                    "push_click_action_data",
                    PushClickData::class.java,
                )

            else ->
                intent.getSerializableExtra("push_click_action_data") as? PushClickData
        }

    // Only a pooled bundle order cancellation records a notification type; other payloads are
    // ignored.
    when (pushClickData) {
        is PooledBundleOrderCancelPCData -> {
            notificationTypes.add(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL)
        }

        else -> {}
    }

    // Every tapped push hands its click data on to the click listener of its type, once, when the
    // screen has built its tabs (getTabs); on a cold start it waits for them. A logged-out driver
    // gets no tabs (the screen sends them to log in): their tap (a registration reminder, the one
    // push PushFilter lets through) goes on once the state is known to be LOGGED_OUT, not while INIT.
    if (pushClickData != null) {
        intent.removeExtra("push_click_action_data")
        val tapped = intent.getSerializableExtra("push_tapped_data") as? PushTappedEventHelper.TappedEvent
        pendingPushClick = { pushClickActionHandler.handlePushClickAction(pushClickData, tapped) }
        if (tabsBuilt) handPendingPushClick()
        else viewModelScope.launch {
            if (loginStateProvider.loginState.first { it != LoginState.INIT } == LoginState.LOGGED_OUT) handPendingPushClick()
        }
    }
}
