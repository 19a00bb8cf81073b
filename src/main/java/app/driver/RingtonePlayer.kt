/*
 * Turns play and stop requests into messages for a background thread that is started the first
 * time a request arrives, so audio work never runs on the caller's thread. Each message carries
 * the sound id in its what field, the action in arg1 and the URI in obj, and RingtoneHandler calls
 * back into the internal methods here. Those methods share two maps keyed by id, one for Ringtone
 * objects and one for MediaPlayer objects, so a later stop can find whatever is playing. Playback
 * tries a Ringtone first, then a MediaPlayer, then the default notification sound.
 */
package app.driver

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.HandlerThread
import javax.inject.Inject

/**
 * Manages ringtone playback by sending messages to a dedicated background [HandlerThread].
 */
class RingtonePlayer @Inject constructor(
    internal val context: Context, internal val tracker: EventSink, private val logger: DriverLogger
) : RingtoneControl {

    private val handler: Lazy<RingtoneHandler> = lazy {
        HandlerThread("RINGTONE_PLAY_THREAD").apply { start() }
            .let { RingtoneHandler(this@RingtonePlayer, it.looper) }
    }
    private val getHandler by handler
    private val ringtones = mutableMapOf<Int, Ringtone>()
    private var mediaPlayers = mutableMapOf<Int, MediaPlayer>()

    override fun playSound(uri: Uri, id: Int) {
        getHandler.removeCallbacksAndMessages(id)
        getHandler.apply {
            // The handler reads the id back from msg.what, so one id names both the request and
            // the playing sound.
            sendMessage(getHandler.obtainMessage(id).apply {
                // Mark action: play
                arg1 = 1
                obj = uri
            })
        }
    }

    override fun stopSound(id: Int) {
        getHandler.removeCallbacksAndMessages(id)
        getHandler.apply {
            sendMessage(getHandler.obtainMessage(id).apply {
                // Mark action: stop
                arg1 = 2
            })
        }
    }

    override fun stopAll() {
        // A null token clears every pending message and callback, so queued plays cannot start
        // after the release below.
        getHandler.removeCallbacksAndMessages(null)
        getHandler.post { releaseAll() }
    }

    internal fun playRingtone(ringtone: Ringtone, id: Int) {
        ringtone.play()
        // Stored only after play() returns, so a ringtone whose play() throws is never tracked.
        ringtones[id] = ringtone
    }

    internal fun startMediaPlayer(uri: Uri, id: Int) {
        try {
            MediaPlayer().apply {
                setDataSource(context, uri)
                setAudioAttributes(
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                        .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION).build()
                )
                // Automatically remove from tracking and release when finished
                setOnCompletionListener { onPlaybackComplete(id, it) }
                // prepare() blocks until the source is ready; a failure here or in any earlier
                // step goes to the catch and plays the default sound under the same id.
                prepare()
                start()
            }.let { mediaPlayers[id] = it }
        } catch (t: Throwable) {
            logger.warn(t)
            playFallbackRingtone(id)
        }
    }

    /**
     * Dropping the finished player from the map keeps a later stopSoundById from touching a
     * released player.
     */
    private fun onPlaybackComplete(id: Int, mp: MediaPlayer) {
        try {
            mediaPlayers.remove(id)
            mp.reset()
            mp.release()
        } catch (t: Throwable) {
            logger.warn(t)
        }
    }

    /**
     * If no default ringtone can be loaded, nothing plays and nothing is stored for this id.
     */
    private fun playFallbackRingtone(id: Int) {
        try {
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                .let { RingtoneManager.getRingtone(context, it) }
                ?.apply {
                    audioAttributes =
                        AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                            .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION).build()
                    play()
                    ringtones[id] = this
                }
        } catch (t: Throwable) {
            logger.warn(t)
        }
    }

    internal fun stopSoundById(id: Int) {
        try {
            // An unknown id makes both removes return null, so the call does nothing.
            ringtones.remove(id)?.stop()
            mediaPlayers.remove(id)?.apply {
                stop()
                reset()
                release()
            }
        } catch (t: Throwable) {
            logger.warn(t)
        }
    }

    private fun releaseAll() {
        // Each sound is stopped in its own try, so one failure does not skip the rest, and both
        // maps are cleared afterwards.
        ringtones.forEach { (_, r) ->
            try {
                r.stop()
            } catch (t: Throwable) {
                logger.warn(t)
            }
        }
        ringtones.clear()
        mediaPlayers.forEach { (_, mp) ->
            try {
                mp.stop()
                mp.reset()
                mp.release()
            } catch (t: Throwable) {
                logger.warn(t)
            }
        }
        mediaPlayers.clear()
    }

    companion object
}
