package app.driver

/**
 * Certificate pinning settings: pinned host patterns, pin hashes and API hosts.
 */
interface StringListProvider {
    val hostPatterns: Array<String>
    val pinList: List<String>
    val apiHosts: Array<String>
    val primaryPinnings: Array<String>
}
