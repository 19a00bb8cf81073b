package app.driver

import kotlinx.serialization.json.Json

/**
 * The shared Json that reads a server error envelope (ret, msg, data); fields it does not know
 * are skipped.
 */
object DohJsonHolder {
    val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }
}

/**
 * The Json that decodes an error envelope's data payload as its concrete type, sealed payloads by
 * their "type" discriminator; built on first use.
 */
val exceptionDataJson: Lazy<Json> = lazy {
    Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }
}
