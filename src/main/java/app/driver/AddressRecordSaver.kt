package app.driver

/** Keeps the http-dns resolver's records (host -> record pair) after each update. */
interface AddressRecordSaver {
    fun saveAddressRecords(records: Map<String, AddressRecordPair>)
}
