package app.driver

/** Something started at launch that can be let go of again. */
interface Releasable {
    fun release()
}
