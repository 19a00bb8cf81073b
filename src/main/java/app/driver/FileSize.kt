package app.driver

import java.text.DecimalFormat

/**
 * Represents a file size in bytes.
 *
 * @constructor Constructs a [FileSize] object from a byte size value.
 * @param sizeInBytes Size of the file in bytes.
 */
@JvmInline
value class FileSize(
        val sizeInBytes: Long,
) {

    /**
     * Uses 1024-based units: 1536 bytes gives 1.5 KB, and anything of 1024 KB or more is shown in
     * MB, with no larger unit.
     */
    fun formatSize(format: DecimalFormat): String {
        if (sizeInBytes < 1024L) return "${format.format(sizeInBytes)} B"

        val sizeInKB: Double = sizeInBytes / 1024.0
        if (sizeInKB < 1024.0) return "${format.format(sizeInKB)} KB"

        val sizeInMB: Double = sizeInKB / 1024.0
        return "${format.format(sizeInMB)} MB"
    }
}

/** This count of bytes as a [FileSize]. */
val Long.bytes: FileSize
    get() = FileSize(this)
