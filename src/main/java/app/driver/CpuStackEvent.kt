/*
 * An event descriptor that passes CPU architecture and stack size through unchanged under the keys
 * cpu_arch and stack_size.
 */
package app.driver

data class CpuStackEvent(
    override val eventName: String,
    @JvmField val cpuArch: String,
    @JvmField val stackSize: String
) : EventDescriptor {

    override val eventData: Map<String, Any> get() {
        return mapOf(
            "cpu_arch" to cpuArch,
            "stack_size" to stackSize
        )
    }

    companion object
}
