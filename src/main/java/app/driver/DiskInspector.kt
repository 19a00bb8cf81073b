/*
 * Hands a DiskSpaceCheck to GlobalTaskScheduler, which invokes the callback only on low storage.
 */
package app.driver

object DiskInspector {
    fun checkDiskSpace(minSpaceBytes: Long, callback: (Long) -> Unit) {
        GlobalTaskScheduler.execute(DiskSpaceCheck(minSpaceBytes, callback))
    }
}
