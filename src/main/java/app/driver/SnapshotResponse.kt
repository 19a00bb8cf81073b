/*
 * Describes the page payload as lists of counter samples and labelled entries. Every field has a
 * default, so a constructor call may omit any of them.
 */
package app.driver

data class SnapshotResponse(
    val samples: List<CounterSample> = emptyList(),
    val labels: List<NamedEntry> = emptyList(),
) {
    data class CounterSample(
        val timestamp: Long = 0L,
        val pageCount: Int = 0,
        val faults: Int = 0,
        val threads: Int = 0,
        val cpuTime: Long = 0L,
        val wallTime: Long = 0L,
        val memory: Long = 0L,
        val ioBytes: Long = 0L,
    )

    data class NamedEntry(
        val name: String = "",
        val description: String = "",
        val code: String = "",
        val flag: EnabledFlag = EnabledFlag(),
    ) {
        /**
         * Left out, the flag defaults to disabled.
         */
        data class EnabledFlag(val enabled: Boolean = false)
    }
}
