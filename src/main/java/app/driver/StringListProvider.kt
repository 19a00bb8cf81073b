package app.driver

/**
 * Parallel bank data; entries at the same index are assumed to describe the same bank.
 */
interface StringListProvider {
    val bankNames: Array<String>
    val banksCodes: Array<String>
    val bsb: List<String>
    val bsbTips: Array<String>
}
