/*
 * Supplies certificate-pinning data through StringListProvider: a wildcard host pattern, API host
 * names and SHA-256 pin hashes. pinList is built once, on first read, from the private pinnings
 * array and then cached. primaryPinnings and apiHosts build a new array on each read, so changing
 * a returned array does not affect later reads.
 */
package app.driver

/**
 * Certificate pinning settings: pinned host patterns, pin hashes and API hosts.
 */
class DefaultPinningSettings : StringListProvider {

    /**
     * Assigned once at construction, so every read returns the same array instance, and changing
     * its contents is seen by all later readers.
     */
    override val hostPatterns: Array<String> =
        arrayOf("*.courier-platform.example")

    /**
     * Kotlin's default lazy is synchronized, so buildPinList runs on the first read and later
     * reads reuse the stored list, even when the first reads are concurrent.
     */
    private val pinsLazy: Lazy<List<String>> = lazy {
        buildPinList()
    }

    /**
     * The list is built from pinnings, not from primaryPinnings, and the two arrays differ in
     * entries and order.
     */
    override val pinList get(): List<String> = pinsLazy.value

    override val apiHosts: Array<String>
        get() = arrayOf("dapi.bom.courier-platform.example")

    /**
     * Pin hashes; a new array is created on every access.
     */
    override val primaryPinnings: Array<String>
        get() = arrayOf(
            "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=",
            "sha256/AuD86e9v7TBcH1qvHgl61+d7png9cw8DEvlZCFxfdOQ=",
            "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=",
            "sha256/f0KW/FtqTjs108NpYj42SrGvOB2PpxIVM8nWxjPqJGE=",
            "sha256/NqvDJlas/GRcYbcWE8S/IceH9cq77kg0jVhZeAPXq8k=",
            "sha256/9+ze1cZgR9KO1kZrVDxA4HQ6voHRCSVNz4RdTCx4U8U=",
            "sha256/Vjs8r4z+80wjNcr1YKepWQboSIRi63WsWXhIMN+eWys=",
            "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=",
            "sha256/VjLZe/p3W/PJnd6lL8JVNBCGQBZynFLdZSTIqcO0SJ8=",
            "sha256/C5+lpZ7tcVwmwQIMcRtPbsQtWLABXhQzejna0wHFr8M=",
            "sha256/diGVwiVYbubAI3RW4hB9xU8e/CH2GnkuvVFZE8zmgzI=",
            "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=",
            "sha256/WLf7jmG0nrPbVmKr/kbG+7kMwvHa2xrmu9rd4EONVDw=",
            "sha256/4ZgVUqDZCQhQH8hEXFHIQGqRrlonVv7LJ+rO39+0AAk=",
        )

    // pins that make up [pinList]
    private val pinnings = arrayOf(
        "sha256/AuD86e9v7TBcH1qvHgl61+d7png9cw8DEvlZCFxfdOQ=",
        "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=",
        "sha256/f0KW/FtqTjs108NpYj42SrGvOB2PpxIVM8nWxjPqJGE=",
        "sha256/NqvDJlas/GRcYbcWE8S/IceH9cq77kg0jVhZeAPXq8k=",
        "sha256/9+ze1cZgR9KO1kZrVDxA4HQ6voHRCSVNz4RdTCx4U8U=",
        "sha256/Vjs8r4z+80wjNcr1YKepWQboSIRi63WsWXhIMN+eWys=",
        "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=",
        "sha256/VjLZe/p3W/PJnd6lL8JVNBCGQBZynFLdZSTIqcO0SJ8=",
        "sha256/C5+lpZ7tcVwmwQIMcRtPbsQtWLABXhQzejna0wHFr8M=",
        "sha256/diGVwiVYbubAI3RW4hB9xU8e/CH2GnkuvVFZE8zmgzI=",
        "sha256/WLf7jmG0nrPbVmKr/kbG+7kMwvHa2xrmu9rd4EONVDw=",
        "sha256/4ZgVUqDZCQhQH8hEXFHIQGqRrlonVv7LJ+rO39+0AAk=",
        "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=",
    )

    private val backupPinnings = arrayOf(
        "sha256/37Tu5d7hu1yNYNMre7XRzIvkStZWCQ7mRZkyhOXvLzk=",
    )

    /**
     * Copies pinnings into a new ArrayList, so the cached list does not share storage with the
     * array it was built from.
     */
    private fun buildPinList(): List<String> {
        val list = ArrayList<String>()
        list.addAll(pinnings)
        return list
    }
}
