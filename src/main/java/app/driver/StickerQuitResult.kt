/*
 * The two outcomes checkStickerQuit returns: Expired or Active.
 */
package app.driver

sealed class StickerQuitResult {
    sealed class Prompt : StickerQuitResult() {
        object Expired : Prompt()
        object Active : Prompt()
    }
}
