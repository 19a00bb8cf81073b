package app.driver

/** A host's two records: [primary] from the local resolver, [secondary] from http dns; either may be missing. */
class AddressRecordPair(val primary: ResolvedAddresses?, val secondary: ResolvedAddresses?) {

    override fun toString(): String = "AddressRecordPair(primary=$primary, secondary=$secondary)"

    companion object {
        /** The shared marker of a configured host that has not been resolved yet (compared by identity). */
        @JvmField
        val empty = AddressRecordPair(null, null)
    }
}
