/*
 * Opens the system dialer with a number already filled in. ACTION_DIAL only shows the number and
 * does not place the call.
 */
package app.driver

import android.content.Context
import android.content.Intent

import androidx.core.net.toUri

import javax.inject.Inject

/**
 * 电话拨号辅助类
 * 负责启动系统电话拨号器，支持自定义电话号码
 */
class PhoneDialer @Inject constructor(
    private val context: Context
) {
    /**
     * 打开系统拨号器并预填电话号码
     * 
     * @param phone 要拨打的电话号码
     */
    fun dialPhone(phone: String) {
        // The number is put into the tel: URI as given.
        val uri = "tel:${phone}".toUri()
        val intent = Intent(Intent.ACTION_DIAL, uri).apply {
            // NEW_TASK lets the dialer start from a context that is not an Activity, such as the
            // application context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
