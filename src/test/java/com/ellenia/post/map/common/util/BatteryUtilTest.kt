package com.ellenia.post.map.common.util

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BatteryUtilTest {

    @Test
    fun anAddedListenerHearsTheBatteryChange() {
        val heard = ArrayBlockingQueue<String>(1)
        val receiver = BatteryUtil.BatteryChangedReceiver()
        receiver.addListener { heard.offer(it.toString()) }

        receiver.onReceive(RuntimeEnvironment.getApplication(), Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))

        assertEquals("charging: 80%", heard.poll(5, TimeUnit.SECONDS))
    }
}
