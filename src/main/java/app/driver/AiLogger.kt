/*
 * Routes fixed-tag log text to a TextCallback, which defaults to LogPrinter when none is given.
 */
package app.driver

class AiLogger (private val storage: TextCallback = LogPrinter()) {

    fun logConfig(config: String) { storage.onSuccess("AI_CORE_CONFIG", config) }
    fun logResult(result: String) { storage.onFailure("AI_CORE_RESULT", result) }
    fun logInferStart(type: String) { storage.onFailure("AI_CORE", "$type: infer start") }
}
