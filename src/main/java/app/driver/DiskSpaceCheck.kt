/*
 * Reads the available storage from the FoundationSdk config and logs it in formatted form. If it
 * is below minSpaceBytes, it passes that byte count to the callback.
 */
package app.driver

class DiskSpaceCheck(private val minSpaceBytes: Long, private val callback: (Long) -> Unit) :
    () -> Unit {
    override operator fun invoke() {
        val availableInternalStorageSize: Long =
            FoundationSdk.getFoundationConfig().availableStorage
        InternalLogger.log(
            "DiskInspector",
            " availableInternalStorageSize:" + ByteFormatter.format(availableInternalStorageSize)
        )
        // The comparison is strict, so storage exactly equal to the minimum does not trigger the
        // callback.
        if (availableInternalStorageSize < minSpaceBytes) {
            callback(availableInternalStorageSize)
        }
    }
}
