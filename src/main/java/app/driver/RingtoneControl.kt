package app.driver

import android.net.Uri

/**
 * Interface defining actions to control ringtone playback.
 */
interface RingtoneControl {
    /**
     * Plays a new ringtone associated with the given [id].
     * If a ringtone with the same [id] is already playing, it will be cancelled.
     *
     * @param uri The URI of the ringtone to play.
     * @param id An integer code to uniquely identify this playback instance.
     */
    fun playSound(uri: Uri, id: Int)

    /**
     * Stops the specific ringtone playback associated with the given [id].
     * This action does not affect any other ringtones currently playing.
     *
     * @param id An integer code identifying the specific ringtone to stop.
     */
    fun stopSound(id: Int)

    /**
     * Stops and releases ALL currently playing ringtones and media players,
     * regardless of their IDs or pending handler messages.
     */
    fun stopAll()
}
