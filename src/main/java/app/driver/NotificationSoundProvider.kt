package app.driver

/**
 * BUSINESS CONTEXT: Provide notification sound
 */
interface NotificationSoundProvider {

    /**
     * Converts a sound name to a URI; getSoundName does the reverse.
     */
    fun getSoundUri(soundName: String?): String

    fun getSoundName(soundUri: String?): String
}
