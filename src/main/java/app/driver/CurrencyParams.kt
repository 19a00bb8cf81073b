package app.driver

/** The input a currency config is fetched and cached for: the city id and the api url prefix. */
data class CurrencyParams(val id: Int, val code: String)
