/*
 * Builds a kotlinx Json instance that reads and writes the polymorphic class discriminator under
 * the key "type".
 */
package app.driver

import kotlinx.serialization.json.Json

class JsonModule {
    fun provideJson(): Json = Json {
        classDiscriminator = "type"
    }
}
