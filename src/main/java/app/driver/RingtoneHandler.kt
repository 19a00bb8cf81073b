package app.driver

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.garterio.lib_common.tracking.sensor.dev.DevRingtoneEvent

/**
 * Handles the actual playback on the background thread.
 */
class RingtoneHandler(private val player: RingtonePlayer, looper: Looper) :
    Handler(looper) {

    /**
     * arg1 selects the action: 1 plays the Uri in obj, 2 stops the id. Other values are ignored.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val id = msg.what
        when (msg.arg1) {
            1 -> {
                // Cancel any existing sound with this ID before playing a new one
                player.stopSoundById(id)
                // A play message without a Uri only stops the current sound.
                val uri = msg.obj as? Uri ?: return
                val ringtone = try {
                    RingtoneManager.getRingtone(player.context, uri)?.apply {
                        audioAttributes =
                            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                                .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION).build()
                    }
                } catch (e: Throwable) {
                    // Treating a lookup failure like a null result sends both cases down the
                    // MediaPlayer path.
                    null
                }
                if (ringtone != null) {
                    player.playRingtone(ringtone, id)
                } else {
                    // Report the failed ringtone, then fall back to a MediaPlayer
                    player.tracker.sendDescribedEvent(DevRingtoneEvent.RingtonePlayFailed(uri.toString()))
                    player.startMediaPlayer(uri, id)
                }
            }

            2 -> {
                // Clean stop by ID without affecting other active sounds
                player.stopSoundById(id)
            }
        }
    }
}
