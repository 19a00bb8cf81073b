/*
 * Plays sounds by resource id or by name, with volume defaulting to 100, plus preloading and
 * release.
 */
package app.driver

/**
 * BUSINESS CONTEXT: Play notification sounds
 */
interface NotificationSoundManager {

    fun play(soundResId: Int, volume: Int = 100)

    fun play(soundName: String, volume: Int= 100, isLoop:Boolean =false)

    fun preload(soundResId: Int)

    fun release()

    companion object{
    }
}
