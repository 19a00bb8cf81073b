/*
 * A versioned map from string keys to country labels; every field is nullable and defaults to
 * null.
 */
package app.driver

data class CountryConfigs(
    val version: Int? = null,
    val countries: Map<String, CountryLabel>? = null,
) {
    override fun toString(): String = "jac(OOOO=$version, OOOo=$countries)"

    data class CountryLabel(
        val value: String? = null
    ) {
        override fun toString(): String = "OOoO(OOO0=$value)"
    }
}
