package app.driver

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import javax.inject.Inject

/**
 * Throttles notification sound playback before delegating to a concrete sound-playing backend.
 */
class NotificationSoundPlayer @Inject constructor(
    private val context: Context,
    private val backend: RingtoneControl
) : NotificationSoundManager {
    private var lastPlayTime: Long = 0

    /**
     * Builds a raw resource URI for the given resource id and plays it throttled.
     */
    override fun play(resId: Int, volume: Int) {
        val soundUri = Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(context.packageName)
            .appendPath("raw")
            .appendPath(context.resources.getResourceEntryName(resId))
            .build()
        playUriWithMode(soundUri, volume, false)
    }

    /**
     * Plays the sound at the given URI string.
     */
    override fun play(soundName: String, volume: Int, immediate: Boolean) {
        val uri = Uri.parse(soundName)
        playUriWithMode(uri, volume, immediate)
    }

    /**
     * Plays the URI right away when immediate is set, otherwise throttled.
     */
    fun playUriWithMode(uri: Uri, volume: Int, immediate: Boolean) {
        if (immediate) {
            playUriNow(uri, volume)
        } else {
            playUriThrottled(uri, volume)
        }
    }

    /**
     * Plays the URI unless another sound was started less than a second ago.
     */
    private fun playUriThrottled(uri: Uri, volume: Int) {
        if (System.currentTimeMillis() < lastPlayTime + 1000) {
            return
        }
        lastPlayTime = System.currentTimeMillis()
        backend.playSound(uri, volume)
    }

    private fun playUriNow(uri: Uri, volume: Int) {
        lastPlayTime = System.currentTimeMillis()
        backend.playSound(uri, volume)
    }

    /**
     * Asks the backend to stop the sound for the given id.
     */
    override fun preload(resId: Int) {
        backend.stopSound(resId)
    }

    /**
     * Stops all sound currently played through the backend.
     */
    override fun release() {
        backend.stopAll()
    }

    companion object
}
